/*
 * Builds each ViewPager page on demand from the entity list. It inflates the image layout, loads
 * the entity's url with the default icon as placeholder and error image, and adds the view to the
 * container. The page view itself is the key object, which is why isViewFromObject compares
 * identity and destroyItem removes that same view. The list is held by reference, so the owner
 * must call notifyDataSetChanged after changing it.
 */
package com.renvoria.live.module.profile.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renvoria.live.R;
import com.renvoria.live.databinding.ItemProfileImageBinding;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The photo pager at the top of a profile: one page per image, the avatar first. A tap on a page
 * reports the page view, its entity and its position.
 */
public class ProfileMediaAdapter2 extends PagerAdapter {
    /**
     * getCount reads the size of this list on every call.
     */
    public List<ProfileUIEntity> datas;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ProfileUIEntity item, int position);
    }

    public ProfileMediaAdapter2(List<ProfileUIEntity> datas) {
        this.datas = datas;
    }

    public List<ProfileUIEntity> getData() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view as the key, so the key and the view are the same
        // object.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ProfileUIEntity data = datas.get(position);
        ItemProfileImageBinding binding = ItemProfileImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // Only getUrl() is read, and every entry is loaded as an image, video entries included.
        ImageLoader.with(binding.avatarImage)
                .load(data.getUrl())
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .into(binding.avatarImage);
        View itemView = binding.getRoot();
        // The listener is looked up at tap time, so one set after the page was built still
        // receives clicks. The position is the one captured when the page was built.
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, data, position);
            }
        });
        // The pager expects the adapter itself to attach the page view before returning it.
        container.addView(itemView);
        return itemView;
    }
}
