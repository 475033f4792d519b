/*
 * Opens the Room database with its 1-to-2 migration and checks that push tokens round-trip and
 * that deleteAll clears them. It also checks that a diamond claim is absent until inserted and is
 * then read back by message id.
 */
package com.renvoria.live.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.IMDiamondPush;
import com.renvoria.live.data.db.entity.PushToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app database opens with the schema its entities declare; push tokens wait in it until they
 * are sent, and a free-diamond claim is found again by its message id.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRoomDatabaseTest {

    @Test
    public void pushTokensAndDiamondClaimsAreKept() {
        // Room refuses queries on the main thread unless allowed, and this test runs its DAO calls
        // there.
        AppRoomDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppRoomDatabase.class, "app_database")
                .addMigrations(AppRoomDatabase.MIGRATION_1_2)
                .allowMainThreadQueries()
                .build();

        // The type and token given to the constructor must come back unchanged.
        db.pushTokenDao().insert(new PushToken(3, "token-1"));
        List<PushToken> tokens = db.pushTokenDao().getAllPushToken();
        assertEquals(1, tokens.size());
        assertEquals(3, tokens.get(0).getType());
        assertEquals("token-1", tokens.get(0).getToken());
        db.pushTokenDao().deleteAll();
        assertTrue(db.pushTokenDao().getAllPushToken().isEmpty());

        // An unknown message id gives null, not an exception.
        assertNull(db.imDiamondPushDao().getIMDiamond("m1"));
        IMDiamondPush claim = new IMDiamondPush();
        claim.setMsgId("m1");
        claim.setReceive(IMDiamondPush.RECEIVE_YES);
        db.imDiamondPushDao().insert(claim);
        assertEquals(IMDiamondPush.RECEIVE_YES, db.imDiamondPushDao().getIMDiamond("m1").getReceive());
        db.close();
    }
}
