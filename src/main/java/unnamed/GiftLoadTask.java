/*
 * Runs the commodity request synchronously on AsyncTask's background thread and delivers the
 * filtered list to GiftListViewHolder.setData on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.module.im.widget.input.GiftListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the gift list (commodities of type 2) off the main thread and hands it to the holder's
 * pages; a failed load hands over an empty list, so the holder shows its retry view.
 */
public class GiftLoadTask extends AsyncTask<Void, List<CommodityResponse.Data>, List<CommodityResponse.Data>> {
    public static final int GIFT_TYPE = 2;

    public final GiftListViewHolder holder;

    public GiftLoadTask(GiftListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected List<CommodityResponse.Data> doInBackground(Void... voids) {
        List<CommodityResponse.Data> gifts = new ArrayList<>();
        try {
            BaseResponse<CommodityResponse> response = RepositoryProvider.provideDataRepository()
                    .getCommodityPrice("V1", String.valueOf(GIFT_TYPE)).execute();
            // Only code 0 with a non-null result list counts as success; anything else leaves the
            // list empty.
            if (response != null && response.getCode() == 0 && response.getData() != null
                    && response.getData().getResult() != null) {
                for (CommodityResponse.Data data : response.getData().getResult()) {
                    // The response is filtered again by type, so entries of other types are
                    // dropped even though type 2 was requested.
                    if (data.getType() == GIFT_TYPE) {
                        gifts.add(data);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged at warn level and still return the empty list, never null.
            LogUtils.w("GiftLoadTask", e);
        }
        return gifts;
    }

    @Override
    protected void onPostExecute(List<CommodityResponse.Data> gifts) {
        holder.setData(gifts);
    }
}
