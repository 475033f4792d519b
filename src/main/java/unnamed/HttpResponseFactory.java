package unnamed;

import org.apache.http.protocol.HttpContext;

/**
 * A factory for {@link ServerResponse HttpResponse} objects.
 */
public interface HttpResponseFactory {

	/**
	 * Creates a new response from the given status line and context.
	 */
	ServerResponse newHttpResponse(
            StatusLine statusLine,
            HttpContext context);

}
