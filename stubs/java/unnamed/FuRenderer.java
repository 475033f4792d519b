// Stand-in for the FaceUnity beauty renderer (the demo's FURenderer, renamed here), which no
// registry serves. There are no camera frames and no face tracker, so no face is ever tracked.
package unnamed;

public class FuRenderer {

    private boolean beautificationOn;

    public interface TrackingStatusListener {
        void onTrackStatusChanged(int type, int status);
    }

    public int getTrackedFaceCount() {
        return 0;
    }

    public void setBeautificationOn(boolean on) {
        beautificationOn = on;
    }
}
