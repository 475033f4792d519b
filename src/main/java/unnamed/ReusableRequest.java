/*
 * A BaseRequest that marks itself reusable when constructed and exposes its request. release and
 * getResponse only call the parent versions.
 */
package unnamed;

import org.apache.http.HttpResponse;

public class ReusableRequest extends BaseRequest {

    public ReusableRequest(final RequestContext session, final RequestInfo request) {
        super(session, request);
        markReusable();
    }

    public RequestInfo getRequest() {
        return request;
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public HttpResponse getResponse() {
        return super.getResponse();
    }
}
