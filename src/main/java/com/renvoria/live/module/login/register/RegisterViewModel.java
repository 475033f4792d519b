/*
 * Builds sign-in requests that carry device and locale fields, and sends either a sign-in or a
 * profile update through the repository. Both go through send, which uses loading as a guard so
 * only one request is in flight at a time. Each callback clears loading before it fires
 * loginResult. register chooses the update path when a session already exists and a new guest
 * sign-in otherwise, so the same form serves both cases.
 */
package com.renvoria.live.module.login.register;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.Call;
import unnamed.DeviceInfo;
import unnamed.HttpCallback;
import unnamed.JsonConverter;
import unnamed.Logger2;

/**
 * Signs the user in (POST users): from the login screen with a social account or as a guest, and
 * from the register screen with the profile typed there. A successful sign-in stores the user and
 * marks the session logged in; once the user has a name, IM connects and the user's data loads.
 * loginResult then tells the screen to go on.
 */
public class RegisterViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = RegisterViewModel.class.getSimpleName();

    /**
     * Starts false so the first send passes the guard. send sets it to true, and both callbacks
     * set it back to false; while it is true, later sends are dropped.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /** true: signed in; false: the request failed. */
    public SingleLiveEvent<Boolean> loginResult = new SingleLiveEvent<>();

    public RegisterViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * A request with the device and locale fields every sign-in carries.
     */
    public LoginRequestBean createRequest(int accountType) {
        Application app = getApplication();
        LoginRequestBean request = new LoginRequestBean();
        request.setAccountType(accountType);
        request.setAppId(DeviceInfo.getInstance().getAppId());
        request.setVersion(DeviceInfo.getVersionName(app));
        request.setDeviceId(DeviceInfo.getInstance().getDeviceUUID(app));
        request.setPlatform(ServerProtocol.PLATFORM_ANDROID);
        request.setAdvertisingId(DeviceInfo.getGaid(app));
        // Language and country come from the default locale at the time of the call, and timezone
        // is the zone ID. For example, a device set to French (France) in Paris sends "fr", "FR"
        // and "Europe/Paris".
        Locale locale = Locale.getDefault();
        request.setLanguage(locale.getLanguage());
        request.setCountry(locale.getCountry());
        request.setTimezone(TimeZone.getDefault().getID());
        return request;
    }

    /**
     * Sign-up from the register screen: a guest account with the typed name and e-mail.
     */
    public void register(String name, String email) {
        if (mModel.isUserLogin()) {
            // A new account signed in from the login screen: the form fills in its profile.
            JsonObject profile = new JsonObject();
            profile.addProperty("name", name);
            profile.addProperty("email", email);
            // connect is false: the session is already logged in, so success only stores the
            // returned user and leaves the session flags and IM state as they are. The body is the
            // profile's JSON text, {"name":...,"email":...}.
            send(mModel.updateUserInfo("V1", RequestBody.create(profile.toString(), MediaType.parse("text/plain")), null), false);
            return;
        }
        LoginRequestBean request = createRequest(ServerProtocol.LOGIN_TYPE_FAST);
        // The device UUID that createRequest filled in doubles as the open UID of the guest
        // account, so the request carries the same value in both fields.
        request.setOpenUid(request.getDeviceId());
        request.setName(name);
        request.setEmail(email);
        login(request);
    }

    /**
     * Serializes the whole request with JsonConverter and posts it as text/plain. connect is true,
     * so success starts a new session; register's guest path also ends here.
     */
    public void login(LoginRequestBean request) {
        RequestBody data = RequestBody.create(new JsonConverter().toJson(request), MediaType.parse("text/plain"));
        send(mModel.userLogin("V1", data, null), true);
    }

    /** Sends a sign-in (connect: a new session, IM connects) or a profile update of the session. */
    private void send(Call<BaseResponse<UserInfoEntity>> request, boolean connect) {
        // A call made while a request is still loading is dropped before it is enqueued, so
        // loginResult never fires for it.
        if (Boolean.TRUE.equals(loading.getValue())) {
            return;
        }
        // Set before enqueue, so the guard already holds if a second call comes in before any
        // callback has run.
        loading.setValue(true);
        request.enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(Call<BaseResponse<UserInfoEntity>> call) {
            }

            @Override
            public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                Logger2.w(TAG, "userLogin,onError:" + error);
                // loading is cleared before the false result fires, so a retry made in response to
                // it passes the guard.
                loading.setValue(false);
                loginResult.setValue(false);
            }

            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                loading.setValue(false);
                UserInfoEntity user = response.getData();
                // A reply counts only with a success flag, a user and a non-empty access token.
                // Any other reply reports false and stores nothing.
                if (!response.isSuccess() || user == null || TextUtils.isEmpty(user.getAccessToken())) {
                    loginResult.setValue(false);
                    return;
                }
                // Runs for both paths, so a profile update also replaces the stored user with the
                // one the server returned.
                mModel.saveUserInfo(user);
                AppViewModel app = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
                // The session flags, the check-strategy call and the reset of the expired and
                // limited marks happen only on a new sign-in, never on a profile update.
                if (connect) {
                    mModel.setLoggedIn(true);
                    VideoChatApp.get().bodyCheckStrategy.alreadyLogin();
                    // A new sign-in ends what a forced logout or a ban left marked.
                    app.setExpiredUser(false);
                    app.setLimitedUser(false);
                }
                // A new account is named by the register form first: its session starts once the
                // name is known, with what the splash loads for a stored user.
                if (!TextUtils.isEmpty(user.getName())) {
                    VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).connectIM();
                    VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).preloadShopList();
                    app.getUserConfig();
                    app.getMatchStrategy();
                    app.getBanner();
                    app.getUserGold();
                }
                // Fires true whether or not the name-gated loads ran, so a user who is signed in
                // but has no name also gets true.
                loginResult.setValue(true);
            }
        });
    }
}
