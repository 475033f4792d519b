/*
 * Base for MVVM dialog fragments that subscribes to the view model's shared UI events and routes
 * the loading, no-data and network-error flags to the three status hooks below. Subscriptions are
 * added after the superclass's own setup. Show-dialog and dismiss-dialog events are observed but
 * ignored here. Subclasses override the hooks to render each state.
 */
package com.renvoria.live.module.common.mvvm.dialog;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.common.architecture.base.mvvm.BaseMvvmDialogFragment;
import com.common.architecture.base.mvvm.view.IStatusView;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public abstract class CommonMvvmDialogFragment<V extends ViewDataBinding, VM extends CommonViewModel<DataRepository>> extends BaseMvvmDialogFragment<V, VM> implements IStatusView {

    public CommonMvvmDialogFragment(String TAG) {
        super(TAG);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // mViewModel must already be assigned, since every subscription dereferences it, and this
        // fragment is passed as the lifecycle owner.
        mViewModel.getCommonUC().getShowDialogEvent().observe(this, new Observer<String>() {

            @Override
            public void onChanged(@Nullable String s) {

            }
        });

        mViewModel.getCommonUC().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

            }
        });

        mViewModel.getCommonUC().getShowLoadingViewEvent().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The hook takes a primitive boolean, so a null emission here, or in the two
                // observers below, unboxes and throws NullPointerException.
                showLoadingView(aBoolean);
            }
        });

        mViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showNoDataView(aBoolean);
            }
        });

        mViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showNetWorkErrView(aBoolean);
            }
        });
    }


    /**
     * Empty by default, so a subclass that does not override this shows nothing.
     */
    @Override
    public void showNetWorkErrView(boolean show) {

    }


    @Override
    public void showLoadingView(boolean show) {

    }


    @Override
    public void showNoDataView(boolean show) {

    }
}
