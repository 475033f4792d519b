/*
 * Converts a ServerResponse into a result of type T.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public interface ResponseHandler<T> {

    T handleResponse(ServerResponse response) throws ClientProtocolException, IOException;
}
