/*
 * Offers a binding for the layout_dream_lover_preview_guide layout, created by inflating it or by
 * binding a view already inflated from it, with the default binding component in each case. It
 * holds no references to child views, only the root kept by the base class.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

public abstract class LayoutDreamLoverPreviewGuideBinding extends ViewDataBinding {
    protected LayoutDreamLoverPreviewGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutDreamLoverPreviewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutDreamLoverPreviewGuideBinding>inflateInternal(inflater, R.layout.layout_dream_lover_preview_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDreamLoverPreviewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // container.
        return ViewDataBinding.<LayoutDreamLoverPreviewGuideBinding>inflateInternal(inflater, R.layout.layout_dream_lover_preview_guide, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDreamLoverPreviewGuideBinding bind(@NonNull View view) {
        return (LayoutDreamLoverPreviewGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_dream_lover_preview_guide);
    }
}
