/*
 * Holds the matched peer for the call screens in a LiveData and exposes the ring duration, asset
 * balance and user info read from the repository. Fragments store the peer through
 * setMatchUserLive and read it back with matchUserLive.getValue().
 */
package com.renvoria.live.module.match.connect;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.StringUtils;

public class CallConnectViewModel extends CommonViewModel<DataRepository> {

    public MutableLiveData<IMLiveUserWrapper> matchUserLive = new MutableLiveData<>();

    public CallConnectViewModel(@NonNull Application application) {
        super(application);
    }

    public CallConnectViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Returns the ring timeout in milliseconds from the first comma-separated field of the
     * configured string; for example, "45,60" gives 45000. An empty value, or a first field that
     * StringUtils.isNumeric rejects, falls back to 30000.
     */
    public long getRingTime(){
        String simulateCallRingTime = getUserConfig().getSimulateCallRingTime();
        if(TextUtils.isEmpty(simulateCallRingTime)){
            return 30 * 1000;
        }
        String[] split = simulateCallRingTime.split(",");
        if(split != null && split.length > 0 && StringUtils.isNumeric(split[0])){
            return Integer.parseInt(split[0]) * 1000;
        }
        return 30 * 1000;

    }

    public int getUserAsset() {
        return mModel.getUserAsset();
    }

    @Override
    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }

    public void setMatchUserLive(IMLiveUserWrapper matchUser){
        this.matchUserLive.setValue(matchUser);
    }
}
