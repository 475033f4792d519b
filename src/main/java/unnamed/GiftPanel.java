/*
 * Runs a two-page gift panel inside a ViewSwitcher: the gift list is child 0 and the shop or
 * charge page is child 1, each backed by the holder at the same index in holders.
 * changeToChargePage and changeToListPage swap pages with slide animations and toggle the back and
 * shop buttons. They also load the target holder, tell panelChangeListener whether the list is now
 * in front, and update giftShowing. showGift makes the panel visible, or re-displays the
 * remembered page if it is already visible. Item clicks from the holders come back through the two
 * callback interfaces and are forwarded to giftCallback.
 */
package unnamed;

import com.renvoria.live.R;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.module.im.widget.input.BaseGiftViewHolder;
import com.renvoria.live.module.im.widget.input.GiftListViewHolder;
import com.renvoria.live.module.im.widget.input.GiftShopViewHolder;

import java.util.ArrayList;

public class GiftPanel implements GiftItemClickCallback, DiscountClickCallback {

    public ViewGroup rootView;
    public ShopClickListener giftCallback;
    public TextView balanceText;
    public ViewSwitcher viewSwitcher;
    public ArrayList<BaseGiftViewHolder<?>> holders = new ArrayList<>();
    public GiftPanelChangeListener panelChangeListener;
    public final ImageView backButton;
    public final View shopButton;
    /**
     * 是否显示的是礼物列表?
     */
    public boolean giftShowing;

    /**
     * Passed to both holders; when false, the back button is tinted white.
     */
    public boolean tintEnabled;

    /**
     * The last value passed to setGiftBalance. It starts at 0, so no gift download starts until a
     * balance is set.
     */
    public int balance;

    public GiftPanel(AppCompatActivity activity, View root,boolean tintEnabled, int giftCount, int carCount) {
        this.rootView = (ViewGroup) root;
        this.tintEnabled = tintEnabled;
        balanceText = root.findViewById(R.id.gift_balance);
        viewSwitcher = root.findViewById(R.id.gift_switcher);
        backButton = root.findViewById(R.id.gift_back);
        shopButton = root.findViewById(R.id.gift_down_shop);

        // Both pages inflate the same layout without attaching it, because they are added to the
        // switcher below.
        GiftListViewHolder listViewHolder = new GiftListViewHolder(LayoutInflater.from(rootView.getContext()).inflate(R.layout.giftpacket_gift_list_shop_ly, viewSwitcher, false), this.tintEnabled, this);
        GiftShopViewHolder shopViewHolder = new GiftShopViewHolder(activity, LayoutInflater.from(rootView.getContext()).inflate(R.layout.giftpacket_gift_list_shop_ly, viewSwitcher, false), this.tintEnabled, this, giftCount, carCount, "-1");
        // Keep this order in step with the addView calls below. holders.get(0) and get(1) assume
        // list then shop, and the setDisplayedChild indices assume the same child order.
        holders.add(listViewHolder);
        holders.add(shopViewHolder);

        viewSwitcher.addView(listViewHolder.itemView);
        viewSwitcher.addView(shopViewHolder.itemView);

        if (!tintEnabled) {
            backButton.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }

        // The shop button passes 8 as the from value, which is forwarded to the shop holder's
        // setFrom before it loads.
        shopButton.setOnClickListener(new ClickListenerWrapper(v -> changeToChargePage(8)));
        backButton.setOnClickListener(new ClickListenerWrapper(v -> changeToListPage()));

        //根据顺序先显示礼物页面
        giftShowing = true;
    }

    /**
     * 进入礼物商城页面
     */
    private void changeToChargePage(int from) {
        // The animations must be set before setDisplayedChild so that this switch uses the forward
        // slide.
        viewSwitcher.setInAnimation(AnimationUtils.loadAnimation(viewSwitcher.getContext(), R.anim.animation_next_in));
        viewSwitcher.setOutAnimation(AnimationUtils.loadAnimation(viewSwitcher.getContext(), R.anim.animation_next_out));
        // Child 1 is the shop, so it stays in front even when the shop is already
        // showing.
        viewSwitcher.setDisplayedChild(1);
        backButton.setVisibility(View.VISIBLE);
        shopButton.setVisibility(View.GONE);
        // setFrom comes before load so the load sees the new value.
        holders.get(1).setFrom(from);
        holders.get(1).load();
        if (panelChangeListener != null) {
            // false tells the listener that the shop page, not the gift list, is now in front.
            panelChangeListener.onChange(false);
        }
        giftShowing = false;
    }

    /**
     * 切换到礼物列表
     */
    private void changeToListPage() {
        // Reverse slide animations, again set before the child changes.
        viewSwitcher.setInAnimation(AnimationUtils.loadAnimation(viewSwitcher.getContext(), R.anim.animation_previous_in));
        viewSwitcher.setOutAnimation(AnimationUtils.loadAnimation(viewSwitcher.getContext(), R.anim.animation_previous_out));
        viewSwitcher.setDisplayedChild(0);
        backButton.setVisibility(View.GONE);
        shopButton.setVisibility(View.VISIBLE);
        holders.get(0).load();
        if (panelChangeListener != null) {
            panelChangeListener.onChange(true);
        }
        giftShowing = true;
    }

    public int getDiscountProductHeight() {
        try {
            // Returns 0 when the holder at index 1 is not a GiftShopViewHolder or its height
            // lookup throws.
            GiftShopViewHolder shop = (GiftShopViewHolder) holders.get(1);
            return shop.getDiscountProductHeight();
        } catch (Exception e) {
            LogUtils.e(e);
            return 0;
        }

    }

    public void hideGift() {
        rootView.setVisibility(View.GONE);
    }

    public boolean isGiftShow() {
        return giftShowing;
    }

    public void onDestroy() {
        // Forwards destruction to each holder in list-then-shop order.
        for (BaseGiftViewHolder<?> holder : holders) {
            holder.onDestroy();
        }
    }

    @Override
    public void onDiscountClickCallback(ShopProductInfo productInfo) {
        if (giftCallback != null) {
            giftCallback.onClickDiscountItem(productInfo);
        }
    }

    @Override
    public void onItemClickCallback(View view, int position, String action, CommodityResponse.Data data, int selectedIndex) {
        // Only ACTION_CLICK_ITEM is handled; the callback hears about the click even when the
        // balance is too low.
        if ("ACTION_CLICK_ITEM".equals(action)) {
            if (giftCallback != null) {
                giftCallback.onClickGiftItem(position, data, selectedIndex);
            }

            // Example: with a balance of 100, a gift valued 100 downloads its animation, while a
            // gift valued 101 does not.
            if (balance >= data.getValue()) {
                //余额不足不需要下载
                GiftResourceManager.get().downloadGift(data.getAnimation());
            }
        }
    }

    @Override
    public void onItemClickCallback(View view, String action, IMGiftShopBean bean, int position) {
        // A shop item click is forwarded as a balance click carrying the shop bean.
        if ("ACTION_CLICK_ITEM".equals(action)) {
            if (giftCallback != null) {
                giftCallback.onClickBalance(bean);
            }
        }
    }

    /**
     * 更新余额
     *
     * @param balance 余额
     */
    public void setGiftBalance(int balance) {
        this.balance = balance;
        // The display shows the raw integer with no formatting.
        balanceText.setText(String.valueOf(balance));
    }

    public void setGiftCallback(ShopClickListener giftCallback) {
        this.giftCallback = giftCallback;
    }

    public void setGiftPanelChange(GiftPanelChangeListener listener) {
        this.panelChangeListener = listener;
    }

    public void showGift() {
        // Already visible: reset() hides both children, and then the page matching
        // giftShowing is displayed again.
        if (rootView.getVisibility() == View.VISIBLE) {
            //当前显示着的
            //判断是不是上次显示的View
            viewSwitcher.reset();

            if (giftShowing) {
                viewSwitcher.setDisplayedChild(0);
            } else {
                viewSwitcher.setDisplayedChild(1);
            }
            // Marks the switcher to lay out again on the next pass after the page change.
            viewSwitcher.forceLayout();

        } else {
            // On first show, the list page is loaded 200 ms later, whichever page is displayed by
            // then.
            rootView.setVisibility(View.VISIBLE);
            //首次显示需要加载进来
            rootView.postDelayed(() -> holders.get(0).load(), 200);
        }
    }

    /**
     * 显示完成并且进入礼物页
     */
    public void showGiftPage() {
        // The back button click runs changeToListPage, which displays child 0 whatever page is
        // current.
        showGift();
        //直接点击回退到礼物页
        backButton.performClick();
    }

    /**
     * 显示礼物面板并进入充值页面
     */
    public void showShopPage(int from) {
        showGift();
        // Posted so the switch runs after showGift's visibility change; on a first show, the list
        // holder's delayed load still runs too.
        viewSwitcher.post(()-> changeToChargePage(from));
    }
}
