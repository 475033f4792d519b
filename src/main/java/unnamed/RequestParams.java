package unnamed;

/**
 * Named request parameters (Apache HttpClient's HttpParams under the app's name).
 */
public interface RequestParams extends org.apache.http.params.HttpParams {
}
