package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * Clears the peer of the channel if it is still the one held by the given peer.
 */
public class PeerCleanupJob extends XMPushService.i {

    /**
     * Peer whose link is cleared; the job compares its b_3 against the channel's current r before
     * clearing.
     */
    public final com.xiaomi.push.service.am.b.c peer;

    public PeerCleanupJob(com.xiaomi.push.service.am.b.c peer, int id) {
        super(id);

        this.peer = peer;
    }

    @Override
    public String a_6() {
        return "clear peer job";
    }

    @Override
    public void a() {
        // Reference comparison: if a newer peer has replaced r since scheduling, it is left in
        // place.
        if (peer.b_3 == peer.a.r) {
            ErrorLogger.logInfo("clean peer, chid = " + peer.a.h);
            peer.a.r = null;
        }
    }

}
