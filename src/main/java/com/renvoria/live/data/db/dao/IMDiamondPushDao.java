/*
 * Room contract for storing and looking up one claim row per message.
 */
package com.renvoria.live.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvoria.live.data.db.entity.IMDiamondPush;

/**
 * Claim state of the free-diamond official messages, one row per message id.
 */
@Dao
public interface IMDiamondPushDao {

    /**
     * REPLACE overwrites the row with the same id, and the call returns the stored row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(IMDiamondPush imDiamondPush);

    /**
     * Yields null when no row has this msgId; msgId is not unique, so LIMIT 1 keeps a single row
     * if several exist.
     */
    @Query("SELECT * from im_diamond_push_table WHERE msgId = :msgId LIMIT 1")
    IMDiamondPush getIMDiamond(String msgId);
}
