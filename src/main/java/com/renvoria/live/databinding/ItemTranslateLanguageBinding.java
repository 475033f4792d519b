/*
 * Creates a binding for the item_translate_language layout, either by inflating it or by binding
 * an existing view from it, each time with the default binding component. No views are exposed as
 * fields, so the root view is the only handle.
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

public abstract class ItemTranslateLanguageBinding extends ViewDataBinding {
    protected ItemTranslateLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or only takes root's layout
        // parameters.
        return ViewDataBinding.<ItemTranslateLanguageBinding>inflateInternal(inflater, R.layout.item_translate_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemTranslateLanguageBinding>inflateInternal(inflater, R.layout.item_translate_language, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTranslateLanguageBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_translate_language in a binding instead of
        // inflating a new tree.
        return (ItemTranslateLanguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_translate_language);
    }
}
