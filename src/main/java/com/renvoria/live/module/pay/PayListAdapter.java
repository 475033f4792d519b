/*
 * Binds each payment channel row in the pay dialog: icon, price text, channel name, selection
 * background and an optional discount label. The discount compares each row with a reference
 * channel, the item with the lowest gold per price, found on the first discount lookup and cached
 * in cheapestChannel for later binds. Taps go to the OnPayItemClickListener with the row position
 * and the price text already on screen, so the dialog can reuse that text.
 */
package com.renvoria.live.module.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ProductChannels;
import com.renvoria.live.databinding.AdapterItemPayListBinding;

import unnamed.ImageLoader;
import unnamed.PriceUtils;
import com.android.billingclient.api.SkuDetails;

public class PayListAdapter extends BaseBindAdapter<ProductChannels, AdapterItemPayListBinding> {

    public OnPayItemClickListener itemClickListener;
    public Context mContext;
    public ShopPayViewModel shopPayViewModel;
    /**
     * Set once on the first getDiscountPrice call and never reset, so items changed later do not
     * change the reference channel.
     */
    public ProductChannels cheapestChannel;

    public PayListAdapter(Context context, ShopPayViewModel shopPayViewModel, ObservableArrayList<ProductChannels> items) {
        super(context, items);
        this.shopPayViewModel = shopPayViewModel;
        mContext = context;
    }

    /**
     * Returns the item with the lowest gold per price when the list is non-empty, and null when it is empty.
     */
    private ProductChannels getLeastValue() {
        ProductChannels product = null;
        if (getItems().size() > 0) {
            product = getItems().get(0);
            for (ProductChannels channel : getItems()) {
                // A strict less-than keeps the earliest item when ratios tie.
                if ((channel.getGold() / channel.getPrice()) < (product.getGold() / product.getPrice())) {
                    product = channel;
                }
            }
        }
        return product;
    }

    private String getPrice(ProductChannels channels) {
        return channels.getCurrencySymbol() + PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(channels.getPrice()));
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, AdapterItemPayListBinding binding, ProductChannels item, int position) {
        ImageLoader.with(context)
                .load(item.getChannelIcon())
                .placeholder(2131231908)
                .error(2131231908)
                .into(binding.ivIcon);
        // Only a row that has channel 0 and sits at position 0 tries the store SKU price; every
        // other row formats its own currency symbol and rounded price.
        if (item.getChannel() == 0 && position == 0) {
            SkuDetails sku = shopPayViewModel.getItemProductSku(item);
            if (sku != null) {
                binding.tvDesc.setText(sku.getPrice());
            } else {
                binding.tvDesc.setText(getPrice(item));
            }
        } else {
            binding.tvDesc.setText(getPrice(item));
        }

        // A null or empty result hides the discount label entirely.
        String discountPrice = getDiscountPrice(mContext, item);
        if (TextUtils.isEmpty(discountPrice)) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(discountPrice);
        }

        binding.tvPrice.setText(item.getChannelName());

        binding.rlPayItem.setBackgroundResource(item.isSelect() ? 2131231783 : 2131231785);
        // The click passes the position captured at bind time and the text currently in tvDesc.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position, binding.tvDesc.getText().toString());
            }
        });
    }

    /**
     * Returns null unless the item costs more than the reference channel and gives more gold per
     * price unit. For example, a reference of 100 gold for price 10 has ratio 10. An item of 240
     * gold for price 20 has ratio 12, so (12 - 10) / 10 * 100 rounds to 20, and "20" and "%" are
     * passed to the format string.
     */
    public String getDiscountPrice(Context context, ProductChannels item) {
        if (cheapestChannel == null) {
            cheapestChannel = getLeastValue();
        }
        String discountPrice = null;
        if (getItems().size() > 0 && cheapestChannel != null) {
            if (item.getPrice() > cheapestChannel.getPrice()) {
                // Zero prices or a zero reference ratio skip the calculation, so these checks
                // guard against dividing by zero.
                if (cheapestChannel.getPrice() != 0 && item.getPrice() != 0) {
                    double leastRatio = (cheapestChannel.getGold() / cheapestChannel.getPrice());
                    double thisRatio = (item.getGold() / item.getPrice());
                    if (leastRatio != 0) {
                        // A rounded result of 0 or below shows no label, so tiny gains that round
                        // to zero are hidden.
                        long discount = Math.round(((thisRatio - leastRatio) / leastRatio) * 100);
                        if (discount > 0) {
                            discountPrice = context.getResources().getString(2131820841,
                                    String.valueOf(discount),
                                    "%");
                        }
                    }
                }
            }
        }
        return discountPrice;
    }

    @Override
    public int getLayoutItemId(int viewType) {
        return 2131492911;
    }

    public void setOnPayItemClickListener(OnPayItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnPayItemClickListener {
        void onItemClick(ProductChannels item, int index, String price);
    }
}
