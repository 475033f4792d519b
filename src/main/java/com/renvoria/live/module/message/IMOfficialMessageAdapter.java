/*
 * List adapter for official IM messages with load-more support. It creates a view-binding-based
 * holder per row and delegates each row's binding to that holder.
 */
package com.renvoria.live.module.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.im.model.newmsg.IMMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.renvoria.live.databinding.ItemOfficialMessageBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IMOfficialMessageAdapter extends BaseQuickAdapter<IMMessage, IMOfficialMessageHolder> implements LoadMoreModule {

    public IMOfficialMessageAdapter() {
        // -1 is passed as the layout id because onCreateDefViewHolder is overridden below to
        // inflate a view binding, so the base class never inflates by layout id.
        super(-1);
    }

    @Override
    public void convert(@NotNull IMOfficialMessageHolder holder, @Nullable IMMessage item) {
        // The nullable item is passed through as is; the holder's convert decides what a null item
        // shows.
        holder.convert(item);
    }

    @NotNull
    @Override
    public IMOfficialMessageHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each holder gets a freshly inflated binding that is not attached to the parent, plus a
        // reference to this adapter.
        return new IMOfficialMessageHolder(ItemOfficialMessageBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }
}
