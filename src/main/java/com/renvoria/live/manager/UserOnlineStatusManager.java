/*
 * Holds the last online status per user id and a set of user ids per scene. Status values arrive
 * through setUserStatus and are read with getUserStatus. subscribe records the ids under the scene
 * and asks ChatSessionManager to follow them. statusMap is a synchronized map, while sceneMap is
 * only touched inside the synchronized methods.
 */
package com.renvoria.live.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ChatSessionManager;

/**
 * Keeps the online status of users (1 = online) as pushed by the IM server, and which screen
 * ("scene") is interested in which users. A scene is any object used as a key; it is removed with
 * unSubscribeByScene when the screen goes away.
 */
public class UserOnlineStatusManager {

    private static final UserOnlineStatusManager INSTANCE = new UserOnlineStatusManager();

    private final Map<Long, Integer> statusMap = Collections.synchronizedMap(new HashMap<>());
    private final Map<Object, Set<Long>> sceneMap = new HashMap<>();

    public static UserOnlineStatusManager get() {
        return INSTANCE;
    }

    public void setUserStatus(long uid, int status) {
        statusMap.put(uid, status);
    }

    /**
     * Last known status of the user, 0 when nothing has been received yet.
     */
    public int getUserStatus(long uid) {
        Integer status = statusMap.get(uid);
        return status == null ? 0 : status;
    }

    public void subscribe(long uid, Object scene) {
        // This replaces whatever the scene followed with this one user.
        subscribe(Collections.singleton(uid), scene, false);
    }

    public void subscribe(Collection<Long> uids, Object scene) {
        subscribe(uids, scene, false);
    }

    /**
     * Asks the IM server for the users' status (now and on every change; IMViewModel keeps it).
     *
     * @param append keep the users the scene already follows instead of replacing them
     */
    public synchronized void subscribe(Collection<Long> uids, Object scene, boolean append) {
        Set<Long> set = sceneMap.get(scene);
        // Without append, the old set is dropped even if it exists. For example, a scene following
        // {1, 2} that subscribes {3} follows only {3} afterwards.
        if (set == null || !append) {
            set = new HashSet<>();
            sceneMap.put(scene, set);
        }
        set.addAll(uids);
        // The server request carries only the ids of this call, not the scene's whole set, and
        // goes out even for ids already followed.
        ChatSessionManager.getInstance().subscribeOnlineStatus(new ArrayList<>(uids));
    }

    public synchronized void unSubscribeByScene(Object scene) {
        // Only the local record changes here; nothing is sent to ChatSessionManager.
        sceneMap.remove(scene);
    }

    public synchronized void unSubscribeAll() {
        sceneMap.clear();
        statusMap.clear();
    }
}
