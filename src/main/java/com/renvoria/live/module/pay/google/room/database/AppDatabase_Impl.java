/*
 * Defines the SQLite schema of AppDatabase for three billing tables, and creates, validates and
 * clears them. It also hands out lazily built DAO instances. createOpenHelper plugs a
 * RoomOpenHelper delegate into the configured SupportSQLiteOpenHelper factory. The delegate's
 * createAllTables and onValidateSchema must describe the same columns, indices and primary keys,
 * or an existing database fails validation when opened. createInvalidationTracker lists the same
 * three tables so that changes to them reach Room observers. Both DAO getters use this instance as
 * their lock and pass it to the DAO they build.
 */
package com.renvoria.live.module.pay.google.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.BillingDao;
import unnamed.BillingDaoImpl;
import unnamed.BillingServerDao;
import unnamed.ServerDaoImpl;

/**
 * Concrete database whose overrides are the hooks the Room base class calls to build the open
 * helper, the invalidation tracker and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Built on the first getBillingDao call; volatile so that the unlocked null check in the getter
   * sees a fully published instance from another thread.
   */
  public volatile BillingDao _billingDao;

  /**
   * Same lazy, volatile caching, for getServerDao.
   */
  public volatile BillingServerDao _serverDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the Delegate is the schema version; the first string after the delegate
    // equals the identity_hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by sku_id, which also gets a separate non-unique index; every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `billing_sku_details` (`sku_id` TEXT NOT NULL, `sku_type` TEXT NOT NULL, `sku_price` TEXT NOT NULL, `original_json` TEXT NOT NULL, PRIMARY KEY(`sku_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_billing_sku_details_sku_id` ON `billing_sku_details` (`sku_id`)");
        // Keyed by purchase_token, so there is at most one row per token; sku_id is indexed for
        // lookups by product.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `billing_purchase_details` (`purchase_token` TEXT NOT NULL, `order_id` TEXT NOT NULL, `sku_id` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_billing_purchase_details_sku_id` ON `billing_purchase_details` (`sku_id`)");
        // The integer id is the key; signature, receipt and sku_type are the only nullable columns
        // here, and onValidateSchema must mark them the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `billing_server_details` (`id` INTEGER NOT NULL, `sku_id` TEXT NOT NULL, `signature` TEXT, `receipt` TEXT, `sku_type` TEXT, `product_id` INTEGER NOT NULL, `server_confirm` INTEGER NOT NULL, `pay_from` INTEGER NOT NULL, `pay_type` INTEGER NOT NULL, `profile_from` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_billing_server_details_sku_id` ON `billing_server_details` (`sku_id`)");
        // room_master_table holds one row, id 42; INSERT OR REPLACE keeps it at that single row if
        // this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2549099c6822ea34707d78f138657aa1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three billing tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs.
        _db.execSQL("DROP TABLE IF EXISTS `billing_sku_details`");
        _db.execSQL("DROP TABLE IF EXISTS `billing_purchase_details`");
        _db.execSQL("DROP TABLE IF EXISTS `billing_server_details`");
        // mCallbacks is null when no callbacks were registered; otherwise each callback is told
        // about the destructive migration after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The handle is stored first so that the tracker setup and the callbacks below find it
        // assigned.
        mDatabase = _db;
        // Prepares change tracking for the tables listed in createInvalidationTracker before any
        // user callback gets the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the schema expected for each entity with what TableInfo.read finds on disk. The
      // checks run in the order sku, purchase, server, and the first mismatch ends them.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBillingSkuDetails = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, type, notNull, position in the primary key (1 for the sole key
        // column, 0 for the others), default value (none) and origin.
        _columnsBillingSkuDetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingSkuDetails.put("sku_type", new TableInfo.Column("sku_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingSkuDetails.put("sku_price", new TableInfo.Column("sku_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingSkuDetails.put("original_json", new TableInfo.Column("original_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so an extra foreign key on disk makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingSkuDetails = new HashSet<TableInfo.Index>(1);
        // The index name, uniqueness (false) and column list must match the CREATE INDEX in
        // createAllTables exactly.
        _indicesBillingSkuDetails.add(new TableInfo.Index("index_billing_sku_details_sku_id", false, Arrays.asList("sku_id")));
        final TableInfo _infoBillingSkuDetails = new TableInfo("billing_sku_details", _columnsBillingSkuDetails, _foreignKeysBillingSkuDetails, _indicesBillingSkuDetails);
        final TableInfo _existingBillingSkuDetails = TableInfo.read(_db, "billing_sku_details");
        // If the table description read from disk differs, the method returns false, together with
        // a message for the failure.
        if (!_infoBillingSkuDetails.equals(_existingBillingSkuDetails)) {
          // The message names the table and its entity class, then prints both descriptions so
          // that the differing column or index can be seen.
          return new RoomOpenHelper.ValidationResult(false, "billing_sku_details(com.renvoria.live.module.pay.google.room.entity.BillingSkuDetails).\n"
                  + " Expected:\n" + _infoBillingSkuDetails + "\n"
                  + " Found:\n" + _existingBillingSkuDetails);
        }
        // Same check for purchases; purchase_time is INTEGER here, as in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBillingPurchaseDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsBillingPurchaseDetails.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingPurchaseDetails.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingPurchaseDetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingPurchaseDetails.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingPurchaseDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingPurchaseDetails = new HashSet<TableInfo.Index>(1);
        _indicesBillingPurchaseDetails.add(new TableInfo.Index("index_billing_purchase_details_sku_id", false, Arrays.asList("sku_id")));
        final TableInfo _infoBillingPurchaseDetails = new TableInfo("billing_purchase_details", _columnsBillingPurchaseDetails, _foreignKeysBillingPurchaseDetails, _indicesBillingPurchaseDetails);
        final TableInfo _existingBillingPurchaseDetails = TableInfo.read(_db, "billing_purchase_details");
        if (!_infoBillingPurchaseDetails.equals(_existingBillingPurchaseDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "billing_purchase_details(com.renvoria.live.module.pay.google.room.entity.BillingPurchaseDetails).\n"
                  + " Expected:\n" + _infoBillingPurchaseDetails + "\n"
                  + " Found:\n" + _existingBillingPurchaseDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsBillingServerDetails = new HashMap<String, TableInfo.Column>(10);
        // id is the only primary-key column, so its position is 1 and every other column of this
        // table has 0.
        _columnsBillingServerDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingServerDetails.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the nullable signature, receipt and sku_type columns; changing
        // either side alone makes validation fail.
        _columnsBillingServerDetails.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingServerDetails.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingServerDetails.put("sku_type", new TableInfo.Column("sku_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingServerDetails.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingServerDetails.put("server_confirm", new TableInfo.Column("server_confirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingServerDetails.put("pay_from", new TableInfo.Column("pay_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingServerDetails.put("pay_type", new TableInfo.Column("pay_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillingServerDetails.put("profile_from", new TableInfo.Column("profile_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillingServerDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillingServerDetails = new HashSet<TableInfo.Index>(1);
        _indicesBillingServerDetails.add(new TableInfo.Index("index_billing_server_details_sku_id", false, Arrays.asList("sku_id")));
        final TableInfo _infoBillingServerDetails = new TableInfo("billing_server_details", _columnsBillingServerDetails, _foreignKeysBillingServerDetails, _indicesBillingServerDetails);
        final TableInfo _existingBillingServerDetails = TableInfo.read(_db, "billing_server_details");
        if (!_infoBillingServerDetails.equals(_existingBillingServerDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "billing_server_details(com.renvoria.live.module.pay.google.room.entity.BillingServerDetails).\n"
                  + " Expected:\n" + _infoBillingServerDetails + "\n"
                  + " Found:\n" + _existingBillingServerDetails);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2549099c6822ea34707d78f138657aa1", "e393ea3335aac984860091de019fa198");
    // The file name comes from the configuration; the helper runs the callback above when it
    // creates, upgrades or opens that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete helper; building it does not open the
    // database yet.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are observed; a table added to the schema but not listed here would
    // not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "billing_sku_details","billing_purchase_details","billing_server_details");
  }

  @Override
  public void clearAllTables() {
    // The deletes and VACUUM do blocking I/O, so a call on the main thread fails this assertion
    // unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `billing_sku_details`");
      _db.execSQL("DELETE FROM `billing_purchase_details`");
      _db.execSQL("DELETE FROM `billing_server_details`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws; if setTransactionSuccessful was not reached, ending the
      // transaction discards the deletes.
      super.endTransaction();
      // Forces a full WAL checkpoint so that the deletions reach the main database file; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped when an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BillingDao getBillingDao() {
    // Once the DAO exists, it is returned without taking the lock.
    if (_billingDao != null) {
      return _billingDao;
    } else {
      // A second null check inside the lock means two threads that both saw null create only one
      // BillingDaoImpl.
      synchronized(this) {
        if(_billingDao == null) {
          _billingDao = new BillingDaoImpl(this);
        }
        return _billingDao;
      }
    }
  }

  @Override
  public BillingServerDao getServerDao() {
    // Same double-checked locking as getBillingDao, on the same lock, so the two getters also wait
    // on each other.
    if (_serverDao != null) {
      return _serverDao;
    } else {
      synchronized(this) {
        if(_serverDao == null) {
          _serverDao = new ServerDaoImpl(this);
        }
        return _serverDao;
      }
    }
  }
}
