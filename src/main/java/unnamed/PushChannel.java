/*
 * Contract for a named channel that receives three push-library objects in each dispatch call.
 */
package unnamed;

public interface PushChannel {
    void dispatch(com.xiaomi.push.in message, com.xiaomi.push.ho action, com.xiaomi.push.ib info);

    String getChannelName();
}
