package unnamed;

/**
 * Extra settings of a chat media upload, passed along by the IM layer; the app's uploads use none.
 */
public class UploadParams {
}
