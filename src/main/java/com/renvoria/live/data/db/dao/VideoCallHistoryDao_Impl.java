/*
 * Stores, removes and pages video call history rows in `video_call_history_table` through one Room
 * database. Each write goes through either an insertion adapter, a deletion adapter or a shared
 * DELETE statement, and runs inside a begin/mark-successful/end transaction, so a whole batch is
 * committed together or rolled back if a bind or execute throws. Reads return a paging factory
 * whose data sources run a limit/offset query over one app user's rows, newest `matchTime` first.
 * Each cursor row is mapped back into a `VideoCallHistory` by column name, while inserts bind by
 * position in the query's column list.
 */
package com.renvoria.live.data.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvoria.live.data.db.entity.VideoCallHistory;

import java.util.ArrayList;
import java.util.List;

public final class VideoCallHistoryDao_Impl implements VideoCallHistoryDao {
  /**
   * Database shared by every adapter and method here; all transactions are opened and closed on
   * it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VideoCallHistory> __insertionAdapterOfVideoCallHistory;

  public final EntityDeletionOrUpdateAdapter<VideoCallHistory> __deletionAdapterOfVideoCallHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VideoCallHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes 1 to 16 follow the column order in `createQuery`, so adding or reordering a
    // column means changing both together.
    this.__insertionAdapterOfVideoCallHistory = new EntityInsertionAdapter<VideoCallHistory>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes a `matchId` of 0 as NULL instead of 0, while OR REPLACE deletes
        // any row clashing on a unique or primary key constraint before inserting, so re-inserting
        // a history with the same key overwrites it.
        return "INSERT OR REPLACE INTO `video_call_history_table` (`matchId`,`matchTime`,`uid`,`avatar`,`name`,`age`,`gender`,`country`,`userType`,`translateLanguage`,`isVip`,`timezone`,`type`,`callIn`,`adTestAnim`,`appUserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoCallHistory value) {
        stmt.bindLong(1, value.getMatchId());
        stmt.bindLong(2, value.getMatchTime());
        stmt.bindLong(3, value.getUid());
        // Nullable text columns bind SQL NULL explicitly, because `bindString` does not accept a
        // null value; the read side gets the null back from `getString`.
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAge());
        }
        // Numeric fields are bound without a null check.
        stmt.bindLong(7, value.getGender());
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        stmt.bindLong(9, value.getUserType());
        if (value.getTranslateLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTranslateLanguage());
        }
        stmt.bindLong(11, value.getIsVip());
        if (value.getTimezone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTimezone());
        }
        stmt.bindLong(13, value.getType());
        final int _tmp;
        // Booleans are stored as 1 or 0; `convertRows` treats any non-zero value as true, so true
        // becomes 1 and reads back as true.
        _tmp = value.isCallIn() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAdTestAnim() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        stmt.bindLong(16, value.getAppUserId());
      }
    };
    // Rows are matched only by `matchId`; the other fields of the object passed in play no part in
    // the delete.
    this.__deletionAdapterOfVideoCallHistory = new EntityDeletionOrUpdateAdapter<VideoCallHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `video_call_history_table` WHERE `matchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoCallHistory value) {
        stmt.bindLong(1, value.getMatchId());
      }
    };
    // One DELETE statement is reused across calls; `deleteAll` must pair each `acquire` with a
    // `release`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_call_history_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoCallHistory... histories) {
    // Fails fast when a coroutine-style transaction is open, since this method uses blocking
    // transactions on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All vararg rows go in one transaction; an empty array inserts nothing and still commits.
      __insertionAdapterOfVideoCallHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      // If `insert` threw, `setTransactionSuccessful` was skipped, so ending the transaction here
      // rolls back every row of the batch.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<VideoCallHistory> videoCallHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same batch and rollback rules as `insert`, applied to a list.
      __insertionAdapterOfVideoCallHistory.insert(videoCallHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(final VideoCallHistory... histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per entity in the same transaction; an entity whose `matchId` has no
      // row simply affects nothing.
      __deletionAdapterOfVideoCallHistory.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in `finally` after it ends, so the
    // statement is returned even when `executeUpdateDelete` throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the table for every `appUserId`, unlike the per-user read below.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, VideoCallHistory> getAllHistory(final long userId) {
    // Keeps only rows of the given user and sorts them newest first, e.g. `matchTime` 1700 comes
    // before 1600.
    final String _sql = "SELECT * from video_call_history_table WHERE appUserId ==? ORDER BY matchTime DESC";
    // Built and bound once per `getAllHistory` call, so every data source the factory creates
    // queries the same user.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return new DataSource.Factory<Integer, VideoCallHistory>() {
      @Override
      public LimitOffsetDataSource<VideoCallHistory> create() {
        // Naming the table makes the data source invalidate when that table changes, so the pager
        // reloads after inserts or deletes; `false` says the query is not run inside a
        // transaction.
        return new LimitOffsetDataSource<VideoCallHistory>(__db, _statement, false, "video_call_history_table") {
          @Override
          public List<VideoCallHistory> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page and throw if a column is
            // absent, so the `SELECT *` column order does not matter.
            final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(cursor, "matchId");
            final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(cursor, "matchTime");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(cursor, "age");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            final int _cursorIndexOfTranslateLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "translateLanguage");
            final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(cursor, "isVip");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCallIn = CursorUtil.getColumnIndexOrThrow(cursor, "callIn");
            final int _cursorIndexOfAdTestAnim = CursorUtil.getColumnIndexOrThrow(cursor, "adTestAnim");
            final int _cursorIndexOfAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "appUserId");
            // Pre-sized to the cursor's row count, which is the size of the page being loaded.
            final List<VideoCallHistory> _result = new ArrayList<VideoCallHistory>(cursor.getCount());
            while(cursor.moveToNext()) {
              final VideoCallHistory _item;
              _item = new VideoCallHistory();
              final long _tmpMatchId;
              _tmpMatchId = cursor.getLong(_cursorIndexOfMatchId);
              _item.setMatchId(_tmpMatchId);
              final long _tmpMatchTime;
              _tmpMatchTime = cursor.getLong(_cursorIndexOfMatchTime);
              _item.setMatchTime(_tmpMatchTime);
              final long _tmpUid;
              _tmpUid = cursor.getLong(_cursorIndexOfUid);
              _item.setUid(_tmpUid);
              final String _tmpAvatar;
              // A NULL column comes back as a null `String`, matching the nulls bound on insert.
              _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
              _item.setAvatar(_tmpAvatar);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpAge;
              _tmpAge = cursor.getString(_cursorIndexOfAge);
              _item.setAge(_tmpAge);
              final int _tmpGender;
              _tmpGender = cursor.getInt(_cursorIndexOfGender);
              _item.setGender(_tmpGender);
              final String _tmpCountry;
              _tmpCountry = cursor.getString(_cursorIndexOfCountry);
              _item.setCountry(_tmpCountry);
              final int _tmpUserType;
              _tmpUserType = cursor.getInt(_cursorIndexOfUserType);
              _item.setUserType(_tmpUserType);
              final String _tmpTranslateLanguage;
              _tmpTranslateLanguage = cursor.getString(_cursorIndexOfTranslateLanguage);
              _item.setTranslateLanguage(_tmpTranslateLanguage);
              final int _tmpIsVip;
              _tmpIsVip = cursor.getInt(_cursorIndexOfIsVip);
              _item.setIsVip(_tmpIsVip);
              final String _tmpTimezone;
              _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
              _item.setTimezone(_tmpTimezone);
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              _item.setType(_tmpType);
              // Stored integer turned back into a boolean: 1 gives true, 0 gives false.
              final boolean _tmpCallIn;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfCallIn);
              _tmpCallIn = _tmp != 0;
              _item.setCallIn(_tmpCallIn);
              final boolean _tmpAdTestAnim;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfAdTestAnim);
              _tmpAdTestAnim = _tmp_1 != 0;
              _item.setAdTestAnim(_tmpAdTestAnim);
              final long _tmpAppUserId;
              _tmpAppUserId = cursor.getLong(_cursorIndexOfAppUserId);
              _item.setAppUserId(_tmpAppUserId);
              _result.add(_item);
            }
            // Rows keep cursor order, so the page stays sorted by `matchTime` descending.
            return _result;
          }
        };
      }
    };
  }
}
