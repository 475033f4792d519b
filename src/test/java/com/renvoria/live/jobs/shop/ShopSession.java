/*
 * Gives the shop tests one shared path through the app. signIn settles the loopback servers and
 * makes a new user current. openShop and tap drive the real ShopActivity on Robolectric's main
 * looper, and serverGold and order read back what the server and the Room database recorded.
 * signIn has to run first, because serverGold and the shop's requests go through the repository as
 * the current user. Replies arrive on other threads, so every check that depends on them goes
 * through await rather than a single looper idle.
 */
package com.renvoria.live.jobs.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.module.common.analytics.constant.TGAConstant;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.pay.google.room.database.AppDatabase;
import com.renvoria.live.module.shop.ShopActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ServerSkuDetails;

/**
 * For the shop tests: signs a new user in through the app's repository, opens the shop the way the
 * app does, reads the server's and the billing database's state, and waits for loopback replies.
 */
final class ShopSession {
    private ShopSession() {
    }

    /**
     * Asks DataRepository.getInstance for the repository over the HTTP and local data-source
     * singletons; every helper here that talks to the server goes through it.
     */
    static DataRepository repo() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    /** Fast sign-in of a new device; the user becomes the app's current user. */
    static UserInfoEntity signIn() {
        LoopbackServers.settle();
        // The 1 and "buyer" are passed to fastLogin as they stand; handing the returned entity to
        // use is the step that makes it the current user.
        UserInfoEntity user = LoopbackServers.fastLogin(1, "buyer");
        LoopbackServers.use(user);
        return user;
    }

    /** The signed-in user's gold as the server keeps it. */
    static int serverGold() {
        // Sends the request synchronously with execute and unwraps getData().getGold(), so the
        // caller gets the server's number, not a cached one.
        return repo().getUserGold("V1").execute().getData().getGold();
    }

    /** Opens the diamond shop the way the app does and waits for the server's products. */
    static ShopActivity openShop() {
        // The "data" extra carries ME_PROFILE_DIAMOND as the shop's source, so the activity takes
        // the same start path as an entry from the profile screen.
        Intent intent = new Intent(VideoChatApp.get(), ShopActivity.class)
                .putExtra("data", TGAConstant.PayDiamondFrom.ME_PROFILE_DIAMOND.from);
        // setup takes the activity through create, start and resume before get returns it.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        // Two products with the first one's isAnim false means the list has loaded and settled;
        // tests that tap rows 0 and 1 rely on both rows being present.
        await(() -> shop.mShopProductList.size() == 2 && !shop.mShopProductList.get(0).isAnim());
        return shop;
    }

    /** Taps a row of a laid-out list. */
    static void tap(RecyclerView list, int position) {
        // Idling 50 ms of main-looper time first lets the list lay out its rows;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // tap would then fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Touch.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Lets the shop's Google Play checks pass: the Play Store app is on the device. */
    static void installPlayStore() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.android.vending";
        // Registers the PackageInfo with Robolectric's shadow package manager, so package lookups
        // through the app's PackageManager find it.
        shadowOf(VideoChatApp.get().getPackageManager()).installPackage(info);
    }

    /** Runs a query off the main thread (Room refuses the main thread). */
    static <T> T offMain(Callable<T> query) {
        try {
            // Each call submits to a new single-thread executor and blocks on get, so the caller
            // still receives the result synchronously.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            // Any failure, including an exception thrown by the query itself and wrapped by get,
            // becomes an AssertionError, so the test fails at this point.
            throw new AssertionError(e);
        }
    }

    /** The billing database's record of an order started for the SKU, or null. */
    static ServerSkuDetails order(String sku) {
        // The database is opened with the application as its context, inside the worker thread
        // that offMain provides.
        return offMain(() -> AppDatabase.getAppDatabase(VideoChatApp.get()).getServerDao().getSkuServerPurchases(sku));
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void await(BooleanSupplier condition) {
        // Differs from the start tests' await only in the Duration passed to
        // LoopbackServers.await.
        LoopbackServers.await(condition, Duration.ofMillis(50));
    }
}
