/*
 * The three extras are each optional; with none the pager is empty and no page is selected. Each
 * page is a PhotoView created on demand and removed in destroyItem. The view itself is the page's
 * key object.
 */
package com.renvoria.live.module.im.image;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.im.model.newmsg.MsgPictureEntity;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

/**
 * Full-screen pager over the pictures of a chat ("image_urls"), opened on the tapped one
 * ("position"). The tapped thumbnail's size ("image_size") sizes the quick first load shown until
 * the full picture arrives. A tap on a picture closes the pager.
 */
public class ImagePagerActivity extends AppCompatActivity {

    /** Size in pixels of the thumbnail a picture was opened from. */
    public static class ImageSize implements Serializable {
        /**
         * Read directly by the adapter when choosing the thumbnail size.
         */
        private final int width;
        private final int height;

        /**
         * Serializable so it can travel as the "image_size" intent extra.
         */
        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        List<MsgPictureEntity> images = new ArrayList<>();
        int position = 0;
        ImageSize size = null;
        if (extras != null) {
            Serializable urls = extras.getSerializable("image_urls");
            // Any value other than a List is ignored; the elements are cast without a check, so
            // the list must hold MsgPictureEntity.
            if (urls instanceof List) {
                images.addAll((List<MsgPictureEntity>) urls);
            }
            // Defaults to the first picture when the extra is absent.
            position = extras.getInt("position", 0);
            Serializable sizeExtra = extras.getSerializable("image_size");
            if (sizeExtra instanceof ImageSize) {
                size = (ImageSize) sizeExtra;
            }
        }

        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new ImageAdapter(images, size));
        setContentView(pager);
        // An out-of-range position is ignored and the pager stays on page 0; for example, position
        // 5 with 3 pictures shows page 0.
        if (position >= 0 && position < images.size()) {
            // False jumps straight to the page without a scroll animation.
            pager.setCurrentItem(position, false);
        }
    }

    private class ImageAdapter extends PagerAdapter {
        private final List<MsgPictureEntity> images;
        private final ImageSize size;

        ImageAdapter(List<MsgPictureEntity> images, ImageSize size) {
            this.images = images;
            this.size = size;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity works because instantiateItem returns the added view itself as the key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String url = images.get(position).getImageUrl();
            // A second request for the same URL, limited to the thumbnail's pixel size (for
            // example 200x150), is the thumbnail shown until the full load finishes.
            if (size != null && size.width > 0 && size.height > 0) {
                ImageLoader.with(photoView).load(url)
                        .thumbnail(ImageLoader.with(photoView).load(url).override(size.width, size.height))
                        .into(photoView);
            } else {
                // A missing size, or a width or height of zero or less, loads only the full
                // picture.
                ImageLoader.with(photoView).load(url).into(photoView);
            }
            // A tap on the picture closes the whole activity, not just the page.
            photoView.setOnPhotoTapListener((view, x, y) -> finish());
            container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
