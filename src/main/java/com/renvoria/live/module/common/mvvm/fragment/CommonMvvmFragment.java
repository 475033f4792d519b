/*
 * Subclasses supply the layout, the binding variable id, the view model class and its factory.
 * onCreateView builds the binding and the view model from those and links them. onViewCreated
 * links the view model's UI-change events to navigation and status views, then calls the subclass
 * hooks. The dataLoaded flag is shared by onViewCreated and onResume and decides which of them
 * calls initData.
 */
package com.renvoria.live.module.common.mvvm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.view.IStatusView;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

/**
 * The app's fragment base: binds the layout {@link #initContentView()} to the view model of
 * {@link #onBindViewModel()}, then runs initParam, initViewObservable, initView, initListener and
 * initData (on the first resume instead when {@link #enableLazyData()}), and carries out the view
 * model's UI events.
 */
public abstract class CommonMvvmFragment<V extends ViewDataBinding, VM extends CommonViewModel> extends Fragment
        implements IStatusView, ContainerActivity.BackHandler {
    /**
     * Evaluated per instance, so it holds the simple name of the concrete subclass, not of this
     * base class.
     */
    public String TAG = getClass().getSimpleName();
    public V mBinding;
    public VM mViewModel;
    public Activity mActivity;
    /**
     * Copied into the view model when the view is created, and put into every container-activity
     * intent opened from here.
     */
    public String pageNode;
    /**
     * Only ever set to true and never reset, so initData runs at most once per fragment instance,
     * even when the view is destroyed and created again.
     */
    private boolean dataLoaded;

    public CommonMvvmFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int initContentView();

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is kept as an Activity for building intents and for finishActivity; it
        // stays null until the fragment is attached.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation and before the view model exists, so subclasses can read arguments
        // that the layout or later hooks depend on.
        initParam();
        mBinding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // instance; its page node is set again each time.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mViewModel.pageNode = pageNode;
        mBinding.setVariable(initVariableId(), mViewModel);
        // The view lifecycle owner makes binding expressions stop observing when the view is
        // destroyed, not when the fragment is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // The view model observes the fragment's own lifecycle, which outlives the view's
        // lifecycle.
        getLifecycle().addObserver(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the subclass hooks, so events the view model raises during initView or
        // initData reach these handlers once the view is started.
        registerUIChangeLiveDataCallBack();
        // As in CommonMvvmActivity: the shared view models taken here are used by initView.
        initViewObservable();
        initView();
        initListener();
        // In lazy mode dataLoaded stays false here, which leaves the first onResume to load the
        // data.
        if (!enableLazyData()) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In non-lazy mode the flag is already true, so later resumes never reload the data.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = mViewModel.getUC();
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), params -> {
            // The CLASS entry must be a Class; the BUNDLE entry is optional and is only added as
            // extras when present.
            Intent intent = new Intent(mActivity, (Class<?>) params.get(BaseViewModel.ParameterField.CLASS));
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        });
        // Forwards the event to startContainerActivity, so the page node is passed on here as
        // well.
        uc.getStartContainerActivityEvent().observe(getViewLifecycleOwner(), params -> startContainerActivity(
                (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        uc.getFinishActivityEvent().observe(getViewLifecycleOwner(), v -> finishActivity());
        CommonViewModel.CommonUIChangeLiveData commonUC = mViewModel.getCommonUC();
        commonUC.getShowLoadingViewEvent().observe(getViewLifecycleOwner(), show -> showLoadingView(show));
        commonUC.getShowNoDataViewEvent().observe(getViewLifecycleOwner(), show -> showNoDataView(show));
        commonUC.getShowNetWorkErrViewEvent().observe(getViewLifecycleOwner(), show -> showNetWorkErrView(show));
    }

    /** When true, initData waits for the fragment's first resume (pages of a pager). */
    public boolean enableLazyData() {
        return false;
    }

    public void initParam() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initViewObservable() {
    }

    @Override
    public boolean handleOnBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is null if onCreateView never ran; unbind detaches the binding from its
        // views.
        if (mBinding != null) {
            mBinding.unbind();
        }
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

    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    public void startActivity(Class<?> clz) {
        // Uses mActivity as the context, so it needs the fragment to be attached.
        startActivity(new Intent(mActivity, clz));
    }

    public void startContainerActivity(String canonicalName) {
        // A null bundle means no BUNDLE extra is put into the intent.
        startContainerActivity(canonicalName, null);
    }

    /** Opens the fragment of that class in a CommonContainerActivity, handing on this page node. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(mActivity, CommonContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        // Passes this fragment's page node on, so the opened page inherits it.
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }
}
