/*
 * Gives access to the item_setting_terms layout as a binding object. The object is created by
 * inflating that layout or by binding a view already inflated from it. It exposes no view fields,
 * so callers work through the root view only.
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

public abstract class ItemSettingTermsBinding extends ViewDataBinding {
    protected ItemSettingTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSettingTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemSettingTermsBinding>inflateInternal(inflater, R.layout.item_setting_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemSettingTermsBinding>inflateInternal(inflater, R.layout.item_setting_terms, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettingTermsBinding bind(@NonNull View view) {
        return (ItemSettingTermsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_setting_terms);
    }
}
