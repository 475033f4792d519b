/*
 * Exposes fragment_gender_filter as public final fields. These are three
 * FragmentGenderFilterItemBinding objects, one per included gender option, plus the loading, retry
 * and text views. Unlike the other bindings here, it has no view model variable, so after
 * construction it holds no state of its own. Instances come from inflate or bind. The short
 * overloads supply DataBindingUtil's default component, and the deprecated ones call
 * inflateInternal or bind with R.layout.fragment_gender_filter.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Data binding for fragment_gender_filter.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentGenderFilterBinding extends ViewDataBinding {

    /**
     * Each item binding wraps its own included subtree, so the repeated child ids inside the three
     * options do not clash. layoutFemale, layoutMale and layoutRandom each reach their own copy.
     */
    @NonNull
    public final FragmentGenderFilterItemBinding layoutFemale;

    @NonNull
    public final FragmentGenderFilterItemBinding layoutMale;

    @NonNull
    public final FragmentGenderFilterItemBinding layoutRandom;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final TextView tvErrorRetry;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvMore;

    /**
     * The parameter order must match the subclass's casts of its bindings array.
     */
    protected FragmentGenderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentGenderFilterItemBinding layoutFemale
            , FragmentGenderFilterItemBinding layoutMale
            , FragmentGenderFilterItemBinding layoutRandom
            , RelativeLayout rlLoading
            , TextView tvErrorRetry
            , TextView tvGold
            , TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFemale = layoutFemale;
        this.layoutMale = layoutMale;
        this.layoutRandom = layoutRandom;
        this.rlLoading = rlLoading;
        this.tvErrorRetry = tvErrorRetry;
        this.tvGold = tvGold;
        this.tvMore = tvMore;
    }

    @NonNull
    public static FragmentGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated root becomes a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGenderFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root to a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGenderFilterBinding bind(@NonNull View view) {
        // Wraps an existing root of this layout instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Builds the binding for R.layout.fragment_gender_filter using the given component.
        return ViewDataBinding.<FragmentGenderFilterBinding>inflateInternal(inflater, R.layout.fragment_gender_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGenderFilterBinding>inflateInternal(inflater, R.layout.fragment_gender_filter, null, false, component);
    }

    @Deprecated
    public static FragmentGenderFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only if view is this layout's root.
        return (FragmentGenderFilterBinding) bind(component, view, R.layout.fragment_gender_filter);
    }
}
