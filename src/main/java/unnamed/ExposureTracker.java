/*
 * Records, for each uid, the scene names in which an exposure was registered, in a concurrent map
 * from uid to a list of scenes. Adding a scene that a uid already has does nothing. Removing a
 * uid's last scene drops the uid from the map, and that is when a removal is logged. Single-uid
 * and bulk calls share the same per-uid helpers, which log their errors instead of throwing them.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ClassName: ExposureTracker
 */
public class ExposureTracker {

    public static final String TAG = "s91";
    public static final ExposureTracker instance = new ExposureTracker();

    public ConcurrentHashMap<Long, ArrayList<String>> exposureMap = new ConcurrentHashMap<>();

    /**
     * Reused scratch set that wraps a single uid so it can go through the Iterable overload of
     * add.
     */
    public Set<Long> tempUids;

    public static ExposureTracker get() {
        return instance;
    }

    public void add(long uid, String scene) {
        if (tempUids == null) {
            tempUids = new HashSet<>();
        } else {
            // Cleared on every call, so it holds only the current uid.
            tempUids.clear();
        }
        tempUids.add(uid);
        add(tempUids, scene);
    }

    public boolean hasSendExposure(long uid, String scene) {
        // False for a uid that was never added or has already been fully removed.
        ArrayList<String> scenes = exposureMap.get(uid);
        return scenes != null && scenes.contains(scene);
    }

    public void add(Iterable<? extends Long> uids, String scene) {
        for (final Long uid : uids) {
            addToExposure(uid, scene);
        }
        Logger2.i(TAG, "exposure,uids:" + uids + ",scene:" + scene);
    }

    private void addToExposure(long uid, String scene) {
        try {
            ArrayList<String> scenes = exposureMap.get(uid);
            if (scenes == null) {
                scenes = new ArrayList<>();
                exposureMap.put(uid, scenes);
            }
            // The linear scan keeps each scene at most once per uid.
            if (!scenes.isEmpty()) {
                final Iterator<String> it = scenes.iterator();
                while (it.hasNext()) {
                    String sc = it.next();
                    if (sc.equals(scene)) {
                        return;
                    }
                }
            }
            scenes.add(scene);
            Logger2.i(TAG, "addToExposure,exposure scene count:" + scenes.size());
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public void remove(long uid, String scene) {
        // Logs only when this removal emptied the uid's list. For uid 7 with [feed, chat],
        // removing feed logs nothing, and removing chat then logs.
        if (removeAndCheckEmpty(uid, scene)) {
            Logger2.i(TAG, "exposure,uid:" + uid + ",scene:" + scene);
        }
    }

    public void remove(Iterable<? extends Long> uids, String scene) {
        final List<Long> rmExposures = new ArrayList<>();
        for (final Long uid : uids) {
            if (removeAndCheckEmpty(uid, scene)) {
                rmExposures.add(uid);
            }
        }
        if (!rmExposures.isEmpty()) {
            Logger2.i(TAG, "exposure,uids:" + uids + ",scene:" + scene);
        }
    }

    public void removeAll() {
        exposureMap.clear();
        Logger2.i(TAG, "removeAll");
    }

    public void removeByScene(String scene) {
        final List<Long> rmExposures = new ArrayList<>();
        try {
            // Iterates a copy of the uids, because matching entries are removed from the map
            // during the loop.
            final Set<Long> keys = new HashSet<>(((AbstractMap<Long, ArrayList<String>>) exposureMap).keySet());
            for (final Long uid : keys) {
                if (removeAndCheckEmpty(uid, scene)) {
                    rmExposures.add(uid);
                }
            }
            if (!rmExposures.isEmpty()) {
                Logger2.i(TAG, "removeByScene,scene:" + scene + ",exposures:" + rmExposures);
            }
        } catch (Exception e) {
            Logger2.e(TAG, "removeByScene,error:" + e);
        }
    }

    private boolean removeAndCheckEmpty(long uid, String scene) {
        try {
            ArrayList<String> scenes = exposureMap.get(uid);
            if (scenes != null) {
                for (int i = 0; i < scenes.size(); i++) {
                    if (scenes.get(i).equals(scene)) {
                        // The String argument selects remove(Object), which deletes the first
                        // equal element rather than an element by index.
                        scenes.remove(scene);
                    }
                }
                // Returns true only when the list is now empty and the uid entry has been removed.
                // An unknown uid returns false.
                if (scenes.isEmpty()) {
                    exposureMap.remove(uid);
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }
}
