/*
 * Adds no methods; it only gives ServerApiService a data-source type name.
 */
package com.renvoria.live.data.source;

import com.renvoria.live.data.source.http.service.ServerApiService;

public interface HttpDataSource extends ServerApiService {
}
