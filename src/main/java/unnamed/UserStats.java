/*
 * Mutable per-user counters: gold balance, friend-request counts, a warning value and a relation
 * code, plus two counters fed by Zego stream-quality callbacks. The quality callbacks raise a
 * counter when a publish or play stream reports all audio metrics positive, and each counter
 * shortens the duration returned by the matching get*FailureDuration method.
 */
package unnamed;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

public class UserStats {
    /**
     * Starts at 3 until setRelation_create replaces it.
     */
    public int relationCreate = 3;
    public int goldBalance;
    public int receiveFriendRequest;
    public int friendRequestSend;
    public int warning;

    public String toUid;
    public String gender;
    public boolean addFriendGuideShowed;
    public int playFailureCount;
    public int publishFailureCount;

    public UserStats(int balance){
        this.goldBalance  = balance;
    }

    public void setReceiveFriendRequest(int receiveFriendRequest) {
        this.receiveFriendRequest = receiveFriendRequest;
    }

    public void setFriendRequestSend(int friendRequestSend) {
        this.friendRequestSend = friendRequestSend;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public int getFriendRequestSend() {
        return friendRequestSend;
    }

    public int getReceiveFriendRequest() {
        return receiveFriendRequest;
    }

    public int getWarning() {
        return warning;
    }

    public void setRelation_create(int relationship) {
        this.relationCreate = relationship;
    }

    public int getRelation_create() {
        return this.relationCreate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return this.gender;
    }

    /**
     * Adds to the balance instead of replacing it: a balance of 100 with offset -20 becomes 80.
     */
    public void setStartGoldOffset(int offset) {
        this.goldBalance += offset;
    }

    /**
     * Leaves the balance unchanged and returns what would remain, clamped at 0: balance 100 with
     * cost 30 gives 70, and cost 150 gives 0.
     */
    public int getGoldCost(int cost) {
        int balance = this.goldBalance - cost;
        return balance < 0 ? 0 : balance;
    }

    /**
     * True only when all four audio metrics are positive; a null quality counts as not connected.
     */
    private boolean isPlayConnect(ZegoPlayStreamQuality playStreamQuality) {
        if (playStreamQuality == null) {
            return false;
        }
        return playStreamQuality.adecFps > 0 && playStreamQuality.adjFps > 0 && playStreamQuality.akbps > 0 && playStreamQuality.anetFps > 0;
    }

    private boolean isPublishConnect(ZegoPublishStreamQuality publishStreamQuality) {
        if (publishStreamQuality == null) {
            return false;
        }
        return publishStreamQuality.acapFps > 0 &&  publishStreamQuality.akbps > 0 && publishStreamQuality.anetFps > 0;
    }

    public void setTo_uid(String to_uid) {
        this.toUid = to_uid;
    }

    public String getTo_uid() {
        return this.toUid;
    }

    public boolean isAddFriendGuideShowed() {
        return addFriendGuideShowed;
    }

    public void setAddFriendGuideShowed(boolean addFriendGuideShowed) {
        this.addFriendGuideShowed = addFriendGuideShowed;
    }

    /**
     * Subtracts 3000 ms for each play count plus one, clamped at 0: 10000 with count 1 gives 10000
     * - 6000 = 4000, and with count 3 the result, -2000, becomes 0.
     */
    public long getPlayFailureDuration(long duration) {
        if ((duration = duration - 3000 * (this.playFailureCount + 1)) <= 0) return 0;
        return duration;
    }

    public long getPublishFailureDuration(long duration) {
        if ((duration = duration - 3000 * (this.publishFailureCount + 1)) <= 0) return 0;
        return duration;
    }

    /**
     * The count goes up only when isPublishConnect sees all three audio metrics positive, and each
     * increment takes another 3000 ms off getPublishFailureDuration.
     */
    public void onPublishQualityUpdate(ZegoPublishStreamQuality quality) {
        if (isPublishConnect(quality)) {
            this.publishFailureCount ++;
        }
    }

    public void onPlayQualityUpdate(ZegoPlayStreamQuality quality) {
        if (isPlayConnect(quality)) {
            this.playFailureCount ++;
        }
    }
}
