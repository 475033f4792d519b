/*
 * Room data access for heart_match_table: inserts replace conflicting rows, updates skip
 * conflicting ones, deletes go by entity, by matchedUid or all at once, and two paged queries list
 * one user's matches by like value, highest matchId first.
 */
package com.renvoria.live.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvoria.live.data.db.entity.HeartMatch;

import java.util.List;

@Dao
public interface HeartMatchDao {
    /**
     * Returns the row id of the written row; a conflicting existing row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(HeartMatch key);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(HeartMatch... key);

    @Delete(entity = HeartMatch.class)
    void deleteMatch(HeartMatch... key);

    /**
     * Removes matching rows for every appUserId, not just one user.
     */
    @Query("DELETE FROM heart_match_table WHERE matchedUid = :matchedUid")
    void deleteByKey(long matchedUid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HeartMatch> list);

    @Query("DELETE FROM heart_match_table")
    void deleteAll();

    // like: 0 = liked me, 1 = liked by me, 2 = mutual
    @Query("SELECT * from heart_match_table WHERE (`like`= 0 OR `like`= 2) AND appUserId ==:appUserId ORDER BY matchId DESC")
    DataSource.Factory<Integer, HeartMatch> getAllLikeMe(long appUserId);

    /**
     * Mutual rows (2) appear both here and in getAllLikeMe.
     */
    @Query("SELECT * from heart_match_table WHERE (`like`= 1 OR `like`= 2) AND appUserId ==:appUserId ORDER BY matchId DESC")
    DataSource.Factory<Integer, HeartMatch> getAllMyLike(long appUserId);


}
