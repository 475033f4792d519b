/*
 * Drives the gold tab of the gift panel. It adds a time-limited discount product shown above the
 * paged product list. Product data comes from an app-wide ShopPayViewModel whose LiveData is
 * observed with this holder as lifecycle owner, which in turn uses the activity's lifecycle. Each
 * time a product arrives, the discount block is filled and a shared countdown ticker is registered
 * under the key "GiftShopPage". The block is hidden when the countdown has not started, when there
 * is no product, or when the countdown finishes. createPage keeps the page provider so onDestroy
 * can report the close event with the list that was shown.
 */
package com.renvoria.live.module.im.widget.input;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.ProductChannels;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

import java.util.List;

import unnamed.AnalyticsEventReporter;
import unnamed.CountdownManager;
import unnamed.GiftItemClickCallback;
import unnamed.GiftShopPageProvider;
import unnamed.ImageLoader;
import unnamed.LoadGiftShopTask;
import unnamed.LogUtils;
import unnamed.PageFactory;
import unnamed.PriceUtils;
import com.android.billingclient.api.SkuDetails;
import unnamed.TimeFormatUtils;

public class GiftShopViewHolder extends BaseGiftViewHolder<IMGiftShopBean> implements LifecycleOwner {

    public AppCompatActivity activity;
    public TextView countdownView;
    public TextView priceView;
    public TextView originalPriceView;
    public FrameLayout discountContainer;
    public LottieAnimationView animationView;
    public ImageView imageView;
    public ObliqueProgressbar progressBar2;
    public TextView goldView;
    public TextView discountView;
    public ConstraintLayout rootLayout;
    public GiftItemClickCallback discountClickCallback;
    public Context context;
    public ShopPayViewModel payViewModel;
    public GiftShopPageProvider currentPanel;

    public GiftShopViewHolder(AppCompatActivity activity, @NonNull View itemView, boolean lightTheme, GiftItemClickCallback discountClickCallback, int from, int type, String tag) {
        super(itemView, lightTheme);
        this.discountClickCallback = discountClickCallback;
        titleView.setText(R.string.kl_gold);
        this.from = from;
        this.type = type;
        this.tag = tag;
        context = itemView.getContext();
        this.activity = activity;
        // Taken from the application-level ViewModel provider, so this holder works on the same
        // ShopPayViewModel instance as every other caller of that provider.
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        countdownView = itemView.findViewById(R.id.countdown_view);
        priceView = itemView.findViewById(R.id.price_view);
        originalPriceView = itemView.findViewById(R.id.original_price_view);
        discountContainer = itemView.findViewById(R.id.discount_container);
        animationView = itemView.findViewById(R.id.animation_view);
        imageView = itemView.findViewById(R.id.discount_icon);
        progressBar2 = itemView.findViewById(R.id.discount_percent_progress);
        goldView = itemView.findViewById(R.id.discount_gold_view);
        discountView = itemView.findViewById(R.id.discount_percent_view);
        rootLayout = itemView.findViewById(R.id.shop_layout);
        // The dark theme swaps the background, whitens the texts and dims the progress bar.
        if (!lightTheme){
            rootLayout.setBackground(activity.getDrawable(R.drawable.kl_dimiod_bg));
            goldView.setTextColor(Color.WHITE);
            priceView.setTextColor(Color.WHITE);
            originalPriceView.setTextColor(Color.WHITE);
            progressBar2.setAlpha(0.3f);
        }

        // Observed with this holder as owner, so updates arrive only while the activity is active
        // and stop when it is destroyed.
        payViewModel.mDiscountProductData.observe(this, productInfo -> {
            setDiscountView(productInfo);
        });

        // A change in SKU or purchase data re-reads the current shop product so the block can show
        // store prices. A null product is ignored here rather than hiding the block.
        payViewModel.getSkuProductsAndPurchasesList().observe(this, skuWithPurchaseInfoList -> {
            ShopProductInfo productInfo = payViewModel.getShopProductInfo();
            if(productInfo!=null){
                setDiscountView(productInfo);
            }
        });
    }

    /**
     * Fills the discount block: current and original price, an animated or static icon, the
     * progress bar, the gold amount and the percent off.
     */
    private void initDiscountView(ShopProductInfo info) {
        discountContainer.setVisibility(View.VISIBLE);
        // For store-only items the first product channel's SkuDetails supplies the price strings.
        // When that SKU is not available yet, it falls back to the same symbol-plus-rounded-number
        // format used for other items.
        if(payViewModel.isItemShowGpOnly(info)){
            SkuDetails sku = payViewModel.getItemProductSku((ProductChannels) info.getProductChannels().get(0));
            if(sku!=null){
                priceView.setText(sku.getPrice());
                originalPriceView.setText(payViewModel.getDiscountPrice(sku, info));
            }else{
                priceView.setText(String.format("%s%s", info.getCurrencySymbol(),
                        PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice()))));
                originalPriceView.setText(String.format("%s%s", info.getCurrencySymbol(),
                        PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getOriginalPrice()))));
            }
        }else{
            priceView.setText(String.format("%s%s", info.getCurrencySymbol(),
                    PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice()))));
            originalPriceView.setText(String.format("%s%s", info.getCurrencySymbol(),
                    PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getOriginalPrice()))));
        }

        // An animation URL takes precedence. The static icon stays visible until the Lottie
        // composition loads, then the two swap, and load failures are only logged. Without an
        // animation, the image URL is loaded into the icon with a placeholder. With neither, both
        // views keep their earlier visibility.
        if(!TextUtils.isEmpty(info.getAnimation())){
            animationView.setAnimationFromUrl(info.getAnimation());
            animationView.setFailureListener(throwable -> LogUtils.i(throwable));
            imageView.setVisibility(View.VISIBLE);
            animationView.addLottieOnCompositionLoadedListener(lottieComposition -> {
                animationView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.INVISIBLE);
            });
            animationView.playAnimation();
        }else if(!TextUtils.isEmpty(info.getImage())){
            imageView.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.INVISIBLE);
            ImageLoader.with(context)
                    .load(info.getImage())
                    .placeholder(R.drawable.l_shop_discount_item_icon)
                    .into(imageView);
        }

        progressBar2.startAnim();
        goldView.setText(String.valueOf(info.getGold()));
        String discount = getDiscount(context, info);
        discountView.setText(discount);
    }

    /**
     * Percent off as (original - current) / original * 100, rounded. For example, original 10 and
     * current 7 give 3 / 10 * 100 = 30. The float cast makes the division fractional, so an
     * original price of 0 gives a non-finite value instead of an exception.
     */
    public String getDiscount(Context context, ShopProductInfo info) {
        long discount = Math.round((info.getOriginalPrice()-info.getPrice())/(float)info.getOriginalPrice()*100.0);
        return String.format(context.getResources().getString(R.string.kl_discount_off), String.valueOf(discount), "%");
    }

    /**
     * Returns 0 unless the block is VISIBLE. Otherwise it takes the larger of the laid-out height
     * and the layout-param height, so a fixed param value still counts before the first layout
     * pass, when getHeight() is 0.
     */
    public int getDiscountProductHeight(){
        if(discountContainer.getVisibility()==View.VISIBLE){
            return Math.max(discountContainer.getHeight(), discountContainer.getLayoutParams().height);
        }
       return 0;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return activity.getLifecycle();
    }

    /**
     * Unregisters the same key that setDiscountView registers. The close event is reported only if
     * createPage has already run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CountdownManager.get().unRegisterTickTimer("GiftShopPage");
        if (currentPanel != null){
            AnalyticsEventReporter.diamondWindowCloseEventIM(currentPanel.getList(), from, type);
        }
    }

    /**
     * Checked on every update: a stopped countdown or a null product hides the block and registers
     * no ticker.
     */
    public void setDiscountView(ShopProductInfo productInfo) {
        if(!CountdownManager.get().isStart() || productInfo==null){
            discountContainer.setVisibility(View.GONE);
            return;
        }
        discountContainer.setVisibility(View.VISIBLE);
        initDiscountView(productInfo);
        // Registration uses the fixed key "GiftShopPage", so repeated updates register under that
        // same key, and onDestroy removes it with the same key.
        CountdownManager.get().registerTickTimer("GiftShopPage",  new CountdownManager.TickListener() {

            @Override
            public void onTick(long time) {
                String result = TimeFormatUtils.getCountTimeFromLong(time);
                countdownView.setText(result);
            }

            // When the countdown ends, the block is hidden, but the ViewModel data that filled it
            // is left as it is.
            @Override
            public void onFinish() {
                discountContainer.setVisibility(View.GONE);
            }
        });
        // The listener captures this productInfo, so a later update replaces both the listener and
        // the product it reports.
        discountContainer.setOnClickListener(view -> {
            if(discountClickCallback !=null){
                discountClickCallback.onDiscountClickCallback(productInfo);
            }
        });
    }

    @Override
    public PageFactory createPage(List<IMGiftShopBean> list, int columnSize) {
        // A show event is reported each time a page set is built, with 0 always passed as the
        // second argument.
        AnalyticsEventReporter.diamondShowEvent(list, 0, from, type, tag);
        // Kept so onDestroy can report the close event with this provider's list.
        currentPanel = new GiftShopPageProvider(list, columnSize, discountClickCallback);
        return currentPanel;
    }

    @Override
    public AsyncTask<Void, List<IMGiftShopBean>, List<IMGiftShopBean>> createTask() {
        // The loading task gets this holder as its argument.
        return new LoadGiftShopTask(this);
    }

    @Override
    public int getPageSize() {
        return 6;
    }
}
