/*
 * Builds one gift page for a paged container through PageFactory. onCreatePage inflates a
 * RecyclerView grid and gives it a fresh GiftAdapter bound to this page's gifts, its index, the
 * light flag and the container's selection listener. onPageSelectChanged forwards the container's
 * selection changes to that adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.module.im.widget.input.GiftAdapter;

import java.util.List;

/**
 * One page of the gift list: a grid of two rows of four gifts. The selection follows the
 * container's selection events, so one gift is selected across all pages.
 */
public class GiftListPage implements PageFactory {
    public static final int COLUMNS = 4;

    public final List<CommodityResponse.Data> gifts;
    public final int pageIndex;
    public final GiftItemClickCallback clickCallback;
    public GiftAdapter adapter;

    public GiftListPage(List<CommodityResponse.Data> gifts, int pageIndex, GiftItemClickCallback clickCallback) {
        this.gifts = gifts;
        this.pageIndex = pageIndex;
        this.clickCallback = clickCallback;
    }

    @Override
    public View onCreatePage(ViewGroup container, boolean light, OnPageSelectChangedListener listener) {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.renvoria_gift_page, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), COLUMNS));
        // The adapter is rebuilt each time the page is created, replacing the one previously held
        // in this field.
        adapter = new GiftAdapter(container.getContext(), pageIndex, light, listener);
        recyclerView.setAdapter(adapter);
        adapter.refresh(gifts);
        adapter.setItemClickCallback(clickCallback);
        return recyclerView;
    }

    @Override
    public void onPageSelectChanged(int dispatchIndex, int position) {
        if (adapter != null) {
            // Before the page's view exists there is no adapter, and the change is dropped; the
            // adapter receives both the dispatching page index and the position.
            adapter.setSelectPosition(dispatchIndex, position);
        }
    }
}
