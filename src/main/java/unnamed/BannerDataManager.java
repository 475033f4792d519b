/*
 * Filters the locally stored banner response down to one location and sorts that subset in
 * ascending order of its sort field; each call builds a fresh list.
 */
package unnamed;

import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The banners of one page (location 0 match, 1 messages, 2 chat, 3 profile, 4 discover), taken
 * from the stored banner list in their sort order.
 */
public class BannerDataManager {
    public static final BannerDataManager instance = new BannerDataManager();

    public static BannerDataManager getInstance() {
        return instance;
    }

    public ArrayList<BannerResponse.Data> getBannerData(int location) {
        ArrayList<BannerResponse.Data> list = new ArrayList<>();
        BannerResponse response = LocalDataSourceImpl.getInstance().getBannerData();
        // When no banners are stored, the result is an empty list, never null.
        if (response == null || response.getResult() == null) {
            return list;
        }
        for (BannerResponse.Data data : response.getResult()) {
            // Null entries are skipped, along with any whose location differs.
            if (data != null && data.getLocation() == location) {
                list.add(data);
            }
        }
        // Integer.compare cannot overflow the way a subtraction can, and the sort is stable, so
        // equal sort values keep their stored order. For example, sort values 3, 1, 1 come out as
        // 1, 1, 3.
        Collections.sort(list, (a, b) -> Integer.compare(a.sort, b.sort));
        return list;
    }
}
