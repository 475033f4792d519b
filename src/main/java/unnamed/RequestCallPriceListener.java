/*
 * Compares the price with ProfileViewModel.getGold() and sends the result to one of three fragment
 * methods.
 */
package unnamed;

import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileViewModel;

/**
 * The profile page's video-call price answer: with enough diamonds the call starts, after the price
 * confirmation when that is on; with too few the not-enough dialog shows the price.
 */
public class RequestCallPriceListener implements RequestCallPriceDialog.PriceListener {

    public final OnlineProfileFragment fragment;

    public RequestCallPriceListener(OnlineProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPriceSuccess(int price, int callType) {
        ProfileViewModel viewModel = fragment.mViewModel;
        // Enough means at least the price: gold 100 with price 100 starts the call, while gold 99
        // shows the not-enough dialog with 100.
        if (viewModel.getGold() >= price) {
            if (viewModel.isVideoCallConfirmPrice()) {
                fragment.showVideoCallConfirmPrice(price, callType);
            } else {
                fragment.startMediaCallDirect(price, callType);
            }
        } else {
            fragment.showVideoCallNotEnough(price);
        }
    }

    @Override
    public void onPriceFailure() {
    }
}
