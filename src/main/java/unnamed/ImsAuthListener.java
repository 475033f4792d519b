/*
 * Callback for the IM sign-in result.
 */
package unnamed;

/**
 * Result of signing in to the IM server with the user's token; called on the main thread.
 */
public interface ImsAuthListener {
    void onAuthSuccess();

    void onAuthFailure(int errorCode, String errorMsg);
}
