/*
 * An immutable settings object: all three fields are final, set only by the constructor, and their
 * values are never checked.
 */
package unnamed;

/**
 * Where the photo picker saves a camera capture: public or app-private storage, the file
 * provider authority that shares it, and the folder under Pictures.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
