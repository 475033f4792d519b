/*
 * Implements the billing DAO over a RoomDatabase. Each insert type has an adapter holding its SQL
 * and bind order, and each delete has a shared reusable statement. Every write wraps its adapter
 * or statement in a transaction that commits only if it completes. The read is a LiveData that
 * Room reruns whenever the SKU table changes, mapping each row into a holder.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over billing_sku_details and billing_purchase_details, written out by hand as Room's
 * compiler would (it does not run in this build). Writes run in their own transaction.
 */
public final class BillingDaoImpl implements BillingDao {
    /**
     * All statements and the LiveData built below belong to this database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<BillingSkuDetails> __insertionAdapterOfBillingSkuDetails;
    public final EntityInsertionAdapter<PurchaseDetails> __insertionAdapterOfPurchaseDetails;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllSku;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllPurchase;

    public BillingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBillingSkuDetails = new EntityInsertionAdapter<BillingSkuDetails>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `billing_sku_details` (`sku_id`,`sku_type`,`sku_price`,`original_json`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillingSkuDetails value) {
                // Bind indexes 1 to 4 follow the column list in createQuery above, so changing one
                // means changing the other.
                stmt.bindString(1, value.skuId);
                stmt.bindString(2, value.skuType);
                stmt.bindString(3, value.skuPrice);
                stmt.bindString(4, value.originalJson);
            }
        };
        this.__insertionAdapterOfPurchaseDetails = new EntityInsertionAdapter<PurchaseDetails>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `billing_purchase_details` (`purchase_token`,`order_id`,`sku_id`,`purchase_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseDetails value) {
                stmt.bindString(1, value.purchaseToken);
                stmt.bindString(2, value.orderId);
                stmt.bindString(3, value.sku);
                // purchaseTime is bound as an integer value, unlike the text columns before it.
                stmt.bindLong(4, value.purchaseTime);
            }
        };
        // A SharedSQLiteStatement compiles its query once and lends it out; every acquire must be
        // paired with a release, which deleteAll does in its finally block.
        this.__preparedStmtOfDeleteAllSku = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM billing_sku_details";
            }
        };
        this.__preparedStmtOfDeleteAllPurchase = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM billing_purchase_details";
            }
        };
    }

    @Override
    public void insertSkuDetails(List<BillingSkuDetails> skuDetails) {
        // Fails fast if called inside a suspending transaction, which this blocking call may not
        // join.
        __db.assertNotSuspendingTransaction();
        // The whole list is inserted in one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful, and the entire batch is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBillingSkuDetails.insert(skuDetails);
            // This is the last step in the try block, so reaching it means every row was written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertPurchaseDetails(List<PurchaseDetails> purchaseDetails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPurchaseDetails.insert(purchaseDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllSku() {
        deleteAll(__preparedStmtOfDeleteAllSku);
    }

    @Override
    public void deleteAllPurchase() {
        deleteAll(__preparedStmtOfDeleteAllPurchase);
    }

    /**
     * Shared by both deletes: runs the given prepared statement inside a transaction and hands it
     * back in finally once the transaction has begun.
     */
    public void deleteAll(SharedSQLiteStatement statement) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the next delete can reuse the compiled statement.
            statement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<SkuProductHolder>> getSkuRelatedPurchases() {
        // The query has no arguments, so it has zero bindings; this one acquired query is reused
        // on every rerun of the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM billing_sku_details", 0);
        // Room watches only billing_sku_details, so a write to that table reruns the callable
        // while the LiveData has active observers. A write to billing_purchase_details alone does
        // not trigger a reload.
        return __db.getInvalidationTracker().createLiveData(new String[]{"billing_sku_details"}, true,
                new Callable<List<SkuProductHolder>>() {
                    @Override
                    public List<SkuProductHolder> call() {
                        __db.beginTransaction();
                        try {
                            // The cursor is read in full before the method returns, so the list
                            // never depends on the open cursor.
                            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                            try {
                                // getCount sizes the list; an empty table gives an empty list, not
                                // null.
                                final List<SkuProductHolder> _result = new ArrayList<>(_cursor.getCount());
                                while (_cursor.moveToNext()) {
                                    BillingSkuDetails details = new BillingSkuDetails();
                                    // Columns are looked up by name, so a missing column throws
                                    // instead of reading the wrong one.
                                    details.skuId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id"));
                                    details.skuType = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sku_type"));
                                    details.skuPrice = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price"));
                                    details.originalJson = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "original_json"));
                                    // Each holder receives only the SKU row; nothing from the
                                    // purchase table is joined in here.
                                    SkuProductHolder holder = new SkuProductHolder();
                                    holder.skuDetails = details;
                                    _result.add(holder);
                                }
                                __db.setTransactionSuccessful();
                                return _result;
                            } finally {
                                // Closed before the outer finally ends the transaction.
                                _cursor.close();
                            }
                        } finally {
                            __db.endTransaction();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // The query goes back to Room's pool only when this callable is
                        // garbage-collected, because every rerun reuses it.
                        _statement.release();
                    }
                });
    }
}
