/*
 * An abstract request that carries its context, its request info and the last response. release
 * only drops the response reference, and markReusable only sets a flag for subclasses to read.
 */
package unnamed;

import org.apache.http.HttpResponse;

/**
 * A request bound to the context it runs in; it keeps the response until released, and one
 * marked reusable may be run again after release.
 */
public abstract class BaseRequest {
    protected final RequestContext context;
    protected final RequestInfo request;
    /**
     * Null until a subclass stores a response, and null again after release.
     */
    protected HttpResponse response;
    protected boolean reusable;

    protected BaseRequest(RequestContext context, RequestInfo request) {
        this.context = context;
        this.request = request;
    }

    public void markReusable() {
        reusable = true;
    }

    public HttpResponse getResponse() {
        return response;
    }

    public void release() {
        response = null;
    }
}
