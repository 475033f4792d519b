/*
 * Opens and validates the app's SQLite database through Room. The open helper creates all five
 * tables and the master row on first run, and checks every table against its expected columns when
 * the file is opened. DAOs are handed out on demand, one instance each. RoomOpenHelper chooses
 * between create, migrate and validate by comparing the stored identity hash with the one passed
 * here, so the CREATE statements, the validation maps and that hash must change together. The
 * invalidation tracker watches the same five tables, and clearAllTables empties them in one
 * transaction before compacting the file.
 */
package com.renvoria.live.data.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renvoria.live.data.db.dao.HeartMatchDao;
import com.renvoria.live.data.db.dao.HeartMatchDao_Impl;
import com.renvoria.live.data.db.dao.IMDiamondPushDao;
import com.renvoria.live.data.db.dao.IMDiamondPushDao_Impl;
import com.renvoria.live.data.db.dao.PushTokenDao;
import com.renvoria.live.data.db.dao.PushTokenDao_Impl;
import com.renvoria.live.data.db.dao.QuickMatchHistoryDao;
import com.renvoria.live.data.db.dao.QuickMatchHistoryDao_Impl;
import com.renvoria.live.data.db.dao.VideoCallHistoryDao;
import com.renvoria.live.data.db.dao.VideoCallHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppRoomDatabase (written by hand in the generated form, since the Room
 * compiler does not run in this build). The tables follow the @Entity classes listed in
 * AppRoomDatabase; im_diamond_push_table matches AppRoomDatabase.MIGRATION_1_2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Lazily created DAOs; volatile lets each getter's unsynchronized first check see an instance
  // that another thread published.
  public volatile PushTokenDao _pushTokenDao;

  public volatile HeartMatchDao _heartMatchDao;

  public volatile VideoCallHistoryDao _videoCallHistoryDao;

  public volatile QuickMatchHistoryDao _quickMatchHistoryDao;

  public volatile IMDiamondPushDao _iMDiamondPushDao;

  // Builds the open helper, whose callback creates, migrates or validates the schema each time the
  // database opens.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2: opening a file at an older version makes Room run the registered
    // migrations and then validate the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps token ids from being reused after deleteAll, because SQLite
        // remembers the highest id it has issued.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_token_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `token` TEXT)");
        // Keyed by matchId without AUTOINCREMENT, so callers supply the id, and two rows with the
        // same matchId collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `heart_match_table` (`matchedUid` INTEGER NOT NULL, `roomId` TEXT, `sponsorUid` INTEGER NOT NULL, `video` TEXT, `isFriend` INTEGER NOT NULL, `appId` TEXT, `version` TEXT, `platform` INTEGER NOT NULL, `name` TEXT, `gender` INTEGER NOT NULL, `city` TEXT, `country` TEXT, `language` TEXT, `avatar` TEXT, `birthday` TEXT, `userType` INTEGER NOT NULL, `createTime` TEXT, `isVip` INTEGER NOT NULL, `timezone` TEXT, `matchVersion` TEXT, `translateLanguage` TEXT, `ratio` INTEGER NOT NULL, `time` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `matchId` INTEGER NOT NULL, `matchTime` INTEGER NOT NULL, `like` INTEGER NOT NULL, `appUserId` INTEGER NOT NULL, PRIMARY KEY(`matchId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_call_history_table` (`matchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matchTime` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `avatar` TEXT, `name` TEXT, `age` TEXT, `gender` INTEGER NOT NULL, `country` TEXT, `userType` INTEGER NOT NULL, `translateLanguage` TEXT, `isVip` INTEGER NOT NULL, `timezone` TEXT, `type` INTEGER NOT NULL, `callIn` INTEGER NOT NULL, `adTestAnim` INTEGER NOT NULL, `appUserId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quick_match_history_table` (`matchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matchTime` INTEGER NOT NULL, `like` INTEGER NOT NULL, `matchedUid` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `birthday` TEXT, `avatar` TEXT, `language` TEXT, `country` TEXT, `gender` INTEGER NOT NULL, `name` TEXT, `timeZone` TEXT, `likeGuide` INTEGER NOT NULL, `appUserId` INTEGER NOT NULL)");
        // This definition has to match the table that MIGRATION_1_2 creates, or upgraded installs
        // fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `im_diamond_push_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `receive` INTEGER NOT NULL)");
        // Room's bookkeeping table, holding the identity hash of the schema that built the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to RoomOpenHelper below; when they
        // differ on a later open, Room refuses to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a87c6058f508e1f119c15412eae47be')");
      }

      // Called for destructive migrations: it drops every table here and then lets registered
      // callbacks react.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `push_token_table`");
        _db.execSQL("DROP TABLE IF EXISTS `heart_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `video_call_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `quick_match_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `im_diamond_push_table`");
        // mCallbacks may be null, in which case no callback is notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, on a brand-new file, and only forwards to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run, so those
        // callbacks can already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the first migration step.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // There is nothing to rebuild after migrating, because the schema declares no views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what the file holds, one table at a time, and
      // returns on the first mismatch with both descriptions; a false result makes Room fail the
      // open with that message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPushTokenTable = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, type affinity, notNull, primary-key position and default;
        // id has position 1 as the only key column, while 0 marks a non-key column such as type.
        _columnsPushTokenTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushTokenTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // token is nullable, matching the TEXT column that is declared without NOT NULL.
        _columnsPushTokenTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushTokenTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushTokenTable = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are expected, so an index present in the file would also fail
        // validation.
        final TableInfo _infoPushTokenTable = new TableInfo("push_token_table", _columnsPushTokenTable, _foreignKeysPushTokenTable, _indicesPushTokenTable);
        final TableInfo _existingPushTokenTable = TableInfo.read(_db, "push_token_table");
        // TableInfo equality covers columns, foreign keys and indices together.
        if (!_infoPushTokenTable.equals(_existingPushTokenTable)) {
          return new RoomOpenHelper.ValidationResult(false, "push_token_table(com.renvoria.live.data.db.entity.PushToken).\n"
                  + " Expected:\n" + _infoPushTokenTable + "\n"
                  + " Found:\n" + _existingPushTokenTable);
        }
        // The capacity of 28 equals the number of columns in heart_match_table.
        final HashMap<String, TableInfo.Column> _columnsHeartMatchTable = new HashMap<String, TableInfo.Column>(28);
        // matchedUid is a plain NOT NULL column; only matchId, at position 1, forms the key.
        _columnsHeartMatchTable.put("matchedUid", new TableInfo.Column("matchedUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("sponsorUid", new TableInfo.Column("sponsorUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("isFriend", new TableInfo.Column("isFriend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("matchVersion", new TableInfo.Column("matchVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("translateLanguage", new TableInfo.Column("translateLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("ratio", new TableInfo.Column("ratio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("matchTime", new TableInfo.Column("matchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartMatchTable.put("appUserId", new TableInfo.Column("appUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartMatchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartMatchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartMatchTable = new TableInfo("heart_match_table", _columnsHeartMatchTable, _foreignKeysHeartMatchTable, _indicesHeartMatchTable);
        final TableInfo _existingHeartMatchTable = TableInfo.read(_db, "heart_match_table");
        if (!_infoHeartMatchTable.equals(_existingHeartMatchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "heart_match_table(com.renvoria.live.data.db.entity.HeartMatch).\n"
                  + " Expected:\n" + _infoHeartMatchTable + "\n"
                  + " Found:\n" + _existingHeartMatchTable);
        }
        // 16 columns, mirroring the CREATE statement for video_call_history_table.
        final HashMap<String, TableInfo.Column> _columnsVideoCallHistoryTable = new HashMap<String, TableInfo.Column>(16);
        // matchId is the only key column of this table.
        _columnsVideoCallHistoryTable.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("matchTime", new TableInfo.Column("matchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("translateLanguage", new TableInfo.Column("translateLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("callIn", new TableInfo.Column("callIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("adTestAnim", new TableInfo.Column("adTestAnim", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCallHistoryTable.put("appUserId", new TableInfo.Column("appUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCallHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoCallHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoCallHistoryTable = new TableInfo("video_call_history_table", _columnsVideoCallHistoryTable, _foreignKeysVideoCallHistoryTable, _indicesVideoCallHistoryTable);
        final TableInfo _existingVideoCallHistoryTable = TableInfo.read(_db, "video_call_history_table");
        if (!_infoVideoCallHistoryTable.equals(_existingVideoCallHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "video_call_history_table(com.renvoria.live.data.db.entity.VideoCallHistory).\n"
                  + " Expected:\n" + _infoVideoCallHistoryTable + "\n"
                  + " Found:\n" + _existingVideoCallHistoryTable);
        }
        // 14 columns. The time-zone column is spelled timeZone here but timezone in the other two
        // match and call tables, each matching its own CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsQuickMatchHistoryTable = new HashMap<String, TableInfo.Column>(14);
        _columnsQuickMatchHistoryTable.put("matchId", new TableInfo.Column("matchId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("matchTime", new TableInfo.Column("matchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("matchedUid", new TableInfo.Column("matchedUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("likeGuide", new TableInfo.Column("likeGuide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickMatchHistoryTable.put("appUserId", new TableInfo.Column("appUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickMatchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickMatchHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickMatchHistoryTable = new TableInfo("quick_match_history_table", _columnsQuickMatchHistoryTable, _foreignKeysQuickMatchHistoryTable, _indicesQuickMatchHistoryTable);
        final TableInfo _existingQuickMatchHistoryTable = TableInfo.read(_db, "quick_match_history_table");
        if (!_infoQuickMatchHistoryTable.equals(_existingQuickMatchHistoryTable)) {
          // The message names the entity class, so a failed open points to the class whose fields
          // need comparing.
          return new RoomOpenHelper.ValidationResult(false, "quick_match_history_table(unnamed.QuickMatchHistory).\n"
                  + " Expected:\n" + _infoQuickMatchHistoryTable + "\n"
                  + " Found:\n" + _existingQuickMatchHistoryTable);
        }
        // The expected shape of im_diamond_push_table, whether the table was created fresh or by
        // MIGRATION_1_2.
        final HashMap<String, TableInfo.Column> _columnsImDiamondPushTable = new HashMap<String, TableInfo.Column>(3);
        _columnsImDiamondPushTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImDiamondPushTable.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImDiamondPushTable.put("receive", new TableInfo.Column("receive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImDiamondPushTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImDiamondPushTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImDiamondPushTable = new TableInfo("im_diamond_push_table", _columnsImDiamondPushTable, _foreignKeysImDiamondPushTable, _indicesImDiamondPushTable);
        final TableInfo _existingImDiamondPushTable = TableInfo.read(_db, "im_diamond_push_table");
        if (!_infoImDiamondPushTable.equals(_existingImDiamondPushTable)) {
          return new RoomOpenHelper.ValidationResult(false, "im_diamond_push_table(com.renvoria.live.data.db.entity.IMDiamondPush).\n"
                  + " Expected:\n" + _infoImDiamondPushTable + "\n"
                  + " Found:\n" + _existingImDiamondPushTable);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0a87c6058f508e1f119c15412eae47be", "b4e0755054893246b9d5f5924bf7476a");
    // configuration.name becomes the file name; a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation, and the file is opened
    // only when the database is first accessed.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers of these five table names, such as paged queries, are notified after writes; a new
  // table has to be listed here before it can be observed.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps, since this schema has no FTS shadow tables or database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "push_token_table","heart_match_table","video_call_history_table","quick_match_history_table","im_diamond_push_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `push_token_table`");
      _db.execSQL("DELETE FROM `heart_match_table`");
      _db.execSQL("DELETE FROM `video_call_history_table`");
      _db.execSQL("DELETE FROM `quick_match_history_table`");
      _db.execSQL("DELETE FROM `im_diamond_push_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pages into the main file so that
      // VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the fast path reads the volatile field, and the synchronized block
  // creates the DAO once, so every caller shares one instance per database.
  @Override
  public PushTokenDao pushTokenDao() {
    if (_pushTokenDao != null) {
      return _pushTokenDao;
    } else {
      synchronized(this) {
        if(_pushTokenDao == null) {
          _pushTokenDao = new PushTokenDao_Impl(this);
        }
        return _pushTokenDao;
      }
    }
  }

  // Follows the same single-instance pattern as pushTokenDao, here for heart match rows.
  @Override
  public HeartMatchDao heartMatchDao() {
    if (_heartMatchDao != null) {
      return _heartMatchDao;
    } else {
      synchronized(this) {
        if(_heartMatchDao == null) {
          _heartMatchDao = new HeartMatchDao_Impl(this);
        }
        return _heartMatchDao;
      }
    }
  }

  @Override
  public VideoCallHistoryDao videoCallHistoryDao() {
    if (_videoCallHistoryDao != null) {
      return _videoCallHistoryDao;
    } else {
      synchronized(this) {
        if(_videoCallHistoryDao == null) {
          _videoCallHistoryDao = new VideoCallHistoryDao_Impl(this);
        }
        return _videoCallHistoryDao;
      }
    }
  }

  @Override
  public QuickMatchHistoryDao quickMatchHistoryDao() {
    if (_quickMatchHistoryDao != null) {
      return _quickMatchHistoryDao;
    } else {
      synchronized(this) {
        if(_quickMatchHistoryDao == null) {
          _quickMatchHistoryDao = new QuickMatchHistoryDao_Impl(this);
        }
        return _quickMatchHistoryDao;
      }
    }
  }

  // Follows the same pattern for the claim-row DAO, whose implementation this database constructs
  // with itself as the RoomDatabase.
  @Override
  public IMDiamondPushDao imDiamondPushDao() {
    if (_iMDiamondPushDao != null) {
      return _iMDiamondPushDao;
    } else {
      synchronized(this) {
        if(_iMDiamondPushDao == null) {
          _iMDiamondPushDao = new IMDiamondPushDao_Impl(this);
        }
        return _iMDiamondPushDao;
      }
    }
  }
}
