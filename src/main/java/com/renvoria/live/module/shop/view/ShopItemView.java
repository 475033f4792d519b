/*
 * Shows one selectable shop package. init inflates the layout into this view and caches its
 * children. The owner then sets the gold, price, icon and discount text and toggles the hot badge
 * and the discount label. isItemSelected swaps the background between the selected and unselected
 * gradients. Only on selection does it also read the cached user config to show or hide the card.
 */
package com.renvoria.live.module.shop.view;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import unnamed.ImageLoader;

public class ShopItemView extends ConstraintLayout {

    public View rootContainer;
    public LinearLayout containerLayout;

    public TextView goldTv;
    public TextView priceTv;
    public ImageView diamondImg;
    public TextView discountTv;
    public ImageView hotImg;
    public ImageView discountImg;
    public CardView cardView;
    public View backgroundView;

    public ShopItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root returns this same view, so rootContainer is the
        // ShopItemView itself.
        rootContainer = inflate(context, R.layout.list_item_shop_gem_view, this);
        containerLayout = findViewById(R.id.container_layout);
        goldTv = findViewById(R.id.tv_shop_coin);
        priceTv = findViewById(R.id.price_tv);
        discountTv = findViewById(R.id.discount_tv);
        hotImg = findViewById(R.id.hot_img);
        diamondImg = findViewById(R.id.animation2);
        // Until isItemSelected(true) runs, the card keeps whatever visibility the layout declares.
        cardView = findViewById(R.id.cardview);
        discountImg = findViewById(R.id.iv_cv);
        backgroundView = findViewById(R.id.background_view);
    }

    public void setGold(String goldNumber) {
        goldTv.setText(goldNumber);
    }

    public void setPrice(String shopPrice) {
        priceTv.setText(shopPrice);
    }

    public void setDiamondImg(int resID) {
        diamondImg.setImageResource(resID);
    }

    public void setDiscount(String discountString){
        discountTv.setText(discountString);
    }

    /**
     * INVISIBLE keeps the badge's space, so toggling it doesn't move the views around it.
     */
    public void isShowHot(boolean isShow) {
        hotImg.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * GONE, unlike the hot badge, takes the label out of the layout, so the views around it may
     * shift when it toggles.
     */
    public void isShowDiscount(boolean isShowDiscount) {
        discountTv.setVisibility(isShowDiscount ? VISIBLE : GONE);
    }

    public void isItemSelected(boolean selected) {
        // The config is read on each selection, so a flag cached after construction still takes
        // effect. Deselecting skips this block and leaves the card's visibility as it was.
        if (selected) {
            UserConfigResponse cacheObj = LocalDataSourceImpl.getInstance().getUserConfig();
            if (cacheObj != null && cacheObj.getAbTestButton() == 1) {
                // optionalTransform center-crops animated WebP results and is skipped for other
                // decoded types.
                ImageLoader.with(discountImg)
                        .load(R.drawable.querys3)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                        .into(discountImg);
                cardView.setVisibility(VISIBLE);
            } else {
                cardView.setVisibility(INVISIBLE);
            }
        }
        // The background is set on every call, whether selected or not: a purple gradient when
        // selected, dark gray otherwise.
        backgroundView.setBackgroundResource(selected? R.drawable.gradient_purple : R.drawable.gradient_gray_dark);
    }

    public View getRootContainer() {
        return rootContainer;
    }
}
