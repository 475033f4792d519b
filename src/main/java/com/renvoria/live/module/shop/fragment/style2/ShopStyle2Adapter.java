/*
 * Binds each shop product to one grid cell, switching between a pulsing badge state and a filled
 * product state by the item's isAnim flag. The pulse AnimatorSet is kept as the tag of goldText,
 * so a recycled holder can cancel the set from its previous bind before a new one replaces it. For
 * filled items, the price comes from cached SkuDetails when isItemShowGpOnly holds and a SKU
 * exists, and otherwise from the item's currency symbol plus its rounded price. The artwork comes
 * from a Lottie URL or an image URL. ShopViewModel decides the hot tag and the discount label, and
 * the label needs the whole item list from getItems().
 */
package com.renvoria.live.module.shop.fragment.style2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.renvoria.live.R;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.databinding.ItemFragmentShopStyle2Binding;
import com.renvoria.live.module.shop.ShopViewModel;

import unnamed.ImageLoader;
import com.android.billingclient.api.SkuDetails;
import unnamed.DisplayUtils;
import unnamed.PriceUtils;
import unnamed.LogUtils;
import unnamed.PulseInterpolator;

public class ShopStyle2Adapter extends BaseBindAdapter<ShopProductInfo, ItemFragmentShopStyle2Binding> {

    public Context hostContext;
    /**
     * payViewModel supplies the per-item billing check and SKU lookup, and shopViewModel supplies
     * the hot flag and discount text. Both are captured once at construction, so they must be
     * non-null when the adapter is created.
     */
    public ShopPayViewModel payViewModel;
    public ShopViewModel shopViewModel;

    public ShopStyle2Adapter(Context context, ShopPayViewModel shopPayViewModel, ShopViewModel shopViewModel, ObservableArrayList<ShopProductInfo>  list) {
        super(context, list);
        this.hostContext = context;
        this.payViewModel = shopPayViewModel;
        this.shopViewModel = shopViewModel;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemFragmentShopStyle2Binding itemFragmentShopStyle2Binding, ShopProductInfo shopProductInfo, int i) {
        // A new set is built on every bind. Each animator fades its view from alpha 1 to 0.6 over
        // 3000 ms with PulseInterpolator and repeats forever, so it runs until something cancels
        // it.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(itemFragmentShopStyle2Binding.diamondImage, "alpha", 1, 0.6f);
        animator1.setDuration(3000);
        animator1.setInterpolator(new PulseInterpolator());
        animator1.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(itemFragmentShopStyle2Binding.goldText, "alpha", 1, 0.6f);
        animator2.setDuration(3000);
        animator2.setInterpolator(new PulseInterpolator());
        animator2.setRepeatCount(ObjectAnimator.INFINITE);

        set.playTogether(animator1,animator2);
        // On a recycled view the tag still holds the set from the previous bind. Cancelling it
        // before replacing the tag stops two endless animations from driving the same two views.
        Object oldSet = itemFragmentShopStyle2Binding.goldText.getTag();
        if (oldSet instanceof AnimatorSet) {
            ((AnimatorSet) oldSet).cancel();
        }
        itemFragmentShopStyle2Binding.goldText.setTag(set);

        // isAnim items show only a fixed 42x18 dp gold badge with a background drawable and start
        // the pulse. The discount label is hidden with INVISIBLE, so it keeps its space, the
        // Lottie view is removed, and no text or price is set.
        if (shopProductInfo.isAnim()){
            itemFragmentShopStyle2Binding.discountText.setVisibility(View.INVISIBLE);
            itemFragmentShopStyle2Binding.diamondImage.setVisibility(View.VISIBLE);
            itemFragmentShopStyle2Binding.animationView.setVisibility(View.GONE);
            LinearLayout.LayoutParams goldLayoutParams = (LinearLayout.LayoutParams) itemFragmentShopStyle2Binding.goldText.getLayoutParams();
            goldLayoutParams.width = DisplayUtils.dp2px(42);
            goldLayoutParams.height = DisplayUtils.dp2px(18);
            itemFragmentShopStyle2Binding.goldText.setLayoutParams(goldLayoutParams);
            itemFragmentShopStyle2Binding.goldText.setBackgroundResource(2131231801);
            set.start();
        }else {
            // Cancel the unused new set and force alpha back to 1, because a recycled view may
            // have stopped mid-pulse at 0.6. The wrap_content size and the null background undo
            // the fixed badge from the isAnim branch.
            set.cancel();
            itemFragmentShopStyle2Binding.goldText.setAlpha(1f);
            LinearLayout.LayoutParams goldLayoutParams = (LinearLayout.LayoutParams) itemFragmentShopStyle2Binding.goldText.getLayoutParams();
            goldLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            goldLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemFragmentShopStyle2Binding.goldText.setLayoutParams(goldLayoutParams);
            itemFragmentShopStyle2Binding.goldText.setBackground(null);
            itemFragmentShopStyle2Binding.goldText.setText(String.valueOf(shopProductInfo.getGold()));
            // When isItemShowGpOnly holds, the first product channel's SKU is looked up, so
            // getProductChannels() must hold at least one entry here. If no SKU is cached, the
            // local fallback format below is used.
            if (payViewModel.isItemShowGpOnly(shopProductInfo)){
                SkuDetails productSku = payViewModel.getItemProductSku(shopProductInfo.getProductChannels().get(0));
                if (productSku != null){
                    itemFragmentShopStyle2Binding.priceText.setText(productSku.getPrice());
                }else {
                    // The symbol is joined straight onto the rounded price with no space. For
                    // example, symbol "$" and price 4.99 give "$" followed by PriceUtils' rounded
                    // string for "4.99".
                    itemFragmentShopStyle2Binding.priceText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
                }
            }else {
                itemFragmentShopStyle2Binding.priceText.setText(String.format("%s%s", shopProductInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(shopProductInfo.getPrice()))));
            }
            // A Lottie URL takes precedence over a static image. Once the composition loads, the
            // animation view fades in and the diamond image fades out over 350 ms. A load failure
            // is only logged, so the diamond image stays as it was.
            if (!TextUtils.isEmpty(shopProductInfo.getAnimation())) {
                itemFragmentShopStyle2Binding.animationView.setVisibility(View.VISIBLE);
                itemFragmentShopStyle2Binding.animationView.setAnimationFromUrl(shopProductInfo.getAnimation());
                itemFragmentShopStyle2Binding.animationView.setFailureListener(error -> LogUtils.i(error));
                itemFragmentShopStyle2Binding.animationView.addLottieOnCompositionLoadedListener(composition -> {
                    itemFragmentShopStyle2Binding.animationView.animate().alpha(1f).setDuration(350).start();
                    itemFragmentShopStyle2Binding.diamondImage.animate().alpha(0f).setDuration(350).start();
                });
                itemFragmentShopStyle2Binding.animationView.playAnimation();
            } else if (!TextUtils.isEmpty(shopProductInfo.getImage())) {
                itemFragmentShopStyle2Binding.diamondImage.animate().alpha(1f).setDuration(350).start();
                itemFragmentShopStyle2Binding.animationView.animate().alpha(0f).setDuration(350).start();
                ImageLoader.with(context).load(shopProductInfo.getImage()).placeholder(2131231254).into(itemFragmentShopStyle2Binding.diamondImage);
            }
            // When the item is hot, the tag and the animated view are shown and started. Otherwise
            // the animation is stopped before its view is hidden.
            if (shopViewModel.isHot(shopProductInfo)){
                itemFragmentShopStyle2Binding.hotTag.setVisibility(View.VISIBLE);
                itemFragmentShopStyle2Binding.hotAnimView.setVisibility(View.VISIBLE);
                itemFragmentShopStyle2Binding.hotAnimView.startAnim();
            }else {
                itemFragmentShopStyle2Binding.hotTag.setVisibility(View.GONE);
                itemFragmentShopStyle2Binding.hotAnimView.stopAnim();
                itemFragmentShopStyle2Binding.hotAnimView.setVisibility(View.GONE);
            }
            // The discount text is computed against the whole current list, not just this item. An
            // empty or null result hides the label with INVISIBLE so the cell layout does not
            // shift.
            String discountPrice = shopViewModel.getDiscountPrice(hostContext,getItems(),shopProductInfo);
            if (TextUtils.isEmpty(discountPrice)){
                itemFragmentShopStyle2Binding.discountText.setVisibility(View.INVISIBLE);
            }else {
                itemFragmentShopStyle2Binding.discountText.setVisibility(View.VISIBLE);
                itemFragmentShopStyle2Binding.discountText.setText(discountPrice);
            }
        }
    }

    @Override
    public int getLayoutItemId(int viewType) {
        // Every cell uses the same layout whatever the viewType.
        return R.layout.item_fragment_shop_style2;
    }
}
