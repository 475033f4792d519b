/*
 * Shows a full-screen guide dialog that sends analytics on show, confirm and close, and writes a
 * random count into its description. It also shows a world map that CountryLocateTask animates
 * toward the looked-up country. The map starts zoomed out with zoom and pan disabled, so only that
 * task's animation moves it. startScan places avatar images into the four quadrants of a frame in
 * turn, taking them from a shuffled list of drawables, and scanRunnable repeats it every second.
 * onDestroyView removes handler callbacks and stops any animator.
 */
package com.renvoria.live.module.pay;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.BaseMvvmDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.source.LocalDataSource;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.DialogFemaleGenderCGuideBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTracker2;
import unnamed.AssetUtils;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.GenderGuideConfig;
import unnamed.GradientTextSpan;
import unnamed.LogUtils;
import unnamed.StatusBarHelper;
import unnamed.TaskExecutor;

/**
 * 女性引导弹窗：在地图上定位所在国家，并轮流显示头像
 */
public class FemaleGenderCGuideDialog extends BaseMvvmDialogFragment<DialogFemaleGenderCGuideBinding, AppViewModel> {
    /**
     * Shared local store: CountryLocateTask reads the language code from it, and the confirm
     * button writes the selection position to it.
     */
    public LocalDataSource dataSource = LocalDataSourceImpl.getInstance();
    public ValueAnimator animator;
    public Handler handler = new Handler();

    /**
     * Quadrant order for startScan (1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right); taken
     * from the front and refilled with 1..4 when empty.
     */
    public ArrayList<Integer> scanPositions = new ArrayList<>(Arrays.asList(1, 2, 3, 4));
    /**
     * Avatar drawable ids, one used per startScan call; filled in onViewCreated and refilled with
     * a fresh shuffle when empty.
     */
    public final ArrayList<Integer> imageIds = new ArrayList<>();

    /**
     * Map animation built by CountryLocateTask, held here until the map view is ready and set back
     * to null after it runs.
     */
    public Runnable pendingAction;
    
    /**
     * Called directly by onViewCreated with the current dialog rather than being registered on the
     * dialog.
     */
    public DialogInterface.OnShowListener showListener;

    public FemaleGenderCGuideDialog(String clzz) {
        super(clzz);
    }

    @Override
    public Class<AppViewModel> onBindViewModel() {
        return AppViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_female_gender_c_guide;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public String getClassName() {
        return FemaleGenderCGuideDialog.class.getName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before cancel so that no cancel or end callback runs against a
        // destroyed view.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(scanRunnable);
            // A null token clears every callback and message still pending on this handler,
            // including a rescheduled scanRunnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        AnalyticsTracker.getInstance().sendEvent("gender_guide_close");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be filled before any startScan call, because startScan reads the first id.
        imageIds.addAll(getLocalHeader());
        mBinding.cIvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        mBinding.cTvTalkNow.setOnClickListener(v -> {
            dataSource.setSelectPosition(1);
            EventBus.getDefault().sendNoMsg("token_check_gender_select_changed");
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("diamond", String.valueOf(dataSource.getUserAsset()));
            AnalyticsTracker.getInstance().sendEvent("gender_guide_ok", map);
            dismissAllowingStateLoss();
            AnalyticsTracker2.getInstance().sendEvent("random_female_popup_click");
        });
        // The scene value is read before it is reset to 0, so the show event carries the value
        // that led to this display.
        int needValue = GenderGuideConfig.get().getNeedGenderGuide();
        Map<String, Object> map = new HashMap<>();
        map.put("scene", String.valueOf(needValue));
        AnalyticsTracker.getInstance().sendEvent("gender_guide_show", map);
        GenderGuideConfig.get().setNeedGanderGuide(0);
        if (showListener != null) {
            showListener.onShow(getDialog());
        }
        try {
            // nextInt(51) yields 0..50, so the shown number is 50..100 inclusive.
            int randomInt = new Random().nextInt(51) + 50;
            String number = String.valueOf(randomInt);
            String start = getString(2131820931, number);
            // The number is located in the formatted text so the gradient covers only its digits;
            // if it is absent, indexOf returns -1 and the text is set without the span.
            int indexStart = start.indexOf(number);
            SpannableString spannableString = new SpannableString(start);
            if (indexStart >= 0) {
                GradientTextSpan gradientTextSpan = new GradientTextSpan(Color.parseColor("#FF00AD"), Color.parseColor("#ffffff"));
                spannableString.setSpan(gradientTextSpan, indexStart, indexStart + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mBinding.cTvDescription.setText(spannableString);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        AnalyticsTracker2.getInstance().sendEvent("random_female_popup_show");
        mBinding.subscaleView.setZoomEnabled(false);
        mBinding.subscaleView.setPanEnabled(false);
        initMapView(false);
        // The country lookup runs off the UI thread; its result animates the map once the view is
        // ready.
        TaskExecutor.execute(new CountryLocateTask(this));
    }

    /**
     * Posts startScan to the UI thread and schedules itself again every 1000 ms until
     * onDestroyView removes its callbacks.
     */
    public Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            TaskExecutor.runOnUIThread(() -> startScan());
            handler.postDelayed(scanRunnable, 1000);
        }
    };

    private void startScan() {
        // When four views are present the oldest is removed first, so the frame holds at most four
        // avatars after the add.
        if (mBinding.cFlScanBg.getChildCount() > 3) {
            mBinding.cFlScanBg.removeViewAt(0);
        }
        int num = scanPositions.get(0);
        ImageView imageView = new ImageView(mActivity);
        imageView.setImageResource(imageIds.get(0));

        // The size is 50..69 dp, because getRandomNumber excludes the upper bound.
        int size = getRandomNumber(50, 70);
        int encryptSize = DisplayUtils.dp2px(size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(encryptSize, encryptSize);

        int width = mBinding.cFlScanBg.getWidth();
        int height = mBinding.cFlScanBg.getHeight();
        // Margins keep the image inside its quadrant. For example, with a 1000 px wide frame and a
        // 180 px image, quadrant 1 gets a start margin in 0..319 and quadrant 2 gets one in
        // 500..819.
        if (num == 1) {
            params.setMarginStart(getRandomNumber(0, width / 2 - encryptSize));
            params.topMargin = getRandomNumber(0, height / 2 - encryptSize);
        } else if (num == 2) {
            params.setMarginStart(getRandomNumber(width / 2, width - encryptSize));
            params.topMargin = getRandomNumber(0, height / 2 - encryptSize);
        } else if (num == 3) {
            params.setMarginStart(getRandomNumber(0, width / 2 - encryptSize));
            params.topMargin = getRandomNumber(height / 2, height - encryptSize);
        } else if (num == 4) {
            params.setMarginStart(getRandomNumber(width / 2, width - encryptSize));
            params.topMargin = getRandomNumber(height / 2, height - encryptSize);
        }
        mBinding.cFlScanBg.addView(imageView, params);
        // Both queues advance together, one position and one image per call.
        scanPositions.remove(0);
        imageIds.remove(0);
        if (scanPositions.size() == 0) {
            scanPositions.addAll(Arrays.asList(1, 2, 3, 4));
        }
        if (imageIds.size() == 0) {
            imageIds.addAll(getLocalHeader());
        }
    }

    /**
     * The value is truncated toward zero, so for from < to the result lies in from..to-1, and
     * equal bounds return from.
     */
    public int getRandomNumber(int from, int to) {
        int randomNumber = (int) (Math.random() * (to - from) + from);
        return randomNumber;
    }

    /**
     * Each call returns a new list of the same eighteen drawable ids in random order.
     */
    private ArrayList<Integer> getLocalHeader() {
        ArrayList<Integer> local = new ArrayList<>(Arrays.asList(2131231753, 2131231763, 2131231764, 2131231765,
                2131231766,
                2131231767, 2131231768, 2131231769, 2131231770, 2131231754, 2131231755, 2131231756, 2131231757, 2131231758, 2131231759, 2131231760, 2131231761, 2131231762));
        Collections.shuffle(local);
        return local;
    }

    /**
     * Both branches use scale 0.5 and the same centre; only the map asset differs, and
     * onViewCreated passes false to load the dark map.
     */
    private void initMapView(boolean isLightTheme) {
        if (isLightTheme) {
            mBinding.subscaleView.setImage(AssetUtils.asset("map_light.png"));
            mBinding.subscaleView.setScaleAndCenter(0.5f, new PointF(3416f, 3416f));
        } else {
            mBinding.subscaleView.setImage(AssetUtils.asset("map_dark.png"));
            mBinding.subscaleView.setScaleAndCenter(0.5f, new PointF(3416f, 3416f));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.with(this).init();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void setDialogSize() {
        // Does nothing until the dialog exists.
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            Window window = getDialog().getWindow();
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            View decorView = window.getDecorView();
            // Zero decor padding, MATCH_PARENT size and an empty background drawable make the
            // content fill the screen under translucent status and navigation bars.
            decorView.setPadding(0, 0, 0, 0);
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
    }

    /**
     * 供 {@link CountryLocateTask} 访问布局绑定
     */
    DialogFemaleGenderCGuideBinding getGuideBinding() {
        return mBinding;
    }
}
