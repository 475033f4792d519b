/*
 * Typed binding for the print_item layout with three public text views, filterText, levelText and
 * messageText, which the protected constructor sets once in that order. The inflate overloads and
 * bind pass R.layout.print_item and the default component to the library. StatusViewBinding also
 * holds one of these as its logHeader.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

public abstract class PrintItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView filterText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView messageText;

    /**
     * A subclass passes its text views in filter, level, message order; swapping two would leave
     * the field names pointing at the wrong views.
     */
    protected PrintItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView filterText, TextView levelText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterText = filterText;
        this.levelText = levelText;
        this.messageText = messageText;
    }

    @NonNull
    public static PrintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PrintItemBinding>inflateInternal(inflater, R.layout.print_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrintItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<PrintItemBinding>inflateInternal(inflater, R.layout.print_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PrintItemBinding bind(@NonNull View view) {
        return (PrintItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.print_item);
    }
}
