/*
 * Stores, changes, removes and reads QuickMatchHistory rows in quick_match_history_table through
 * the RoomDatabase passed to the constructor. The constructor compiles the insert, delete and
 * update adapters and two shared delete statements once, and every method reuses them. Each write
 * method follows the same order. It checks the thread is not inside a suspending transaction,
 * opens a transaction, runs one adapter or statement, marks the transaction successful and ends it
 * in finally, so any exception rolls the whole call back. The read methods copy each column by
 * name onto a new QuickMatchHistory through its setters. getQuickMatchHistory returns a single row
 * or null. getPaired and getMissed return paging factories for one appUserId, split on whether the
 * like column equals 2, with the highest matchId first.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.QuickMatchHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuickMatchHistoryDao_Impl implements QuickMatchHistoryDao {
  // The database that every statement and transaction in this class runs on; all adapters and
  // shared statements below are bound to it.
  public final RoomDatabase __db;

  // Writes a whole entity into all fourteen columns, with bind positions following the column list
  // of its INSERT.
  public final EntityInsertionAdapter<QuickMatchHistory> __insertionAdapterOfQuickMatchHistory;

  // Deletes by the entity's matchId alone; no other field of the passed object affects which row
  // goes.
  public final EntityDeletionOrUpdateAdapter<QuickMatchHistory> __deletionAdapterOfQuickMatchHistory;

  // Rewrites all fourteen columns of the row whose matchId equals the entity's matchId.
  public final EntityDeletionOrUpdateAdapter<QuickMatchHistory> __updateAdapterOfQuickMatchHistory;

  // A single compiled statement that deleteByKey acquires, binds and releases on each call,
  // instead of compiling the SQL every time.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuickMatchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickMatchHistory = new EntityInsertionAdapter<QuickMatchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a matchId of 0 into SQL NULL, so an entity whose id was never set is not
        // stored with id 0. OR REPLACE means a row whose key already exists is deleted and
        // replaced. For example, inserting matchId 57 twice leaves one row holding the second
        // call's values.
        return "INSERT OR REPLACE INTO `quick_match_history_table` (`matchId`,`matchTime`,`like`,`matchedUid`,`userType`,`birthday`,`avatar`,`language`,`country`,`gender`,`name`,`timeZone`,`likeGuide`,`appUserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickMatchHistory value) {
        // Position n is the nth column in the INSERT list, so adding or reordering a column means
        // changing both the SQL and these indexes together.
        stmt.bindLong(1, value.getMatchId());
        stmt.bindLong(2, value.getMatchTime());
        stmt.bindLong(3, value.getLike());
        stmt.bindLong(4, value.getMatchedUid());
        stmt.bindLong(5, value.getUserType());
        // Nullable text fields are bound as SQL NULL rather than as a string, and getString
        // returns null for them when read back.
        if (value.getBirthday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthday());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguage());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        stmt.bindLong(10, value.getGender());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTimeZone());
        }
        final int _tmp;
        // likeGuide is stored as the integer 1 or 0; the readers below map any nonzero value back
        // to true.
        _tmp = value.isLikeGuide() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.getAppUserId());
      }
    };
    this.__deletionAdapterOfQuickMatchHistory = new EntityDeletionOrUpdateAdapter<QuickMatchHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `quick_match_history_table` WHERE `matchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickMatchHistory value) {
        stmt.bindLong(1, value.getMatchId());
      }
    };
    this.__updateAdapterOfQuickMatchHistory = new EntityDeletionOrUpdateAdapter<QuickMatchHistory>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose new values would break a table constraint without raising an
        // error, so the transaction in update still commits the other rows.
        return "UPDATE OR IGNORE `quick_match_history_table` SET `matchId` = ?,`matchTime` = ?,`like` = ?,`matchedUid` = ?,`userType` = ?,`birthday` = ?,`avatar` = ?,`language` = ?,`country` = ?,`gender` = ?,`name` = ?,`timeZone` = ?,`likeGuide` = ?,`appUserId` = ? WHERE `matchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickMatchHistory value) {
        // matchId is bound here in SET and again at 15 in WHERE with the same value, so an update
        // cannot move a row to a different matchId.
        stmt.bindLong(1, value.getMatchId());
        stmt.bindLong(2, value.getMatchTime());
        stmt.bindLong(3, value.getLike());
        stmt.bindLong(4, value.getMatchedUid());
        stmt.bindLong(5, value.getUserType());
        if (value.getBirthday() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBirthday());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguage());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        stmt.bindLong(10, value.getGender());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTimeZone());
        }
        final int _tmp;
        _tmp = value.isLikeGuide() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.getAppUserId());
        stmt.bindLong(15, value.getMatchId());
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on matchedUid, not on matchId, and has no appUserId filter. Deleting matchedUid
        // 42 removes every row for 42, whoever the appUserId on those rows is.
        final String _query = "DELETE FROM quick_match_history_table WHERE matchedUid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row for every appUserId is removed.
        final String _query = "DELETE FROM quick_match_history_table";
        return _query;
      }
    };
  }

  @Override
  public long insert(final QuickMatchHistory quickMatchHistory) {
    // A blocking call may not run inside a suspending transaction on this thread; this throws
    // rather than letting the two transactions mix.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the new row, which is the value a caller can use when
      // matchId was 0 and left for SQLite to assign.
      long _result = __insertionAdapterOfQuickMatchHistory.insertAndReturnId(quickMatchHistory);
      // Without this call, endTransaction rolls back. An exception from the insert skips it, so
      // nothing is written.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<QuickMatchHistory> quickMatchHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and inserted in turn inside the one transaction. A failure partway
      // rolls back the earlier rows, and an empty list commits nothing.
      __insertionAdapterOfQuickMatchHistory.insert(quickMatchHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMatch(final QuickMatchHistory... quickMatchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per element. An entity whose matchId matches
      // no row changes nothing and raises no error, and the count of deleted rows is discarded.
      __deletionAdapterOfQuickMatchHistory.handleMultiple(quickMatchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuickMatchHistory... quickMatchHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated within the same transaction. Rows that match no matchId or that
      // OR IGNORE skips leave the table as it was, and the affected-row count is not returned.
      __updateAdapterOfQuickMatchHistory.handleMultiple(quickMatchHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(final long matchedUid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens. The finally block releases it
    // after endTransaction, so it becomes reusable even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, matchedUid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; zero matches is not an error, and
      // the count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound because the query has no parameters, yet it still goes through acquire and
    // release so the compiled statement is shared.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public QuickMatchHistory getQuickMatchHistory(final long matchedUid, final long appUserId) {
    // Both arguments must match the same row. "==" is the SQLite equality operator, just like "=".
    final String _sql = "SELECT * from quick_match_history_table WHERE matchedUid= ? AND appUserId ==?";
    // Takes a pooled query object sized for two arguments; the finally block at the end hands it
    // back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchedUid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, appUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before any row is read. If a column is missing, CursorUtil
      // throws, so renaming a field requires updating these names too.
      final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
      final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTime");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
      final int _cursorIndexOfMatchedUid = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedUid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfLikeGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "likeGuide");
      final int _cursorIndexOfAppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "appUserId");
      final QuickMatchHistory _result;
      // No matching row gives null. If several rows match, only the first the cursor returns is
      // used, and with no ORDER BY that order is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new QuickMatchHistory();
        final long _tmpMatchId;
        _tmpMatchId = _cursor.getLong(_cursorIndexOfMatchId);
        _result.setMatchId(_tmpMatchId);
        final long _tmpMatchTime;
        _tmpMatchTime = _cursor.getLong(_cursorIndexOfMatchTime);
        _result.setMatchTime(_tmpMatchTime);
        final int _tmpLike;
        _tmpLike = _cursor.getInt(_cursorIndexOfLike);
        _result.setLike(_tmpLike);
        final long _tmpMatchedUid;
        _tmpMatchedUid = _cursor.getLong(_cursorIndexOfMatchedUid);
        _result.setMatchedUid(_tmpMatchedUid);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        _result.setTimeZone(_tmpTimeZone);
        final boolean _tmpLikeGuide;
        final int _tmp;
        // Any nonzero stored value reads as true, so 1 and 5 both give likeGuide true, and 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfLikeGuide);
        _tmpLikeGuide = _tmp != 0;
        _result.setLikeGuide(_tmpLikeGuide);
        final long _tmpAppUserId;
        _tmpAppUserId = _cursor.getLong(_cursorIndexOfAppUserId);
        _result.setAppUserId(_tmpAppUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the success and exception paths, so the cursor is closed and the query object
      // returned to its pool either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, QuickMatchHistory> getPaired(final long appUserId) {
    // Keeps only rows whose like column equals 2 for one appUserId, with the highest matchId
    // first. The argument is bound once here, not on every page load.
    final String _sql = "SELECT * from quick_match_history_table WHERE `like`= 2 AND appUserId ==? ORDER BY matchId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appUserId);
    // Every data source this factory creates shares the one bound _statement, so each one pages
    // through the same appUserId.
    return new DataSource.Factory<Integer, QuickMatchHistory>() {
      @Override
      public LimitOffsetDataSource<QuickMatchHistory> create() {
        // The table name registers the source with Room's invalidation tracking. Any write to
        // quick_match_history_table invalidates it, and paging then calls create() for a fresh
        // source. Pages are read by counting rows and applying LIMIT and OFFSET to the ordered
        // query, and false means those reads are not wrapped in a transaction.
        return new LimitOffsetDataSource<QuickMatchHistory>(__db, _statement, false, "quick_match_history_table") {
          @Override
          public List<QuickMatchHistory> convertRows(Cursor cursor) {
            final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(cursor, "matchId");
            final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(cursor, "matchTime");
            final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(cursor, "like");
            final int _cursorIndexOfMatchedUid = CursorUtil.getColumnIndexOrThrow(cursor, "matchedUid");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
            final int _cursorIndexOfLikeGuide = CursorUtil.getColumnIndexOrThrow(cursor, "likeGuide");
            final int _cursorIndexOfAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "appUserId");
            // Pre-sizing with the row count means a full page fills the list without resizing it;
            // an empty page gives an empty list.
            final List<QuickMatchHistory> _result = new ArrayList<QuickMatchHistory>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext visits each row exactly once,
            // in the ORDER BY order.
            while(cursor.moveToNext()) {
              final QuickMatchHistory _item;
              _item = new QuickMatchHistory();
              final long _tmpMatchId;
              _tmpMatchId = cursor.getLong(_cursorIndexOfMatchId);
              _item.setMatchId(_tmpMatchId);
              final long _tmpMatchTime;
              _tmpMatchTime = cursor.getLong(_cursorIndexOfMatchTime);
              _item.setMatchTime(_tmpMatchTime);
              final int _tmpLike;
              _tmpLike = cursor.getInt(_cursorIndexOfLike);
              _item.setLike(_tmpLike);
              final long _tmpMatchedUid;
              _tmpMatchedUid = cursor.getLong(_cursorIndexOfMatchedUid);
              _item.setMatchedUid(_tmpMatchedUid);
              final int _tmpUserType;
              _tmpUserType = cursor.getInt(_cursorIndexOfUserType);
              _item.setUserType(_tmpUserType);
              final String _tmpBirthday;
              _tmpBirthday = cursor.getString(_cursorIndexOfBirthday);
              _item.setBirthday(_tmpBirthday);
              final String _tmpAvatar;
              _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
              _item.setAvatar(_tmpAvatar);
              final String _tmpLanguage;
              _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
              _item.setLanguage(_tmpLanguage);
              final String _tmpCountry;
              _tmpCountry = cursor.getString(_cursorIndexOfCountry);
              _item.setCountry(_tmpCountry);
              final int _tmpGender;
              _tmpGender = cursor.getInt(_cursorIndexOfGender);
              _item.setGender(_tmpGender);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpTimeZone;
              _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
              _item.setTimeZone(_tmpTimeZone);
              final boolean _tmpLikeGuide;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfLikeGuide);
              _tmpLikeGuide = _tmp != 0;
              _item.setLikeGuide(_tmpLikeGuide);
              final long _tmpAppUserId;
              _tmpAppUserId = cursor.getLong(_cursorIndexOfAppUserId);
              _item.setAppUserId(_tmpAppUserId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, QuickMatchHistory> getMissed(final long appUserId) {
    // Keeps rows whose like is anything other than 2, with the highest matchId first. A NULL like
    // matches neither this query nor getPaired. The insert adapter always binds like as a number,
    // though, so every row it writes for an appUserId falls into exactly one of the two lists.
    final String _sql = "SELECT * from quick_match_history_table WHERE `like`<> 2 AND appUserId ==? ORDER BY matchId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appUserId);
    return new DataSource.Factory<Integer, QuickMatchHistory>() {
      @Override
      public LimitOffsetDataSource<QuickMatchHistory> create() {
        // Registered on the same table as getPaired, so a single write invalidates both the paired
        // list and the missed list.
        return new LimitOffsetDataSource<QuickMatchHistory>(__db, _statement, false, "quick_match_history_table") {
          @Override
          public List<QuickMatchHistory> convertRows(Cursor cursor) {
            final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(cursor, "matchId");
            final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(cursor, "matchTime");
            final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(cursor, "like");
            final int _cursorIndexOfMatchedUid = CursorUtil.getColumnIndexOrThrow(cursor, "matchedUid");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
            final int _cursorIndexOfLikeGuide = CursorUtil.getColumnIndexOrThrow(cursor, "likeGuide");
            final int _cursorIndexOfAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "appUserId");
            final List<QuickMatchHistory> _result = new ArrayList<QuickMatchHistory>(cursor.getCount());
            while(cursor.moveToNext()) {
              final QuickMatchHistory _item;
              _item = new QuickMatchHistory();
              final long _tmpMatchId;
              _tmpMatchId = cursor.getLong(_cursorIndexOfMatchId);
              _item.setMatchId(_tmpMatchId);
              final long _tmpMatchTime;
              _tmpMatchTime = cursor.getLong(_cursorIndexOfMatchTime);
              _item.setMatchTime(_tmpMatchTime);
              final int _tmpLike;
              _tmpLike = cursor.getInt(_cursorIndexOfLike);
              _item.setLike(_tmpLike);
              final long _tmpMatchedUid;
              _tmpMatchedUid = cursor.getLong(_cursorIndexOfMatchedUid);
              _item.setMatchedUid(_tmpMatchedUid);
              final int _tmpUserType;
              _tmpUserType = cursor.getInt(_cursorIndexOfUserType);
              _item.setUserType(_tmpUserType);
              final String _tmpBirthday;
              _tmpBirthday = cursor.getString(_cursorIndexOfBirthday);
              _item.setBirthday(_tmpBirthday);
              final String _tmpAvatar;
              _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
              _item.setAvatar(_tmpAvatar);
              final String _tmpLanguage;
              _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
              _item.setLanguage(_tmpLanguage);
              final String _tmpCountry;
              _tmpCountry = cursor.getString(_cursorIndexOfCountry);
              _item.setCountry(_tmpCountry);
              final int _tmpGender;
              _tmpGender = cursor.getInt(_cursorIndexOfGender);
              _item.setGender(_tmpGender);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpTimeZone;
              _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
              _item.setTimeZone(_tmpTimeZone);
              final boolean _tmpLikeGuide;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfLikeGuide);
              _tmpLikeGuide = _tmp != 0;
              _item.setLikeGuide(_tmpLikeGuide);
              final long _tmpAppUserId;
              _tmpAppUserId = cursor.getLong(_cursorIndexOfAppUserId);
              _item.setAppUserId(_tmpAppUserId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
