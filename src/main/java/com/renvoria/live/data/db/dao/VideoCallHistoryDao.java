/*
 * Declares the Room data access for VideoCallHistory rows in video_call_history_table, with
 * replace-on-conflict inserts, entity deletes, a paged list per appUserId and a full clear.
 */
package com.renvoria.live.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvoria.live.data.db.entity.VideoCallHistory;

import java.util.List;

@Dao
public interface VideoCallHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoCallHistory... videoCallHistory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<VideoCallHistory> cHistories);

    @Delete(entity = VideoCallHistory.class)
    void deleteHistory(VideoCallHistory... videoCallHistories);

    /**
     * Only rows for the given appUserId, newest matchTime first.
     */
    @Query("SELECT * from video_call_history_table WHERE appUserId ==:appUserId ORDER BY matchTime DESC")
    DataSource.Factory<Integer, VideoCallHistory> getAllHistory(long appUserId);

    /**
     * Clears rows for every appUserId, not only the current one.
     */
    @Query("DELETE FROM video_call_history_table")
    void deleteAll();

}
