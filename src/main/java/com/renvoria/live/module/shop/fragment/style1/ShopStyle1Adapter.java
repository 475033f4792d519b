/*
 * Binds each shop product to one row of the shop list. A row is in one of two states. In the
 * animated state, a view pulses and the gold, price and hot views are hidden. In the normal state,
 * the row shows the gold amount, a price taken from the Play Billing SKU when one is available, a
 * hot badge, discount text and a selection background. The caller supplies the two view models,
 * which answer the price, hot and discount questions on each bind.
 */
package com.renvoria.live.module.shop.fragment.style1;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.renvoria.live.R;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.databinding.ItemFragmentShopBinding;
import com.renvoria.live.module.shop.ShopViewModel;

import com.android.billingclient.api.SkuDetails;
import unnamed.PriceUtils;
import unnamed.PulseInterpolator;

/**
 * Keeps the context and both view models in fields because onBindItem asks them for SKU prices,
 * the hot flag and discount text every time a row is bound.
 */
public class ShopStyle1Adapter extends BaseBindAdapter<ShopProductInfo, ItemFragmentShopBinding> {

    public Context context;
    public ShopPayViewModel shopPayViewModel;
    public ShopViewModel shopViewModel;
    public ShopStyle1Adapter(Context context, ShopPayViewModel shopPayViewModel, ShopViewModel shopViewModel, ObservableArrayList<ShopProductInfo> mData) {
        super(context, mData);
        this.context = context;
        this.shopPayViewModel = shopPayViewModel;
        this.shopViewModel = shopViewModel;
    }


    @Override
    public int getLayoutItemId(int viewType) {
        return R.layout.item_fragment_shop;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemFragmentShopBinding binding, ShopProductInfo data, int position) {
        // A new animator is built on every bind; the one started by an earlier bind of the same
        // view is kept in a tag and cancelled first.
        Object previousAnimator = binding.animationView.getTag(R.id.animationView);
        if (previousAnimator instanceof ObjectAnimator) {
            ((ObjectAnimator) previousAnimator).cancel();
        }
        // The alpha runs from fully opaque to 0.6 over 3000 ms, shaped by PulseInterpolator. It
        // repeats forever, so it only stops when cancelled, either through the tag on the next
        // bind of this view or in the non-animated branch.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.animationView, "alpha", 1F, 0.6F);
        binding.animationView.setTag(R.id.animationView, alphaAnimator);
        alphaAnimator.setDuration(3000);
        alphaAnimator.setInterpolator(new PulseInterpolator());
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        //动画显示 其他控件隐藏
        if (data.isAnim()){
            binding.animationView.setVisibility(View.VISIBLE);
            binding.goldText.setVisibility(View.INVISIBLE);
            binding.priceText.setVisibility(View.INVISIBLE);
            binding.hotView.setVisibility(View.INVISIBLE);
            binding.discountText.setVisibility(View.VISIBLE);
            alphaAnimator.start();
        }else {
            alphaAnimator.cancel();
            binding.animationView.setVisibility(View.GONE);
            binding.goldText.setVisibility(View.VISIBLE);
            binding.priceText.setVisibility(View.VISIBLE);
            binding.goldText.setText(String.valueOf(data.getGold()));
            // When isItemShowGpOnly holds, the price is the store-formatted string from the first
            // channel's SkuDetails. If no SKU has been loaded yet, it falls back to the same
            // symbol-plus-rounded-price text as the other branch.
            if (shopPayViewModel.isItemShowGpOnly(data)) {
                // This reads channel 0 and so needs a non-empty getProductChannels list; get(0)
                // throws on an empty list.
                SkuDetails productSku = shopPayViewModel.getItemProductSku(data.getProductChannels().get(0));
                if (productSku != null) {
                    binding.priceText.setText(productSku.getPrice());
                }else {
                    // With symbol "$" and price 4.99, this gives "$" followed by PriceUtils'
                    // half-up rounded form of the string "4.99".
                    binding.priceText.setText(String.format("%s%s", data.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getPrice()))));
                }
            }else {
                binding.priceText.setText(String.format("%s%s", data.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(data.getPrice()))));
            }
            binding.hotView.setVisibility( shopViewModel.isHot(data) ? View.VISIBLE : View.GONE);

            // The discount is worked out against the whole item list, not just this row. A null or
            // empty result hides the discount view, because TextUtils.isEmpty treats null as
            // empty.
            String discount = shopViewModel.getDiscountPrice(context,getItems(), data);
            if (TextUtils.isEmpty(discount)) {
                binding.discountText.setVisibility(View.GONE);
            } else {
                binding.discountText.setVisibility( View.VISIBLE);
                binding.discountText.setText(discount);
            }
            binding.itemLayout.setBackgroundResource(data.isSelect() ? (R.drawable.shape_shop_item_rec_select) : (R.drawable.shape_shop_item_rec));
        }
    }
}
