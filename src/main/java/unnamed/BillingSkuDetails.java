/*
 * Room entity for the billing_sku_details table, with one row per SKU id, holding its type, its
 * price text and a JSON string. Every column starts as an empty string, so none is null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "billing_sku_details", indices = {@Index(value = "sku_id")})
public class BillingSkuDetails {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "sku_id")
    public String skuId = "";

    @NonNull
    @ColumnInfo(name = "sku_type")
    public String skuType = "";

    @NonNull
    @ColumnInfo(name = "sku_price")
    public String skuPrice = "";

    @NonNull
    @ColumnInfo(name = "original_json")
    public String originalJson = "";
}
