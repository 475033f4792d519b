package unnamed;

/**
 * Holder of the translation server's answer type.
 */
public class Translator {

    /**
     * The server's translation and its result code (0 for success), the code being the amount.
     */
    public static class Result extends TranslateResult.AmountResult {
        public Result(String result, int code) {
            super(result, code);
        }
    }
}
