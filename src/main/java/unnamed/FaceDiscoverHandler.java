/*
 * Declares the callback that receives a peer's FaceDiscoverInfo report.
 */
package unnamed;

/**
 * Told when the other side of a video call reports whether its camera sees a face.
 */
public interface FaceDiscoverHandler {
    void onFaceDiscover(FaceDiscoverInfo info);
}
