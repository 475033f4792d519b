/*
 * Builds the shop view holder into the given root, wires up the back button, and serves as the
 * holder's own click callback. Only shop item clicks of the click-item kind are passed on, and the
 * commodity and discount callbacks do nothing. Callers set a ChargeCallback, call showGift to
 * reveal and load the shop, and call onDestroy to release the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.module.im.widget.input.GiftShopViewHolder;

/**
 * The diamond shop page of the gift panel on its own, for topping up during a call: a tapped
 * product goes to the callback, as does the back button.
 */
public class ChargePanel implements GiftItemClickCallback {
    public final ViewGroup rootView;
    public final GiftShopViewHolder shopViewHolder;
    public final TextView balanceText;
    /**
     * May be null; every use checks it, so taps before setCallback do nothing.
     */
    public ChargeCallback callback;

    public ChargePanel(AppCompatActivity activity, View root, boolean tintEnabled, String tag) {
        rootView = (ViewGroup) root;
        balanceText = root.findViewById(R.id.gift_balance);
        View backButton = root.findViewById(R.id.gift_back);
        // The layout may lack a back button or balance text, so both are checked before use.
        if (backButton != null) {
            backButton.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onChargeBackPress();
                }
            });
        }
        // Inflated without attaching and then added by hand below; the panel passes itself as the
        // holder's click callback.
        shopViewHolder = new GiftShopViewHolder(activity,
                LayoutInflater.from(root.getContext()).inflate(R.layout.giftpacket_gift_list_shop_ly, rootView, false),
                tintEnabled, this, 8, 3, tag);
        rootView.addView(shopViewHolder.itemView);
    }

    public void setCallback(ChargeCallback callback) {
        this.callback = callback;
    }

    public void setGiftBalance(int balance) {
        if (balanceText != null) {
            // The balance is shown as plain digits; for example, 1200 shows as "1200".
            balanceText.setText(String.valueOf(balance));
        }
    }

    public void showGift() {
        rootView.setVisibility(View.VISIBLE);
        // The shop loads every time the panel is shown, not when it is built.
        shopViewHolder.load();
    }

    public void onDestroy() {
        shopViewHolder.onDestroy();
    }

    @Override
    public void onItemClickCallback(View view, String action, IMGiftShopBean bean, int position) {
        // Only the ACTION_CLICK_ITEM action is passed on; other actions from the same holder are
        // dropped.
        if ("ACTION_CLICK_ITEM".equals(action) && callback != null) {
            callback.onClickBalance(bean);
        }
    }

    @Override
    public void onItemClickCallback(View view, int pageIndex, String action, CommodityResponse.Data data, int position) {
    }

    @Override
    public void onDiscountClickCallback(ShopProductInfo productInfo) {
    }
}
