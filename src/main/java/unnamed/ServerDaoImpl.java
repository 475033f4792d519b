package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Room DAO over billing_server_details, written out by hand as Room's compiler would (it does not run
 * in this build). Writes run in their own transaction.
 */
public final class ServerDaoImpl implements BillingServerDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ServerSkuDetails> __insertionAdapterOfServerSkuDetails;

    public final EntityDeletionOrUpdateAdapter<ServerSkuDetails> __deletionAdapterOfServerSkuDetails;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ServerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfServerSkuDetails = new EntityInsertionAdapter<ServerSkuDetails>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `billing_server_details` (`id`,`sku_id`,`signature`,`receipt`,`sku_type`,`product_id`,`server_confirm`,`pay_from`,`pay_type`,`profile_from`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ServerSkuDetails value) {
                stmt.bindLong(1, value.id);
                stmt.bindString(2, value.sku);
                bindNullable(stmt, 3, value.signature);
                bindNullable(stmt, 4, value.originalJson);
                bindNullable(stmt, 5, value.skuType);
                stmt.bindLong(6, value.productId);
                stmt.bindLong(7, value.status);
                stmt.bindLong(8, value.from);
                stmt.bindLong(9, value.payType);
                stmt.bindString(10, value.profileFrom);
            }
        };
        this.__deletionAdapterOfServerSkuDetails = new EntityDeletionOrUpdateAdapter<ServerSkuDetails>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `billing_server_details` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ServerSkuDetails value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM billing_server_details";
            }
        };
    }

    private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertServerSkuDetails(ServerSkuDetails serverSkuDetails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfServerSkuDetails.insert(serverSkuDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSkuDetails(ServerSkuDetails serverSkuDetails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfServerSkuDetails.handle(serverSkuDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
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
    public LiveData<List<ServerSkuDetails>> getSkuServerPurchasesList() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM billing_server_details", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"billing_server_details"}, true,
                new Callable<List<ServerSkuDetails>>() {
                    @Override
                    public List<ServerSkuDetails> call() {
                        __db.beginTransaction();
                        try {
                            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                            try {
                                final List<ServerSkuDetails> _result = new ArrayList<>(_cursor.getCount());
                                while (_cursor.moveToNext()) {
                                    _result.add(read(_cursor));
                                }
                                __db.setTransactionSuccessful();
                                return _result;
                            } finally {
                                _cursor.close();
                            }
                        } finally {
                            __db.endTransaction();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public ServerSkuDetails getSkuServerPurchases(String skuID) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM billing_server_details WHERE sku_id = ?", 1);
        _statement.bindString(1, skuID);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final ServerSkuDetails _result = _cursor.moveToFirst() ? read(_cursor) : null;
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    private static ServerSkuDetails read(Cursor cursor) {
        ServerSkuDetails item = new ServerSkuDetails();
        item.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
        item.sku = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku_id"));
        item.signature = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "signature"));
        item.originalJson = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "receipt"));
        item.skuType = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku_type"));
        item.productId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "product_id"));
        item.status = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "server_confirm"));
        item.from = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pay_from"));
        item.payType = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pay_type"));
        item.profileFrom = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "profile_from"));
        return item;
    }
}
