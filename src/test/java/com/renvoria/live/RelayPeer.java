/*
 * A second IM user driven straight over a socket. The constructor connects to the relay, starts a
 * reader thread that queues each incoming line as a JSON object, then sends an auth line and waits
 * for its ok. next drains that queue for a wanted op while running the app's main looper. send and
 * signal each write one JSON line.
 */
package com.renvoria.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Another user on another device: a plain client of the IM relay's line protocol. */
public final class RelayPeer {
    public final UserInfoEntity user;
    public final Socket socket;
    public final PrintWriter out;
    /**
     * Filled by the reader thread and drained by next; a blocking queue lets both threads use it
     * at once.
     */
    public final BlockingQueue<JsonObject> lines = new LinkedBlockingQueue<>();

    public RelayPeer(UserInfoEntity user) throws Exception {
        this.user = user;
        socket = new Socket("127.0.0.1", LoopbackServers.relay.getPort());
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Thread reader = new Thread(() -> {
            try {
                // readLine returns null when the stream closes; any error, including a line that
                // is not a JSON object, ends the thread without a trace.
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(JsonParser.parseString(line).getAsJsonObject());
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread does not keep the JVM alive after the tests.
        reader.setDaemon(true);
        reader.start();
        // Auto-flush makes each println send its line at once.
        out = new PrintWriter(socket.getOutputStream(), true);
        JsonObject auth = new JsonObject();
        auth.addProperty("op", "auth");
        auth.addProperty("uid", user.getUid());
        auth.addProperty("token", user.getAccessToken());
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", user.getUid());
        profile.addProperty("nickname", user.getName());
        auth.add("user", profile);
        out.println(auth);
        // Blocks until the relay answers the auth line, and fails when ok is false or no answer
        // comes within 10 s.
        assertTrue(next("auth").get("ok").getAsBoolean());
    }

    /** The next line of op; the main looper runs meanwhile (10 s at most). */
    public JsonObject next(String op) throws Exception {
        return next(op, null);
    }

    /** The next line of op and, when given, signal kind; the main looper runs meanwhile (10 s at most). */
    public JsonObject next(String op, String kind) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Lines of other ops or kinds are taken off and dropped, so a message that arrives
            // while a signal is awaited is lost to later calls.
            JsonObject o = lines.poll(20, TimeUnit.MILLISECONDS);
            if (o == null) {
                // The looper runs only after an empty 20 ms poll, so main-thread app work advances
                // while nothing has arrived.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } else if (op.equals(o.get("op").getAsString())
                    && (kind == null || kind.equals(o.get("kind").getAsString()))) {
                return o;
            }
        }
        throw new AssertionError("no " + op + " " + kind);
    }

    /** The message part of the next chat message this user receives. */
    public JsonObject nextMessage() throws Exception {
        return next("msg").getAsJsonObject("msg");
    }

    /** Sends a chat message to the given user; returns its id. */
    public String send(long to, String type, String content, JsonObject extension) {
        // A random id the caller can match against what the other side receives.
        String id = UUID.randomUUID().toString();
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", id);
        msg.addProperty("msgType", type);
        msg.addProperty("content", content);
        if (extension != null) {
            msg.add("extensionData", extension);
        }
        JsonObject o = new JsonObject();
        o.addProperty("op", "msg");
        o.addProperty("to", to);
        o.add("msg", msg);
        out.println(o);
        return id;
    }

    /** Sends a call signal of kind to the given user. */
    public void signal(long to, String kind, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("op", "sig");
        o.addProperty("to", to);
        o.addProperty("kind", kind);
        o.add("data", data);
        out.println(o);
    }

    public void close() throws Exception {
        // Closing the socket also ends the reader thread's readLine.
        socket.close();
    }
}
