/*
 * Room contract for a queue of push tokens: append, read the whole queue, then empty it.
 */
package com.renvoria.live.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvoria.live.data.db.entity.PushToken;

import java.util.List;

/**
 * Push tokens waiting to be sent to the server; the table is cleared once they are sent.
 */
@Dao
public interface PushTokenDao {

    /**
     * REPLACE keys on id, so a token that is read back and inserted again overwrites its own row
     * instead of duplicating it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PushToken pushToken);

    /**
     * Returns an empty list, not null, when nothing is queued.
     */
    @Query("SELECT * from push_token_table")
    List<PushToken> getAllPushToken();

    @Query("DELETE FROM push_token_table")
    void deleteAll();
}
