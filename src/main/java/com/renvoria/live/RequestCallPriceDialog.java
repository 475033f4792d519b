/*
 * Shows a full-screen waiting dialog while the view model fetches the call price for a user,
 * animating trailing dots after the loading text. initView reads the arguments set by create and
 * starts the request. The view model's success or failure event then notifies the optional
 * PriceListener and dismisses the dialog. The dot loop runs on the handler until onDestroyView
 * clears it.
 */
package com.renvoria.live;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.common.architecture.base.mvvm.BaseMvvmDialogFragment;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.databinding.DialogRequestCallPriceBinding;

import java.io.Serializable;

import unnamed.ToastUtils;

/**
 * Full-screen dialog that requests the call price and shows a waiting animation meanwhile.
 */
public class RequestCallPriceDialog extends BaseMvvmDialogFragment<DialogRequestCallPriceBinding, RequestCallPriceViewModel> {
    /**
     * Optional; when it is null, a result only dismisses the dialog.
     */
    public PriceListener priceListener;
    public Handler handler = new Handler();
    // Cycles trailing dots after the waiting text every 300 ms
    public Runnable dotsRunnable = new Runnable() {
        // Counts 0 to 3 and resets to 0 on reaching 4, so the suffix cycles through none, one, two
        // and three dots, a full cycle taking 1.2 s.
        public int dotIndex = 0;
        // Read once, when the dialog object is constructed.
        public String loadingText = VideoChatApp.get().getString(R.string.loading_waiting_call);

        @Override
        public void run() {
            if (dotIndex >= 4) dotIndex = 0;
            String text;
            if (dotIndex == 0) {
                // Each suffix is three characters wide, padded with spaces, so the text keeps the
                // same length.
                text = "   ";
            } else if (dotIndex == 1) {
                text = ".  ";
            } else if (dotIndex == 2) {
                text = ".. ";
            } else {
                text = "...";
            }
            mBinding.tvLoading.setText(loadingText + text);
            // Removing any pending post first keeps a single loop alive even if run is posted
            // again.
            handler.removeCallbacks(dotsRunnable);
            handler.postDelayed(dotsRunnable, 300);
            dotIndex++;
        }
    };

    public RequestCallPriceDialog(String tag) {
        super(tag);
    }

    /**
     * The values go into the arguments bundle, which the fragment keeps across recreation, and
     * initView reads them back.
     */
    public static RequestCallPriceDialog create(String tag, IMUser user, ServerProtocol.LiveVideoType source, int from) {
        RequestCallPriceDialog dialog = new RequestCallPriceDialog(tag);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", user);
        bundle.putSerializable("source", source);
        bundle.putInt("bundle_from", from);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public String getClassName() {
        return RequestCallPriceDialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This default is used when there are no arguments or the source is not a LiveVideoType.
        ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
        IMUser imUser = null;
        int from = 0;
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            imUser = (IMUser) arguments.getSerializable("bundle_data");
            Serializable typeSerializable = arguments.getSerializable("source");
            // The instanceof check also rejects null, keeping the default.
            if (typeSerializable instanceof ServerProtocol.LiveVideoType) {
                type = (ServerProtocol.LiveVideoType) typeSerializable;
            }
            // A missing key yields 0.
            from = arguments.getInt("bundle_from");
        }

        // Without a user there is nothing to price, so the dialog closes without a request; the
        // dot loop is still posted and is stopped in onDestroyView.
        if (imUser == null) {
            dismissAllowingStateLoss();
        } else {
            mViewModel.requestCallPrice(type, imUser, from);
        }
        handler.post(dotsRunnable);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A failure tells the listener, shows a toast and closes the dialog.
        mViewModel.failureEvent.observe(this, s -> {
            if (priceListener != null) {
                priceListener.onPriceFailure();
            }
            ToastUtils.showShort(VideoChatApp.get().getString(R.string.compont_money_chat_tips_valid));
            dismissAllowingStateLoss();
        });

        // A success passes the item's value as the price, along with its call type, then closes
        // the dialog.
        mViewModel.commodityData.observe(this, s -> {
            if (priceListener != null) {
                priceListener.onPriceSuccess(s.getValue(), s.getCallType());
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_request_call_price;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public Class<RequestCallPriceViewModel> onBindViewModel() {
        return RequestCallPriceViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Shared factory that passes the application and the data repository to the view model
        // constructor.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the dot loop; otherwise it would keep reposting itself and writing to the binding
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setDialogSize() {
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            Window window = getDialog().getWindow();
            // Zero means no window animation was set.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            // Zero padding, match-parent size, translucent status and navigation bars and an empty
            // ColorDrawable make the dialog cover the whole screen with a transparent background.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    public interface PriceListener {
        void onPriceSuccess(int price, int callType);

        void onPriceFailure();
    }
}
