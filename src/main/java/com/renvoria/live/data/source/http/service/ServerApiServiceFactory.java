/*
 * Supplies ServerApiService instances by asking the HttpCacheManager singleton to build one from
 * the interface.
 */
package com.renvoria.live.data.source.http.service;

import unnamed.HttpCacheManager;

public class ServerApiServiceFactory implements ServiceFactory<ServerApiService> {
    @Override
    public ServerApiService create() {
       return HttpCacheManager.getInstance().create(ServerApiService.class);
    }
}
