/*
 * Provides a binding object for the item_speak_language layout, either by inflating it or by
 * binding a view already inflated from it, always with the default binding component. It holds no
 * view fields, so callers use the root view.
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

public abstract class ItemSpeakLanguageBinding extends ViewDataBinding {
    protected ItemSpeakLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSpeakLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemSpeakLanguageBinding>inflateInternal(inflater, R.layout.item_speak_language, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpeakLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the caller
        // must add the root to a container itself.
        return ViewDataBinding.<ItemSpeakLanguageBinding>inflateInternal(inflater, R.layout.item_speak_language, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSpeakLanguageBinding bind(@NonNull View view) {
        return (ItemSpeakLanguageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_speak_language);
    }
}
