/*
 * Plain data holder for one face report from a call's peer.
 */
package unnamed;

/**
 * The peer (uid) of the video call in roomId reports whether its camera sees a face.
 */
public class FaceDiscoverInfo {
    public long uid;
    public String roomId;
    public boolean faceDiscover;
}
