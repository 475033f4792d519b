/*
 * Room DAO over the billing_server_details table of ServerSkuDetails rows: reads all rows as
 * LiveData, reads one row by sku_id, deletes one or all rows, and inserts with replace on
 * conflict, so inserting a row with an existing key overwrites it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public interface BillingServerDao {
    @Transaction
    @Query("SELECT * FROM billing_server_details")
    @Nullable
    LiveData<List<ServerSkuDetails>> getSkuServerPurchasesList();

    /**
     * Gives null when no row has that sku_id.
     */
    @Transaction
    @Query("SELECT * FROM billing_server_details WHERE sku_id = :skuID")
    @Nullable
    ServerSkuDetails getSkuServerPurchases(@NonNull String skuID);

    @Query("DELETE FROM billing_server_details")
    void deleteAll();

    @Delete
    void deleteSkuDetails(@NonNull ServerSkuDetails serverSkuDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertServerSkuDetails(@NonNull ServerSkuDetails serverSkuDetails);
}
