package unnamed;

/**
 * Attributes of one request execution (Apache HttpCore's HttpContext under the app's name).
 */
public interface RequestContext extends org.apache.http.protocol.HttpContext {
}
