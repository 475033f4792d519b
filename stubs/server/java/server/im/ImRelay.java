/*
 * Stand-in for the app maker's IM server, which cannot be had: a small relay on 127.0.0.1 that
 * speaks the IM session's protocol (one JSON object per line over TCP). It signs users in with the
 * API's access tokens (tokenChecker), forwards chat messages (kept for offline users until they
 * connect) and call signalling between connected users, answers online-status subscriptions, and
 * sends the system/official notices the API side asks for when its state gives cause. It never
 * answers on a user's behalf: a message only ever reaches the user it is addressed to.
 */
package server.im;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.LongFunction;
import java.util.function.LongPredicate;
import java.util.function.LongSupplier;

public final class ImRelay {
    /** Sender uid of official messages. */
    public static final long OFFICIAL_UID = 10000L;

    private final ServerSocket serverSocket;
    private final BiPredicate<Long, String> tokenChecker;
    private final Map<Long, Conn> online = new ConcurrentHashMap<>();
    private final Map<Long, List<String>> offline = new HashMap<>();
    /** watched uid -> uids that asked for its status */
    private final Map<Long, Set<Long>> watchers = new HashMap<>();
    /** uid -> peer of the call it is in */
    private final Map<Long, Long> calls = new ConcurrentHashMap<>();
    private volatile LongPredicate permissionChecker;
    private volatile BiPredicate<Long, Integer> giftCharger;
    private volatile BiConsumer<Long, JsonObject> pushTokenKeeper;
    private volatile LongFunction<String> names;
    /** Callers of the calls running (they pay the minutes) and their {call start, paid until}. */
    private final Set<Long> payers = ConcurrentHashMap.newKeySet();
    private final Map<Long, long[]> billed = new ConcurrentHashMap<>();
    private volatile LongPredicate minuteCharger;
    private volatile LongSupplier clock = System::currentTimeMillis;

    private ImRelay(ServerSocket serverSocket, BiPredicate<Long, String> tokenChecker) {
        this.serverSocket = serverSocket;
        this.tokenChecker = tokenChecker;
    }

    /**
     * Starts the relay on 127.0.0.1:port (0 picks a free port). tokenChecker tells whether a token
     * is the user's valid API access token.
     */
    public static ImRelay start(int port, BiPredicate<Long, String> tokenChecker) throws IOException {
        ImRelay relay = new ImRelay(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), tokenChecker);
        Thread thread = new Thread(relay::acceptLoop, "im-relay");
        thread.setDaemon(true);
        thread.start();
        Thread billing = new Thread(relay::billingLoop, "im-relay-billing");
        billing.setDaemon(true);
        billing.start();
        return relay;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Conn conn : online.values()) {
            conn.close();
        }
    }

    /** Decides, per uid, whether a running call may go on (balance left); unset: no answers. */
    public void setPermissionChecker(LongPredicate hasBalance) {
        this.permissionChecker = hasBalance;
    }

    /**
     * Charges a gift to its sender: (uid, giftId) -> false when the gold is short, and the gift is
     * then not passed on (the sender gets INSUFFICIENT_BALANCE); unset: gifts cost nothing here.
     */
    public void setGiftCharger(BiPredicate<Long, Integer> charger) {
        this.giftCharger = charger;
    }

    /** Keeps the push token that a user's handshake ("hs") carries: (uid, {token, deviceId}); unset: dropped. */
    public void setPushTokenKeeper(BiConsumer<Long, JsonObject> keeper) {
        this.pushTokenKeeper = keeper;
    }

    /** Names users as the API holds them (uid -> nickname, null: unknown); messages carry their sender's. */
    public void setNames(LongFunction<String> names) {
        this.names = names;
    }

    /**
     * Charges the caller of a one-to-one call one minute at the API's call price: false when the
     * gold can't pay it; unset: such calls are not billed.
     */
    public void setMinuteCharger(LongPredicate charger) {
        this.minuteCharger = charger;
    }

    /** The clock call minutes run by (a test passes the app's); null: the system's. */
    public void setClock(LongSupplier clock) {
        this.clock = clock == null ? System::currentTimeMillis : clock;
    }

    /**
     * Bills the caller's next minute: its paid time grows by 60 s, or when the gold can't pay it
     * the call gets no more time (MEDIA_CALL_END, which closes the caller's call page).
     */
    private synchronized void billMinute(long uid, long[] span, LongPredicate charger) {
        JsonObject data = new JsonObject();
        if (charger.test(uid)) {
            span[1] += 60_000;
            billed.put(uid, span);
        } else {
            billed.remove(uid);
            data.addProperty("error", "MEDIA_CALL_END");
        }
        data.addProperty("startTime", span[0]);
        data.addProperty("endTime", span[1]);
        data.addProperty("leftTime", Math.max(0, span[1] - clock.getAsLong()));
        JsonObject reply = op("perm");
        reply.add("data", data);
        deliver(uid, reply.toString(), false);
    }

    /** Bills each running call's next minute when its paid time is up; forgets ended calls. */
    private void billingLoop() {
        while (!serverSocket.isClosed()) {
            LongPredicate charger = minuteCharger;
            for (Map.Entry<Long, long[]> e : billed.entrySet()) {
                if (!calls.containsKey(e.getKey())) {
                    billed.remove(e.getKey());
                } else if (charger != null && clock.getAsLong() >= e.getValue()[1]) {
                    billMinute(e.getKey(), e.getValue(), charger);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Whether the message may go on: anything but a gift, or a gift its sender paid for. */
    private boolean paid(long uid, JsonObject msg) {
        BiPredicate<Long, Integer> charger = giftCharger;
        if (charger == null || msg == null || !msg.has("msgType") || !"GIFT".equals(msg.get("msgType").getAsString())) {
            return true;
        }
        JsonObject ext = msg.has("extensionData") && msg.get("extensionData").isJsonObject() ? msg.getAsJsonObject("extensionData") : null;
        if (ext != null && ext.has("giftId") && charger.test(uid, ext.get("giftId").getAsInt())) {
            return true;
        }
        sendCommand(uid, "INSUFFICIENT_BALANCE");
        return false;
    }

    /** 0 offline, 1 online, 2 in a call. */
    public int status(long uid) {
        if (!online.containsKey(uid)) {
            return 0;
        }
        return calls.containsKey(uid) ? 2 : 1;
    }

    // ---- notices the API side sends ----

    /** A system notice; kind is "notify", "live", "adult" or "instruction". */
    public void sendSystemNotice(long toUid, String kind, int classify, String title, String content, String jumpLink) {
        JsonObject item = new JsonObject();
        item.addProperty("classify", classify);
        item.addProperty("title", title);
        item.addProperty("content", content);
        item.addProperty("jumpLink", jumpLink);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject o = op("sys");
        o.addProperty("kind", kind);
        o.add("list", list);
        deliver(toUid, o.toString(), true);
    }

    /** The result of a payment of toUid. */
    public void sendPayNotice(long toUid, String orderId, int resultCode) {
        JsonObject item = new JsonObject();
        item.addProperty("orderId", orderId);
        item.addProperty("resultCode", resultCode);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject o = op("sys");
        o.addProperty("kind", "pay");
        o.add("list", list);
        deliver(toUid, o.toString(), true);
    }

    /** A message of the official account (a guide: type is its notice classify). */
    public void sendOfficialMessage(long toUid, int type, String text, String link, String extra) {
        JsonObject guide = new JsonObject();
        guide.addProperty("type", type);
        guide.addProperty("text", text);
        guide.addProperty("link", link);
        guide.addProperty("extra", extra);
        JsonObject msg = message("GUIDANCE", text);
        msg.add("extensionData", guide);
        JsonObject o = routed(OFFICIAL_UID, msg);
        o.addProperty("official", true);
        deliver(toUid, o.toString(), true);
    }

    /** fromUid asked toUid to be friends (through the API). */
    public void sendFriendRequest(long fromUid, long toUid, int style) {
        JsonObject ext = new JsonObject();
        ext.addProperty("style", style);
        JsonObject msg = message("ADD_FRIEND", "");
        msg.add("extensionData", ext);
        deliver(toUid, routed(fromUid, msg).toString(), true);
    }

    /** fromUid agreed to be friends with toUid (through the API). */
    public void sendFriendAgree(long fromUid, long toUid) {
        deliver(toUid, routed(fromUid, message("AGREE_FRIEND", "")).toString(), true);
    }

    /**
     * A call the server pushes: kind "simulation" (a simulated call in the name of fromUid) or
     * "mediacall"; info holds the call's fields (roomId, style, callType, gold, source ...).
     */
    public void sendCallNotice(long toUid, String kind, long fromUid, JsonObject info) {
        JsonObject call = info.deepCopy();
        call.addProperty("fromUin", fromUid);
        Conn caller = online.get(fromUid);
        if (caller != null && caller.profile != null) {
            for (String key : new String[]{"nickname", "avatar", "gender", "age", "country"}) {
                if (caller.profile.has(key)) {
                    call.add(key.equals("nickname") ? "fromNickname" : key, caller.profile.get(key));
                }
            }
        }
        JsonArray list = new JsonArray();
        list.add(call);
        JsonObject o = op("sys");
        o.addProperty("kind", kind);
        o.add("list", list);
        deliver(toUid, o.toString(), false);
    }

    /** A command such as INSUFFICIENT_BALANCE. */
    public void sendCommand(long toUid, String type) {
        JsonObject o = op("cmd");
        o.addProperty("type", type);
        deliver(toUid, o.toString(), false);
    }

    // ---- internals ----

    private static JsonObject op(String op) {
        JsonObject o = new JsonObject();
        o.addProperty("op", op);
        return o;
    }

    private static JsonObject message(String type, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", UUID.randomUUID().toString());
        msg.addProperty("msgType", type);
        msg.addProperty("content", content);
        return msg;
    }

    private JsonObject routed(long from, JsonObject msg) {
        long ts = System.currentTimeMillis();
        msg.addProperty("timestamp", ts);
        JsonObject o = op("msg");
        o.addProperty("from", from);
        o.addProperty("ts", ts);
        Conn sender = online.get(from);
        JsonObject user = sender != null && sender.profile != null ? sender.profile.deepCopy() : new JsonObject();
        LongFunction<String> name = names;
        String nickname = name == null ? null : name.apply(from);
        if (nickname != null) {
            user.addProperty("uid", from);
            user.addProperty("nickname", nickname);
        }
        if (user.size() > 0) {
            o.add("user", user);
        }
        o.add("msg", msg);
        return o;
    }

    /** Writes line to uid now; when uid is not connected it is kept for later if keep. */
    private boolean deliver(long uid, String line, boolean keep) {
        Conn conn = online.get(uid);
        if (conn != null && conn.send(line)) {
            return true;
        }
        if (keep) {
            synchronized (offline) {
                offline.computeIfAbsent(uid, k -> new ArrayList<>()).add(line);
            }
        }
        return false;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Conn conn = new Conn(serverSocket.accept());
                Thread thread = new Thread(conn::readLoop, "im-relay-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void statusChanged(long uid) {
        List<Long> subscribers;
        synchronized (watchers) {
            Set<Long> set = watchers.get(uid);
            subscribers = set == null ? new ArrayList<>() : new ArrayList<>(set);
        }
        String line = statusLine(List.of(uid));
        for (Long subscriber : subscribers) {
            deliver(subscriber, line, false);
        }
    }

    private String statusLine(Iterable<Long> uids) {
        JsonArray list = new JsonArray();
        for (Long uid : uids) {
            JsonObject item = new JsonObject();
            item.addProperty("uid", uid);
            item.addProperty("type", status(uid));
            list.add(item);
        }
        JsonObject o = op("status");
        o.add("list", list);
        return o.toString();
    }

    private void endCall(long a) {
        Long b = calls.remove(a);
        if (b != null) {
            calls.remove(b);
            statusChanged(b);
        }
        statusChanged(a);
    }

    private final class Conn {
        final Socket socket;
        Writer writer;
        long uid;
        JsonObject profile;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized boolean send(String line) {
            try {
                writer.write(line);
                writer.write('\n');
                writer.flush();
                return true;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void readLoop() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                    if (uid == 0) {
                        if (!auth(o)) {
                            return;
                        }
                    } else {
                        handle(o);
                    }
                }
            } catch (IOException | RuntimeException ignored) {
            } finally {
                close();
                if (uid != 0 && online.remove(uid, this)) {
                    if (calls.containsKey(uid)) {
                        endCall(uid);
                    } else {
                        statusChanged(uid);
                    }
                }
            }
        }

        private boolean auth(JsonObject o) {
            long id = o.has("uid") ? o.get("uid").getAsLong() : 0;
            String token = o.has("token") && !o.get("token").isJsonNull() ? o.get("token").getAsString() : null;
            if (!"auth".equals(o.get("op").getAsString()) || id <= 0 || token == null || !tokenChecker.test(id, token)) {
                JsonObject fail = op("auth");
                fail.addProperty("ok", false);
                fail.addProperty("code", 401);
                fail.addProperty("msg", "invalid token");
                send(fail.toString());
                return false;
            }
            uid = id;
            profile = o.has("user") && o.get("user").isJsonObject() ? o.getAsJsonObject("user") : null;
            if (profile != null) {
                profile.remove("token");
            }
            Conn old = online.put(uid, this);
            if (old != null) {
                old.close();
            }
            JsonObject ok = op("auth");
            ok.addProperty("ok", true);
            send(ok.toString());
            List<String> queued;
            synchronized (offline) {
                queued = offline.remove(uid);
            }
            if (queued != null) {
                for (String line : queued) {
                    send(line);
                }
            }
            statusChanged(uid);
            return true;
        }

        private void handle(JsonObject o) {
            switch (o.get("op").getAsString()) {
                case "msg": {
                    long to = o.get("to").getAsLong();
                    JsonObject msg = o.getAsJsonObject("msg");
                    String id = msg.get("msgId").getAsString();
                    if (!paid(uid, msg)) {
                        break;
                    }
                    JsonObject routed = routed(uid, msg);
                    deliver(to, routed.toString(), true);
                    JsonObject ack = op("ack");
                    ack.addProperty("id", id);
                    ack.add("ts", routed.get("ts"));
                    send(ack.toString());
                    break;
                }
                case "sig":
                    if ("live".equals(o.get("kind").getAsString()) && !paid(uid, o.getAsJsonObject("data"))) {
                        break;
                    }
                    signal(o.get("to").getAsLong(), o.get("kind").getAsString(), o.getAsJsonObject("data"));
                    break;
                case "sub": {
                    List<Long> uids = new ArrayList<>();
                    for (JsonElement e : o.getAsJsonArray("uids")) {
                        uids.add(e.getAsLong());
                    }
                    synchronized (watchers) {
                        for (Long watched : uids) {
                            watchers.computeIfAbsent(watched, k -> new HashSet<>()).add(uid);
                        }
                    }
                    send(statusLine(uids));
                    break;
                }
                case "perm": {
                    LongPredicate checker = permissionChecker;
                    LongPredicate charger = minuteCharger;
                    if (!o.get("start").getAsBoolean()) {
                        billed.remove(uid);
                    } else if (charger != null && payers.contains(uid) && calls.containsKey(uid)) {
                        // a one-to-one call's caller: its first minute is billed now
                        if (!billed.containsKey(uid)) {
                            long now = clock.getAsLong();
                            billMinute(uid, new long[]{now, now}, charger);
                        }
                    } else if (checker != null) {
                        JsonObject data = new JsonObject();
                        long now = System.currentTimeMillis();
                        boolean ok = checker.test(uid);
                        if (!ok) {
                            data.addProperty("error", "INSUFFICIENT_BALANCE");
                        }
                        data.addProperty("startTime", now);
                        data.addProperty("endTime", ok ? now + 60_000 : now);
                        data.addProperty("leftTime", ok ? 60_000 : 0);
                        JsonObject reply = op("perm");
                        reply.add("data", data);
                        send(reply.toString());
                    }
                    break;
                }
                case "hs": {
                    BiConsumer<Long, JsonObject> keeper = pushTokenKeeper;
                    String fcm = o.has("fcm") && !o.get("fcm").isJsonNull() ? o.get("fcm").getAsString() : "";
                    if (keeper != null && !fcm.isEmpty()) {
                        JsonObject token = new JsonObject();
                        token.addProperty("token", fcm);
                        token.add("deviceId", o.get("deviceId"));
                        keeper.accept(uid, token);
                    }
                    break;
                }
                default:
                    // "fg" (foreground) needs no answer.
                    break;
            }
        }

        private void signal(long to, String kind, JsonObject data) {
            JsonObject o = op("sig");
            o.addProperty("from", uid);
            o.addProperty("kind", kind);
            o.add("data", data);
            String line = o.toString();
            switch (kind) {
                case "call": {
                    JsonObject reply = op("sig");
                    reply.addProperty("from", to);
                    if (online.containsKey(to) && calls.containsKey(to)) {
                        reply.addProperty("kind", "busy");
                        reply.add("data", new JsonObject());
                        send(reply.toString());
                        return;
                    }
                    boolean delivered = deliver(to, line, false);
                    JsonObject prepared = new JsonObject();
                    prepared.addProperty("online", delivered ? 1 : 0);
                    reply.addProperty("kind", "prepared");
                    reply.add("data", prepared);
                    send(reply.toString());
                    break;
                }
                case "accept":
                    if (deliver(to, line, false)) {
                        calls.put(uid, to);
                        calls.put(to, uid);
                        payers.remove(uid);
                        payers.add(to);
                        send(line);
                        statusChanged(uid);
                        statusChanged(to);
                    }
                    break;
                case "cancel":
                case "decline":
                case "end":
                    deliver(to, line, false);
                    if (calls.containsKey(uid)) {
                        endCall(uid);
                    }
                    break;
                default:
                    deliver(to, line, false);
            }
        }
    }
}
