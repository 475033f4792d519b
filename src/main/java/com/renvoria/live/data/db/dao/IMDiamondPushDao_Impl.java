/*
 * Implements the claim-row DAO over a RoomDatabase. Inserts run in a write transaction through an
 * insertion adapter that is compiled once. The lookup binds the message id, maps at most the first
 * matching row into a new entity, and always closes the cursor and releases the pooled query.
 */
package com.renvoria.live.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvoria.live.data.db.entity.IMDiamondPush;

/**
 * Data access for im_diamond_push_table (Room's generated form, written by hand).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDiamondPushDao_Impl implements IMDiamondPushDao {
  public final RoomDatabase __db;

  // Compiled once per DAO; createQuery and bind together decide how an entity fills the
  // statement's three parameters.
  public final EntityInsertionAdapter<IMDiamondPush> __insertionAdapterOfIMDiamondPush;

  public IMDiamondPushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIMDiamondPush = new EntityInsertionAdapter<IMDiamondPush>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so a new entity gets a fresh row id; a read-back entity
        // keeps its id and replaces its own row.
        return "INSERT OR REPLACE INTO `im_diamond_push_table` (`id`,`msgId`,`receive`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IMDiamondPush value) {
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so a null msgId is bound as SQL NULL instead.
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        stmt.bindLong(3, value.getReceive());
      }
    };
  }

  @Override
  public long insert(final IMDiamondPush imDiamondPush) {
    // Room rejects this blocking call inside a suspending transaction; the explicit transaction
    // commits only after setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new or replaced row id; for example, inserting an entity with id 0 into an
      // empty table yields 1.
      long _result = __insertionAdapterOfIMDiamondPush.insertAndReturnId(imDiamondPush);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public IMDiamondPush getIMDiamond(final String msgId) {
    final String _sql = "SELECT * from im_diamond_push_table WHERE msgId = ? LIMIT 1";
    // Takes a pooled statement sized for one argument, which the finally block must release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId binds NULL, and msgId = NULL is never true in SQL, so the lookup then returns
    // null.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks a column that the entity expects, instead of reading the wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "receive");
      final IMDiamondPush _result;
      // Only the first row is mapped; an empty result falls to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new IMDiamondPush();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsgId;
        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.setMsgId(_tmpMsgId);
        final int _tmpReceive;
        _tmpReceive = _cursor.getInt(_cursorIndexOfReceive);
        _result.setReceive(_tmpReceive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even if mapping throws, so the cursor is closed and the pooled query goes
      // back for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
