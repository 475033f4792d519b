package unnamed;

/**
 * Creates a session handle from request parameters.
 */
public interface SessionFactory {

    SessionHandle newInstance(RequestParams params);
}
