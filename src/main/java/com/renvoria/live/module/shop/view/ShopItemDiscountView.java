/*
 * Shows one discounted shop offer. Every constructor goes to init, which inflates the layout into
 * this view, caches its children in public fields and sets the card's visibility once from the
 * cached user config. The owner then sets the gold, price and original price as text, and can
 * start a Lottie animation from a URL.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import unnamed.ImageLoader;

public class ShopItemDiscountView extends ConstraintLayout {

    public View rootContainer;
    public TextView countDownTv;
    public LinearLayout downContainer;
    public LottieAnimationView animationView;

    public TextView goldTv;
    public TextView priceTv;
    public TextView originPriceTv;

    public ShopItemDiscountView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShopItemDiscountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopItemDiscountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children and returns this same
        // view, so rootContainer is the ShopItemDiscountView itself.
        rootContainer = inflate(context, R.layout.shop_discount_item, this);
        goldTv = findViewById(R.id.tv_shop_coin);
        priceTv = findViewById(R.id.tv_shop_price);
        originPriceTv = findViewById(R.id.tv_origin_price);
        countDownTv = findViewById(R.id.tv_down_countdown);
        downContainer = findViewById(R.id.down_container);
        animationView = findViewById(R.id.animation2);
        CardView cardView = findViewById(R.id.cardview);
        ImageView cvIv = findViewById(R.id.iv_cv);

        // The card's visibility is decided only here, at construction. A null config or any flag
        // other than 1 hides it, and later config changes don't reach a view that already exists.
        UserConfigResponse cacheObj = LocalDataSourceImpl.getInstance().getUserConfig();
        if (cacheObj != null && cacheObj.getAbTestButton() == 1) {
            // optionalTransform center-crops the image when it decodes as an animated WebP. It is
            // skipped for other decoded types instead of failing the load.
            ImageLoader.with(cvIv)
                    .load(R.drawable.querys3)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                    .into(cvIv);
            cardView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the card keeps its space and the layout doesn't
            // shift.
            cardView.setVisibility(INVISIBLE);
        }
    }

    public void setGold(String goldNumber) {
        goldTv.setText(goldNumber);
    }

    public void setPrice(String shopPrice) {
        priceTv.setText(shopPrice);
    }

    public void setAnimationView(String url) {
        // The no-op listener replaces Lottie's default failure handling, which throws, so a failed
        // URL load just leaves the animation empty.
        animationView.setFailureListener(result -> {
        });
        animationView.setAnimationFromUrl(url);
        animationView.playAnimation();
    }

    public void setOriginPrice(String originPrice) {
        originPriceTv.setText(originPrice);
    }

    public View getRootContainer() {
        return rootContainer;
    }

    /**
     * countDownTv and downContainer are never written in this class, so the owner drives them
     * through these getters.
     */
    public TextView getCountDownTv() {
        return countDownTv;
    }

    public LinearLayout getDownContainer() {
        return downContainer;
    }

}
