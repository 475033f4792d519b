/*
 * Binds ShopProductInfo to rows of the one-column style, using one recycled layout for both the
 * loading placeholder and the filled product. The price shows the store SKU from shopPayViewModel
 * when it is available, or else the product's symbol and price. The hot badge and the bonus text
 * come from shopViewModel, and the bonus is measured against the complete list from getItems(). A
 * bind always cancels the icon's earlier pulse before anything else, and both paths reset every
 * view they toggle, because recycled rows keep their last state.
 */
package com.renvoria.live.module.shop.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.renvoria.live.R;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.databinding.ItemDiamondShopStyle3Binding;
import com.renvoria.live.module.shop.ShopViewModel;

import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.PriceUtils;
import unnamed.PulseInterpolator;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shop page style 3: products as a one-column list. An isAnim() item is a pulsing placeholder while the products load; a real item shows
 * its gold, price, artwork, hot badge and the bonus against the cheapest product.
 */
public class DiamondStyle3Adapter extends BaseBindAdapter<ShopProductInfo, ItemDiamondShopStyle3Binding> {

    public ShopPayViewModel shopPayViewModel;
    public ShopViewModel shopViewModel;
    /**
     * Holds the pulse currently attached to each row's icon. Because the keys are weak, a dropped
     * row's icon is not kept alive by this map.
     */
    private final Map<View, ObjectAnimator> pulses = new WeakHashMap<>();

    public DiamondStyle3Adapter(Context context, ShopPayViewModel shopPayViewModel, ShopViewModel shopViewModel, ObservableArrayList<ShopProductInfo> items) {
        super(context, items);
        this.shopPayViewModel = shopPayViewModel;
        this.shopViewModel = shopViewModel;
    }

    @Override
    public int getLayoutItemId(int viewType) {
        return R.layout.item_diamond_shop_style3;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemDiamondShopStyle3Binding binding, ShopProductInfo data, int position) {
        binding.setCoinProductInfo(data);
        // A recycled row may still pulse from its former item. That animator is taken out and
        // cancelled before the new state is applied.
        ObjectAnimator previous = pulses.remove(binding.iconView);
        if (previous != null) {
            previous.cancel();
        }
        // Alpha animation between 1 and 0.6, 3000 ms per cycle, repeating endlessly. It is created
        // each time but started only for placeholders.
        ObjectAnimator pulse = ObjectAnimator.ofFloat(binding.iconView, "alpha", 1F, 0.6F);
        pulse.setDuration(3000);
        pulse.setInterpolator(new PulseInterpolator());
        pulse.setRepeatCount(ObjectAnimator.INFINITE);
        // Placeholder rows hide all product views, stop the hot progress animation and pulse the
        // icon. The return skips reading any product data.
        if (data.isAnim()) {
            binding.animationView.setVisibility(View.GONE);
            binding.labelText.setVisibility(View.INVISIBLE);
            binding.priceText.setVisibility(View.INVISIBLE);
            binding.bonusText.setVisibility(View.INVISIBLE);
            binding.badgeIcon.setVisibility(View.GONE);
            binding.progressBar.stopAnim();
            binding.progressBar.setVisibility(View.GONE);
            pulse.start();
            pulses.put(binding.iconView, pulse);
            return;
        }
        // Cancels the unstarted pulse. Alpha goes back to 1 because cancelling an old pulse
        // freezes the icon partway between 0.6 and 1.
        pulse.cancel();
        binding.iconView.setAlpha(1F);
        binding.labelText.setVisibility(View.VISIBLE);
        binding.priceText.setVisibility(View.VISIBLE);
        binding.labelText.setText(String.valueOf(data.getGold()));
        // A GP-only item shows the store price of its first channel once the SKU is loaded.
        SkuDetails sku = null;
        // Reads the first product channel of a GP-only item, so one must exist. A missing SKU
        // falls through to the locally formatted price.
        if (shopPayViewModel.isItemShowGpOnly(data)) {
            sku = shopPayViewModel.getItemProductSku(data.getProductChannels().get(0));
        }
        if (sku != null) {
            binding.priceText.setText(sku.getPrice());
        } else {
            // No separator between symbol and amount. With "$" and a PriceUtils result "4.99", the
            // row reads "$4.99".
            binding.priceText.setText(String.format("%s%s", data.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getPrice()))));
        }
        // An animation URL is preferred, and the image is loaded only when no animation is given.
        // Load failures of the animation are only logged.
        if (!TextUtils.isEmpty(data.getAnimation())) {
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.setAnimationFromUrl(data.getAnimation());
            binding.animationView.setFailureListener(error -> LogUtils.i(error));
            binding.animationView.playAnimation();
        } else {
            binding.animationView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getImage())) {
                ImageLoader.with(context).load(data.getImage()).into(binding.iconView);
            }
        }
        // The hot badge and the progress bar's animation are always switched together, so no
        // hidden bar keeps running.
        if (shopViewModel.isHot(data)) {
            binding.badgeIcon.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.startAnim();
        } else {
            binding.badgeIcon.setVisibility(View.GONE);
            binding.progressBar.stopAnim();
            binding.progressBar.setVisibility(View.GONE);
        }
        // Derived from every item in the list, so it can change when the list changes. An empty
        // bonus is made INVISIBLE, so the row keeps its space and height.
        String bonus = shopViewModel.getDiscountPrice(context, getItems(), data);
        if (TextUtils.isEmpty(bonus)) {
            binding.bonusText.setVisibility(View.INVISIBLE);
        } else {
            binding.bonusText.setVisibility(View.VISIBLE);
            binding.bonusText.setText(bonus);
        }
        // Selection is shown only by swapping the row's background drawable on each bind.
        binding.containerLayout.setBackgroundResource(data.isSelect() ? R.drawable.shape_shop_item_rec_select : R.drawable.shape_shop_item_rec);
    }
}
