/*
 * Binds each video item's preview image into the cover view of a data-bound holder. The caller
 * gives the row layout and wires clicks through the base adapter's item click listener.
 */
package com.renvoria.live.module.profile.detail;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.ItemProfileVideoBinding;

import unnamed.ImageLoader;

/**
 * Video thumbnails of a profile (the horizontal strip and the video list dialog); a tap opens the
 * full-screen video list at that video.
 */
public class ProfileVideoAdapter extends BaseQuickAdapter<UserInfoEntity.Video, BaseDataBindingHolder<ItemProfileVideoBinding>> {

    public ProfileVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemProfileVideoBinding> holder, UserInfoEntity.Video item) {
        ItemProfileVideoBinding binding = holder.getDataBinding();
        // getDataBinding can return null. The row is then left as it was inflated.
        if (binding == null) {
            return;
        }
        // Only the preview image is shown; the video url itself is not read here.
        ImageLoader.with(binding.coverImage)
                .load(item.getPreviewImageUrl())
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .into(binding.coverImage);
    }
}
