/*
 * Base view model that reads the signed-in user's info, config, gold and VIP flags from its
 * DataRepository and posts screen-state changes. The loading, no-data and network-error events
 * live in a CommonUIChangeLiveData created on first use. CommonMvvmActivity and
 * CommonMvvmBottomDialogFragment observe them and call their show methods, so a subclass only
 * posts true or false.
 */
package com.renvoria.live.module.common.mvvm;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

/**
 * The app's view-model base: the signed-in user's data from the repository, and the loading, empty
 * and network-error states that its screen shows (see {@link #getCommonUC()}).
 */
public class CommonViewModel<M extends DataRepository> extends BaseViewModel<M> {
    /**
     * The owning activity or dialog sets this right after fetching the view model, so it is still
     * null inside the constructor.
     */
    public String pageNode;
    private CommonUIChangeLiveData commonUC;

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public CommonViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public CommonUIChangeLiveData getCommonUC() {
        // Created lazily and then kept. The screens call this while registering observers, so both
        // sides share one instance.
        if (commonUC == null) {
            commonUC = new CommonUIChangeLiveData();
        }
        return commonUC;
    }

    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }

    public UserConfigResponse getUserConfig() {
        return mModel.getUserConfig();
    }

    /**
     * Gold is the repository's user asset count.
     */
    public int getGold() {
        return mModel.getUserAsset();
    }

    public boolean isVipUser() {
        return mModel.isVipUser();
    }

    public boolean isVipIntercept() {
        return mModel.isVipIntercept();
    }

    public boolean isVipFunctionIntercept() {
        return mModel.isVipFunctionIntercept();
    }

    public void postShowLoadingViewEvent(boolean show) {
        // postValue may be called off the main thread, and observers receive the value on it.
        // Several posts made before they run can collapse into the last one.
        getCommonUC().showLoadingViewEvent.postValue(show);
    }

    public void postShowNoDataViewEvent(boolean show) {
        getCommonUC().showNoDataViewEvent.postValue(show);
    }

    public void postShowNetWorkErrViewEvent(boolean show) {
        getCommonUC().showNetWorkErrViewEvent.postValue(show);
    }

    public void postStartActivityEvent(Class<?> clz, Bundle bundle) {
        startActivity(clz, bundle);
    }

    public void postFinishActivityEvent() {
        finish();
    }

    /**
     * Groups the extra screen events. Each field is final, so observers registered once keep
     * receiving from the same objects.
     */
    public static final class CommonUIChangeLiveData {
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> showLoadingViewEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> showNoDataViewEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> showNetWorkErrViewEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Boolean> getShowLoadingViewEvent() {
            return showLoadingViewEvent;
        }

        public SingleLiveEvent<Boolean> getShowNoDataViewEvent() {
            return showNoDataViewEvent;
        }

        public SingleLiveEvent<Boolean> getShowNetWorkErrViewEvent() {
            return showNetWorkErrViewEvent;
        }
    }
}
