/*
 * Supplies one gift-shop page on demand. It holds a gift list and a click callback, and each
 * onCreatePage call inflates a RecyclerView grid with three columns, backed by a new
 * GiftShopAdapter filled from the current list.
 */
package unnamed;

import com.renvoria.live.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.module.im.widget.input.GiftShopAdapter;

import java.util.List;

public class GiftShopPageProvider implements PageFactory {

    public List<IMGiftShopBean> gifts;
    public GiftItemClickCallback itemClickCallback;

    public GiftShopPageProvider(List<IMGiftShopBean> list, int type, GiftItemClickCallback callback) {
        this.gifts = list;
        this.itemClickCallback = callback;
    }

    public List<IMGiftShopBean> getList() {
        return this.gifts;
    }

    @Override
    public View onCreatePage(ViewGroup parent, boolean light, OnPageSelectChangedListener page) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.renvoria_gift_page, parent, false);
        // The root of the inflated layout must be a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) view;

        // Adds 4 dp of padding at the left and right edges only.
        recyclerView.setPadding((int) ScreenUtils.dip2px(4.0F), 0, (int) ScreenUtils.dip2px(4.0F), 0);

        recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));

        // Each call builds a fresh adapter from the current gifts, so a page created later
        // reflects the list as it is at that time.
        GiftShopAdapter adapter = new GiftShopAdapter(parent.getContext(), light, page);
        recyclerView.setAdapter(adapter);
        adapter.refresh(this.gifts);
        // The callback is attached after the refresh and is the same one the provider was built
        // with.
        adapter.setItemClickCallback(itemClickCallback);

        return view;
    }

    /**
     * Selection changes need no work here.
     */
    @Override
    public void onPageSelectChanged(int selectAdapter, int position) {

    }
}
