/*
 * Exposes the single PhotoView of item_full_profile_image, a zoomable image view from the
 * PhotoView library, along with the static inflate and bind entry points. The subclass finds the
 * view once, and the final field keeps it.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.renvoria.live.R;

public abstract class ItemFullProfileImageBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView photoView;

    /**
     * photoView must be the view with id photoView in the tree rooted at _root.
     */
    protected ItemFullProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    @NonNull
    public static ItemFullProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or only uses root's layout
        // parameters.
        return ViewDataBinding.<ItemFullProfileImageBinding>inflateInternal(inflater, R.layout.item_full_profile_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemFullProfileImageBinding>inflateInternal(inflater, R.layout.item_full_profile_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFullProfileImageBinding bind(@NonNull View view) {
        // Expects a view inflated from item_full_profile_image.
        return (ItemFullProfileImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_full_profile_image);
    }
}
