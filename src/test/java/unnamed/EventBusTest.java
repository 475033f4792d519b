/*
 * Registers two owners on one token and a receiver typed Integer on another, sends matching,
 * wrongly typed and unknown messages, then unregisters one owner and sends again. The recorded
 * strings show what was delivered and in which order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The bus the screens talk over: a message reaches the receivers registered for its token (and of
 * its type), and nothing reaches a receiver after it unregisters.
 */
public class EventBusTest {

    @Test
    public void deliversByTokenUntilUnregister() {
        EventBus bus = new EventBus();
        Object page = new Object();
        Object other = new Object();
        List<String> seen = new ArrayList<>();
        bus.register(page, "token_banner_update", () -> seen.add("banner"));
        bus.register(page, "token_profile_media_position", Integer.class, index -> seen.add("position " + index));
        bus.register(other, "token_banner_update", () -> seen.add("other"));

        bus.sendNoMsg("token_banner_update");
        bus.send(3, "token_profile_media_position");
        // A String sent on the Integer receiver's token must be dropped, and an unknown token
        // reaches no one.
        bus.send("not an int", "token_profile_media_position");
        bus.sendNoMsg("token_unknown");
        // The order shows receivers on the same token are called in the order they registered.
        assertEquals(List.of("banner", "other", "position 3"), seen);

        seen.clear();
        // Unregistering page removes both of its receivers, on both tokens, while other's receiver
        // still gets the banner.
        bus.unregister(page);
        bus.sendNoMsg("token_banner_update");
        bus.send(4, "token_profile_media_position");
        assertEquals(List.of("other"), seen);
    }
}
