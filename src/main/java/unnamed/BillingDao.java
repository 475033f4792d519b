/*
 * A Room DAO over two tables, SKU details and purchases. It offers list inserts that overwrite
 * rows on a key clash, whole-table deletes, and an observable read of the SKU table.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

/**
 * Room access to the store's SKUs and purchases kept in the pay database.
 */
@Dao
public interface BillingDao {
    /**
     * Observed: observers get a new list after every write to the SKU table.
     */
    @Transaction
    @Query("SELECT * FROM billing_sku_details")
    LiveData<List<SkuProductHolder>> getSkuRelatedPurchases();

    /**
     * With REPLACE, a row that clashes on a key replaces the stored row instead of aborting the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSkuDetails(List<BillingSkuDetails> skuDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPurchaseDetails(List<PurchaseDetails> purchaseDetails);

    @Query("DELETE FROM billing_sku_details")
    void deleteAllSku();

    @Query("DELETE FROM billing_purchase_details")
    void deleteAllPurchase();
}
