/*
 * Formats price strings for display using two-decimal half-up rounding.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PriceUtils {

    private PriceUtils() {
    }

    /**
     * Rounds a price to two decimals, halves up, and gives it back as a double's text: "4.994" gives
     * "4.99", "0.125" gives "0.13", "4.995" gives "5.0". A value that is not a number comes back as given.
     */
    public static String getRoundHalfUpDoubleStr(String price) {
        try {
            // doubleValue drops trailing zeros from the text, so "3.10" gives "3.1". Values of ten
            // million or more print in exponent form, e.g. "12345678" gives "1.2345678E7".
            return String.valueOf(new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).doubleValue());
        } catch (NumberFormatException | NullPointerException e) {
            // A null price also comes back unchanged rather than throwing.
            return price;
        }
    }
}
