/*
 * Stores and reads HeartMatch rows in the SQLite table heart_match_table through Room. The
 * constructor builds an insert adapter, a delete adapter and an update adapter that match on
 * matchId, and two reusable delete statements, all tied to the one RoomDatabase kept in __db. Each
 * write method runs its statement inside a database transaction, so a failure rolls back every row
 * of that call. The two read methods bind an appUserId and a set of like values into a query and
 * pass it to a paging factory, whose data sources turn each cursor page back into HeartMatch
 * objects column by column.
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

import com.renvoria.live.data.db.entity.HeartMatch;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartMatchDao_Impl implements HeartMatchDao {
  // The database shared by every adapter and statement below; each transaction begins and ends on
  // it.
  public final RoomDatabase __db;

  // Writes all 28 columns with INSERT OR REPLACE, so a row that clashes with a unique key replaces
  // the stored row instead of raising a conflict error.
  public final EntityInsertionAdapter<HeartMatch> __insertionAdapterOfHeartMatch;

  // Deletes by the entity's matchId alone; no other field of the passed objects is read.
  public final EntityDeletionOrUpdateAdapter<HeartMatch> __deletionAdapterOfHeartMatch;

  // Rewrites all 28 columns of the row whose matchId equals the entity's matchId.
  public final EntityDeletionOrUpdateAdapter<HeartMatch> __updateAdapterOfHeartMatch;

  // A reusable compiled statement; callers must acquire it, bind it, run it and then release it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  // A reusable statement with no arguments that empties the whole table.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and statement against the passed database; each createQuery supplies the
  // SQL text, and each bind fills its placeholders from one entity.
  public HeartMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartMatch = new EntityInsertionAdapter<HeartMatch>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind positions below, with position 1 as matchedUid
        // and 28 as appUserId, so adding or moving a column means changing both this list and
        // every bind index.
        return "INSERT OR REPLACE INTO `heart_match_table` (`matchedUid`,`roomId`,`sponsorUid`,`video`,`isFriend`,`appId`,`version`,`platform`,`name`,`gender`,`city`,`country`,`language`,`avatar`,`birthday`,`userType`,`createTime`,`isVip`,`timezone`,`matchVersion`,`translateLanguage`,`ratio`,`time`,`lock`,`matchId`,`matchTime`,`like`,`appUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartMatch value) {
        stmt.bindLong(1, value.getMatchedUid());
        // Nullable string fields bind SQL NULL when absent, so the column stores NULL rather than
        // a text value.
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
        stmt.bindLong(3, value.getSponsorUid());
        if (value.getVideo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideo());
        }
        // SQLite has no boolean type, so isFriend is stored as 1 for true and 0 for false; the
        // read path turns it back with != 0.
        final int _tmp;
        _tmp = value.isFriend() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAppId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersion());
        }
        stmt.bindLong(8, value.getPlatform());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        stmt.bindLong(10, value.getGender());
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguage());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatar());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBirthday());
        }
        stmt.bindLong(16, value.getUserType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateTime());
        }
        stmt.bindLong(18, value.getIsVip());
        if (value.getTimezone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTimezone());
        }
        if (value.getMatchVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMatchVersion());
        }
        if (value.getTranslateLanguage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTranslateLanguage());
        }
        stmt.bindLong(22, value.getRatio());
        stmt.bindLong(23, value.getTime());
        // lock uses the same 1/0 encoding as isFriend.
        final int _tmp_1;
        _tmp_1 = value.isLock() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        // matchId, at position 25, is the value that the delete and update adapters use as their
        // key.
        stmt.bindLong(25, value.getMatchId());
        stmt.bindLong(26, value.getMatchTime());
        stmt.bindLong(27, value.getLike());
        stmt.bindLong(28, value.getAppUserId());
      }
    };
    this.__deletionAdapterOfHeartMatch = new EntityDeletionOrUpdateAdapter<HeartMatch>(__db) {
      @Override
      public String createQuery() {
        // Only matchId is bound, so two objects with the same matchId target the same row, and an
        // object with no matching row deletes nothing.
        return "DELETE FROM `heart_match_table` WHERE `matchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartMatch value) {
        stmt.bindLong(1, value.getMatchId());
      }
    };
    // Binds the same 28 fields in the same order as the insert adapter, then the key, so a field
    // added to one bind method must be added to both.
    this.__updateAdapterOfHeartMatch = new EntityDeletionOrUpdateAdapter<HeartMatch>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE skips a row whose update would break a constraint instead of aborting,
        // and the WHERE clause adds a 29th placeholder after the 28 SET values.
        return "UPDATE OR IGNORE `heart_match_table` SET `matchedUid` = ?,`roomId` = ?,`sponsorUid` = ?,`video` = ?,`isFriend` = ?,`appId` = ?,`version` = ?,`platform` = ?,`name` = ?,`gender` = ?,`city` = ?,`country` = ?,`language` = ?,`avatar` = ?,`birthday` = ?,`userType` = ?,`createTime` = ?,`isVip` = ?,`timezone` = ?,`matchVersion` = ?,`translateLanguage` = ?,`ratio` = ?,`time` = ?,`lock` = ?,`matchId` = ?,`matchTime` = ?,`like` = ?,`appUserId` = ? WHERE `matchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartMatch value) {
        stmt.bindLong(1, value.getMatchedUid());
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
        stmt.bindLong(3, value.getSponsorUid());
        if (value.getVideo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideo());
        }
        final int _tmp;
        _tmp = value.isFriend() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAppId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersion());
        }
        stmt.bindLong(8, value.getPlatform());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        stmt.bindLong(10, value.getGender());
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguage());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatar());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBirthday());
        }
        stmt.bindLong(16, value.getUserType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateTime());
        }
        stmt.bindLong(18, value.getIsVip());
        if (value.getTimezone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTimezone());
        }
        if (value.getMatchVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMatchVersion());
        }
        if (value.getTranslateLanguage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTranslateLanguage());
        }
        stmt.bindLong(22, value.getRatio());
        stmt.bindLong(23, value.getTime());
        final int _tmp_1;
        _tmp_1 = value.isLock() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        stmt.bindLong(25, value.getMatchId());
        stmt.bindLong(26, value.getMatchTime());
        stmt.bindLong(27, value.getLike());
        stmt.bindLong(28, value.getAppUserId());
        // Position 29 fills the WHERE clause with the same matchId bound at position 25, so the
        // key column is set to its current value: for matchId 7 the statement reads SET ...
        // matchId = 7 ... WHERE matchId = 7.
        stmt.bindLong(29, value.getMatchId());
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on matchedUid, not matchId, so one call removes every row that shares that
        // matchedUid, which may be several.
        final String _query = "DELETE FROM heart_match_table WHERE matchedUid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM heart_match_table";
        return _query;
      }
    };
  }

  @Override
  public long insert(final HeartMatch entity) {
    // Throws if the thread is inside a suspending Room transaction, because blocking DAO calls may
    // not join one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written; when REPLACE first removes a clashing
      // row, the id belongs to the newly inserted row.
      long _result = __insertionAdapterOfHeartMatch.insertAndReturnId(entity);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<HeartMatch> userMatches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction: if the third of five inserts fails, the first
      // two are rolled back as well. An empty list inserts nothing and commits an empty
      // transaction.
      __insertionAdapterOfHeartMatch.insert(userMatches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMatch(final HeartMatch... userMatches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and returns the number of affected rows,
      // which is discarded here; with no arguments the table is left unchanged.
      __deletionAdapterOfHeartMatch.handleMultiple(userMatches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HeartMatch... userMatches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is updated by its own matchId; an object with no matching row, or whose update
      // is ignored under OR IGNORE, changes nothing and raises no error.
      __updateAdapterOfHeartMatch.handleMultiple(userMatches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The passed value is compared with the matchedUid column, not with matchId or appUserId.
  @Override
  public void deleteByKey(final long accountId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins and released only after it ends,
    // so no other caller can rebind it while this delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must come after endTransaction; releasing earlier would let a concurrent caller
      // reuse and rebind the statement mid-delete.
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, whatever its appUserId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, HeartMatch> getAllLikeMe(final long appId) {
    // Rows with like 0 or 2 qualify, so a like-2 row also appears in getAllMyLike, while a like-1
    // row appears only there. Results are limited to one appUserId and sorted by matchId from
    // highest to lowest, so matchIds 5, 9, 7 come out as 9, 7, 5.
    final String _sql = "SELECT * from heart_match_table WHERE (`like`= 0 OR `like`= 2) AND appUserId ==? ORDER BY matchId DESC";
    // The query is acquired and bound once per call and shared by every data source this factory
    // creates, so each refresh after an invalidation reuses the same appId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    return new DataSource.Factory<Integer, HeartMatch>() {
      @Override
      public LimitOffsetDataSource<HeartMatch> create() {
        // Each data source pages the query with LIMIT and OFFSET and watches heart_match_table, so
        // any write to that table invalidates it and the pager asks the factory for a new one;
        // false means pages are not loaded inside a transaction.
        return new LimitOffsetDataSource<HeartMatch>(__db, _statement, false, "heart_match_table") {
          @Override
          public List<HeartMatch> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, before the loop; a missing
            // column makes getColumnIndexOrThrow throw rather than read the wrong field.
            final int _cursorIndexOfMatchedUid = CursorUtil.getColumnIndexOrThrow(cursor, "matchedUid");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
            final int _cursorIndexOfSponsorUid = CursorUtil.getColumnIndexOrThrow(cursor, "sponsorUid");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(cursor, "isFriend");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(cursor, "isVip");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            final int _cursorIndexOfMatchVersion = CursorUtil.getColumnIndexOrThrow(cursor, "matchVersion");
            final int _cursorIndexOfTranslateLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "translateLanguage");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(cursor, "matchId");
            final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(cursor, "matchTime");
            final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(cursor, "like");
            final int _cursorIndexOfAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "appUserId");
            // Sized from the cursor's row count, which for one page is at most the requested page
            // size.
            final List<HeartMatch> _result = new ArrayList<HeartMatch>(cursor.getCount());
            // Rows become objects in cursor order, so the matchId DESC sort carries through to the
            // returned list.
            while (cursor.moveToNext()) {
              final HeartMatch _item;
              _item = new HeartMatch();
              _item.setMatchedUid(cursor.getInt(_cursorIndexOfMatchedUid));
              _item.setRoomId(cursor.getString(_cursorIndexOfRoomId));
              _item.setSponsorUid(cursor.getInt(_cursorIndexOfSponsorUid));
              _item.setVideo(cursor.getString(_cursorIndexOfVideo));
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFriend);
              // Any nonzero stored value becomes true, not only 1.
              _item.setFriend(_tmp != 0);
              _item.setAppId(cursor.getString(_cursorIndexOfAppId));
              _item.setVersion(cursor.getString(_cursorIndexOfVersion));
              _item.setPlatform(cursor.getInt(_cursorIndexOfPlatform));
              _item.setName(cursor.getString(_cursorIndexOfName));
              _item.setGender(cursor.getInt(_cursorIndexOfGender));
              _item.setCity(cursor.getString(_cursorIndexOfCity));
              _item.setCountry(cursor.getString(_cursorIndexOfCountry));
              _item.setLanguage(cursor.getString(_cursorIndexOfLanguage));
              _item.setAvatar(cursor.getString(_cursorIndexOfAvatar));
              _item.setBirthday(cursor.getString(_cursorIndexOfBirthday));
              _item.setUserType(cursor.getInt(_cursorIndexOfUserType));
              _item.setCreateTime(cursor.getString(_cursorIndexOfCreateTime));
              _item.setIsVip(cursor.getInt(_cursorIndexOfIsVip));
              _item.setTimezone(cursor.getString(_cursorIndexOfTimezone));
              _item.setMatchVersion(cursor.getString(_cursorIndexOfMatchVersion));
              _item.setTranslateLanguage(cursor.getString(_cursorIndexOfTranslateLanguage));
              _item.setRatio(cursor.getInt(_cursorIndexOfRatio));
              _item.setTime(cursor.getInt(_cursorIndexOfTime));
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfLock);
              // lock is decoded the same way as isFriend, so any nonzero value gives true.
              _item.setLock(_tmp_1 != 0);
              _item.setMatchId(cursor.getLong(_cursorIndexOfMatchId));
              _item.setMatchTime(cursor.getLong(_cursorIndexOfMatchTime));
              _item.setLike(cursor.getInt(_cursorIndexOfLike));
              _item.setAppUserId(cursor.getLong(_cursorIndexOfAppUserId));
              _result.add(_item);
            }
            // A page with no rows yields an empty list, never null.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, HeartMatch> getAllMyLike(final long appId) {
    // Identical to getAllLikeMe except for the like filter: values 1 and 2 qualify here, so a
    // like-0 row appears only in getAllLikeMe.
    final String _sql = "SELECT * from heart_match_table WHERE (`like`= 1 OR `like`= 2) AND appUserId ==? ORDER BY matchId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    return new DataSource.Factory<Integer, HeartMatch>() {
      @Override
      public LimitOffsetDataSource<HeartMatch> create() {
        // Uses the same paging and table-watching setup as getAllLikeMe, and the row mapping below
        // matches it field for field, so a schema change must be made in both methods.
        return new LimitOffsetDataSource<HeartMatch>(__db, _statement, false, "heart_match_table") {
          @Override
          public List<HeartMatch> convertRows(Cursor cursor) {
            final int _cursorIndexOfMatchedUid = CursorUtil.getColumnIndexOrThrow(cursor, "matchedUid");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
            final int _cursorIndexOfSponsorUid = CursorUtil.getColumnIndexOrThrow(cursor, "sponsorUid");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(cursor, "isFriend");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(cursor, "isVip");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            final int _cursorIndexOfMatchVersion = CursorUtil.getColumnIndexOrThrow(cursor, "matchVersion");
            final int _cursorIndexOfTranslateLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "translateLanguage");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(cursor, "matchId");
            final int _cursorIndexOfMatchTime = CursorUtil.getColumnIndexOrThrow(cursor, "matchTime");
            final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(cursor, "like");
            final int _cursorIndexOfAppUserId = CursorUtil.getColumnIndexOrThrow(cursor, "appUserId");
            // As in getAllLikeMe, capacity comes from the page's row count.
            final List<HeartMatch> _result = new ArrayList<HeartMatch>(cursor.getCount());
            while (cursor.moveToNext()) {
              final HeartMatch _item;
              _item = new HeartMatch();
              _item.setMatchedUid(cursor.getInt(_cursorIndexOfMatchedUid));
              _item.setRoomId(cursor.getString(_cursorIndexOfRoomId));
              _item.setSponsorUid(cursor.getInt(_cursorIndexOfSponsorUid));
              _item.setVideo(cursor.getString(_cursorIndexOfVideo));
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFriend);
              _item.setFriend(_tmp != 0);
              _item.setAppId(cursor.getString(_cursorIndexOfAppId));
              _item.setVersion(cursor.getString(_cursorIndexOfVersion));
              _item.setPlatform(cursor.getInt(_cursorIndexOfPlatform));
              _item.setName(cursor.getString(_cursorIndexOfName));
              _item.setGender(cursor.getInt(_cursorIndexOfGender));
              _item.setCity(cursor.getString(_cursorIndexOfCity));
              _item.setCountry(cursor.getString(_cursorIndexOfCountry));
              _item.setLanguage(cursor.getString(_cursorIndexOfLanguage));
              _item.setAvatar(cursor.getString(_cursorIndexOfAvatar));
              _item.setBirthday(cursor.getString(_cursorIndexOfBirthday));
              _item.setUserType(cursor.getInt(_cursorIndexOfUserType));
              _item.setCreateTime(cursor.getString(_cursorIndexOfCreateTime));
              _item.setIsVip(cursor.getInt(_cursorIndexOfIsVip));
              _item.setTimezone(cursor.getString(_cursorIndexOfTimezone));
              _item.setMatchVersion(cursor.getString(_cursorIndexOfMatchVersion));
              _item.setTranslateLanguage(cursor.getString(_cursorIndexOfTranslateLanguage));
              _item.setRatio(cursor.getInt(_cursorIndexOfRatio));
              _item.setTime(cursor.getInt(_cursorIndexOfTime));
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfLock);
              // Decoded with != 0, matching the 1/0 encoding used by both write adapters.
              _item.setLock(_tmp_1 != 0);
              _item.setMatchId(cursor.getLong(_cursorIndexOfMatchId));
              _item.setMatchTime(cursor.getLong(_cursorIndexOfMatchTime));
              _item.setLike(cursor.getInt(_cursorIndexOfLike));
              _item.setAppUserId(cursor.getLong(_cursorIndexOfAppUserId));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
