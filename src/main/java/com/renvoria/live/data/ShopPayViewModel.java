/*
 * Runs the shop screen: the diamond and VIP product lists, a timed discount offer, and purchases
 * through two channels, store billing through BillingManager for channel 0 and a server-created
 * web order for any other channel. Product lists come from DataRepository's cached copy first,
 * then from the server, and are pushed into MutableLiveData that the screen observes. A store
 * purchase writes a ServerSkuDetails row to the Room database before the billing flow opens.
 * onFinish then marks that row, sends the receipt to the server through payForGoogle, and deletes
 * the row once the server accepts it, while retryGooglePay resubmits after network errors. The
 * isRequestGPOrder and isRequestWebOrder flags block a second purchase while one is in flight, and
 * the callbacks and the cancel event clear them.
 */
package com.renvoria.live.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.utils.NetworkUtils;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.http.request.GooglePurchaseRequest;
import com.renvoria.live.data.source.http.request.GoogleSubscriptionRequest;
import com.renvoria.live.data.source.http.request.OrderRequest;
import com.renvoria.live.data.source.http.response.GooglePurchaseResponse;
import com.renvoria.live.data.source.http.response.GoogleSubscriptionResponse;
import com.renvoria.live.data.source.http.response.OrderResponse;
import com.renvoria.live.data.source.http.response.ProductChannels;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.ShopProductResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;
import com.renvoria.live.module.pay.event.PayResultEvent;
import com.renvoria.live.module.pay.event.ShopPayEvent;
import com.renvoria.live.module.pay.google.room.database.AppDatabase;
import com.renvoria.live.module.shop.discount.DiscountShowEvent;
import com.module.common.analytics.constant.TGAConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.BillingEventHandler;
import unnamed.BillingManager;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.ServerSkuDetails;
import unnamed.HttpCallback;
import unnamed.BillingSkuDetails;
import unnamed.SkuProductHolder;
import unnamed.BackgroundTask;
import unnamed.AnalyticsEventReporter;
import unnamed.TaskExecutor;
import com.android.billingclient.api.SkuDetails;
import unnamed.CountdownManager;
import unnamed.PriceUtils;
import unnamed.PackageUtils;
import unnamed.JsonConverter;
import unnamed.ToastUtils;

/**
 * Registers itself with BillingManager both as its event handler and as its success listener in
 * initPlayBilling, so every billing outcome (cancel, error, consume error, pending, finish) comes
 * back to the methods at the bottom of this class.
 */
public class ShopPayViewModel extends CommonViewModel<DataRepository> implements BillingEventHandler,
        BillingManager.BillingListener {

    /**
     * Discount product currently on offer, set by requestDiscountDiamond from the cache or the
     * server; reset to null when no countdown is running or when the discount request fails or
     * returns nothing.
     */
    public ShopProductInfo mShopProductInfo;
    /**
     * Product id of the discount item being paid for, set by pay when isDiscount is true; the
     * PayResultEvent handler compares against it case-insensitively, then stops the countdown and
     * clears it.
     */
    public String mDiscountProductId;

    /**
     * Currency prefix cached by getGpCurrency on its first non-empty result, then returned for
     * every later SKU without looking at that SKU's own price.
     */
    public String mGpCurrency;
    public final static int GP_RETRY_COUNT = 10;
    /**
     * Counts retryGooglePay attempts across all purchases for the life of this view model; nothing
     * in this class resets it, so at most GP_RETRY_COUNT retries are ever scheduled.
     */
    public int mGPPayRetryCount = 0;

    /**
     * 主动去拉取的商品
     */
    public final MutableLiveData<List<ShopProductInfo>> mShopProductList = new MutableLiveData<>();
    public MutableLiveData<List<ShopProductInfo>> mVipProductList = new MutableLiveData<>();
    /**
     * Emits the discount product when an offer is restored or newly started, and only when its
     * trigger scene matches the caller's source.
     */
    public MutableLiveData<ShopProductInfo> mDiscountProductData;

    /**
     * True from the start of a store purchase until a server reply, cancel, empty SKU result or
     * null purchase clears it; both payGPOrder overloads return early while it is set.
     */
    public boolean isRequestGPOrder;
    /**
     * True while a web order request is outstanding; payWebOrder also checks an app-wide flag on
     * VideoChatApp before sending.
     */
    public boolean isRequestWebOrder;
    public BillingManager mBillingManager;

    /**
     * mProductId, mFrom, mType and mProfileFrom hold the context of the last purchase started with
     * cached SKU details, so onBillingCanceled can report the cancel with it.
     */
    public String mProductId;
    public int mFrom;
    public int mType;
    public String mProfileFrom;

    /**
     * Room-backed SKU list used by every SKU lookup in this class; its value stays null until the
     * query has delivered, and lookups made before then find nothing.
     */
    public LiveData<List<SkuProductHolder>> skuProductsAndPurchasesList;

    /**
     * Event subscriptions and the billing manager are set up before the database LiveData are
     * assigned, so both exist before any caller can start a purchase.
     */
    public ShopPayViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        mDiscountProductData = new MutableLiveData<>();
        initEventBus();
        initPlayBilling();
        fetchFromDB();
        confirmServerFromDB();
    }

    private void confirmServerFromDB() {
        // Pending purchase records stored by payGPOrder and updated by onFinish, exposed for
        // observers.
        mServerDetailsLiveData =
                AppDatabase.getAppDatabase(getApplication()).getServerDao().getSkuServerPurchasesList();
    }

    private void fetchFromDB() {
        skuProductsAndPurchasesList =
                AppDatabase.getAppDatabase(getApplication()).getBillingDao().getSkuRelatedPurchases();
    }

    /**
     * 订阅支付取消回调
     */
    private void initEventBus() {
        // Fired by this class itself on a failed purchase start and on a billing cancel; it clears
        // the store-order flag so the next tap can start a new purchase.
        EventBus.getDefault().register(this, "token_user_pay_cancel", () -> {
            isRequestGPOrder = false;
            postShowLoadingViewEvent(false);
        });
        // Any payment result ends the web order and hides loading; the countdown stops only when
        // the result is for the discount product recorded in pay. equalsIgnoreCase against a null
        // id is false, so when no discount purchase is pending the timer keeps running.
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class,
                payResultEvent -> {
                    isRequestWebOrder = false;
                    postShowLoadingViewEvent(false);
                    String productId = payResultEvent.getProductId();
                    if (productId != null && productId.equalsIgnoreCase(mDiscountProductId)) {
                        CountdownManager.get().stopTimer();
                        mDiscountProductId = null;
                    }
                });
    }

    private void initPlayBilling() {
        mBillingManager = new BillingManager(getApplication(), this);
        mBillingManager.setBillingSuccessListener(this);
    }

    /**
     * Type 0 loads the diamond list into mShopProductList and any other type loads the VIP list
     * into mVipProductList. A cached list is shown at once and the loading view appears only when
     * the cache is empty. The server request is sent in both cases so that fresh data replaces the
     * cache.
     */
    public void getShopList(int type) {
        if (!NetworkUtils.isConnected()) {
            postShowNetWorkErrViewEvent(true);
            return;
        }

        if (type == 0) {
            List<ShopProductInfo> goldHttpResponse = mModel.getGoldHttpResponse();
            if (goldHttpResponse != null && goldHttpResponse.size() > 0) {
                mShopProductList.setValue(goldHttpResponse);
                postShowLoadingViewEvent(false);
            } else {
                postShowLoadingViewEvent(true);
            }
        } else {
            List<ShopProductInfo> vipHttpResponse = mModel.getVipHttpResponse();
            if (vipHttpResponse != null && vipHttpResponse.size() > 0) {
                mVipProductList.setValue(vipHttpResponse);
                postShowLoadingViewEvent(false);
            } else {
                postShowLoadingViewEvent(true);
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // A non-empty server result replaces both the LiveData and the repository cache. An empty
        // or failed response shows the no-data view, and a network error only hides loading, so
        // any cached list stays on screen.
        mModel.getShopList("V1", params)
                .enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<ShopProductResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            List<ShopProductInfo> result = baseResponse.getData().getResult();
                            if (result != null && result.size() > 0) {
                                if (type == 0) {
                                    mShopProductList.setValue(result);
                                    mModel.saveGoldHttpResponse(result);
                                } else {
                                    mVipProductList.setValue(result);
                                    mModel.saveVipHttpResponse(result);
                                }
                                postShowLoadingViewEvent(false);
                            } else {
                                postShowNoDataViewEvent(true);
                            }
                        } else {
                            postShowNoDataViewEvent(true);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<ShopProductResponse>> call, HttpError error) {
                        postShowLoadingViewEvent(false);
                    }
                });
    }

    /**
     * position is a comma-separated list of sources; with position "2,5" and payFrom "5" the split
     * gives ["2","5"] and returns true. Items are not trimmed, so "2, 5" yields " 5" and does not
     * match. An empty or null position returns false, and payFrom must be non-null.
     */
    private boolean shouldRequestDiscount(String payFrom, String position) {
        if (TextUtils.isEmpty(position)) {
            return false;
        }
        ArrayList<String> positionArr = new ArrayList<>(Arrays.asList(position.split(",")));
        for (String item : positionArr) {
            if (payFrom.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores an unexpired saved offer first, and fetches a new one from the server only when no
     * countdown is running. The saved exitTime and leftTime are the start time and the duration in
     * milliseconds written when an offer starts. With leftTime 600000 and 120000 ms elapsed since
     * exitTime, the timer restarts with 480000 ms. Once elapsed time reaches leftTime, nothing is
     * restored.
     */
    public void requestDiscountDiamond(String from) {
        long exitTime = mModel.getExitAppTime();
        long leftTime = mModel.getDiscountLeftTime();

        if (leftTime > 0) {
            List<ShopProductInfo> discountList = mModel.getDiscountHttpResponse();
            if (discountList != null && discountList.size() > 0) {
                ShopProductInfo shopProductInfo = discountList.get(0);
                if (System.currentTimeMillis() - exitTime < leftTime) {
                    leftTime = leftTime - (System.currentTimeMillis() - exitTime);
                    shopProductInfo.setPayFromByPosition(from);
                    mShopProductInfo = shopProductInfo;
                    String position = shopProductInfo.getTriggerScene();
                    // Even when the elapsed-time check passes, the offer is shown only if the
                    // server's remaining seconds are positive and the caller's source is one of
                    // its trigger scenes.
                    if (shopProductInfo.getRemainSeconds() > 0 && shouldRequestDiscount(from, position)) {
                        isRecoverDiscount = true;
                        CountdownManager.get().initTimer(leftTime);
                        // Queries the discount SKU details from billing when the product is not
                        // yet in the cached SKU list, so a store price can be shown later.
                        if (!isRequestGpData(shopProductInfo)) {
                            mBillingManager.queryDiscountSkuDetails();
                        }
                        mDiscountProductData.setValue(shopProductInfo);
                    }
                }
            }

        }

        // A running countdown, restored just now or started earlier, means an offer is already
        // active, so no new request is made.
        if (CountdownManager.get().isStart()) {
            return;
        }

        mShopProductInfo = null;
        isRecoverDiscount = false;


        // Blocks overlapping discount requests; both callbacks clear the flag.
        if (isRequestDiscount) {
            return;
        }
        isRequestDiscount = true;

        // trigger true marks a request that can start an offer; preloadShopList builds the same
        // type and kind with trigger false.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        params.put("kind", 2);
        params.put("trigger", true);

        // bindUntilDestroy ties the call to this view model's lifetime.
        mModel.getShopList("V1", params)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<ShopProductResponse>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> baseResponse) {
                        isRequestDiscount = false;
                        if (baseResponse.isSuccess()) {
                            ShopProductResponse shopProductResponse = baseResponse.getData();
                            if (shopProductResponse != null) {
                                List<ShopProductInfo> result = shopProductResponse.getResult();
                                if (result != null && result.size() > 0) {
                                    // The discount list is cached even when the scene does not
                                    // match, so a later call from a matching source can restore it
                                    // without a request.
                                    mModel.saveDiscountHttpResponse(result);
                                    ShopProductInfo shopProductInfo = result.get(0);
                                    shopProductInfo.setPayFromByPosition(from);
                                    mShopProductInfo = shopProductInfo;
                                    String position = shopProductInfo.getTriggerScene();
                                    long remainSeconds = shopProductInfo.getRemainSeconds();
                                    if (!isRequestGpData(shopProductInfo)) {
                                        mBillingManager.queryDiscountSkuDetails();
                                    }
                                    if (remainSeconds > 0 && shouldRequestDiscount(from, position)) {
                                        // Remaining seconds are converted to milliseconds for the
                                        // timer and for the saved duration: 900 seconds gives
                                        // 900000 ms. Saving the current time with it lets a later
                                        // requestDiscountDiamond call work out the remainder.
                                        CountdownManager.get().initTimer(shopProductInfo.getRemainSeconds()  * 1000);
                                        mModel.setExitAppTime(System.currentTimeMillis());
                                        mModel.setDiscountLeftTime(shopProductInfo.getRemainSeconds() * 1000);
                                        mDiscountProductData.setValue(shopProductInfo);
                                        // DiscountShowEvent is broadcast only for a freshly
                                        // fetched offer; the restore path above only updates
                                        // mDiscountProductData.
                                        EventBus.getDefault().send(new DiscountShowEvent(mShopProductInfo), DiscountShowEvent.class);
                                    }
                                } else {
                                    mShopProductInfo = null;
                                }
                            } else {
                                mShopProductInfo = null;
                            }
                        } else {
                            mShopProductInfo = null;
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<ShopProductResponse>> call, HttpError error) {
                        mShopProductInfo = null;
                        isRequestDiscount = false;
                    }
                });

    }

    public boolean isRecoverDiscount;
    public boolean isRequestDiscount;

    public boolean isRecoverDiscount() {
        return isRecoverDiscount;
    }

    public ShopProductInfo getShopProductInfo() {
        return mShopProductInfo;
    }

    /**
     * Returns true when the first channel's platform product id matches a cached SKU holder's
     * skuId. Requires a non-empty channel list, because get(0) is read unconditionally.
     */
    public boolean isRequestGpData(ShopProductInfo item) {
        ProductChannels channels = item.getProductChannels().get(0);
        if (channels != null && getSkuProductsAndPurchasesList().getValue() != null) {
            for (SkuProductHolder holder : getSkuProductsAndPurchasesList().getValue()) {
                if (channels.getPlatformProductId().equals(holder.skuDetails.skuId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unwraps the analytics source enum into the int source that pay expects.
     */
    public void payForDiamond(Activity activity, ProductChannels channels, boolean isDiscount, TGAConstant.PayDiamondFrom payDiamondFrom,
                              int type, String profileFrom, String pageNode) {
        pay(activity, channels, isDiscount, payDiamondFrom.from, type, profileFrom, pageNode);
    }

    /**
     * Channel 0 goes to store billing. If the SKU is cached, its stored details are used, and that
     * path also records type and profileFrom. Otherwise the SKU is queried first, and type and
     * profileFrom are not passed on. Any other channel creates a web order, which is the only path
     * that uses pageNode. The discount id is recorded after dispatch so the PayResultEvent handler
     * can match it.
     */
    public void pay(Activity activity, ProductChannels channels, boolean isDiscount, int from,
                    int type, String profileFrom, String pageNode) {
        if (!NetworkUtils.isConnected()) {
            postShowNetWorkErrViewEvent(true);
            return;
        }

        if (channels != null) {
            if (channels.getChannel() == 0) {
                if (getSkuProductsAndPurchasesList().getValue() != null && getSkuProductsAndPurchasesList().getValue().size() > 0) {
                    if (getBillingSku(channels) != null) {
                        payGPOrder(activity, channels, getBillingSku(channels).skuDetails, from, type, profileFrom);
                    } else {
                        payGPOrder(activity, channels, from);
                    }
                } else {
                    payGPOrder(activity, channels, from);
                }
            } else {
                payWebOrder(channels, from, pageNode);
            }

            if (isDiscount) {
                mDiscountProductId = String.valueOf(channels.getProductId());
            }
        }
    }

    /**
     * Converts micros to units and, when the server's original price exceeds its price, divides by
     * (1 - discount fraction) to show a pre-discount store price. With 4990000 micros, an original
     * of 10.0 and a price of 5.0, the fraction is 0.5, so 4.99 becomes 9.98, and the cached
     * currency prefix is put before the rounded figure.
     */
    public String getDiscountPrice(SkuDetails productSku, ShopProductInfo productInfo) {
        String discountPrice;
        double price = productSku.getPriceAmountMicros() / 1000000d;
        if (productInfo.getOriginalPrice() > productInfo.getPrice()) {
            price = price / (1 - (productInfo.getOriginalPrice() - productInfo.getPrice()) / productInfo.getOriginalPrice());
            discountPrice = getGpCurrency(productSku) + PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(price));
        } else {
            discountPrice = getGpCurrency(productSku) + PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(price));
        }

        return discountPrice;
    }

    /**
     * Uses the store price only when the item is store-only and its SKU is cached; otherwise it
     * falls back to the server's currency symbol and original price, rounded the same way.
     */
    public String getDiscountPrice(ShopProductInfo productInfo) {
        String discountPrice;
        if (isItemShowGpOnly(productInfo)) {
            SkuDetails productSku = getItemProductSku(productInfo.getProductChannels().get(0));
            if (productSku != null) {
                double price = productSku.getPriceAmountMicros() / 1000000d;
                if (productInfo.getOriginalPrice() > productInfo.getPrice()) {
                    price = price / (1 - (productInfo.getOriginalPrice() - productInfo.getPrice()) / productInfo.getOriginalPrice());
                    discountPrice = getGpCurrency(productSku) + PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(price));
                } else {
                    discountPrice = getGpCurrency(productSku) + PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(price));
                }
            } else {
                discountPrice = String.format("%s%s", productInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getOriginalPrice())));
            }

        } else {
            discountPrice = String.format("%s%s", productInfo.getCurrencySymbol(), PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getOriginalPrice())));
        }

        return discountPrice;
    }

    /**
     * Starts a purchase from cached SKU JSON. The SkuDetails constructor throws on malformed JSON,
     * which lands in the catch. The pending record with status 0 is queued for insertion before
     * the billing flow opens, so onFinish can find the product id and source by SKU.
     */
    private void payGPOrder(Activity activity, ProductChannels channels, BillingSkuDetails billingSkuDetails, int from, int type, String profile_from) {
        if (isRequestGPOrder) {
            return;
        }

        mFrom = from;
        mType = type;
        mProfileFrom = profile_from;
        mProductId = channels.getPlatformProductId();
        String reason = null;
        String paySuccess = "0";
        try {
            // The flag is set inside the try so the catch can reset it, hide loading and broadcast
            // the cancel when building the SKU or starting the flow fails.
            isRequestGPOrder = true;
            final SkuDetails productSku = new SkuDetails(billingSkuDetails.originalJson);
            final ServerSkuDetails serverSkuDetails = new ServerSkuDetails();
            serverSkuDetails.sku = productSku.getSku();
            serverSkuDetails.productId = channels.getProductId();
            serverSkuDetails.skuType = productSku.getType();
            serverSkuDetails.status = 0;
            serverSkuDetails.from = from;
            serverSkuDetails.payType = type;
            serverSkuDetails.profileFrom = profile_from;
            TaskExecutor.execute(() ->
                    AppDatabase.getAppDatabase(getApplication()).getServerDao().insertServerSkuDetails(serverSkuDetails));

            mBillingManager.initiatePurchaseFlow(activity, productSku, String.valueOf(mModel.getUserInfo().getUid()));

            paySuccess = "1";
        } catch (Exception e) {
            reason = e.getMessage();

            isRequestGPOrder = false;
            postShowLoadingViewEvent(false);
            EventBus.getDefault().sendNoMsg("token_user_pay_cancel");
        }

        // 统计
        AnalyticsEventReporter.gpPurchaseShowEvent(from, type, profile_from, channels.getPlatformProductId(), paySuccess, reason);
    }

    /**
     * Used when the SKU is not cached: the item type is guessed from the product id, so "gem_100"
     * queries INAPP and anything not starting with "gem" queries SUBS. The stored record leaves
     * payType and profileFrom unset, and mFrom and the other analytics fields keep their earlier
     * values.
     */
    private void payGPOrder(Activity activity, ProductChannels channels, int from) {
        if (isRequestGPOrder) {
            return;
        }

        String itemType = channels.getPlatformProductId().startsWith("gem") ? BillingClient.SkuType.INAPP
                : BillingClient.SkuType.SUBS;

        isRequestGPOrder = true;
        mBillingManager.singleBuy(itemType, channels.getPlatformProductId(), skuDetails -> {
            if (skuDetails != null && skuDetails.size() > 0) {
                try {
                    final SkuDetails productSku = skuDetails.get(0);
                    final ServerSkuDetails serverSkuDetails = new ServerSkuDetails();
                    serverSkuDetails.sku = productSku.getSku();
                    serverSkuDetails.productId = channels.getProductId();
                    serverSkuDetails.skuType = productSku.getType();
                    serverSkuDetails.status = 0;
                    serverSkuDetails.from = from;
                    TaskExecutor.execute(() ->
                            AppDatabase.getAppDatabase(getApplication()).getServerDao().insertServerSkuDetails(serverSkuDetails));

                    mBillingManager.initiatePurchaseFlow(activity, skuDetails.get(0),
                            String.valueOf(mModel.getUserInfo().getUid()));
                } catch (Exception e) {
                    isRequestGPOrder = false;
                    EventBus.getDefault().sendNoMsg("token_user_pay_cancel");
                }
            } else {
                isRequestGPOrder = false;
            }
        });
    }

    /**
     * Sends nothing while this view model or the app already has a web order outstanding. The
     * request is serialized to JSON but sent as text/plain.
     */
    private void payWebOrder(ProductChannels channels, int source, String pageNode) {
        if (!isRequestWebOrder && !VideoChatApp.get().isRequestWebOrder()) {
            isRequestWebOrder = true;
            OrderRequest orderRequest = new OrderRequest();
            orderRequest.setProductId(channels.getProductId());
            orderRequest.setSource(String.valueOf(source));

            RequestBody body =
                    RequestBody.create(new JsonConverter().toJson(orderRequest), MediaType.parse("text/plain"));

            mModel.postOrder("V1", body).enqueue(
                    new HttpCallback<BaseResponse<OrderResponse>>() {

                        @Override
                        public void onStart(Call<BaseResponse<OrderResponse>> call) {

                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<OrderResponse>> call, BaseResponse<OrderResponse> baseResponse) {
                            postShowLoadingViewEvent(false);
                            // On success the order, tagged with pageNode, is broadcast as
                            // OrderResponse for subscribers to act on. On a rejection,
                            // ShopPayEvent reports failure with isVip true when the platform
                            // product id contains "vip".
                            if (baseResponse.isSuccess()) {
                                OrderResponse orderResponse = baseResponse.getData();
                                orderResponse.setPageNode(pageNode);
                                EventBus.getDefault().send(orderResponse, OrderResponse.class);
                            } else {
                                boolean isVip = channels.getPlatformProductId().contains("vip");
                                EventBus.getDefault().send(new ShopPayEvent(isVip, false), ShopPayEvent.class);
                            }

                            // The flag is cleared 500 ms after a reply rather than at once, so
                            // further web orders stay blocked for that short window.
                            TaskExecutor.runOnUIThread(() -> isRequestWebOrder = false, 500);
                        }

                        @Override
                        public void onError(Call<BaseResponse<OrderResponse>> call, HttpError error) {
                            isRequestWebOrder = false;
                            postShowLoadingViewEvent(false);
                            boolean isVip = channels.getPlatformProductId().contains("vip");
                            EventBus.getDefault().send(new ShopPayEvent(isVip, false), ShopPayEvent.class);
                        }
                    });
        }
    }

    /**
     * @param productId          商品id
     * @param productCategory    商品类型
     * @param productSku         商品sku
     * @param signature          签名
     * @param originalJson       购买凭据
     * @param serverSkuDetails   本地保存的订单记录
     * @param from               支付来源
     */
    public void payForGoogle(int productId, String productCategory,
                             String productSku, String signature, String originalJson,
                             final ServerSkuDetails serverSkuDetails, final int from) {
        // INAPP receipts go to the product order endpoint and SUBS receipts to the subscription
        // endpoint; any other category sends nothing. A server rejection reports failure once with
        // no retry. Only a network error schedules retryGooglePay, and the pending record is kept
        // for a later attempt.
        if (BillingClient.SkuType.INAPP.equals(productCategory)) {
            GooglePurchaseRequest googlePurchaseRequest = new GooglePurchaseRequest();
            googlePurchaseRequest.setProductId(productId);
            googlePurchaseRequest.setSignature(signature);
            googlePurchaseRequest.setReceipt(originalJson);
            googlePurchaseRequest.setSource(String.valueOf(from));

            RequestBody body =
                    RequestBody.create(new JsonConverter().toJson(googlePurchaseRequest), MediaType.parse("text/plain"));

            mModel.postGoogleProductOrder("V1", body).enqueue(new HttpCallback<BaseResponse<GooglePurchaseResponse>>() {
                @Override
                public void onStart(Call<BaseResponse<GooglePurchaseResponse>> call) {

                }

                @Override
                public void onSuccess(Call<BaseResponse<GooglePurchaseResponse>> call, BaseResponse<GooglePurchaseResponse> baseResponse) {
                    postShowLoadingViewEvent(false);
                    isRequestGPOrder = false;
                    if (baseResponse.isSuccess()) {
                        if (serverSkuDetails != null) {
                            // Deletes the pending record only after the server has accepted the
                            // receipt, then asks for a user info refresh.
                            TaskExecutor.execute(() -> AppDatabase.getAppDatabase(getApplication()).getServerDao().deleteSkuDetails(serverSkuDetails));
                        }
                        EventBus.getDefault().sendNoMsg("token_get_user_info");
                    } else {
                        boolean isVip = productSku.contains("vip");
                        EventBus.getDefault().send(new ShopPayEvent(isVip, false), ShopPayEvent.class);
                    }
                }

                @Override
                public void onError(Call<BaseResponse<GooglePurchaseResponse>> call, HttpError error) {
                    isRequestGPOrder = false;
                    postShowLoadingViewEvent(false);
                    boolean isVip = productSku.contains("vip");
                    EventBus.getDefault().send(new ShopPayEvent(isVip, false), ShopPayEvent.class);
                    retryGooglePay(productId, productCategory, productSku, signature, originalJson, serverSkuDetails, from);
                }
            });
        } else if (BillingClient.SkuType.SUBS.equals(productCategory)) {
            GoogleSubscriptionRequest googleSubscriptionRequest = new GoogleSubscriptionRequest();
            googleSubscriptionRequest.setProductId(productId);
            googleSubscriptionRequest.setSignature(signature);
            googleSubscriptionRequest.setReceipt(originalJson);
            googleSubscriptionRequest.setSource(String.valueOf(from));

            RequestBody body =
                    RequestBody.create(new JsonConverter().toJson(googleSubscriptionRequest), MediaType.parse("text/plain"));

            mModel.postGoogleSubscriptionOrder("V1", body).enqueue(new HttpCallback<BaseResponse<GoogleSubscriptionResponse>>() {
                @Override
                public void onStart(Call<BaseResponse<GoogleSubscriptionResponse>> call) {

                }

                @Override
                public void onSuccess(Call<BaseResponse<GoogleSubscriptionResponse>> call, BaseResponse<GoogleSubscriptionResponse> baseResponse) {
                    postShowLoadingViewEvent(false);
                    isRequestGPOrder = false;
                    if (baseResponse.isSuccess()) {
                        if (serverSkuDetails != null) {
                            TaskExecutor.execute(() -> AppDatabase.getAppDatabase(getApplication()).getServerDao().deleteSkuDetails(serverSkuDetails));
                        }
                        EventBus.getDefault().sendNoMsg("token_get_user_info");
                    } else {
                        boolean isVip = productSku.contains("vip");
                        EventBus.getDefault().send(new ShopPayEvent(isVip, false), ShopPayEvent.class);
                    }
                }

                @Override
                public void onError(Call<BaseResponse<GoogleSubscriptionResponse>> call, HttpError error) {
                    isRequestGPOrder = false;
                    postShowLoadingViewEvent(false);
                    boolean isVip = productSku.contains("vip");
                    EventBus.getDefault().send(new ShopPayEvent(isVip, false), ShopPayEvent.class);
                    retryGooglePay(productId, productCategory, productSku, signature, originalJson, serverSkuDetails, from);
                }
            });
        }
    }

    /**
     * 补单逻辑
     */
    private void retryGooglePay(final int productId, final String productCategory,
                                final String productSku, final String signature, final String originalJson,
                                final ServerSkuDetails serverSkuDetails, final int from) {
        // Each retry waits 5000 ms times the retry number: 5 s, then 10 s, up to 50 s for the
        // tenth, 275 s in total. Because the counter is shared and not reset, retries used up by
        // one purchase are unavailable to the next.
        if (mGPPayRetryCount < GP_RETRY_COUNT) {
            mGPPayRetryCount++;
            TaskExecutor.runOnUIThread(() -> payForGoogle(productId, productCategory, productSku, signature, originalJson, serverSkuDetails, from), 5000 * mGPPayRetryCount);
        }
    }

    public MutableLiveData<List<ShopProductInfo>> getDiamondProductList() {
        return mShopProductList;
    }

    public MutableLiveData<List<ShopProductInfo>> getVipProductList() {
        return mVipProductList;
    }

    /**
     * Returns false whenever the billing service is disconnected; otherwise returns true only when
     * the first channel is 0. A null or empty channel list gives false.
     */
    public boolean isItemShowGpOnly(ShopProductInfo shopProductInfo) {
        if (!mBillingManager.isServiceConnected()) {
            return false;
        }

        boolean itemShowGPOnly = false;
        List<ProductChannels> channels = shopProductInfo.getProductChannels();
        if (channels != null && channels.size() > 0) {
           if (channels.get(0).getChannel() == 0) {
               itemShowGPOnly = true;
           }
        }
        return  itemShowGPOnly;
    }

    @NonNull
    public LiveData<List<SkuProductHolder>> getSkuProductsAndPurchasesList() {
        if (skuProductsAndPurchasesList == null) {
            skuProductsAndPurchasesList = new MutableLiveData<>();
        }
        return skuProductsAndPurchasesList;
    }

    public LiveData<List<ServerSkuDetails>> mServerDetailsLiveData;

    /**
     * Linear search by skuId for the first channel match; returns null while the SKU list has not
     * loaded.
     */
    public SkuProductHolder getBillingSku(ProductChannels channels) {
        if (getSkuProductsAndPurchasesList().getValue() != null) {
            for (SkuProductHolder holder : getSkuProductsAndPurchasesList().getValue()) {
                if (channels.getPlatformProductId().equals(holder.skuDetails.skuId)) {
                    return holder;
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Closes the shared database instance and the billing connection after the base class
        // cleanup.
        super.onDestroy();
        AppDatabase.destroyAppDatabase();
        mBillingManager.destroy();
    }

    /**
     * Broadcasting the cancel token reaches the handler registered in initEventBus, which resets
     * the store-order flag. The analytics call uses the fields saved by the cached-SKU purchase
     * path.
     */
    @Override
    public void onBillingCanceled() {
        EventBus.getDefault().sendNoMsg("token_user_pay_cancel");
        // 用户取消支付
        AnalyticsEventReporter.gpPurchaseCancelEvent(mFrom, mType, mProductId, mProfileFrom);
    }

    @Override
    public void onBillingError(@NonNull String errorCode) {
    }


    /**
     * Looks up the pending record by SKU on a background thread to report the failure with its
     * source and page; nothing is reported when no record exists.
     */
    @Override
    public void onConsumeError(Purchase purchase, String errorCode) {
        TaskExecutor.execute(() -> {
            ServerSkuDetails serverSkuDetails = AppDatabase.getAppDatabase(getApplication()).getServerDao()
                    .getSkuServerPurchases(purchase.getSku());
            if (serverSkuDetails != null) {

                //  统计
                AnalyticsEventReporter.gpPurchaseStatusEvent(serverSkuDetails.from, serverSkuDetails.payType,
                        purchase.getSku(), "0",
                        serverSkuDetails.profileFrom, "0", errorCode);
            }
        });
    }

    /**
     * Reports a pending purchase with a fixed message; the store-order flag is left as it is.
     */
    @Override
    public void onPending(Purchase purchase) {
        TaskExecutor.execute(() -> {
            ServerSkuDetails serverSkuDetails = AppDatabase.getAppDatabase(getApplication()).getServerDao()
                    .getSkuServerPurchases(purchase.getSku());
            if (serverSkuDetails != null) {
                AnalyticsEventReporter.gpPurchaseStatusEvent(serverSkuDetails.from, serverSkuDetails.payType,
                        purchase.getSku(), "0",
                        serverSkuDetails.profileFrom,
                        "0", "Received a pending purchase of SKU");
            }
        });
    }

    /**
     * On a worker thread the pending record is found by SKU, given the signature and receipt, set
     * to status 1 and written back with insertServerSkuDetails. The onSuccess step then submits
     * the receipt to the server and reports the purchase. A null purchase only clears the flag.
     */
    @Override
    public void onFinish(final Purchase purchase) {
        if (purchase != null) {
            TaskExecutor.execute(new BackgroundTask<ServerSkuDetails>() {
                @Override
                public ServerSkuDetails doInBackground() {
                    ServerSkuDetails serverSkuDetails = AppDatabase.getAppDatabase(getApplication()).getServerDao()
                            .getSkuServerPurchases(purchase.getSku());

                    if (serverSkuDetails != null) {
                        serverSkuDetails.signature = purchase.getSignature();
                        serverSkuDetails.originalJson = purchase.getOriginalJson();
                        serverSkuDetails.status = 1;

                        AppDatabase.getAppDatabase(getApplication()).getServerDao()
                                .insertServerSkuDetails(serverSkuDetails);
                    }
                    return serverSkuDetails;
                }

                @Override
                public void onSuccess(ServerSkuDetails serverSkuDetails) {
                    if (serverSkuDetails != null) {
                        payForGoogle(serverSkuDetails.productId, serverSkuDetails.skuType,
                                serverSkuDetails.sku, purchase.getSignature(), purchase.getOriginalJson(),
                                serverSkuDetails, serverSkuDetails.from);

                        AnalyticsEventReporter.gpPurchaseStatusEvent(serverSkuDetails.from, serverSkuDetails.payType,
                                purchase.getSku(), "0", serverSkuDetails.profileFrom,
                                "1", "");
                    }

                }
            });
        } else {
            isRequestGPOrder = false;
        }
    }

    /**
     * Takes everything before the first digit of the formatted price, so "$4.99" gives "$" and
     * "US$1.99" gives "US$". If the price has no digit the cached value is returned unchanged, and
     * an exception falls back to the ISO currency code.
     */
    public String getGpCurrency(SkuDetails productSku) {
        if (!TextUtils.isEmpty(mGpCurrency)) {
            return mGpCurrency;
        }
        try {
            String price = productSku.getPrice();
            Pattern p = Pattern.compile("[0-9]");
            Matcher m = p.matcher(price);
            if (m.find()) {
                mGpCurrency = price.substring(0, m.start());
            }
        } catch (Exception e) {
            mGpCurrency = productSku.getPriceCurrencyCode();
        }
        return mGpCurrency;
    }

    /**
     * Checks only products with exactly one channel, and only when that channel is 0. It shows a
     * toast and returns false when the Play Store package is missing or billing is disconnected.
     * Null products, null channel lists and web channels return true.
     */
    public boolean isGooglePlayAvailable(Context context, ShopProductInfo shopProductInfo) {
        if (shopProductInfo != null && shopProductInfo.getProductChannels() != null) {
            if (shopProductInfo.getProductChannels().size() == 1 &&
                    shopProductInfo.getProductChannels().get(0).getChannel() == 0) {

                if (!PackageUtils.isApkInstalled("com.android.vending")) {
                    ToastUtils.showShort(context.getString(R.string.str_open_google_play_err));
                    return false;
                }

                if (!getBillingManager().isServiceConnected()) {
                    ToastUtils.showShort(context.getString(R.string.str_open_google_play_err2));
                    return false;
                }
            }
        }
        return true;
    }

    @NonNull
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    /**
     * Rebuilds SkuDetails from the first cached holder whose skuId matches; a parse failure leaves
     * the result null and ends the search.
     */
    public SkuDetails getItemProductSku(ProductChannels channels) {
        SkuDetails productSku = null;
        if (getSkuProductsAndPurchasesList().getValue() != null) {
            for (SkuProductHolder holder : getSkuProductsAndPurchasesList().getValue()) {
                if (channels != null
                        && channels.getPlatformProductId().equals(holder.skuDetails.skuId)) {
                    try {
                        productSku = new SkuDetails(holder.skuDetails.originalJson);
                    } catch (Exception e) {

                    }
                    break;
                }
            }
        }
        return productSku;
    }

    /**
     * 预加载商品
     */
    public void preloadShopList() {
        if(!NetworkUtils.isConnected()) {
            return;
        }
        TaskExecutor.execute(() -> {
            Map<String, Object> diamondParams = new HashMap<>();
            diamondParams.put("type", 0);

            Map<String, Object> vipParams = new HashMap<>();
            vipParams.put("type", 1);

            Map<String, Object> discountParams = new HashMap<>();
            discountParams.put("type", 0);
            discountParams.put("kind", 2);
            discountParams.put("trigger", false);

            try {
                BaseResponse<ShopProductResponse> baseResponse;
                // diamond
                baseResponse = mModel.getShopList("V1", diamondParams).execute();
                ShopProductResponse diamondProductResponse = baseResponse.getData();
                // vip
                baseResponse = mModel.getShopList("V1", vipParams).execute();
                ShopProductResponse vipProductResponse = baseResponse.getData();

                if (diamondProductResponse != null && diamondProductResponse.getResult() != null
                        && vipProductResponse != null && vipProductResponse.getResult() != null) {

                    mModel.saveGoldHttpResponse(diamondProductResponse.getResult());
                    mModel.saveVipHttpResponse(vipProductResponse.getResult());

                    // Once fresh lists are cached, the SKU details and purchases are re-queried
                    // when billing is connected, so store prices and lookups stay current.
                    if (mBillingManager != null && mBillingManager.isServiceConnected()) {
                        mBillingManager.querySkuDetailsAndPurchases();
                    }

                }
            } catch (Throwable throwable) {
            }
        });

    }
}
