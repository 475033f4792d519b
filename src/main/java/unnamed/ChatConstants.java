/*
 * Static settings shared with the IM session. The builder writes apiUrl and chatHelper, and
 * ChatSessionManager reads them when it resolves the relay host and builds conversation summaries.
 */
package unnamed;

/**
 * IM settings the app hands over when it connects: the API host and its IMSFuncApp, plus the
 * markers the IM texts use.
 */
public class ChatConstants {

    public static final String CALL_PREFIX = "[Call] ";
    public static final String CALL_END_PREFIX = "[Call end] ";
    /** Exception code of a call record whose call could not be placed. */
    public static final int CALL_FAILED_CODE = 1002;
    /** Leading markers of texts that were made on this device rather than received. */
    public static final String localMessagePrefix = "[local-msg]";
    public static final String localContentPrefix = "[local-content]";

    /** The IM relay's port; its host is the API host unless "renvoria.im.host" names another. */
    public static final String IM_PORT_PROPERTY = "renvoria.im.port";
    public static final String IM_HOST_PROPERTY = "renvoria.im.host";
    /**
     * Used when the port system property is unset or is not a whole number.
     */
    public static final int DEFAULT_IM_PORT = 8686;

    /**
     * May stay null. The session then skips the app's conversation filter, friend-type lookup and
     * blacklist fetch, and summaries fall back to the raw content.
     */
    public static IMSFuncApp chatHelper;
    /**
     * Read by ChatSessionManager.host before the HTTP base URL.
     */
    public static String apiUrl;

    public static Builder newSetter() {
        return new Builder();
    }

    /** Each setter takes effect at once. */
    public static class Builder {
        /**
         * The API host always comes from the app's one base-URL setting (HttpCacheManager), so
         * the IM module talks to the same server as the HTTP client; url is the caller's default.
         */
        public Builder setApiUrl(String url) {
            String base = HttpCacheManager.getBaseUrl();
            apiUrl = base != null ? base : url;
            return this;
        }

        public Builder setIMSFuncImpl(IMSFuncApp impl) {
            chatHelper = impl;
            return this;
        }
    }
}
