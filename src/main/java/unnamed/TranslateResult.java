package unnamed;

/**
 * A translated text.
 */
public class TranslateResult {

    public final String result;

    public TranslateResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * A translation that also carries an amount: a positive amount with an empty text means the
     * translation quota was hit.
     */
    public static class AmountResult extends TranslateResult {
        public final int amount;

        public AmountResult(String result, int amount) {
            super(result);
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }
    }
}
