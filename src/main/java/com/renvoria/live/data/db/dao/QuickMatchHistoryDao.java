/*
 * Room contract for per-account match history. Writes replace rows on a key clash, and reads are
 * filtered by appUserId. The two paged feeds split rows into paired and missed by the like value,
 * with the highest matchId first.
 */
package com.renvoria.live.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import unnamed.QuickMatchHistory;

/**
 * Data access for quick_match_history_table; like = 2 marks a paired match.
 */
@Dao
public interface QuickMatchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(QuickMatchHistory quickMatchHistory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QuickMatchHistory> quickMatchHistories);

    @Delete(entity = QuickMatchHistory.class)
    void deleteMatch(QuickMatchHistory... quickMatchHistory);

    /**
     * IGNORE skips an updated row that would break a constraint instead of aborting the whole
     * call.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(QuickMatchHistory... quickMatchHistories);

    /**
     * Removes the matched user's rows for every appUserId, not just those of the signed-in
     * account.
     */
    @Query("DELETE FROM quick_match_history_table WHERE matchedUid = :matchedUid")
    void deleteByKey(long matchedUid);

    @Query("DELETE FROM quick_match_history_table")
    void deleteAll();

    /**
     * Room returns the first row if several match both ids, and null if none match.
     */
    @Query("SELECT * from quick_match_history_table WHERE matchedUid= :matchedUid AND appUserId ==:appUserId")
    QuickMatchHistory getQuickMatchHistory(long matchedUid, long appUserId);

    /**
     * like is quoted because it is an SQL keyword; descending matchId puts the highest ids first.
     */
    @Query("SELECT * from quick_match_history_table WHERE `like`= 2 AND appUserId ==:appUserId ORDER BY matchId DESC")
    DataSource.Factory<Integer, QuickMatchHistory> getPaired(long appUserId);

    /**
     * Every like value other than 2, including 0, lands in this missed feed.
     */
    @Query("SELECT * from quick_match_history_table WHERE `like`<> 2 AND appUserId ==:appUserId ORDER BY matchId DESC")
    DataSource.Factory<Integer, QuickMatchHistory> getMissed(long appUserId);
}
