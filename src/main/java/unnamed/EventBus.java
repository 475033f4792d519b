/*
 * Keeps one shared list of registrations, each pairing a recipient and token with either an
 * untyped Action or a typed AppEventCall. register first arranges, for a LifecycleOwner recipient,
 * an ON_DESTROY observer that unregisters it, and then adds the entry. send and sendNoMsg walk the
 * list and invoke the matching kind of entry in registration order. The copy-on-write list lets
 * senders iterate a snapshot while entries are added or removed from other threads or from inside
 * a callback.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * App-wide message bus. A recipient registers an action under a token (run by sendNoMsg) or a
 * typed call under a token (run by send with a message of that type); unregister drops every
 * registration of the recipient, as does the end of a recipient with a lifecycle (a screen).
 * Delivery is synchronous on the sender's thread.
 */
public class EventBus {
    public static final EventBus defaultBus = new EventBus();

    public final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return defaultBus;
    }

    public void register(Object recipient, Object token, Action action) {
        // This must run before the add below, because its check only passes while the recipient
        // has no entry yet; a second registration therefore does not attach a second observer.
        unregisterOnDestroy(recipient);
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    public <T> void register(Object recipient, Object token, Class<T> tClass, AppEventCall<T> call) {
        unregisterOnDestroy(recipient);
        registrations.add(new Registration(recipient, token, tClass, null, call));
    }

    /** Watches a screen's end once, at its first registration. */
    private void unregisterOnDestroy(Object recipient) {
        // Recipients compare by identity, so two equal but distinct objects count as separate
        // recipients.
        if (recipient instanceof LifecycleOwner && registrations.stream().noneMatch(r -> r.recipient == recipient)) {
            ((LifecycleOwner) recipient).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unregister(recipient);
                }
            });
        }
    }

    public void unregister(Object recipient) {
        if (recipient == null) {
            return;
        }
        // The iterator walks a snapshot of the copy-on-write list, so removing from the list
        // itself inside the loop does not disturb the walk.
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration registration = it.next();
            if (registration.recipient == recipient) {
                // Registration does not override equals, so this removes that exact entry.
                registrations.remove(registration);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration registration : registrations) {
            // Tokens match by equals, so a null token matches entries registered with null. A null
            // message reaches every typed call under the token whatever its class, while a
            // non-null one only reaches calls whose class accepts it.
            if (registration.call != null && Objects.equals(registration.token, token)
                    && (message == null || registration.tClass.isInstance(message))) {
                ((AppEventCall<T>) registration.call).call(message);
            }
        }
    }

    public void sendNoMsg(Object token) {
        for (Registration registration : registrations) {
            if (registration.action != null && Objects.equals(registration.token, token)) {
                registration.action.call();
            }
        }
    }

    public static class Registration {
        public final Object recipient;
        public final Object token;
        public final Class<?> tClass;
        public final Action action;
        public final AppEventCall<?> call;

        public Registration(Object recipient, Object token, Class<?> tClass, Action action, AppEventCall<?> call) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action = action;
            this.call = call;
        }
    }
}
