/*
 * Builds one ViewPager page per ProfileUIEntity: item type 0 becomes a zoomable image page and any
 * other type becomes a video page with a cover image. Each page root is tagged with its position
 * so the activity can find the current page with findViewWithTag. Image pages watch the PhotoView
 * matrix and report through ScrollListener whether the photo should keep horizontal gestures, and
 * tapping the photo closes the hosting activity. Video pages show a still of the last frame while
 * detached and hide it when attached or bound.
 */
package com.renvoria.live.module.profile.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renvoria.live.databinding.ItemFullProfileImageBinding;
import com.renvoria.live.databinding.ItemProfileVideoBinding;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;
import com.renvoria.live.R;

import java.util.List;

import unnamed.ImageLoader;

public class FullProfileMediaAdapter extends PagerAdapter {
    public ScrollListener listener;
    public List<ProfileUIEntity> datas;
    public boolean pageStarted;

    /**
     * A value of true means a zoomed photo should keep horizontal drags, so the listener is
     * expected to turn off pager swiping.
     */
    public interface ScrollListener{
        void scrollEnable(boolean isScrolling);
    }
    public void setListener(ScrollListener listener){
        this.listener = listener;
    }

    public FullProfileMediaAdapter(List<ProfileUIEntity> datas){
        this.datas = datas;
    }

    public ProfileUIEntity getData(int position){
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is its root view, as returned by instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        ProfileUIEntity data = datas.get(position);
        BaseQuickHolder holder = null;
        if(data.getItemType() == 0){
            holder = new ImageHolder(ItemFullProfileImageBinding.inflate(
                    LayoutInflater.from(container.getContext()),container,false));
        }else{
            holder = new VideoHolder(ItemProfileVideoBinding.inflate(
                    LayoutInflater.from(container.getContext()),container,false));
        }
        holder.convert(data);
        // The position tag is the only link between a pager index and its view, used by the
        // activity's runnable and its drag check.
        holder.itemView.setTag(position);
        container.addView(holder.itemView);
        return holder.itemView;
    }

    public class ImageHolder extends BaseQuickHolder<ProfileUIEntity, ItemFullProfileImageBinding> {

        public ImageHolder(ItemFullProfileImageBinding viewBinding) {
            super(viewBinding);
        }
        @Override
        public void convert(ProfileUIEntity data) {
            super.convert(data);

            ImageLoader.with(binding.photoView)
                    .loadMediumImage(data.getUrl())
                    .error(2131231600)
                    .into(binding.photoView);
            binding.photoView.setVisibility(View.VISIBLE);
            // A tap on the photo goes back on the hosting activity; this assumes the item view's
            // context is an Activity.
            binding.photoView.setOnPhotoTapListener((view, x, y) -> {
                ((Activity) itemView.getContext()).onBackPressed();
            });
            // With a 1080 px page and a scaled slop of 24, the tolerance is 12 px. If the image is
            // narrower than the page, a scale off 1 keeps gestures; otherwise the pager may swipe.
            // If it is as wide or wider, rect left -300 and right 1500 touches neither edge, so
            // gestures are kept; left -5 is within slop, so the pager may swipe.
            binding.photoView.setOnMatrixChangeListener(rect -> {
                int width = itemView.getWidth();
                int touchSlop = ViewConfiguration.get(itemView.getContext()).getScaledTouchSlop() / 2;
                if(rect.width() < width) {
                    if(binding.photoView.getScale() < 0.99 || binding.photoView.getScale() > 1.01) {
                        //图片放大后,由于存在误差所以适当忽略
                        notifyScrollChanged(true);
                    } else {
                        notifyScrollChanged(false);
                    }
                } else {
                    if(Math.abs(rect.left - 0) <= touchSlop || Math.abs(rect.right - width) <= touchSlop) {
                        notifyScrollChanged(false);
                    } else {
                        notifyScrollChanged(true);
                    }
                }

            });
        }

        /**
         * Quietly skipped until the activity has set a listener.
         */
        private void notifyScrollChanged(boolean canScrolling) {
            if(listener != null) {
                listener.scrollEnable(canScrolling);
            }
        }
    }
    
    /**
     * The cover image is hidden whenever the page is attached or bound, so live video shows
     * through.
     */
    public class VideoHolder extends BaseQuickHolder<ProfileUIEntity.Video,ItemProfileVideoBinding>{


        public VideoHolder(ItemProfileVideoBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();

            binding.coverImage.setVisibility(View.GONE);
        }

        @Override
        public void onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow();
            // texture_view is present only if the player placed its surface in this container. Its
            // current frame is copied to the cover so a detached page shows a still instead of an
            // empty area.
            TextureView textureView = binding.videoContainer.findViewById(R.id.texture_view);
            if(textureView != null){
                binding.coverImage.setImageBitmap(textureView.getBitmap());
                binding.coverImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void convert(ProfileUIEntity.Video data) {
            super.convert(data);

            binding.coverImage.setVisibility(View.GONE);
        }
    }
}
