/*
 * Wraps a Google Play BillingClient: it connects on construction, queries sku details and existing
 * purchases, and saves both to the local database through the billing DAO of AppDatabase.
 * Purchases from onPurchasesUpdated and from queryPurchasesAsync both go through processPurchases,
 * which records purchased items, reports pending ones to BillingListener, stores the records, then
 * consumes gem skus and acknowledges vip skus. Consumes, acknowledgements, purchase flows and the
 * sku and purchase queries, except singleBuy, go through executeServiceRequest, which runs them at
 * once while serviceConnected is true and otherwise connects first and runs them after a
 * successful setup. Error codes are turned into BillingEventHandler callbacks by logErrorType.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.renvoria.live.data.source.http.response.ProductChannels;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.pay.google.room.database.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingManager implements PurchasesUpdatedListener {

    public static final String TAG = "e31";
    /**
     * Purchases in state 1 collected by handlePurchase. Only queryPurchasesAsync clears it, so
     * after onPurchasesUpdated it still holds the items from the last query plus the new ones, and
     * processPurchases writes the whole list to the database each time.
     */
    public final List<Purchase> purchases = new ArrayList();
    public Context context;
    /**
     * Built in the constructor with this object as purchase listener; destroy sets it to null only
     * when the client was ready, while release keeps it.
     */
    public BillingClient billingClient;
    /**
     * Receives the error and cancel callbacks chosen in logErrorType and the subscription error
     * from areSubscriptionsSupported.
     */
    public BillingEventHandler dataListener;
    /**
     * Optional receiver of finish, pending and consume-error events; each use copies it and checks
     * for null first, so leaving it unset just drops those events.
     */
    public BillingListener billingListener;
    public boolean skuListDone;
    /**
     * Tokens already handed to consumption, created on first use and never cleared in this class,
     * so handleConsumablePurchasesAsync sends each token at most once per manager.
     */
    public Set<String> consumedTokens;
    /**
     * True only after a setup result with code 0, false after a disconnect or release;
     * executeServiceRequest reads it to choose between running a request now and connecting first.
     */
    public boolean serviceConnected;

    private static BillingManager instance;

    /** The manager created last (the app's shared one). */
    public static BillingManager getInstance() {
        // Null until the first BillingManager is constructed.
        return instance;
    }

    /**
     * Registers itself as the shared instance, builds the client and starts connecting at once; a
     * successful setup then queries sku details and purchases, so dataListener may receive errors
     * from construction on.
     */
    public BillingManager(@NonNull Context context, @NonNull BillingEventHandler billingEventHandler) {
        instance = this;
        this.context = context;
        this.dataListener = billingEventHandler;
        LogUtils.i(TAG, "Creating Billing client.");
        // enablePendingPurchases lets purchases in state 2 reach processPurchases, and
        // setListener(this) routes every purchase update to onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        connectToPlayBillingService();
    }

    /**
     * Static setter that returns the value it stored; used from the anonymous connection listener
     * and from release.
     */
    public static boolean setServiceConnected(BillingManager manager, boolean connected) {
        manager.serviceConnected = connected;
        return connected;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Hands a setup result from the anonymous connection listener to the private logErrorType.
     */
    public static void dispatchBillingResult(BillingManager manager, BillingResult billingResult) {
        manager.logErrorType(billingResult);
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        LogUtils.i(TAG, "onPurchasesUpdate() responseCode: " + billingResult.getResponseCode());
        // A code 0 with a null list also goes to logErrorType, where code 0 only logs.
        if (billingResult.getResponseCode() == 0 && list != null) {
            processPurchases(list);
        } else {
            logErrorType(billingResult);
        }
    }

    /**
     * Collects the purchased items, reports pending ones, stores the results locally and
     * consumes or acknowledges purchases that are not acknowledged yet.
     *
     * @param list list of purchases to process.
     */
    private void processPurchases(@NonNull List<Purchase> list) {
        if (list.size() > 0) {
            LogUtils.i(TAG, "purchase list size: " + list.size());
        }
        // First pass: state 1 goes into purchases, state 2 is only reported to billingListener;
        // other states are ignored here and in the second pass.
        for (Purchase next : list) {
            // 1 = purchased, 2 = pending
            if (next.getPurchaseState() == 1) {
                handlePurchase(next);
            } else if (next.getPurchaseState() == 2) {
                LogUtils.i(TAG, "Received a pending purchase of SKU: " + next.getSku());
                BillingListener listener = this.billingListener;
                if (listener != null) {
                    listener.onPending(next);
                }
            }
        }
        // Stores this.purchases, not the incoming list, so pending items are never saved and items
        // from an earlier query are passed to insertPurchaseDetails again.
        storePurchaseResultsLocally(this.purchases);
        // Second pass, after storing: only purchased, unacknowledged items are finished, chosen by
        // sku prefix; for example gem_100 is consumed, vip_month is acknowledged, and a sku with
        // any other prefix is left as it is.
        for (Purchase next2 : list) {
            if (next2.getPurchaseState() == 1 && !next2.isAcknowledged()) {
                if (next2.getSku().startsWith("gem")) {
                    handleConsumablePurchasesAsync(next2);
                } else if (next2.getSku().startsWith("vip")) {
                    acknowledgeNonConsumablePurchasesAsync(next2);
                }
            }
        }
    }

    /**
     * Log the response type and send the error type to the handler
     *
     * @param billingResult of any error to log
     */
    private void logErrorType(BillingResult billingResult) {
        // Codes are BillingClient.BillingResponseCode values and the user-facing messages come
        // from string resources; each result leads to at most one direct dataListener call, either
        // onBillingError or onBillingCanceled.
        switch (billingResult.getResponseCode()) {
            case -3:
                LogUtils.i(TAG, "Billing service timeout occurred");
                this.dataListener.onBillingError(context.getString(2131820861));
                return;
            case -2:
                LogUtils.i(TAG, "Billing feature is not supported on your device");
                this.dataListener.onBillingError(context.getString(2131820861));
                return;
            // -1 (service disconnected) reports an error and tries to reconnect;
            // connectToPlayBillingService does nothing if the client is already ready.
            case -1:
                this.dataListener.onBillingError(context.getString(2131820863));
                connectToPlayBillingService();
                return;
            // 0 arrives here after each successful setup through dispatchBillingResult and only
            // logs.
            case 0:
                LogUtils.i(TAG, "Setup successful!");
                return;
            case 1:
                LogUtils.i(TAG, "User has cancelled Purchase!");
                this.dataListener.onBillingCanceled();
                return;
            case 2:
                this.dataListener.onBillingError(context.getString(2131820861));
                return;
            // 3 and 5 only log and give the handler no callback.
            case 3:
            case 5:
                LogUtils.i(TAG, "Billing unavailable. Make sure your Google Play app is setup correctly");
                return;
            case 4:
                LogUtils.i(TAG, "Product is not available for purchase");
                this.dataListener.onBillingCanceled();
                return;
            case 6:
                LogUtils.i(TAG, "fatal error during API action");
                this.dataListener.onBillingError(context.getString(2131820861));
                return;
            // 7 (item already owned) re-queries purchases so the owned item passes through
            // processPurchases again, where an unacknowledged gem or vip item is consumed or
            // acknowledged, and the flow is reported as canceled.
            case 7:
                LogUtils.i(TAG, "Failure to purchase since item is already owned");
                queryPurchasesAsync();
                this.dataListener.onBillingCanceled();
                return;
            case 8:
                LogUtils.i(TAG, "Failure to consume since item is not owned");
                this.dataListener.onBillingError(context.getString(2131820861));
                return;
            // Codes not listed above only log.
            default:
                LogUtils.i(TAG, "Billing unavailable. Please check your device");
                return;
        }
    }

    /**
     * Called from the constructor and on code -1; when the client is not ready it connects, and a
     * successful setup queries sku details and purchases.
     */
    private void connectToPlayBillingService() {
        LogUtils.i(TAG, "connectToPlayBillingService");
        if (!this.billingClient.isReady()) {
            startServiceConnection(() -> {
                LogUtils.i(TAG, "Setup successful. Querying inventory.");
                querySkuDetailsAndPurchases();
            });
        }
    }

    /**
     * Start a service connection to the Google Play Billing library
     */
    private void startServiceConnection(final Runnable runnable) {
        // Each connection attempt gets its own listener: on code 0 it marks the service connected
        // and runs the pending request, and for any code it then passes the result to
        // logErrorType, so a failed setup drops the request and reports the error instead.
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Only clears the flag; the next executeServiceRequest starts a new connection.
                BillingManager.setServiceConnected(BillingManager.this, false);
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                LogUtils.i(BillingManager.getTag(), "Setup finished");
                // The flag is set before the runnable runs, so requests issued inside it run at
                // once instead of opening another connection.
                if (billingResult.getResponseCode() == 0) {
                    BillingManager.setServiceConnected(BillingManager.this, true);
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                BillingManager.dispatchBillingResult(BillingManager.this, billingResult);
            }
        });
    }

    /**
     * Query for SKU product details and active purchases at the same time
     */
    public void querySkuDetailsAndPurchases() {
        // Both start together; the purchases query does not wait for the sku details.
        querySkuDetails();
        queryPurchasesAsync();
    }

    /**
     * Query the Google Play Billing Library to make a list of SkuDetails available for purchase.
     */
    private void querySkuDetails() {
        // One map is shared by the subs and inapp queries, so the inapp callback stores both sets
        // together; for example 2 subs and 3 inapp details become 5 rows in one insertSkuDetails
        // call.
        final HashMap hashMap = new HashMap();
        List<String> skuList = getSkuList("subs");
        SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
        newBuilder.setSkusList(skuList).setType("subs");
        // The inapp query starts from the subs callback whether or not the subs query succeeded,
        // and only its callback, which has no follow-up runnable, stores the map.
        querySkuDetailsAsync(hashMap, newBuilder, "subs", () -> {
            List<String> inappSkuList = getSkuList("inapp");
            SkuDetailsParams.Builder inappBuilder = SkuDetailsParams.newBuilder();
            inappBuilder.setSkusList(inappSkuList).setType("inapp");
            querySkuDetailsAsync(hashMap, inappBuilder, "inapp", null);
        });
    }

    /**
     * Query the Google Play Billing Library for the details of the discount products.
     */
    public void queryDiscountSkuDetails() {
        // SkuType.SPE is a key for getSkuList only; the discount products are queried as inapp
        // into their own map and stored without the regular ones.
        List<String> skuList = getSkuList("SkuType.SPE");
        final HashMap hashMap = new HashMap();
        SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
        newBuilder.setSkusList(skuList).setType("inapp");
        querySkuDetailsAsync(hashMap, newBuilder, "inapp", null);
    }

    /**
     * Query the Google Play Billing Library to make a list of SkuDetails available for purchase.
     *
     * @param onSkuDetailsResponseListener   map that collects the queried SkuDetails by sku
     * @param skuDetailsParams               The parameters relating to querying SkuDetails
     * @param type                           sku type, used in the log of a failed query
     * @param onSkuDetailsResponseCompleted Callback function used after a response from skuDetails request
     */
    private void querySkuDetailsAsync(final Map<String, SkuDetails> onSkuDetailsResponseListener, final SkuDetailsParams.Builder skuDetailsParams, final String type, final Runnable onSkuDetailsResponseCompleted) {
        executeServiceRequest(() -> billingClient.querySkuDetailsAsync(skuDetailsParams.build(), (billingResult, list) -> {
            // A failed query only logs and still runs the follow-up or storing step below with
            // whatever the map holds.
            if (billingResult.getResponseCode() != 0) {
                LogUtils.i(TAG, "Unsuccessful query for type: " + type + ". Error code: " + billingResult.getResponseCode());
            } else if (list != null && list.size() > 0) {
                for (SkuDetails productDetails : list) {
                    onSkuDetailsResponseListener.put(productDetails.getSku(), productDetails);
                }
            }
            // A follow-up runnable replaces storing, so only the last query in a chain writes the
            // map; an empty map is logged and nothing is stored.
            if (onSkuDetailsResponseCompleted != null) {
                onSkuDetailsResponseCompleted.run();
            } else if (onSkuDetailsResponseListener.size() == 0) {
                LogUtils.i(TAG, "sku error: " + context.getString(2131820862));
            } else {
                LogUtils.i(TAG, "storing sku list locally");
                storeSkuDetailsLocally(onSkuDetailsResponseListener);
            }
        }));
    }

    /**
     * Query Google Play Billing for existing in-app and subscription purchases and process them.
     */
    private void queryPurchasesAsync() {
        executeServiceRequest(() -> {
            // Cleared first, so purchases then holds only what this query finds in state 1, plus
            // later updates.
            purchases.clear();
            // queryPurchases returns its result directly rather than through a callback; inapp
            // purchases are read first and subscriptions are added only when that feature is
            // supported, and a null list from either adds nothing.
            Purchase.PurchasesResult iapResult = billingClient.queryPurchases("inapp");
            List<Purchase> list = new ArrayList<>();
            if (iapResult.getPurchasesList() != null) {
                list.addAll(iapResult.getPurchasesList());
            }
            if (areSubscriptionsSupported()) {
                List<Purchase> purchasesList = billingClient.queryPurchases("subs").getPurchasesList();
                if (purchasesList != null) {
                    LogUtils.i(TAG, "Subscription purchase result size: " + purchasesList.size());
                    list.addAll(purchasesList);
                } else {
                    LogUtils.i(TAG, "Subscription purchase result is null:");
                }
            }
            LogUtils.i(TAG, "Local Query Purchase List Size: " + list.size());
            processPurchases(list);
        });
    }

    /**
     * Store the purchases in the local database.
     */
    private void storePurchaseResultsLocally(List<Purchase> list) {
        // The rows are copied on the calling thread, before a later query can clear purchases, and
        // only the insert runs on a new thread.
        final List arrayList = new ArrayList();
        for (Purchase next : list) {
            PurchaseDetails billingPurchaseModel = new PurchaseDetails();
            billingPurchaseModel.purchaseToken = next.getPurchaseToken();
            billingPurchaseModel.orderId = next.getOrderId();
            billingPurchaseModel.sku = next.getSku();
            billingPurchaseModel.purchaseTime = next.getPurchaseTime();
            arrayList.add(billingPurchaseModel);
        }
        new Thread(() -> {
            AppDatabase.getAppDatabase(context).getBillingDao().insertPurchaseDetails(arrayList);
        }).start();
    }

    /**
     * Returns false for a null client; otherwise asks for the subscriptions feature and, on any
     * non-zero code, also reports an error to dataListener before returning false.
     */
    private boolean areSubscriptionsSupported() {
        if (this.billingClient == null) {
            LogUtils.i(TAG, "Billing client was null and quitting");
            return false;
        }
        BillingResult isFeatureSupported = this.billingClient.isFeatureSupported("subscriptions");
        if (isFeatureSupported.getResponseCode() != 0) {
            LogUtils.i(TAG, "areSubscriptionsSupported() got an error response: " + isFeatureSupported.getResponseCode());
            this.dataListener.onBillingError(this.context.getString(2131820864));
        }
        return isFeatureSupported.getResponseCode() == 0;
    }

    /**
     * Acknowledge a purchase.
     *
     * @param purchase Purchase to be handled
     */
    private void acknowledgeNonConsumablePurchasesAsync(final Purchase purchase) {
        executeServiceRequest(() -> {
            // The acknowledgement needs only the purchase token; success reports onFinish, and
            // failure reports onConsumeError with the debug message and code joined by a space, so
            // message x with code 6 gives x 6.
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.getResponseCode() == 0) {
                    LogUtils.i(TAG, "onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
                    BillingListener listener = billingListener;
                    if (listener != null) {
                        listener.onFinish(purchase);
                    }
                    return;
                }
                LogUtils.i(TAG, "onAcknowledgePurchaseResponse: " + billingResult.getDebugMessage());
                BillingListener listener = billingListener;
                if (listener != null) {
                    listener.onConsumeError(purchase, billingResult.getDebugMessage() + " " + billingResult.getResponseCode());
                }
            });
        });
    }

    /**
     * Consume a purchase.
     *
     * @param purchase Purchase to be handled
     */
    private void handleConsumablePurchasesAsync(final Purchase purchase) {
        // The token is recorded before the request runs, so a second call with the same token is
        // skipped even if the first consume failed or never started.
        Set<String> set = this.consumedTokens;
        if (set == null) {
            this.consumedTokens = new HashSet();
        } else if (set.contains(purchase.getPurchaseToken())) {
            LogUtils.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return;
        }
        this.consumedTokens.add(purchase.getPurchaseToken());
        // Success reports onFinish with the purchase; failure reports onConsumeError with the
        // debug message and response code joined by a space.
        final ConsumeResponseListener iAPListener = (billingResult, str) -> {
            if (billingResult.getResponseCode() == 0) {
                LogUtils.i(TAG, "onConsumeResponse, Purchase Token: " + str);
                BillingListener listener = billingListener;
                if (listener != null) {
                    listener.onFinish(purchase);
                }
            } else {
                LogUtils.i(TAG, "onConsumeResponse: " + billingResult.getDebugMessage());
                BillingListener listener = billingListener;
                if (listener != null) {
                    listener.onConsumeError(purchase, billingResult.getDebugMessage() + " " + billingResult.getResponseCode());
                }
            }
        };
        executeServiceRequest(() -> {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(consumeParams, iAPListener);
        });
    }

    /**
     * Handle a payment completion from Google Play Billing.
     */
    private void handlePurchase(@NonNull Purchase purchase) {
        // Only records the item; storing and consuming happen later in processPurchases.
        LogUtils.i(TAG, "Got a purchase: " + purchase);
        purchases.add(purchase);
    }

    /**
     * When disconnected, the runnable becomes the setup callback and runs only after a setup with
     * code 0; after a failed setup it is dropped, not retried.
     */
    private void executeServiceRequest(final Runnable runnable) {
        if (this.serviceConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    /**
     * Picks the cached product list by key: inapp reads the gold list, subs the vip list,
     * SkuType.SPE the discount list, and any other key yields an empty result.
     */
    public List<String> getSkuList(String skuType) {
        List<String> productArrayList = new ArrayList<>();
        final List<ShopProductInfo> skuProductInfos = new ArrayList<>();
        if (skuType.equals("inapp")) {
            skuProductInfos.addAll(LocalDataSourceImpl.getInstance().getGoldHttpResponse());
        } else if (skuType.equals("subs")) {
            skuProductInfos.addAll(LocalDataSourceImpl.getInstance().getVipHttpResponse());
        } else if (skuType.equals("SkuType.SPE")) {
            skuProductInfos.addAll(LocalDataSourceImpl.getInstance().getDiscountHttpResponse());
        }
        if (skuProductInfos.size() > 0) {
            for (ShopProductInfo sku : skuProductInfos) {
                // Keeps only ids of channel 0 that start with gem or vip; for example channels (0,
                // gem_10), (1, gem_20) and (0, coin_5) give just gem_10.
                for (ProductChannels channel : sku.getProductChannels()) {
                    if (channel.getChannel() == 0) {
                        if (channel.getPlatformProductId().startsWith("gem")
                                || channel.getPlatformProductId().startsWith("vip")) {
                            productArrayList.add(channel.getPlatformProductId());
                        }
                    }
                }
            }
        }
        return productArrayList;
    }

    /**
     * @param activity the activity to use
     * @param skuDetails the sku to buy
     * @param uid user id
     *
     */
    public void initiatePurchaseFlow(@NonNull Activity activity, @NonNull SkuDetails skuDetails, String uid) {
        // The flow launches only when subscriptions are supported, whatever the sku type; uid is
        // set as the account id of the flow, and the outcome arrives later through
        // onPurchasesUpdated.
        if (areSubscriptionsSupported()) {
            executeServiceRequest(() -> {
                LogUtils.i(TAG, "Launching in-app purchase flow.");
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setObfuscatedAccountId(uid).build();
                billingClient.launchBillingFlow(activity, purchaseParams);
            });
        }
    }

    public void destroy() {
        LogUtils.i(TAG, "Destroying the manager.");
        // Ends and drops the client only when it is ready; otherwise the client is kept.
        if (this.billingClient != null && this.billingClient.isReady()) {
            this.billingClient.endConnection();
            this.billingClient = null;
        }
    }

    /** Ends the connection to the billing service; the next request connects again. */
    public void release() {
        // Unlike destroy, keeps the client object, so a later executeServiceRequest reconnects
        // with it.
        if (this.billingClient != null) {
            this.billingClient.endConnection();
        }
        setServiceConnected(this, false);
    }

    public boolean isServiceConnected() {
        return this.serviceConnected;
    }

    public boolean isGetSkuListDone() {
        return this.skuListDone;
    }

    private void storeSkuDetailsLocally(final Map<String, SkuDetails> dataMap) {
        // Runs on TaskExecutor so the database insert stays off the calling thread.
        TaskExecutor.execute(() -> {
            List<BillingSkuDetails> arrayList = new ArrayList<>();
            String complicityPid = null;
            // The discount id is taken only from the first channel of the first discount product
            // and only when that channel is 0; otherwise it stays null.
            final List<ShopProductInfo> skuProductInfos = LocalDataSourceImpl.getInstance().getDiscountHttpResponse();
            if (skuProductInfos != null && skuProductInfos.size() > 0
                    && skuProductInfos.get(0).getProductChannels() != null
                    && skuProductInfos.get(0).getProductChannels().size() > 0
                    && skuProductInfos.get(0).getProductChannels().get(0) != null
                    && skuProductInfos.get(0).getProductChannels().get(0).getChannel() == 0) {
                complicityPid = skuProductInfos.get(0).getProductChannels().get(0).getPlatformProductId();
            }
            for (final String str : dataMap.keySet()) {
                final SkuDetails productDetails = dataMap.get(str);
                if (productDetails != null) {
                    BillingSkuDetails billingSkuDetails = new BillingSkuDetails();
                    billingSkuDetails.skuId = productDetails.getSku();
                    // Any type other than subs is stored as inapp.
                    billingSkuDetails.skuType = productDetails.getType().equals("subs") ? "subs" : "inapp";
                    billingSkuDetails.skuPrice = productDetails.getPrice();
                    billingSkuDetails.originalJson = productDetails.getOriginalJson();
                    arrayList.add(billingSkuDetails);
                    // equalsIgnoreCase with a null id is false, so without a discount id no event
                    // is posted; otherwise the event goes out once for the matching sku.
                    if (productDetails.getSku().equalsIgnoreCase(complicityPid)) {
                        EventBus.getDefault().sendNoMsg("token_biling_discount");
                    }
                }
            }
            AppDatabase.getAppDatabase(context).getBillingDao().insertSkuDetails(arrayList);
        });
    }

    public void setBillingSuccessListener(BillingListener billingListener) {
        this.billingListener = billingListener;
    }

    /**
     * Queries the details of a single product of the given type and passes them to the callback.
     */
    public void singleBuy(String type, String productID, SkuDetailsCallback skuDetailsCallback) {
        // Queries billingClient directly without executeServiceRequest, so it neither waits for
        // nor starts a connection; the callback receives the list as returned, possibly null,
        // whatever the response code.
        List<String> skuList = new ArrayList<>();
        skuList.add(productID);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(type);
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, list) -> {
            skuDetailsCallback.onFinish(list);
        });
    }

    public interface SkuDetailsCallback {
        void onFinish(List<SkuDetails> skuDetailsModel);
    }

    /**
     * The listener can support three listener method
     */
    public interface BillingListener {
        /**
         * Called after a gem purchase is consumed or a vip purchase is acknowledged successfully.
         */
        void onFinish(Purchase purchase);
        /**
         * to notify the purchase result to pending status
         * @param purchase current purchase object
         */
        void onPending(Purchase purchase);

        /**
         * to notify error when consume purchased item
         * @param purchase current purchase object
         * @param errorMsg error message
         */
        void onConsumeError(Purchase purchase, String errorMsg);
    }

}
