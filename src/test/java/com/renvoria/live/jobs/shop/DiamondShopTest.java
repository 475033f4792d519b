package com.renvoria.live.jobs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.module.common.analytics.constant.TGAConstant;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.shop.ShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiamondShopTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Test
    public void shopListsProductsAndOpensPayDialog() {
        ShopSession.signIn();
        Intent intent = new Intent(VideoChatApp.get(), ShopActivity.class)
                .putExtra("data", TGAConstant.PayDiamondFrom.ME_PROFILE_DIAMOND.from);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        ShopSession.await(() -> shop.mShopProductList.size() == 2 && !shop.mShopProductList.get(0).isAnim());
        assertEquals(100, shop.mShopProductList.get(0).getGold());
        shop.mBinding.itemList.measure(0, 0);
        shop.mBinding.itemList.layout(0, 0, 1000, 2000);
        shop.mBinding.itemList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShopSession.await(() -> shop.getSupportFragmentManager().getFragments().size() > 0);
        PayDialog dialog = (PayDialog) shop.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(dialog);
    }
}
