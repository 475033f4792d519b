/*
 * Typed access to the status view layout: three status text views, toggleLogButton and clearButton
 * held as TextViews, a PrintItemBinding header, a divider View and the logList RecyclerView. The
 * protected constructor assigns all eight fields once. The inflate and bind factories connect the
 * type to R.layout.status_view with the default component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.renvoria.live.R;

public abstract class StatusViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView connectStatusText;

    @NonNull
    public final TextView authStatusText;

    @NonNull
    public final TextView deviceIdText;

    /**
     * toggleLogButton and clearButton are typed as TextView, so no Button-specific API is
     * reachable through them.
     */
    @NonNull
    public final TextView toggleLogButton;

    @NonNull
    public final TextView clearButton;

    /**
     * logHeader is a whole PrintItemBinding rather than a view, so its filterText, levelText and
     * messageText are reached through it, for example logHeader.levelText.
     */
    @NonNull
    public final PrintItemBinding logHeader;

    @NonNull
    public final View logDivider;

    @NonNull
    public final RecyclerView logList;

    protected StatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView connectStatusText, TextView authStatusText, TextView deviceIdText, TextView toggleLogButton, TextView clearButton, PrintItemBinding logHeader, View logDivider, RecyclerView logList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectStatusText = connectStatusText;
        this.authStatusText = authStatusText;
        this.deviceIdText = deviceIdText;
        this.toggleLogButton = toggleLogButton;
        this.clearButton = clearButton;
        this.logHeader = logHeader;
        this.logDivider = logDivider;
        this.logList = logList;
    }

    @NonNull
    public static StatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StatusViewBinding>inflateInternal(inflater, R.layout.status_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent-less inflate leaves the root detached, so the caller must add it to a
        // container.
        return ViewDataBinding.<StatusViewBinding>inflateInternal(inflater, R.layout.status_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static StatusViewBinding bind(@NonNull View view) {
        return (StatusViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.status_view);
    }
}
