/*
 * Base activity that wires a data-binding layout to a view model and its UI events. The platform
 * restore comes only after the fragment factory is set. The page node from the intent goes into
 * the fragment factory, the view model, container screens and dialogs. onDestroy unregisters from
 * EventBus and unbinds the layout.
 */
package com.renvoria.live.module.common.mvvm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseApplication;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.view.IStatusView;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.data.eventbus.UserExpiredEvent;
import com.renvoria.live.data.source.http.response.ServerBaseResponse;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.common.PageNodeFragmentFactory;
import com.renvoria.live.module.common.dialog.LimitedUserDialog;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.Map;

import unnamed.EventBus;

/**
 * The app's activity base: binds the layout {@link #initContentView()} to the view model of
 * {@link #onBindViewModel()} under {@link #initVariableId()}, then runs initParam,
 * initViewObservable, initView, initData and initListener, and carries out the view model's UI events.
 */
public abstract class CommonMvvmActivity<V extends ViewDataBinding, VM extends CommonViewModel> extends AppCompatActivity implements IStatusView {
    /**
     * Both fields are set in onCreate, so they are still null inside initParam, which runs before
     * them.
     */
    public V mBinding;
    public VM mViewModel;
    public String pageNode;

    public abstract int initContentView();

    public abstract int initVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BaseApplication) BaseApplication.getInstance()).getContextWrapperProvider().setLocale(this);
        // Pages restored after a recreation are made with their (String pageNode) constructor.
        getSupportFragmentManager().setFragmentFactory(new PageNodeFragmentFactory(getIntent().getStringExtra(BaseViewModel.ParameterField.PAGE_NODE)));
        // The factory must be set before this call because super.onCreate restores saved
        // fragments; a factory set later would not be used for them.
        super.onCreate(savedInstanceState);
        // This is null when the intent carries no page node.
        pageNode = getIntent().getStringExtra(BaseViewModel.ParameterField.PAGE_NODE);
        // It runs before the layout and view model exist, so it should only read the intent or set
        // fields.
        initParam();
        mBinding = DataBindingUtil.setContentView(this, initContentView());
        // The view model is scoped to this activity. The same instance comes back after a
        // configuration change, and the factory is used only when none exists yet.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        // This runs on every onCreate, including when the view model survived a recreation.
        mViewModel.pageNode = pageNode;
        // If the layout has no variable with this id, setVariable returns false and the view model
        // is not bound.
        mBinding.setVariable(initVariableId(), mViewModel);
        // Lets LiveData used in the layout update the views while the activity is started.
        mBinding.setLifecycleOwner(this);
        // The view model must be a lifecycle observer; this way it hears this activity's lifecycle
        // events.
        getLifecycle().addObserver(mViewModel);
        registerUIChangeLiveDataCallBack();
        // The view models the screens share are taken in initViewObservable; initView and initData
        // use them, so it runs first (observers only fire once the activity has started).
        initViewObservable();
        initView();
        initData();
        initListener();
    }

    @SuppressWarnings("unchecked")
    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = mViewModel.getUC();
        // The params are a map keyed by ParameterField names. CLASS must hold a Class or the cast
        // fails; BUNDLE may be absent.
        uc.getStartActivityEvent().observe(this, params -> {
            Intent intent = new Intent(this, (Class<?>) params.get(BaseViewModel.ParameterField.CLASS));
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        });
        // This goes through startContainerActivity, so the page node is handed on too.
        uc.getStartContainerActivityEvent().observe(this, (Map<String, Object> params) -> startContainerActivity(
                (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        uc.getFinishActivityEvent().observe(this, v -> finishActivity());
        CommonViewModel.CommonUIChangeLiveData commonUC = mViewModel.getCommonUC();
        // Each event calls the matching show method, which does nothing unless a subclass
        // overrides it.
        commonUC.getShowLoadingViewEvent().observe(this, show -> showLoadingView(show));
        commonUC.getShowNoDataViewEvent().observe(this, show -> showNoDataView(show));
        commonUC.getShowNetWorkErrViewEvent().observe(this, show -> showNetWorkErrView(show));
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

    /** Runs when the activity is destroyed because it finishes (not for a configuration change). */
    public void onNormalDestroy() {
    }

    @Override
    public void onDestroy() {
        // isFinishing tells a real close from a recreation, such as on rotation, where the hook is
        // skipped.
        if (isFinishing()) {
            onNormalDestroy();
        }
        super.onDestroy();
        // Screens register EventBus callbacks with themselves as recipient and rely on this.
        EventBus.getDefault().unregister(this);
        // mBinding is null if onCreate stopped before setContentView.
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
        finish();
    }

    public void initToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        // The navigation icon acts as the back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /** Opens the fragment of that class in a CommonContainerActivity, handing on this page node. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, CommonContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        if (bundle != null) {
            // Without a bundle, the extra is left out entirely rather than sent empty.
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /** The ban notice (10008) with the server's reasons. */
    public void showLimitedDialog(ServerBaseResponse response) {
        // A closing or destroyed activity gets no dialog, so nothing is added to a fragment
        // manager that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LimitedUserDialog dialog = new LimitedUserDialog(pageNode);
        Bundle args = new Bundle();
        // putSerializable requires the response to be Serializable; it is stored under the plain
        // key "key".
        args.putSerializable("key", response);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), LimitedUserDialog.class.getSimpleName());
    }

    /** The toast for an expired session: 10006 (token expired) or 10007 (signed in elsewhere). */
    public void showExpiredToast(UserExpiredEvent event) {
        // Any code other than 10006 gets the second text, not only 10007.
        showLongToast(getString(event.getCode() == 10006 ? 2131821144 : 2131821143));
    }
}
