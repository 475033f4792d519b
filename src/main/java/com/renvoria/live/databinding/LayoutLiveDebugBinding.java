/*
 * Provides the live debug layout's binding type with one factory, an inflate that takes a parent
 * and an attach flag; there is no bind method and no parent-less inflate. A subclass constructor
 * must supply thirty views in a fixed type order. Only the component, root and field count reach
 * ViewDataBinding.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renvoria.live.R;

/**
 * Live debug panel; no caller reads its views, so the constructor takes them without keeping fields.
 */
public abstract class LayoutLiveDebugBinding extends ViewDataBinding {

    /**
     * The order is one ConstraintLayout, one ImageView, three plain Views, three LinearLayouts,
     * two RecyclerViews and twenty TextViews; a subclass must cast its slots to these types in
     * this order.
     */
    protected LayoutLiveDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout view1, ImageView view2, View view3, View view4, View view5, LinearLayout view6, LinearLayout view7, LinearLayout view8, RecyclerView view9, RecyclerView view10, TextView view11, TextView view12, TextView view13, TextView view14, TextView view15, TextView view16, TextView view17, TextView view18, TextView view19, TextView view20, TextView view21, TextView view22, TextView view23, TextView view24, TextView view25, TextView view26, TextView view27, TextView view28, TextView view29, TextView view30) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutLiveDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutLiveDebugBinding>inflateInternal(inflater, R.layout.layout_live_debug, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
