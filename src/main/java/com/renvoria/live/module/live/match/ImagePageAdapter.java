/*
 * Supplies ViewPager pages, one per image URL in the shared list. Each page view is inflated fresh
 * in instantiateItem, filled through an ImageHolder that shows a loading view until the load
 * finishes or fails, and removed again in destroyItem. The page view itself is the key object, so
 * isViewFromObject compares by identity. Page clicks are passed, with the URL and position, to an
 * optional listener that is read at click time and so can be set after the pages are built.
 */
package com.renvoria.live.module.live.match;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.renvoria.live.R;
import com.renvoria.live.databinding.ItemMatchImageBinding;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;

import java.util.List;

import unnamed.AvatarTransform;
import unnamed.ImageLoader;

public class ImagePageAdapter extends PagerAdapter {

    /**
     * Held by reference rather than copied, so getCount follows the list's current size; the
     * PagerAdapter contract requires notifyDataSetChanged after the list changes.
     */
    public List<String> datas;

    public ImagePageAdapter(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem only ever returns views, so any other key is ignored instead of being
        // cast.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageHolder holder = new ImageHolder(ItemMatchImageBinding
            .inflate(LayoutInflater.from(container.getContext()),container, false));
        // Loading starts before the view is attached to the container.
        holder.convert(datas.get(position));
        container.addView(holder.itemView);
        // position is captured per page and the listener field is read at click time, so a
        // listener set after the pages exist still receives the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, datas.get(position), position);
                }
            }
        });
        // The view doubles as the page key, which matches the identity check in isViewFromObject.
        return holder.itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * Binds one URL into an item binding that holds an image view and a loading view.
     */
    public static class ImageHolder extends BaseQuickHolder<String, ItemMatchImageBinding> {

        public ImageHolder(ItemMatchImageBinding binding) {
            super(binding);
        }

        @Override
        public void convert(String url) {
            super.convert(url);
            // The loading view is shown before the request, and both callbacks hide it, so it
            // disappears whether the load succeeds or fails.
            binding.loadingView.setVisibility(View.VISIBLE);
            ImageLoader.with(binding.imageView)
                .load(url)
                .transform(new AvatarTransform())
                .error(R.drawable.default_img)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.loadingView.setVisibility(View.GONE);
                        // Returning false leaves the result to the loader (with Glide's
                        // RequestListener, false lets the error drawable or image still reach the
                        // target).
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.loadingView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.imageView);
            // The image view is made visible immediately, without waiting for the load result.
            binding.imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While this is null, page clicks do nothing.
     */
    public ItemClickListener onItemClickListener;

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ItemClickListener {
        /**
         * item点击
         * @param view 点击view
         * @param s 图片url
         * @param position 位置
         */
        void onItemClick(View view, String s, int position);
    }
}
