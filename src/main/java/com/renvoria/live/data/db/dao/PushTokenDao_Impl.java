/*
 * Implements the push-token queue over a RoomDatabase. Inserts go through a compiled insertion
 * adapter, deleteAll reuses one shared DELETE statement, and the read maps every row into a list.
 * Each write runs inside its own transaction. Every call releases its statement or cursor in a
 * finally block, so a failed call leaves no open resources.
 */
package com.renvoria.live.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvoria.live.data.db.entity.PushToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for push_token_table (Room's generated form, written by hand).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PushTokenDao_Impl implements PushTokenDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PushToken> __insertionAdapterOfPushToken;

  // Compiled once and shared across deleteAll calls; every acquire must be paired with a release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PushTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushToken = new EntityInsertionAdapter<PushToken>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite pick a new id for a token that was never stored.
        return "INSERT OR REPLACE INTO `push_token_table` (`id`,`type`,`token`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushToken value) {
        // id comes from the public field, so a token that was read back keeps its row identity.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getType());
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM push_token_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PushToken pushToken) {
    // Throws inside a suspending transaction; otherwise the insert and its commit happen
    // atomically.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the claim-row DAO, this discards the new row id.
      __insertionAdapterOfPushToken.insert(pushToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally, even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every queued token; an already empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PushToken> getAllPushToken() {
    final String _sql = "SELECT * from push_token_table";
    // The query has no arguments, so the pooled statement needs zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      // Sized to the row count; with no rows the method returns an empty list.
      final List<PushToken> _result = new ArrayList<PushToken>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final PushToken _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        // The entity has only the (type, token) constructor; the id goes into its public field.
        _item = new PushToken(_tmpType,_tmpToken);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
