package unnamed;

/**
 * The request a BaseRequest was made for.
 */
public class RequestInfo {
}
