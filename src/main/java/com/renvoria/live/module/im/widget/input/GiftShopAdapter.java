/*
 * Shows gift shop products as cards, each with a price, a gold amount and a discount label.
 * refresh replaces the backing list and redraws every row. On bind, each item's gold-per-price
 * ratio is compared with the lowest ratio in the list, which is found once and kept in
 * leastValueItem. Items that give more gold per unit of price show a percentage bonus; the rest
 * show a popular-product label. Clicks go to itemClickCallback with the item and its bound
 * position.
 */
package com.renvoria.live.module.im.widget.input;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GiftItemClickCallback;
import unnamed.OnPageSelectChangedListener;
import unnamed.PriceUtils;
import unnamed.ScreenUtils;

public class GiftShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    public List<IMGiftShopBean> items;
    public GiftItemClickCallback itemClickCallback;
    /**
     * The item with the smallest gold/price ratio, computed on the first getDiscountPrice call and
     * reused after that.
     */
    public IMGiftShopBean leastValueItem;
    /**
     * Read by ShopItemViewHolder, an inner class, when each card is created.
     */
    public boolean lightTheme =false;
    public GiftShopAdapter(Context context, boolean lightTheme, OnPageSelectChangedListener listener){
        this.context = context;
        items = new ArrayList<>();
        this.lightTheme = lightTheme;
    }

    /**
     * Returns the bonus of info over the lowest-value item as a formatted percent string. It
     * returns null when the list is empty, info is not more expensive than that item, either price
     * is 0, the base ratio is 0, or the bonus does not round above 0.
     */
    private String getDiscountPrice(IMGiftShopBean info) {
        if(leastValueItem == null){
            leastValueItem = getLeastValue();
        }
        if(items.size()>0 && leastValueItem!=null && info.price>leastValueItem.price && leastValueItem.price!=0 && info.price!=0){
            // Gold received per unit of price, for the baseline item and then for info.
            double a = leastValueItem.gold/leastValueItem.price;
            double b = info.gold/info.price;
            if(a!=0){
                // Relative gain over the baseline, rounded. For example, a baseline of gold 100 at
                // price 1 gives a = 100, and info with gold 600 at price 5 gives b = 120. The
                // result is round(20 / 100 * 100) = 20.
                long discount = Math.round((b-a)/ a*100);
                if(discount>0){
                    // The number and the percent sign are passed as separate arguments into the
                    // kl_shop_discount resource format.
                    return String.format(context.getResources().getString(R.string.kl_shop_discount), String.valueOf(discount), "%");
                }
            }
        }
        return null;
    }

    /**
     * Linear scan for the smallest gold/price ratio. The strict comparison keeps the earliest item
     * on ties. It returns null for an empty list.
     */
    private IMGiftShopBean getLeastValue(){
        if(items!=null && items.size()>0){
            IMGiftShopBean productInfo = items.get(0);
            for (IMGiftShopBean info: items){
                if(productInfo.gold/productInfo.price>info.gold/info.price){
                    productInfo = info;
                }
            }
            return productInfo;
        }
        return null;
    }

    /**
     * Returns null for a position at or beyond the list size, instead of throwing.
     */
    public IMGiftShopBean getItem(int position) {
        if(items!=null && position<items.size()){
            return items.get(position);
        }
        return null;
    }

    public GiftItemClickCallback getItemClickCallback() {
        return itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ShopItemViewHolder viewHolder = (ShopItemViewHolder) holder;
        IMGiftShopBean item = getItem(position);
        // A non-empty gpPrice string is shown as is. Otherwise the price is built from
        // currencySymbol and the half-up rounded numeric price.
        if(TextUtils.isEmpty(item.gpPrice)){
            viewHolder.priceView.setText(String.format("%s%s", item.currencySymbol,
                    PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(item.price))));
        }else{
            viewHolder.priceView.setText(item.gpPrice);
        }

        String discount = getDiscountPrice(item);
        // A null or empty discount falls back to the popular-product label, so every card shows
        // one of the two.
        if(!TextUtils.isEmpty(discount)){
            viewHolder.discountView.setText(discount);
        }else{
            viewHolder.discountView.setText(R.string.kl_popular_product);
        }

        viewHolder.goldView.setText(String.valueOf(item.gold));

        // The item and position are captured at bind time and passed to the callback, which is
        // read when the click happens, not when it is bound.
        viewHolder.itemView.setOnClickListener(view -> {
            if (itemClickCallback != null){
                itemClickCallback.onItemClickCallback(view, "ACTION_CLICK_ITEM", item, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.kl_shop_item, parent,false);
        // Sizes each card to half of the parent's height after taking off 16dp, so two rows fill
        // it. For example, a 400px parent with dip2px(16f) = 48 gives (400 - 48) / 2 = 176px.
        root.getLayoutParams().height = (int) ((parent.getHeight()-ScreenUtils.dip2px(16f))/2f);
        return new ShopItemViewHolder(root);
    }

    /**
     * Copies data into the adapter's own list. A null or empty argument leaves the list empty. In
     * both cases the whole list is redrawn.
     */
    public void refresh(List<IMGiftShopBean> data) {
        items.clear();
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItemClickCallback(GiftItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public class ShopItemViewHolder extends RecyclerView.ViewHolder{
        public TextView goldView;
        public TextView discountView;
        public TextView priceView;
        public ShopItemViewHolder(@NonNull View itemView) {
            super(itemView);
            goldView = itemView.findViewById(R.id.gold_view);
            discountView = itemView.findViewById(R.id.discount_view);
            priceView = itemView.findViewById(R.id.product_price);
            // In the dark theme the gold amount is drawn in white.
            if (!lightTheme){
                goldView.setTextColor(Color.WHITE);
            }
        }
    }
}
