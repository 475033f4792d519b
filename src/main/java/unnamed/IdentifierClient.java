/*
 * Callback for identifier changes.
 */
package unnamed;

/**
 * Told when a device identifier it observes changes: the identifier's id and its key.
 */
public interface IdentifierClient {
    void onIdentifierChanged(int identifierId, String identifierKey);
}
