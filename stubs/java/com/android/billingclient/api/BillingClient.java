// Stand-in for Google Play Billing 3.x (com.android.billingclient.api), which no registry serves.
// There is no Play Store here, so it answers unpaid: the service connects, no product is known,
// every purchase flow ends USER_CANCELED with no purchase (the sheet closes unpaid, as when the
// user backs out of Play's), and queryPurchases returns no
// purchase. Only a test's own call to setOwnedPurchasesForTest puts a purchase in place; a test's
// call to setSkuDetailsForTest names products the store lists (a listing grants nothing).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;
    static final int SERVICE_DISCONNECTED = -1;

    private static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();
    private static final List<SkuDetails> listedSkus = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the purchases queryPurchases(skuType) reports as owned. */
    public static void setOwnedPurchasesForTest(String skuType, List<Purchase> purchases) {
        synchronized (ownedPurchases) {
            ownedPurchases.put(skuType, new ArrayList<>(purchases));
        }
    }

    /** Test hook: the products querySkuDetailsAsync lists (by id and type). */
    public static void setSkuDetailsForTest(List<SkuDetails> skuDetails) {
        synchronized (listedSkus) {
            listedSkus.clear();
            listedSkus.addAll(skuDetails);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with or without a listener or enablePendingPurchases, which does nothing here;
         * Play Billing's build() throws unless both were given.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Always connects and never calls onBillingServiceDisconnected here, while Play Billing can
     * fail setup or lose the service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Any feature is OK once connected here; Play Billing can answer FEATURE_NOT_SUPPORTED.
     */
    public BillingResult isFeatureSupported(String feature) {
        return ready ? new BillingResult(OK, "")
                : new BillingResult(SERVICE_DISCONNECTED, "Service not connected");
    }

    /**
     * Lists products without checking the connection here; Play Billing reports
     * SERVICE_DISCONNECTED when not ready.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (listedSkus) {
            for (SkuDetails details : listedSkus) {
                if (details.getType().equals(params.skuType) && params.skusList.contains(details.getSku())) {
                    found.add(details);
                }
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(OK, ""), found));
    }

    /**
     * Answers OK even before startConnection here, where Play Billing reports
     * SERVICE_DISCONNECTED.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (ownedPurchases) {
            List<Purchase> owned = ownedPurchases.get(skuType);
            return new Purchase.PurchasesResult(new BillingResult(OK, ""),
                    owned == null ? new ArrayList<>() : new ArrayList<>(owned));
        }
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        handler.post(() -> {
            if (listener != null) {
                listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "Purchase sheet closed unpaid"), null);
            }
        });
        return new BillingResult(OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean owned = takeOwned(params.purchaseToken, true);
        handler.post(() -> responseListener.onConsumeResponse(
                new BillingResult(owned ? OK : ITEM_NOT_OWNED, owned ? "" : "Item not owned"), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean owned = takeOwned(params.purchaseToken, false);
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(
                new BillingResult(owned ? OK : ITEM_NOT_OWNED, owned ? "" : "Item not owned")));
    }

    private static boolean takeOwned(String purchaseToken, boolean remove) {
        synchronized (ownedPurchases) {
            for (List<Purchase> purchases : ownedPurchases.values()) {
                for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
                    if (it.next().getPurchaseToken().equals(purchaseToken)) {
                        if (remove) {
                            it.remove();
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
