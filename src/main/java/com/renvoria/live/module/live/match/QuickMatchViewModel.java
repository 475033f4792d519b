/*
 * Runs a quick random-match screen. It schedules match requests on a Handler, reports their
 * progress and results through LiveData and single-shot events, and decides whether a
 * gender-selection guide must appear before matching. startAutoMatch turns autoMatching on and
 * goes through startRealMatchCheck, which either raises genderGuideEvent or posts matchTask after
 * the larger of the configured freeze time and the requested delay. matchTask sends the request
 * and hands the response to QuickMatchCallback. cancelAutoMatch, onPause and the EventBus stop
 * tokens remove pending tasks, cancel the stored call and ask the server to cancel, while the
 * balance checks compare the user's asset with the VIP or normal gender price kept in the
 * repository.
 */
package com.renvoria.live.module.live.match;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.base.mvvm.model.BaseModel;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.RandomMatchEvent;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.EmptyResponse;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.http.response.VipStatusResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

import unnamed.FloatMediaCallManager;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.GenderGuideConfig;
import unnamed.QuickMatchCallback;
import unnamed.AnalyticsTracker2;
import unnamed.AdManager;
import unnamed.LogUtils;
import unnamed.Logger2;
import unnamed.RandomMatchEventPayload;
import unnamed.Action;
import unnamed.ToastUtils;

/**
 * 快速搜索 逻辑处理
 * 1.开始/取消搜索的延时管理
 */
public class QuickMatchViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = QuickMatchViewModel.class.getSimpleName();
    /**
     * Set to true only after getGenderPrice receives a successful, non-empty price list and has
     * stored both prices.
     */
    public MutableLiveData<Boolean> genderPriceReady = new MutableLiveData<>();
    /**
     * Set by checkGenderSwitchGuide when it turns the guide on; while true, a later pass with a
     * positive match limit resets the counter and fails the limit check.
     */
    public boolean hasGuideMatch;
    //收到 RandomMatchEvent 时发送
    public SingleLiveEvent<Boolean> matchStartEvent = new SingleLiveEvent<>();
    //真正调用接口的搜索,发送接口开始的状态
    public MutableLiveData<LoadStatus> matchStatus = new MutableLiveData<>(LoadStatus.IDLE);
    //搜索结果监听
    public SingleLiveEvent<RandomMatchEntity> matchResult = new SingleLiveEvent<>();
    //是否开启自动的搜索,只有开启了 才会处理 真正的接口
    public MutableLiveData<Boolean> autoMatching = new MutableLiveData<>(false);
    public SingleLiveEvent<Boolean> showDialogEvent = new SingleLiveEvent<>();
    /**
     * Filled from the repository only by the two-argument constructor; with the one-argument
     * constructor it stays null until getUserInfoEntity substitutes an empty LiveData.
     */
    public LiveData<UserInfoEntity> userInfoLiveData;
    public LiveData<VipStatusResponse> vipLiveData;
    /**
     * RUNNING here blocks a second unlockRandomMatch call until the first request ends in SUCCESS
     * or FAILURE.
     */
    public SingleLiveEvent<LoadStatus> unlockStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> needRechargeEvent = new SingleLiveEvent<>();
    /**
     * True means the guide has already been raised for this match cycle; matchTask sets it back to
     * false when a request actually starts.
     */
    public SingleLiveEvent<Boolean> genderGuideEvent = new SingleLiveEvent<>();

    public QuickMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public QuickMatchViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
        userInfoLiveData = mModel.getLiveUserInfo();
        vipLiveData = mModel.getVipLiveResult();
    }

    public static BaseModel getModel(QuickMatchViewModel model) {
        return model.mModel;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Lets outside code trigger the private retryMatch, which reschedules matchTask after 2
     * seconds.
     */
    public static void retryMatchFor(QuickMatchViewModel model) {
        model.retryMatch();
    }

    /**
     * Stores the call as matchCall so cancelMatch can cancel it later, and returns the same call
     * so the caller can chain on it.
     */
    public static Call setMatchCall(QuickMatchViewModel model, Call call) {
        model.matchCall = call;
        return call;
    }

    public static BaseModel getRepository(QuickMatchViewModel model) {
        return model.mModel;
    }

    /**
     * matchTask reads this position: -1 asks for the opposite of the user's gender, 2 sends no
     * gender filter, and any other value is sent as the gender.
     */
    public void setSelectPosition(int position) {
        mModel.setSelectPosition(position);
    }

    public int getSelectPosition() {
        return mModel.getSelectPosition();
    }

    public void setHasGuideMatch(boolean hasGuideMatch) {
        this.hasGuideMatch = hasGuideMatch;
    }

    /**
     * 累计匹配次数,并根据用户配置判断是否需要性别引导
     */
    public void checkGenderSwitchGuide() {
        // The counter is persisted through GenderGuideConfig and grows by one on every call,
        // whether or not the guide conditions are checked.
        int nowBothCount = GenderGuideConfig.get().getGenderBothMaleCount();
        int nFlag = 1;

        nowBothCount++;
        GenderGuideConfig.get().setGenderBothMaleCount(nowBothCount);

        int cycle = GenderGuideConfig.get().getNeedGenderGuide();
        // A positive value means a guide is already pending, so only the counter is updated and
        // the flag is left as it is.
        if (cycle > 0) {
            //还在需要攻略进行的流程中,只需要添加次数
        } else {
            int index = getSelectPosition();
            UserInfoEntity u = getUserInfo();
            boolean hasGender = false;
            if (u != null) {
                int userNow = u.getGender();
                // The gender condition holds when the chosen position equals the user's own gender
                // or is 2 (all).
                if (userNow == index || index == 2) {
                    hasGender = true;
                }
            }

            boolean hasClick = false;
            boolean hasScene = false;
            boolean hasLimitMatch = false;
            boolean hasPopupStyle = false;
            boolean hasConfig = false;
            UserConfigResponse config = getUserConfig();
            if (config != null) {
                //不是0 才算点击过
                hasClick = !"0".equals(config.getKukaGenderClicked());

                String gender = config.getTriggerGenderSceneSelection();
                if (!TextUtils.isEmpty(gender)) {
                    // Example: "1,2" splits into ["1","2"] and sets hasScene, while "12" gives one
                    // item and leaves it false.
                    ArrayList<String> multiList = new ArrayList<>(Arrays.asList(gender.split(",")));
                    //如果里面包含 2
                    hasScene = multiList.stream().anyMatch(s -> "2".equalsIgnoreCase(s));
                }

                int nMatch = config.getNumberOfGenderLeadMatches();
                //限制最大值为100
                if (nMatch > 100) {
                    nMatch = 100;
                }
                if (nMatch > 0) {
                    // The limit is met once the counter reaches nMatch. Example: with nMatch 5, a
                    // counter of 5 gives true and a counter of 4 gives false.
                    hasLimitMatch = nMatch > nowBothCount ? false : true;
                    //已匹配过攻略时重置次数
                    if (hasGuideMatch) {
                        GenderGuideConfig.get().setGenderBothMaleCount(0);//reset
                        hasLimitMatch = false;
                    }
                } else {
                    // A zero or negative configured count means no limit, so this condition always
                    // passes.
                    hasLimitMatch = true;
                }

                // Only popup styles 1 and 2 allow the guide.
                hasPopupStyle = config.getGenderGuidePopupStyle() == 1 || config.getGenderGuidePopupStyle() == 2;
                hasConfig = true;
            } else {
                // Without a user config every condition passes except hasConfig, so the final flag
                // is false and the guide is switched off.
                hasClick = true;
                hasScene = true;
                hasLimitMatch = true;
                hasPopupStyle = true;
                hasConfig = false;
            }

            //false 就为0 即结束了
            boolean flag = hasClick && hasGender && hasScene && hasLimitMatch && hasPopupStyle && hasConfig;
            if (flag) {
                hasGuideMatch = true;//已经匹配攻略
                GenderGuideConfig.get().setGenderBothMaleCount(0);
            }
            nFlag = flag ? 1 : 0;
            // Writes 1 or 0, and startRealMatchCheck reads this value to decide whether to raise
            // the guide before matching.
            GenderGuideConfig.get().setNeedGanderGuide(nFlag);
        }
    }

    public boolean showHistoryGuide() {
        return mModel.showHistoryGuide();
    }

    public boolean requestFirstDiscount() {
        if (mModel.hasRandomMatch()) {
            return true;
        }
        return false;
    }

    /**
     * Records one history-guide step and one random-match count together.
     */
    public void addHistoryGuide() {
        mModel.addHistoryGuide(1);
        mModel.addRandomMatchCount();
    }

    public void completeHistoryGuide() {
        mModel.completeHistoryGuide();
    }

    public int getHistoryGuide() {
        return mModel.getHistoryGuide();
    }

    public boolean canClickGenderDialog() {
        // Requires the exact value "1", which is stricter than the "not 0" test in
        // checkGenderSwitchGuide.
        return "1".equals(mModel.getUserConfig().getKukaGenderClicked());
    }

    /**
     * 获取钻石过期时间
     *
     * @return
     */
    public long getDiamondExpireTime() {
        return mModel.getDiamondExpireTime();
    }

    /**
     * Created without an explicit Looper, so it posts to the thread that builds the view model;
     * matchTask and overTimeTask both run there.
     */
    public Handler handler = new Handler();
    public Call<BaseResponse<RandomMatchEntity>> matchCall;

    public void startAutoMatch() {
        // A second start while matching is already on does nothing, so no second task chain is
        // created.
        if (autoMatching.getValue()) {
            //正在快速匹配执行中
            return;
        }
        autoMatching.setValue(true);
        //立即执行
        startRealMatchCheck(0);
    }

    /**
     * 需要性别引导时先弹出引导,否则延时开始匹配
     *
     * @param delay
     */
    private void startRealMatchCheck(int delay) {
        // The guide check only runs while auto matching is on; otherwise the method goes straight
        // to scheduling.
        if (autoMatching.getValue()) {
            int need = GenderGuideConfig.get().getNeedGenderGuide();
            if (need > 0) {
                //1 启用攻略
                Boolean result = genderGuideEvent.getValue();
                // On the first pass of a cycle the guide event is raised and nothing is scheduled;
                // a later call, such as the one from onResume, finds the event true and goes on.
                if (result == null || !result) {
                    //需要先启动一次 攻略弹窗
                    genderGuideEvent.setValue(true);
                    return;
                }
            } else {
                //0 不启用攻略  正常走逻辑
            }
        }

        //随机匹配冷却时间,单位秒
        int freezeTime = mModel.getUserConfig().getRandomMatchFreezeTime() * 1000;
        startMatch(Math.max(freezeTime, delay));
    }

    public void cancelAutoMatch() {
        if (!autoMatching.getValue()) {
            return;
        }
        // The flag is cleared before cancelMatch, so any matchTask that still runs returns at its
        // first check.
        autoMatching.setValue(false);
        cancelMatch();
    }

    private void cancelMatch() {
        // Setting IDLE releases matchTask's RUNNING guard, so the next request can be sent.
        matchStatus.setValue(LoadStatus.IDLE);
        if (matchCall != null && !matchCall.isCanceled()) {
            matchCall.cancel();
        }
        //移除待执行的匹配和超时任务
        handler.removeCallbacks(matchTask);
        handler.removeCallbacks(overTimeTask);

        // The server is asked to cancel even when no local call exists; both a failed reply and
        // any exception thrown while building the call are only logged.
        try {
            mModel.cancelMatch("V2").enqueue(new HttpCallback<BaseResponse<Void>>() {
                //接口成功了,返回服务器信息结果
                @Override
                public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                    Logger2.i(TAG, "cancelMatch,onSuccess:" + response.toString());
                }

                @Override
                public void onStart(Call<BaseResponse<Void>> call) {
                    Logger2.i(TAG, "cancelMatch,onStart");
                }

                @Override
                public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                    Logger2.i(TAG, "cancelMatch,onError:" + error);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起一次匹配请求
     */
    public Runnable matchTask = () -> {
        // Gives up when auto matching is off, when a request is already running, or when a passive
        // floating media call is active.
        if (!autoMatching.getValue()) {
            return;
        }
        if (matchStatus.getValue() != null && matchStatus.getValue() == LoadStatus.RUNNING) {
            //当前运行中,那就不能继续发送接口
            return;
        }
        if (FloatMediaCallManager.getInstance().isFloatMediaCallPassive()) {
            return;
        }
        // Clearing the guide flag means the next startRealMatchCheck in a new cycle raises the
        // guide again if it is still needed.
        genderGuideEvent.setValue(false);
        //请求开始的时候
        matchStatus.setValue(LoadStatus.RUNNING);
        HashMap<String, String> map = new HashMap<>();
        int gender = mModel.getSelectPosition();
        // Example: a user with gender 1 searches for 0, and every other user gender searches for
        // 1.
        if (gender == -1) {
            //默认搜索异性
            int gender0 = mModel.getUserInfo().getGender();
            if (gender0 == 1) {
                map.put("gender", String.valueOf(0));
            } else {
                map.put("gender", String.valueOf(1));
            }
        } else {
            if (gender != 2) {
                //全部就为2
                map.put("gender", String.valueOf(gender));
            }
        }
        // The index is increased before the analytics payload is built, so the event carries the
        // new index.
        mModel.addRandomMatchIndex();
        try {
            JSONObject payload = new RandomMatchEventPayload(String.valueOf(mModel.getSelectPosition()),
                    getGold(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            boolean match = mModel.isRandomMatchAdEnable();
            // ad_show is "1" only when random-match ads are enabled and a native ad is available,
            // otherwise "2".
            payload.put("ad_show", match && AdManager.getInstance().hasNativeAd("YOUR_NATIVE_AD_UNIT_ID") ? "1" : "2");
            AnalyticsTracker2.getInstance().sendEvent("random_request", payload);
        } catch (Exception e) {
            // Analytics failures are logged and do not stop the match request below.
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }

        // The request is bound to this view model's lifetime, and the callback is given this view
        // model to report the result.
        mModel.getMatch("V2", map).bindUntilDestroy(this).enqueue(new QuickMatchCallback(this));
    };

    /**
     * 延时2秒后重试
     */
    private void retryMatch() {
        // Retries use a fixed 2-second delay and skip both the freeze time and the guide check.
        startMatch(2000);
    }

    /**
     * 延时执行匹配请求
     *
     * @param delay
     */
    public void startMatch(long delay) {
        // Removing the task before posting it keeps at most one matchTask pending, and calling
        // again restarts the delay.
        handler.removeCallbacks(matchTask);
        handler.postDelayed(matchTask, delay);
    }

    public Runnable overTimeTask = () -> {
        // The stop token reaches this view model's own listener registered in onCreate, which
        // calls cancelAutoMatch before the toast is shown.
        EventBus.getDefault().sendNoMsg("token_stop_quick_match");
        ToastUtils.showShort(VideoChatApp.get(), R.string.toast_quick_match_over_time);
    };

    public void startOverTimeTask() {
        //超时处理
        handler.removeCallbacks(overTimeTask);
        // Uses a 60-second timeout; removing the task first restarts the countdown, and
        // cancelMatch also removes it.
        handler.postDelayed(overTimeTask, 60 * 1000);
    }

    /**
     * The first onResume is skipped; every later resume reschedules with at least a 2000 ms delay,
     * and matchTask still returns early if auto matching is off.
     */
    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();

        if (!firstResume) {
            startRealMatchCheck(2000);
        } else {
            firstResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops pending work and the request but leaves autoMatching on, so a later resume
        // can restart matching.
        cancelMatch();
    }

    public void getGenderPrice() {
        if (mModel.isUserLogin()) {
            Call<BaseResponse<CommodityResponse>> call2 = mModel.getGenderPrice2("V1", 0);
            call2.enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
                @Override
                public void onStart(Call<BaseResponse<CommodityResponse>> call) {

                }

                @Override
                public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                    // Only code 0 is handled; labels other than normal or vip are ignored, and the
                    // ready flag is set only for a non-empty list.
                    if (response != null && response.getCode() == 0) {
                        ArrayList<CommodityResponse.Data> list = response.getData().getResult();
                        if (list != null && list.size() > 0) {
                            for (CommodityResponse.Data item : list) {
                                if ("normal".equalsIgnoreCase(item.getLabel())) {
                                    mModel.setNormalGenderPrice(item.getValue());
                                } else if ("vip".equalsIgnoreCase(item.getLabel())) {
                                    mModel.setVipGenderPrice(item.getValue());
                                }
                            }
                            genderPriceReady.setValue(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this, RandomMatchEvent.class, RandomMatchEvent.class, randomEvent -> {
            // Every RandomMatchEvent fires matchStartEvent and a random_click event built from the
            // local data source.
            matchStartEvent.setValue(true);
            try {
                RandomMatchEventPayload payload = new RandomMatchEventPayload(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()),
                        LocalDataSourceImpl.getInstance().getUserAsset(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
                AnalyticsTracker2.getInstance().sendEvent("random_click", payload);
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }
        });

        //追踪其他地方的停止信息
        EventBus.getDefault().register(this, "token_stop_random_match", new Action() {
            @Override
            public void call() {
                cancelAutoMatch();
            }
        });
        // This token is also posted by overTimeTask, so a timeout ends auto matching here.
        EventBus.getDefault().register(this, "token_stop_quick_match", new Action() {
            @Override
            public void call() {
                cancelAutoMatch();
            }
        });
        //加载失败时立即重新匹配
        EventBus.getDefault().register(this, "token_random_match_load_fail", new Action() {
            @Override
            public void call() {
                // Reschedules at once with no guide or freeze-time check; matchTask still returns
                // if auto matching is off.
                startMatch(0);
            }
        });
    }

    @NonNull
    public LiveData<Integer> getLiveAsset() {
        // Cached after the first call; the empty fallback keeps the result non-null, as @NonNull
        // requires.
        if (liveAsset != null) {
            return liveAsset;
        }
        this.liveAsset = mModel.getLiveUserAsset();
        if (this.liveAsset == null) {
            this.liveAsset = new MutableLiveData<>();
        }
        return this.liveAsset;
    }

    public LiveData<Integer> liveAsset;

    /**
     * 余额是否足够支付当前性别选择的价格,区分VIP或者普通用户
     * @return
     */
    public boolean isMatchGoldEnough() {
        int index = mModel.getSelectPosition();
        if (index == 2) {
            //全部就为2  不需要金币
            return true;
        } else {
            // Example: a price of 10 with a balance of 9 returns false, while position 2 is free
            // and always passes.
            int price = mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice();
            int balance = mModel.getUserAsset();
            return balance >= price;
        }
    }

    public int getMatchingPeopleCount() {
        // These defaults are used when the config has no range.
        int min = 3000;
        int max = 4000;
        try {
            UserConfigResponse config = getUserConfig();
            String range = config.getQuickMatchPeopleRange();
            if (!TextUtils.isEmpty(range)) {
                String[] ranges = range.split(",");
                // Expects "min,max"; any exception is logged, and a value already parsed before
                // the failure is kept.
                min = Integer.parseInt(ranges[0]);
                max = Integer.parseInt(ranges[1]);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // nextInt excludes its bound, so 3000 and 4000 give a count from 3000 to 3999; when max is
        // not above min, min is returned.
        return max > min ? new Random().nextInt(max - min) + min : min;
    }

    /**
     * 是否钻石余额足够匹配4 次
     *
     * @return
     */
    public boolean isBalanceEnoughFor4() {
        int price = mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice();
        // Example: a price of 20 needs a balance of at least 80.
        return mModel.getUserAsset() >= 4 * price;
    }

    /**
     * 判断目前是否已经有了足够的钻石
     *
     * @return
     */
    public boolean isBalanceEnough() {
        // Unlike isMatchGoldEnough, this check does not exempt position 2 (all).
        int price = mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice();
        return mModel.getUserAsset() >= price;
    }

    public boolean isRandomGuideKeepShow() {
        return mModel.isRandomKeepGuideShow();
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // Provides empty LiveData when the one-argument constructor left the field null.
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    public int getGenderSelectPosition() {
        return mModel.getSelectPosition();
    }

    public void unlockRandomMatch() {
        if (unlockStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        unlockStatus.setValue(LoadStatus.RUNNING);
        mModel.unlockRandomMatch("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> response) {
                // Code 0 is success; code 20000 fails and also raises needRechargeEvent; any other
                // code fails.
                if (response.getCode() == 0) {
                    unlockStatus.setValue(LoadStatus.SUCCESS);
                } else if (response.getCode() == 20000) {
                    unlockStatus.setValue(LoadStatus.FAILURE);
                    needRechargeEvent.call();
                } else {
                    unlockStatus.setValue(LoadStatus.FAILURE);
                }
            }

            @Override
            public void onStart(Call<BaseResponse<EmptyResponse>> call) {
            }

            @Override
            public void onError(Call<BaseResponse<EmptyResponse>> call, HttpError error) {
                super.onError(call, error);
                // Network errors also end in FAILURE, which releases the RUNNING guard for the
                // next unlock attempt.
                unlockStatus.setValue(LoadStatus.FAILURE);
            }
        });
    }
}
