/*
 * AsyncTask that fetches the gift-shop list on a background thread and passes the result to the
 * holder on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.data.im.IMSFuncAppImpl;
import com.renvoria.live.module.im.widget.input.GiftShopViewHolder;

import java.util.List;

/**
 * Loads the gift shop's diamond products off the main thread and hands them to the holder's pages;
 * a cancelled task hands nothing over.
 */
public class LoadGiftShopTask extends AsyncTask<Void, List<IMGiftShopBean>, List<IMGiftShopBean>> {

    public final GiftShopViewHolder holder;

    public LoadGiftShopTask(GiftShopViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected List<IMGiftShopBean> doInBackground(Void... voids) {
        // Runs off the main thread. Whatever the fetch returns is exactly what onPostExecute hands
        // on.
        return IMSFuncAppImpl.getInstance().fetchGiftShopBean();
    }

    @Override
    protected void onPostExecute(List<IMGiftShopBean> list) {
        // The task holds the holder strongly until it finishes, and the list is passed on
        // unchanged.
        holder.setData(list);
    }
}
