/*
 * Base bottom-sheet dialog that gives its binding layout a view model scoped to the dialog.
 * onCreateView reads the arguments, lets the base build the view, then fetches the view model,
 * hands it the page node and binds it. onViewCreated connects the loading, no-data and
 * network-error events to the show methods and then calls initViewObservable.
 */
package com.renvoria.live.module.common.mvvm.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.mvvm.view.IStatusView;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

/**
 * A bottom-sheet dialog whose binding layout is bound to a view model; the arguments reach
 * {@link #initParam(Bundle)} before the view is built.
 */
public abstract class CommonMvvmBottomDialogFragment<V extends ViewDataBinding, VM extends CommonViewModel>
        extends BaseBottomDialogFragment<V> implements IStatusView {
    public VM mViewModel;
    public Activity mActivity;

    public CommonMvvmBottomDialogFragment(String pageNode) {
        super(pageNode);
    }

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The dialog must be attached to an Activity context; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This runs before the view and view model exist. It receives null when the dialog has no
        // arguments.
        initParam(getArguments());
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The view model is scoped to this fragment, so each dialog has its own instance rather
        // than the activity's.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mViewModel.pageNode = pageNode;
        // mBinding is read right after super.onCreateView, so the base class must have set it by
        // then.
        mBinding.setVariable(initVariableId(), mViewModel);
        getLifecycle().addObserver(mViewModel);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonViewModel.CommonUIChangeLiveData commonUC = mViewModel.getCommonUC();
        // These use the view's lifecycle, so the observers go away with the view and are not
        // doubled when the view is rebuilt.
        commonUC.getShowLoadingViewEvent().observe(getViewLifecycleOwner(), show -> showLoadingView(show));
        commonUC.getShowNoDataViewEvent().observe(getViewLifecycleOwner(), show -> showNoDataView(show));
        commonUC.getShowNetWorkErrViewEvent().observe(getViewLifecycleOwner(), show -> showNetWorkErrView(show));
        initViewObservable();
    }

    public void initParam(Bundle bundle) {
    }

    public void initViewObservable() {
    }

    @Override
    public void showLoadingView(boolean show) {
    }

    @Override
    public void showNoDataView(boolean show) {
    }

    @Override
    public void showNetWorkErrView(boolean show) {
    }
}
