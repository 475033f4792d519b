/*
 * Room stores one row per purchase token in billing_purchase_details, with an index on the sku_id
 * column.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Room entity of a Google Play purchase as the store reported it, keyed by its purchase token.
 */
@Entity(tableName = "billing_purchase_details", indices = {@Index(value = "sku_id")})
public class PurchaseDetails {
    // As the primary key, a second row with the same token cannot exist alongside the first.
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "purchase_token")
    public String purchaseToken = "";

    @NonNull
    @ColumnInfo(name = "order_id")
    public String orderId = "";

    @NonNull
    @ColumnInfo(name = "sku_id")
    public String sku = "";

    @ColumnInfo(name = "purchase_time")
    public long purchaseTime;
}
