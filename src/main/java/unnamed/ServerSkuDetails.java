package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Room entity of a Google Play order the server has still to confirm: written when the purchase
 * flow starts (status 0), given the receipt when the store reports the purchase (status 1), and
 * deleted once the server has confirmed it. Non-null text columns default to an empty string.
 */
@Entity(tableName = "billing_server_details", indices = {@Index(value = "sku_id")})
public class ServerSkuDetails {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @NonNull
    @ColumnInfo(name = "sku_id")
    public String sku = "";

    @ColumnInfo(name = "signature")
    public String signature;

    @ColumnInfo(name = "receipt")
    public String originalJson;

    @ColumnInfo(name = "sku_type")
    public String skuType;

    @ColumnInfo(name = "product_id")
    public int productId;

    @ColumnInfo(name = "server_confirm")
    public int status;

    @ColumnInfo(name = "pay_from")
    public int from;

    @ColumnInfo(name = "pay_type")
    public int payType;

    @NonNull
    @ColumnInfo(name = "profile_from")
    public String profileFrom = "";
}
