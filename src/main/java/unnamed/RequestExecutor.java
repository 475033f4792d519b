package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;

/**
 * A client-side HTTP request executor
 */
public interface RequestExecutor {

    /**
     * Sends the request to the target host and obtains the corresponding response.
     *
     * @param target   the target host for the request.
     * @param request  the request to execute
     * @param context  the context to use for the execution
     *
     * @return  the response to the request.
     *
     * @throws HttpException in case of a protocol or other error
     * @throws IOException in case of a transport problem
     */
    ServerResponse execute(HttpHost target,
                        HttpRequestMessage request,
                        RequestContext context)
            throws HttpException, IOException;
        

} // interface RequestExecutor
