// Part of the API server replacement (see ApiServer): the endpoints and the in-memory state they
// work on. Each answer is computed from the request and this state; nothing is canned.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import server.im.ImRelay;

final class Api {
    static final int OK = 0;
    static final int BAD_SIGN = 10001;
    static final int TOKEN_EXPIRED = 10006;
    static final int LOGIN_EXPIRED = 10007;
    static final int USER_LIMITED = 10008;
    static final int GOLD_NOT_ENOUGH = 20000;
    static final int AWARD_FAILED = 20005;
    static final int AWARD_TAKEN = 20006;
    static final int DREAM_LOVER_LIMIT = 30001;
    static final int MATCH_TIME_OUT = 40000;
    static final int RANDOM_MATCH_LIMIT = 40001;
    static final int HEART_NOT_ENOUGH = 40004;
    static final int NO_MATCH = 1000;
    static final int TRANSLATE_LIMIT = 8002;
    static final int BAD_REQUEST = 400;
    static final int NOT_VERIFIED = 50001;
    /** Notice classify of gold credited (the IM's GOLD_OBTAIN). */
    static final int NOTICE_GOLD = 3;
    /** resultCode of a pay notice for an order that ended unpaid. */
    static final int PAY_FAILED = 1;

    static final class NotFound extends RuntimeException {
    }

    static final class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Ctx c);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A call in progress: the request, the signed-in user (null for public endpoints) and path values. */
    static final class Ctx {
        ApiServer.Req req;
        User user;
        final List<String> vars = new ArrayList<>();
        String base;

        String q(String name) {
            String v = req.query(name);
            return v == null ? "" : v;
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long var(int i) {
            return Long.parseLong(vars.get(i));
        }
    }

    /** Whether the token is the user's current one (the IM relay signs users in with it). */
    synchronized boolean isValidToken(long uid, String token) {
        User user = users.get(uid);
        return user != null && user.token != null && user.token.equals(token);
    }

    /** Takes the price of gift giftId (a type-2 commodity) from the sender's gold; false when short. */
    synchronized boolean chargeGift(long uid, int giftId) {
        User user = users.get(uid);
        for (JsonElement e : data.getAsJsonArray("commodities")) {
            JsonObject gift = e.getAsJsonObject();
            if (user != null && gift.get("type").getAsInt() == 2 && gift.get("id").getAsInt() == giftId
                    && user.gold >= gift.get("value").getAsInt()) {
                user.gold -= gift.get("value").getAsInt();
                return true;
            }
        }
        return false;
    }

    /** Whether the user's gold pays for one more minute of a video call. */
    synchronized boolean paysCallMinute(long uid) {
        User user = users.get(uid);
        return user != null && user.gold >= price(1);
    }

    /** Keeps the push token a user's IM handshake carries, as the push-token route keeps the others. */
    synchronized void keepPushToken(long uid, JsonObject token) {
        User user = users.get(uid);
        if (user != null) {
            user.pushTokens.removeIf(old -> old.get("token").equals(token.get("token")));
            user.pushTokens.add(token);
        }
    }

    /** Takes one minute of a one-to-one call at its quoted price (commodity type 1); false when short. */
    synchronized boolean chargeCallMinute(long uid) {
        if (!paysCallMinute(uid)) {
            return false;
        }
        debit(users.get(uid), price(1));
        return true;
    }

    /** One account and everything the server keeps for it. */
    static final class User {
        long uid;
        String token;
        final Map<String, Integer> oldTokens = new HashMap<>(); // token -> code it now earns
        int accountType;
        String openUid;
        String deviceId;
        JsonObject profile = new JsonObject();
        final List<JsonObject> images = new ArrayList<>();
        int gold;
        int isVip;
        long createTime;
        long lastSeen;
        long bannedUntil;
        final Set<Long> reporters = new HashSet<>();
        final Set<Long> blocked = new HashSet<>();
        final Set<Long> dreamUnlocked = new HashSet<>();
        final Set<Long> heartShown = new HashSet<>();
        final Set<Long> heartUnlocked = new HashSet<>();
        final Map<Long, Integer> collect = new HashMap<>();
        final Map<Long, Integer> onlineNotice = new HashMap<>();
        JsonObject pushSetting;
        final List<JsonObject> pushTokens = new ArrayList<>();
        String day = "";
        int randomMatches;
        long randomBlockedUntil;
        int dreamUnlocksToday;
        int heartViewsToday;
        int adRewardsToday;
        int translatesToday;
        final Set<Long> awardsTaken = new HashSet<>();
        final Set<Long> awardsOffered = new HashSet<>();
        long lastHeartPoll;
        int exposures;
    }

    private static final class Waiter {
        final User user;
        final Integer gender;
        final CompletableFuture<JsonObject> result = new CompletableFuture<>();

        Waiter(User user, Integer gender) {
            this.user = user;
            this.gender = gender;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final JsonObject limits;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, String> mediaTypes = new HashMap<>();
    private final Set<String> friendRequests = new HashSet<>(); // "from>to"
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final List<Waiter> waiting = new ArrayList<>();
    /** Where notices to users go; null when no relay runs beside this server. */
    volatile ImRelay relay;

    static JsonObject loadData() throws IOException {
        String file = System.getProperty("renvoria.server.data", "stubs/server/resources/server-data.json");
        Path path = Paths.get(file);
        if (Files.exists(path)) {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = Api.class.getResourceAsStream("/server-data.json")) {
            if (in == null) {
                throw new IOException("server-data.json not found");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    Api(JsonObject data) {
        this.data = data;
        this.limits = data.getAsJsonObject("limits");
        // users and session
        route("POST api/user/app/{v}/users", false, this::login);
        route("PATCH api/user/app/{v}/users", true, c -> selfInfo(c.user));
        route("DELETE api/user/app/{v}/users", true, this::logout);
        route("GET api/user/app/{v}/users", true, this::userInfo);
        route("PUT api/user/app/{v}/users", true, this::updateUser);
        route("POST api/user/app/{v}/users/image", true, this::uploadImage);
        route("DELETE api/user/app/{v}/users/image/{id}", true, this::deleteImage);
        route("PUT api/user/app/{v}/users/image/{id}", true, this::replaceImage);
        route("PUT api/user/app/{v}/users/image", true, this::imageOrder);
        route("POST api/user/app/evaluation", true, c -> record(c, "evaluation"));
        route("GET api/portrayal/app/tag/interest", true, c -> {
            JsonObject o = new JsonObject();
            o.add("interests", data.get("interests"));
            return o;
        });
        route("POST api/portrayal/app/tag/user/interest", true, this::userInterests);
        // config
        route("GET api/user/app/{v}/config", false, this::appConfig);
        route("GET api/user/app/{v}/user/config", true, c -> data.get("userConfig"));
        route("GET api/user/app/{v}/banner/config", true, c -> data.get("banners"));
        route("GET api/user/app/{v}/version", false, this::appVersion);
        route("GET api/user/app/{v}/ad/config", true, this::adConfig);
        route("POST api/user/app/{v}/ad/config", true, this::adReward);
        // assets and payment
        route("GET api/asset/app/{v}/user/gold", true, c -> obj("gold", c.user.gold));
        route("GET api/asset/app/{v}/user/vip", true, this::vipStatus);
        route("GET api/asset/app/{v}/commodity", true, this::commodities);
        route("GET api/asset/app/{v}/commodity/general", true, this::commodities);
        route("GET api/asset/app/{v}/user/award", true, this::offeredAward);
        route("PUT api/asset/app/{v}/user/award", true, this::takeAward);
        route("POST api/asset/app/{v}/user/award", true, this::postAward);
        route("GET api/payment/app/{v}/product", true, this::products);
        route("POST api/payment/app/{v}/order", true, this::order);
        route("POST api/payment/app/{v}/google/order/product", true, this::googleReceipt);
        route("POST api/payment/app/{v}/google/order/subscription", true, this::googleReceipt);
        route("GET api/payment/app/{v}/user/payment/data", true, this::totalPay);
        // feeds
        route("POST api/feed/app/{v}/recommend/fb/exposure", true, this::exposure);
        route("GET api/feed/app/{v}/recommend/fb/language", true, this::fairyBoard);
        route("GET api/feed/app/{v}/recommend/fb/hot", true, this::fairyBoard);
        route("GET api/feed/app/{v}/dream/lover", true, this::dreamLovers);
        route("POST api/feed/app/{v}/dream/lover", true, this::unlockDreamLover);
        // video
        route("GET api/video/app/{v}/video/config", true, c -> data.get("liveVideoConfig"));
        route("POST api/video/app/{v}/report", true, this::report);
        route("POST api/video/app/{v}/report/guide", true, c -> {
            record(c, "reportGuide");
            return new JsonObject();
        });
        route("POST api/video/app/{v}/record", true, c -> record(c, "liveVideo"));
        route("POST api/video/app/{v}/image", true, c -> record(c, "liveImage"));
        route("GET api/video/app/{v}/media/url", true, this::mediaUploadUrl);
        // messages
        route("POST api/message/app/{v}/media", true, this::uploadMedia);
        route("GET api/message/app/{v}/translate", true, this::translate);
        route("GET api/message/app/{v}/message/template", true, this::templates);
        route("POST api/message/app/{v}/strategy/qa/report", true, c -> record(c, "qaAnswer"));
        route("GET api/message/app/{v}/strategy/user/question", true, this::questions);
        route("POST api/message/app/{v}/strategy/robot/answer", true, c -> record(c, "robotAnswer"));
        route("POST api/message/app/{v}/strategy/robot/question", true, c -> record(c, "robotQuestion"));
        // friends and black list
        route("GET api/friend/app/{v}/friend", true, this::friends);
        route("POST api/friend/app/{v}/friend", true, this::postFriend);
        route("PUT api/friend/app/{v}/friend", true, this::collectFriend);
        route("DELETE api/friend/app/{v}/friend/{uid}", true, this::deleteFriend);
        route("GET api/friend/app/{v}/friend/{uid}", true, c -> relation(c.user, other(c.var(0))));
        route("POST api/friend/app/{v}/blacklist", true, this::block);
        route("GET api/friend/app/{v}/blacklist", true, this::blackList);
        route("DELETE api/friend/app/{v}/blacklist/{uid}", true, this::unblock);
        // matching
        route("GET api/match/app/{v}/matchStrategy/get", true, c -> data.get("matchStrategy"));
        route("GET api/match/app/{v}/random/match", true, this::randomMatch);
        route("DELETE api/match/app/{v}/random/match", true, this::cancelMatch);
        route("PUT api/match/app/{v}/random/match/unblock", true, this::unblockRandom);
        route("GET api/match/app/{v}/heat/beat/count", true, this::heartCount);
        route("GET api/match/app/{v}/heat/beat/match", true, this::heartMatch);
        route("POST api/match/app/{v}/heat/beat/like", true, this::heartLike);
        route("POST api/match/app/{v}/heat/beat/unlock", true, this::heartUnlock);
        route("POST api/match/app/{v}/heat/beat/report", true, c -> record(c, "matchEnd"));
        // push
        route("POST api/push/app/{v}/setting", true, this::pushSetting);
        route("GET api/push/app/{v}/setting", true, this::pushSetting);
        route("POST api/push/app/token", true, this::pushToken);
    }

    private void route(String spec, boolean auth, Handler handler) {
        int space = spec.indexOf(' ');
        routes.add(new Route(spec.substring(0, space), spec.substring(space + 1), auth, handler));
    }

    // ------------------------------------------------------------------ dispatch and auth

    JsonObject call(ApiServer.Req req) {
        String[] segments = req.path.replaceFirst("^/", "").split("/");
        Ctx c = new Ctx();
        c.req = req;
        c.base = "http://" + req.host;
        Route route = null;
        for (Route r : routes) {
            c.vars.clear();
            if (r.method.equals(req.method) && matches(r.pattern, segments, c.vars)) {
                route = r;
                break;
            }
        }
        if (route == null) {
            throw new NotFound();
        }
        try {
            synchronized (this) {
                c.user = authenticate(req, route.auth);
            }
            Object result = route.handler.handle(c);
            return envelope(OK, "success", result == null ? null : gson.toJsonTree(result));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), f.data);
        }
    }

    private static boolean matches(String[] pattern, String[] segments, List<String> vars) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("{v}")) {
                continue;
            }
            if (pattern[i].startsWith("{")) {
                vars.add(segments[i]);
            } else if (!pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /**
     * The caller is the App-Uid user when App-Sign was made with that user's current token. A
     * signature made with a token this server has revoked earns 10006 (signed out) or 10007
     * (signed in elsewhere); a banned user gets 10008 with the ban. Public endpoints also take
     * requests signed with no token.
     */
    private User authenticate(ApiServer.Req req, boolean auth) {
        String sign = req.headers.get("App-Sign");
        if (sign == null) {
            throw new Fail(BAD_SIGN, "sign missing");
        }
        long uid;
        try {
            uid = Long.parseLong(req.headers.getOrDefault("App-Uid", "0"));
        } catch (NumberFormatException e) {
            uid = 0;
        }
        User user = users.get(uid);
        long now = System.currentTimeMillis();
        if (user != null && user.token != null && sign.equals(ApiServer.sign(req, user.token))) {
            if (user.bannedUntil > now) {
                JsonObject ban = obj("uid", user.uid);
                ban.addProperty("blockType", 1);
                ban.addProperty("expireTime", user.bannedUntil);
                ban.addProperty("notice", "Your account is limited after reports from other users.");
                ban.addProperty("scope", 0);
                throw new Fail(USER_LIMITED, "user limited", ban);
            }
            user.lastSeen = now;
            return user;
        }
        Integer revoked = null;
        if (user != null) {
            for (Map.Entry<String, Integer> old : user.oldTokens.entrySet()) {
                if (sign.equals(ApiServer.sign(req, old.getKey()))) {
                    revoked = old.getValue();
                }
            }
        }
        if (revoked == null && !sign.equals(ApiServer.sign(req, ""))) {
            throw new Fail(BAD_SIGN, "invalid sign");
        }
        if (auth) {
            throw new Fail(revoked != null ? revoked : TOKEN_EXPIRED, "please sign in");
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, value == null ? null : value.toString());
        }
        return o;
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static long num(JsonObject o, String key, long def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    private int limit(String name) {
        return limits.get(name).getAsInt();
    }

    private synchronized User other(long uid) {
        User u = users.get(uid);
        if (u == null) {
            throw new Fail(BAD_REQUEST, "no such user " + uid);
        }
        return u;
    }

    /** Resets the daily counters when the (UTC) day has changed. */
    private static void today(User u) {
        String day = LocalDate.now(ZoneOffset.UTC).toString();
        if (!day.equals(u.day)) {
            u.day = day;
            u.dreamUnlocksToday = 0;
            u.heartViewsToday = 0;
            u.heartShown.clear();
            u.adRewardsToday = 0;
            u.translatesToday = 0;
        }
    }

    private static long nextDayStart() {
        return LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private int price(int type) {
        for (JsonElement e : data.getAsJsonArray("commodities")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                return e.getAsJsonObject().get("value").getAsInt();
            }
        }
        throw new Fail(BAD_REQUEST, "no commodity of type " + type);
    }

    /** Takes the price from the balance, or fails with 20000 when the balance is short. */
    private static void debit(User u, int price) {
        if (u.gold < price) {
            throw new Fail(GOLD_NOT_ENOUGH, "gold not enough");
        }
        u.gold -= price;
    }

    private Object record(Ctx c, String kind) {
        JsonObject r = c.req.parts.isEmpty() ? c.req.json() : c.req.partJson("data");
        r.addProperty("kind", kind);
        r.addProperty("uid", c.user.uid);
        synchronized (this) {
            records.add(r);
        }
        return null;
    }

    synchronized List<JsonObject> records(String kind) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject r : records) {
            if (kind.equals(str(r, "kind", ""))) {
                result.add(r.deepCopy());
            }
        }
        return result;
    }

    private boolean online(User u) {
        return System.currentTimeMillis() - u.lastSeen < limit("onlineSeconds") * 1000L;
    }

    private static boolean blockedEither(User a, User b) {
        return a.blocked.contains(b.uid) || b.blocked.contains(a.uid);
    }

    /** The user's name as this server holds it (the official account's from the data); null for an unknown uid. */
    synchronized String name(long uid) {
        if (uid == ImRelay.OFFICIAL_UID) {
            return str(data, "officialName", null);
        }
        User u = users.get(uid);
        return u == null ? null : str(u.profile, "name", null);
    }

    private JsonObject publicInfo(User u) {
        JsonObject o = u.profile.deepCopy();
        o.remove("accessToken");
        o.addProperty("uid", u.uid);
        o.addProperty("isVip", u.isVip);
        o.addProperty("createTime", String.valueOf(u.createTime));
        JsonArray images = new JsonArray();
        u.images.forEach(images::add);
        o.add("images", images);
        if (!o.has("interests")) {
            o.add("interests", new JsonArray()); // the app lists them and reads a missing list as a fault
        }
        return o;
    }

    private JsonObject selfInfo(User u) {
        JsonObject o = publicInfo(u);
        o.addProperty("accessToken", u.token);
        o.addProperty("accountType", u.accountType);
        o.addProperty("openUid", u.openUid);
        o.addProperty("deviceId", u.deviceId);
        o.addProperty("lastTime", u.lastSeen);
        return o;
    }

    private String storeMedia(Ctx c, ApiServer.Part part) {
        String id = UUID.randomUUID().toString();
        synchronized (this) {
            media.put(id, part.data);
            mediaTypes.put(id, part.contentType);
        }
        return c.base + "/media/" + id;
    }

    /** Files served back from the media store, the upload URLs, and the web order page. */
    Raw raw(ApiServer.Req req) {
        String id = req.path.substring(req.path.lastIndexOf('/') + 1);
        synchronized (this) {
            if (req.path.startsWith("/pay/")) {
                JsonObject order = orders.get(id);
                if (order == null) {
                    throw new NotFound();
                }
                if ("unpaid".equals(str(order, "status", ""))) {
                    // the page takes no payment, so the order ends unpaid and the app is told
                    order.addProperty("status", "failed");
                    ImRelay im = relay;
                    if (im != null) {
                        im.sendPayNotice(order.get("uid").getAsLong(), id, PAY_FAILED);
                    }
                }
                String page = "<html><body>Order " + id + ": " + str(order, "status", "") + ". No payment can be made here.</body></html>";
                return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
            if (req.method.equals("PUT") && media.containsKey(id)) {
                media.put(id, req.body);
                mediaTypes.put(id, req.contentType.isEmpty() ? "application/octet-stream" : req.contentType);
                return new Raw(200, "text/plain", new byte[0]);
            }
            byte[] bytes = media.get(id);
            if (bytes == null) {
                throw new NotFound();
            }
            return new Raw(200, mediaTypes.get(id), bytes);
        }
    }

    // ------------------------------------------------------------------ users

    /**
     * Sign-in: fast login finds the account by device id, social sign-in (Facebook/Google) by the
     * account id the sign-in service handed over; a new account starts with the new-user gold.
     * Each sign-in issues a new token; the one it replaces earns 10007 from now on.
     */
    private synchronized Object login(Ctx c) {
        JsonObject req = c.req.partJson("data");
        int accountType = (int) num(req, "accountType", 0);
        String deviceId = str(req, "deviceId", c.req.headers.get("App-Did"));
        String openUid = str(req, "openUid", null);
        if (accountType != 0 && (openUid == null || openUid.isEmpty() || str(req, "token", "").isEmpty())) {
            throw new Fail(BAD_REQUEST, "social sign-in needs openUid and token");
        }
        User user = null;
        for (User u : users.values()) {
            if (u.accountType == accountType && (accountType == 0 ? deviceId != null && deviceId.equals(u.deviceId) : openUid.equals(u.openUid))) {
                user = u;
            }
        }
        if (user == null) {
            user = new User();
            user.uid = ids.incrementAndGet();
            user.accountType = accountType;
            user.openUid = openUid;
            user.deviceId = deviceId;
            user.gold = limit("newUserGold");
            user.createTime = System.currentTimeMillis();
            for (String key : new String[]{"appId", "version", "platform", "name", "gender", "city", "country", "language", "birthday", "userType", "email", "campaign", "sourceCode", "timezone"}) {
                if (req.has(key)) {
                    user.profile.add(key, req.get(key));
                }
            }
            if (req.has("translateLanguage")) {
                JsonObject lang = obj("code", str(req, "translateLanguage", ""));
                lang.addProperty("name", str(req, "translateLanguage", ""));
                user.profile.add("translateLanguage", lang);
            }
            ApiServer.Part image = c.req.file();
            user.profile.addProperty("avatar", image != null ? storeMedia(c, image) : str(req, "avatar", ""));
            users.put(user.uid, user);
        } else if (user.token != null) {
            user.oldTokens.put(user.token, LOGIN_EXPIRED);
        }
        user.deviceId = deviceId;
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.lastSeen = System.currentTimeMillis();
        return selfInfo(user);
    }

    private synchronized Object logout(Ctx c) {
        c.user.oldTokens.put(c.user.token, TOKEN_EXPIRED);
        c.user.token = null;
        return selfInfo(c.user);
    }

    /**
     * The newest release above the caller's version (none when it is up to date); the update is
     * forced (type 1) when any release the caller lacks is forced.
     */
    private Object appVersion(Ctx c) {
        String mine = c.q("version");
        JsonObject latest = null;
        boolean forced = false;
        for (JsonElement e : data.getAsJsonArray("releases")) {
            JsonObject release = e.getAsJsonObject();
            if (compareVersions(str(release, "version", ""), mine) > 0) {
                forced |= num(release, "type", 2) == 1;
                if (latest == null || compareVersions(str(release, "version", ""), str(latest, "version", "")) > 0) {
                    latest = release.deepCopy();
                }
            }
        }
        if (latest != null) {
            latest.addProperty("type", forced ? 1 : 2);
        }
        return latest;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parseOr0(x[i]) : 0, i < y.length ? parseOr0(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parseOr0(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private synchronized Object userInfo(Ctx c) {
        long uid = c.qi("uid", 0);
        if (uid == 0 || uid == c.user.uid) {
            return selfInfo(c.user);
        }
        return publicInfo(other(uid));
    }

    private synchronized Object updateUser(Ctx c) {
        JsonObject req = c.req.partJson("data");
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("uid") && !e.getKey().equals("accessToken")) {
                c.user.profile.add(e.getKey(), e.getValue());
            }
        }
        ApiServer.Part image = c.req.file();
        if (image != null) {
            c.user.profile.addProperty("avatar", storeMedia(c, image));
        }
        return selfInfo(c.user);
    }

    private synchronized Object uploadImage(Ctx c) {
        ApiServer.Part image = c.req.file();
        if (image == null) {
            throw new Fail(BAD_REQUEST, "no image");
        }
        JsonObject entry = obj("id", ids.incrementAndGet());
        entry.addProperty("image", storeMedia(c, image));
        entry.addProperty("imageOrder", c.user.images.size());
        c.user.images.add(entry);
        return entry;
    }

    private JsonObject image(User u, long id) {
        for (JsonObject image : u.images) {
            if (image.get("id").getAsLong() == id) {
                return image;
            }
        }
        throw new Fail(BAD_REQUEST, "no image " + id);
    }

    private synchronized Object deleteImage(Ctx c) {
        c.user.images.remove(image(c.user, c.var(0)));
        return null;
    }

    private synchronized Object replaceImage(Ctx c) {
        JsonObject entry = image(c.user, c.var(0));
        ApiServer.Part image = c.req.file();
        if (image == null) {
            throw new Fail(BAD_REQUEST, "no image");
        }
        entry.addProperty("image", storeMedia(c, image));
        return entry;
    }

    private synchronized Object imageOrder(Ctx c) {
        JsonArray order = c.req.json().getAsJsonArray("images");
        if (order != null) {
            for (JsonElement e : order) {
                JsonObject o = e.getAsJsonObject();
                image(c.user, o.get("id").getAsLong()).addProperty("imageOrder", o.get("imageOrder").getAsInt());
            }
        }
        c.user.images.sort(Comparator.comparingInt(o -> o.get("imageOrder").getAsInt()));
        JsonArray result = new JsonArray();
        c.user.images.forEach(result::add);
        return wrap(result);
    }

    /** The user's interests: catalogue entries, each with the colour of the user's tag. */
    private synchronized Object userInterests(Ctx c) {
        JsonArray chosen = new JsonArray();
        for (JsonElement e : c.req.json().getAsJsonArray("interests")) {
            JsonObject pick = e.getAsJsonObject();
            JsonObject interest = null;
            for (JsonElement known : data.getAsJsonArray("interests")) {
                if (num(known.getAsJsonObject(), "id", 0) == num(pick, "interestId", -1)) {
                    interest = known.getAsJsonObject().deepCopy();
                }
            }
            if (interest == null) {
                throw new Fail(BAD_REQUEST, "unknown interest");
            }
            interest.addProperty("colour", str(pick, "colour", ""));
            chosen.add(interest);
        }
        c.user.profile.add("interests", chosen);
        return null;
    }

    private static JsonObject wrap(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    // ------------------------------------------------------------------ config and rewards

    private synchronized Object appConfig(Ctx c) {
        JsonObject o = data.getAsJsonObject("appConfig").deepCopy();
        User u = c.user;
        int used = 0;
        if (u != null) {
            today(u);
            used = u.translatesToday;
        }
        o.addProperty("translateCount", Math.max(0, limit("translateDaily") - used));
        o.addProperty("serverTime", System.currentTimeMillis());
        return o;
    }

    private synchronized Object adConfig(Ctx c) {
        today(c.user);
        return obj("result", c.user.adRewardsToday < limit("adRewardDaily"));
    }

    /**
     * One rewarded ad watched: credits the ad gold while today's count lasts (count: today's total
     * gold from ads); a view past it is refused.
     */
    private synchronized Object adReward(Ctx c) {
        today(c.user);
        if (c.user.adRewardsToday >= limit("adRewardDaily")) {
            throw new Fail(BAD_REQUEST, "no ad reward left today");
        }
        c.user.adRewardsToday++;
        c.user.gold += limit("adRewardGold");
        JsonObject o = new JsonObject();
        o.addProperty("count", c.user.adRewardsToday * limit("adRewardGold"));
        o.addProperty("gold", limit("adRewardGold"));
        o.addProperty("remain", limit("adRewardDaily") - c.user.adRewardsToday);
        return o;
    }

    private JsonObject award(JsonObject req) {
        for (JsonElement e : data.getAsJsonArray("awards")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsLong() == num(req, "id", -1) && a.get("code").getAsString().equals(str(req, "code", ""))) {
                return a;
            }
        }
        throw new Fail(AWARD_FAILED, "no such award");
    }

    /** The award the user may claim now: the first one not taken yet (none: no data). */
    private synchronized Object offeredAward(Ctx c) {
        for (JsonElement e : data.getAsJsonArray("awards")) {
            if (!c.user.awardsTaken.contains(e.getAsJsonObject().get("id").getAsLong())) {
                return e;
            }
        }
        return null;
    }

    private synchronized Object takeAward(Ctx c) {
        JsonObject a = award(c.req.json());
        long id = a.get("id").getAsLong();
        if (c.user.awardsTaken.contains(id)) {
            throw new Fail(AWARD_TAKEN, "award already taken");
        }
        c.user.awardsTaken.add(id);
        c.user.gold += a.get("gold").getAsInt();
        ImRelay im = relay;
        if (im != null) {
            im.sendSystemNotice(c.user.uid, "notify", NOTICE_GOLD, "Gold received",
                    a.get("gold").getAsInt() + " gold added to your balance", "");
        }
        JsonObject o = obj("uid", c.user.uid);
        o.addProperty("gold", a.get("gold").getAsInt());
        o.addProperty("remain", c.user.gold);
        return o;
    }

    /**
     * An award shown to the user: the first time, the official account also sends it as a
     * message the user can claim it from until it expires (intervalTime minutes).
     */
    private synchronized Object postAward(Ctx c) {
        JsonObject a = award(c.req.json());
        long id = a.get("id").getAsLong();
        ImRelay im = relay;
        if (im != null && !c.user.awardsTaken.contains(id) && c.user.awardsOffered.add(id)) {
            JsonObject extra = obj("expireTime", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(a.get("intervalTime").getAsLong()));
            extra.addProperty("code", a.get("code").getAsString());
            extra.addProperty("configId", String.valueOf(id));
            extra.addProperty("gold", a.get("gold").getAsString());
            im.sendOfficialMessage(c.user.uid, NOTICE_GOLD, "You have " + a.get("gold").getAsInt() + " free gold to claim", "", extra.toString());
        }
        return record(c, "awardShown");
    }

    // ------------------------------------------------------------------ assets and payment

    private synchronized Object vipStatus(Ctx c) {
        JsonObject o = obj("uid", c.user.uid);
        o.addProperty("isVip", c.user.isVip);
        o.addProperty("startTime", 0);
        o.addProperty("expireTime", 0);
        return o;
    }

    /** Commodities of the requested types (a comma list), as in the data file. */
    private Object commodities(Ctx c) {
        Set<Integer> types = new HashSet<>();
        for (String t : c.q("types").split(",")) {
            if (!t.trim().isEmpty()) {
                types.add(Integer.parseInt(t.trim()));
            }
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("commodities")) {
            if (types.contains(e.getAsJsonObject().get("type").getAsInt())) {
                result.add(e);
            }
        }
        return wrap(result);
    }

    private Object products(Ctx c) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!c.q("type").isEmpty() && p.get("type").getAsInt() != c.qi("type", -1)) {
                continue;
            }
            int kind = c.qi("kind", -1);
            if ((kind >= 0 && p.get("kind").getAsInt() != kind) || (kind < 0 && p.get("kind").getAsInt() == 2)) {
                continue;
            }
            result.add(p);
        }
        return wrap(result);
    }

    private JsonObject channel(int productId) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("productChannels")) {
                if (ch.getAsJsonObject().get("productId").getAsInt() == productId) {
                    return ch.getAsJsonObject();
                }
            }
        }
        throw new Fail(BAD_REQUEST, "no product " + productId);
    }

    /** A web order: recorded unpaid, with a link to its page. No payment can complete here. */
    private synchronized Object order(Ctx c) {
        JsonObject req = c.req.json();
        int productId = (int) num(req, "productId", 0);
        JsonObject ch = channel(productId);
        String id = String.valueOf(ids.incrementAndGet());
        JsonObject order = obj("uid", c.user.uid);
        order.addProperty("productId", productId);
        order.addProperty("status", "unpaid");
        orders.put(id, order);
        JsonObject o = obj("link", c.base + "/pay/" + id);
        o.addProperty("payChannel", ch.get("channel").getAsInt());
        o.addProperty("channelName", str(ch, "channelName", ""));
        o.addProperty("productId", productId);
        return o;
    }

    /** Store receipts can't be verified here (no store), so none is accepted. */
    private Object googleReceipt(Ctx c) {
        channel((int) num(c.req.json(), "productId", 0));
        throw new Fail(NOT_VERIFIED, "receipt not verified");
    }

    private synchronized Object totalPay(Ctx c) {
        double amount = 0;
        for (JsonObject order : orders.values()) {
            if (order.get("uid").getAsLong() == c.user.uid && "paid".equals(str(order, "status", ""))) {
                amount += channel(order.get("productId").getAsInt()).get("price").getAsDouble();
            }
        }
        return obj("amount", amount);
    }

    // ------------------------------------------------------------------ feeds

    private synchronized Object exposure(Ctx c) {
        for (String id : c.q("anchorIds").split(",")) {
            if (!id.trim().isEmpty() && users.containsKey(Long.parseLong(id.trim()))) {
                users.get(Long.parseLong(id.trim())).exposures++;
            }
        }
        return null;
    }

    /**
     * The board lists other users that have a picture (AVATAR) or a video (VIDEO), filtered by
     * the language tab; the hot board orders them by exposures.
     */
    private synchronized Object fairyBoard(Ctx c) {
        boolean video = "VIDEO".equals(c.q("mediaType"));
        String language = c.q("tabLanguage");
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u == c.user || blockedEither(u, c.user)) {
                continue;
            }
            String videoUrl = str(u.profile, "showVideo", "");
            if (video ? videoUrl.isEmpty() : str(u.profile, "avatar", "").isEmpty()) {
                continue;
            }
            if (!language.isEmpty() && !language.equals(str(u.profile, "language", ""))) {
                continue;
            }
            list.add(u);
        }
        if (c.req.path.endsWith("/hot")) {
            list.sort(Comparator.comparingInt((User u) -> -u.exposures));
        }
        int size = limit("pageSize");
        int page = Math.max(1, c.qi("page", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            User u = list.get(i);
            JsonObject o = obj("uid", u.uid);
            o.addProperty("username", str(u.profile, "name", ""));
            for (String key : new String[]{"avatar", "birthday", "country", "translateLanguage", "timezone"}) {
                if (u.profile.has(key) && u.profile.get(key).isJsonPrimitive()) {
                    o.add(key, u.profile.get(key));
                }
            }
            o.addProperty("gender", num(u.profile, "gender", 0));
            o.addProperty("userType", num(u.profile, "userType", 0));
            o.addProperty("mediaType", video ? "VIDEO" : "AVATAR");
            o.addProperty("videoUrl", str(u.profile, "showVideo", ""));
            o.addProperty("boardVideoPrice", price(1));
            o.addProperty("onlineStatus", online(u) ? 1 : 0);
            records.add(o);
        }
        JsonObject o = obj("current", page);
        o.add("records", records);
        o.addProperty("size", size);
        o.addProperty("pages", (list.size() + size - 1) / size);
        return o;
    }

    /**
     * Dream lovers: users of the other gender; style 0 hot (most exposed), 1 new, 2 online first.
     * lockCount is the number of unlocks left today.
     */
    private synchronized Object dreamLovers(Ctx c) {
        today(c.user);
        long myGender = num(c.user.profile, "gender", 0);
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u != c.user && !blockedEither(u, c.user) && num(u.profile, "gender", 0) != myGender) {
                list.add(u);
            }
        }
        int style = c.qi("style", 0);
        if (style == 0) {
            list.sort(Comparator.comparingInt((User u) -> -u.exposures));
        } else if (style == 1) {
            list.sort(Comparator.comparingLong((User u) -> -u.createTime));
        } else {
            list.sort(Comparator.comparing((User u) -> !online(u)));
        }
        int size = limit("pageSize");
        int page = Math.max(1, c.qi("page", 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            User u = list.get(i);
            JsonObject o = publicInfo(u);
            o.addProperty("video", str(u.profile, "showVideo", ""));
            o.addProperty("score", u.exposures);
            o.addProperty("onlineStatus", online(u) ? 1 : 0);
            o.addProperty("show", c.user.dreamUnlocked.contains(u.uid));
            o.addProperty("price", price(3));
            result.add(o);
        }
        JsonObject o = obj("current", page);
        o.addProperty("lockCount", Math.max(0, limit("dreamLoverDailyUnlocks") - c.user.dreamUnlocksToday));
        o.add("list", result);
        return o;
    }

    private synchronized Object unlockDreamLover(Ctx c) {
        today(c.user);
        User target = other(num(c.req.json(), "showUid", 0));
        if (c.user.dreamUnlocked.contains(target.uid)) {
            return null;
        }
        if (c.user.dreamUnlocksToday >= limit("dreamLoverDailyUnlocks")) {
            throw new Fail(DREAM_LOVER_LIMIT, "unlock limit reached today");
        }
        debit(c.user, price(3));
        c.user.dreamUnlocksToday++;
        c.user.dreamUnlocked.add(target.uid);
        return null;
    }

    // ------------------------------------------------------------------ video, media, messages

    /** Reports are kept; a user reported by enough different users is limited for a while. */
    private synchronized Object report(Ctx c) {
        JsonObject req = c.req.partJson("data");
        User target = other(num(req, "reportedUid", 0));
        ApiServer.Part evidence = c.req.file();
        if (evidence != null) {
            req.addProperty("evidence", storeMedia(c, evidence));
        }
        record(c, "report");
        records.get(records.size() - 1).add("report", req);
        target.reporters.add(c.user.uid);
        if (target.reporters.size() >= limit("reportsToBan")) {
            target.bannedUntil = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(limit("banHours"));
        }
        return null;
    }

    private Object mediaUploadUrl(Ctx c) {
        ApiServer.Part empty = new ApiServer.Part();
        empty.data = new byte[0];
        return obj("result", storeMedia(c, empty));
    }

    private Object uploadMedia(Ctx c) {
        ApiServer.Part file = c.req.file();
        if (file == null) {
            throw new Fail(BAD_REQUEST, "no file");
        }
        return obj("result", storeMedia(c, file));
    }

    /**
     * No translation service here: phrases in the data file's dictionary are translated, other
     * text comes back unchanged. Counts against the daily translate allowance.
     */
    private synchronized Object translate(Ctx c) {
        today(c.user);
        if (c.user.translatesToday >= limit("translateDaily")) {
            throw new Fail(TRANSLATE_LIMIT, "translate limit reached", obj("result", ""));
        }
        c.user.translatesToday++;
        String text = c.q("text");
        JsonObject dictionary = data.getAsJsonObject("translations").getAsJsonObject(c.q("target"));
        String key = text.trim().toLowerCase();
        return obj("result", dictionary != null && dictionary.has(key) ? dictionary.get(key).getAsString() : text);
    }

    private Object templates(Ctx c) {
        JsonObject byLanguage = data.getAsJsonObject("templates").getAsJsonObject(String.valueOf(c.qi("type", 0)));
        JsonArray all = byLanguage == null ? new JsonArray()
                : byLanguage.has(c.q("language")) ? byLanguage.getAsJsonArray(c.q("language")) : byLanguage.getAsJsonArray("en");
        JsonArray result = new JsonArray();
        for (int i = 0; i < Math.min(all.size(), c.qi("count", all.size())); i++) {
            result.add(all.get(i));
        }
        return wrap(result);
    }

    private Object questions(Ctx c) {
        Set<String> triggers = new HashSet<>(java.util.Arrays.asList(c.q("triggerIdList").split(",")));
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            if (triggers.contains(e.getAsJsonObject().get("triggerId").getAsString())) {
                result.add(e);
            }
        }
        return wrap(result);
    }

    // ------------------------------------------------------------------ friends and black list

    private int relationType(User me, User other) {
        boolean sent = friendRequests.contains(me.uid + ">" + other.uid);
        boolean received = friendRequests.contains(other.uid + ">" + me.uid);
        return sent && received ? 1 : sent ? 0 : received ? 2 : -1;
    }

    private synchronized JsonObject relation(User me, User other) {
        JsonObject o = obj("type", relationType(me, other));
        o.addProperty("friendUid", other.uid);
        o.addProperty("collect", me.collect.getOrDefault(other.uid, 0));
        o.addProperty("onlineNotification", me.onlineNotice.getOrDefault(other.uid, 0));
        return o;
    }

    /** Mutual friends, a page at a time. */
    private synchronized Object friends(Ctx c) {
        int size = Math.max(1, c.qi("size", 20));
        int page = Math.max(1, c.qi("page", 1));
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u != c.user && relationType(c.user, u) == 1) {
                list.add(u);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            JsonObject o = publicInfo(list.get(i));
            o.addProperty("collect", c.user.collect.getOrDefault(list.get(i).uid, 0));
            result.add(o);
        }
        JsonObject o = obj("current", page);
        o.addProperty("pages", (list.size() + size - 1) / size);
        o.addProperty("total", list.size());
        o.add("list", result);
        return o;
    }

    /** action 0 asks to be friends, action 1 accepts a request received. */
    private synchronized Object postFriend(Ctx c) {
        JsonObject req = c.req.json();
        User target = other(num(req, "friendUid", 0));
        if (target == c.user || blockedEither(target, c.user)) {
            throw new Fail(BAD_REQUEST, "can't befriend this user");
        }
        if (num(req, "action", 0) == 1 && !friendRequests.contains(target.uid + ">" + c.user.uid)) {
            throw new Fail(BAD_REQUEST, "no friend request from this user");
        }
        boolean added = friendRequests.add(c.user.uid + ">" + target.uid);
        ImRelay im = relay;
        if (added && im != null) {
            if (relationType(c.user, target) == 1) {
                im.sendFriendAgree(c.user.uid, target.uid);
            } else {
                im.sendFriendRequest(c.user.uid, target.uid, (int) num(req, "source", 0));
            }
        }
        JsonObject o = obj("uid", c.user.uid);
        o.addProperty("friendUid", target.uid);
        o.addProperty("type", relationType(c.user, target));
        o.addProperty("id", ids.incrementAndGet());
        return o;
    }

    private synchronized Object collectFriend(Ctx c) {
        JsonObject req = c.req.json();
        User target = other(num(req, "friendUid", 0));
        if (req.has("collect")) {
            c.user.collect.put(target.uid, req.get("collect").getAsInt());
        }
        if (req.has("onlineNotification")) {
            c.user.onlineNotice.put(target.uid, req.get("onlineNotification").getAsInt());
        }
        JsonObject o = relation(c.user, target);
        o.addProperty("uid", c.user.uid);
        o.addProperty("id", ids.incrementAndGet());
        o.addProperty("block", c.user.blocked.contains(target.uid) ? 1 : 0);
        return o;
    }

    private synchronized Object deleteFriend(Ctx c) {
        long other = c.var(0);
        friendRequests.remove(c.user.uid + ">" + other);
        friendRequests.remove(other + ">" + c.user.uid);
        return null;
    }

    private synchronized Object block(Ctx c) {
        User target = other(num(c.req.json(), "friendUid", 0));
        c.user.blocked.add(target.uid);
        friendRequests.remove(c.user.uid + ">" + target.uid);
        friendRequests.remove(target.uid + ">" + c.user.uid);
        JsonObject o = obj("uid", c.user.uid);
        o.addProperty("blockUid", target.uid);
        o.addProperty("id", ids.incrementAndGet());
        o.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    private synchronized Object unblock(Ctx c) {
        if (!c.user.blocked.remove(c.var(0))) {
            throw new Fail(BAD_REQUEST, "user " + c.var(0) + " is not blocked");
        }
        return null;
    }

    private synchronized Object blackList(Ctx c) {
        int size = Math.max(1, c.qi("size", 20));
        int page = Math.max(1, c.qi("page", 1));
        List<Long> list = new ArrayList<>(c.user.blocked);
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            result.add(publicInfo(users.get(list.get(i))));
        }
        JsonObject o = obj("current", page);
        o.addProperty("pages", (list.size() + size - 1) / size);
        o.addProperty("total", list.size());
        o.add("list", result);
        return o;
    }

    // ------------------------------------------------------------------ random match

    private JsonObject limitInfo(User u) {
        JsonObject o = obj("expire", u.randomBlockedUntil);
        o.addProperty("remainSecond", (int) Math.max(0, (u.randomBlockedUntil - System.currentTimeMillis()) / 1000));
        o.addProperty("isUnblock", true);
        o.addProperty("gold", limit("randomUnblockGold"));
        return o;
    }

    private JsonObject matchEntity(User me, User other, String roomId, User sponsor) {
        JsonObject o = publicInfo(other);
        o.addProperty("matchedUid", other.uid);
        o.addProperty("roomId", roomId);
        o.addProperty("sponsorUid", sponsor.uid);
        o.addProperty("video", str(other.profile, "matchVideo", ""));
        o.addProperty("isFriend", relationType(me, other) == 1);
        return o;
    }

    private static boolean wants(Integer filter, User u) {
        return filter == null || filter == num(u.profile, "gender", 0);
    }

    /**
     * Pairs the caller with another user who is waiting (both gender filters must fit), or waits
     * for one up to matchWaitSeconds (then 40000). As the gender filter prices it, a match that asks
     * for men (1) is free and one that asks for women (0) or for everyone costs the gender price
     * when the match is made; after randomMatchLimit matches the user is held back (40001) until the
     * freeze ends or is bought off.
     */
    private Object randomMatch(Ctx c) {
        User me = c.user;
        String gender = c.q("gender");
        Integer filter = gender.isEmpty() ? null : Integer.valueOf(gender);
        Waiter mine;
        synchronized (this) {
            if (me.randomBlockedUntil > System.currentTimeMillis()) {
                throw new Fail(RANDOM_MATCH_LIMIT, "random match limit", limitInfo(me));
            }
            if (paid(filter) && me.gold < price(0)) {
                throw new Fail(GOLD_NOT_ENOUGH, "gold not enough");
            }
            waiting.removeIf(w -> w.user == me);
            for (Iterator<Waiter> it = waiting.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if (!blockedEither(w.user, me) && wants(filter, w.user) && wants(w.gender, me)
                        && (!paid(w.gender) || w.user.gold >= price(0))) {
                    it.remove();
                    String roomId = UUID.randomUUID().toString();
                    matched(me, filter);
                    matched(w.user, w.gender);
                    w.result.complete(matchEntity(w.user, me, roomId, me));
                    return matchEntity(me, w.user, roomId, me);
                }
            }
            mine = new Waiter(me, filter);
            waiting.add(mine);
        }
        try {
            JsonObject result = mine.result.get(limit("matchWaitSeconds"), TimeUnit.SECONDS);
            if (result == null) {
                throw new Fail(MATCH_TIME_OUT, "match cancelled");
            }
            return result;
        } catch (java.util.concurrent.TimeoutException e) {
            synchronized (this) {
                waiting.remove(mine);
                if (mine.result.isDone()) {
                    return mine.result.getNow(null);
                }
            }
            throw new Fail(MATCH_TIME_OUT, "no one to match now");
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            throw new Fail(MATCH_TIME_OUT, "match interrupted");
        }
    }

    private static boolean paid(Integer filter) {
        return filter == null || filter != 1;
    }

    private void matched(User u, Integer filter) {
        if (paid(filter)) {
            u.gold -= price(0);
        }
        u.randomMatches++;
        if (u.randomMatches >= limit("randomMatchLimit")) {
            u.randomMatches = 0;
            u.randomBlockedUntil = System.currentTimeMillis() + limit("randomFreezeSeconds") * 1000L;
        }
    }

    synchronized int waitingForMatch() {
        return waiting.size();
    }

    private synchronized Object cancelMatch(Ctx c) {
        for (Iterator<Waiter> it = waiting.iterator(); it.hasNext(); ) {
            Waiter w = it.next();
            if (w.user == c.user) {
                it.remove();
                w.result.complete(null);
            }
        }
        return null;
    }

    private synchronized Object unblockRandom(Ctx c) {
        if (c.user.randomBlockedUntil > System.currentTimeMillis()) {
            debit(c.user, limit("randomUnblockGold"));
            c.user.randomBlockedUntil = 0;
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ heart match

    private synchronized Object heartCount(Ctx c) {
        today(c.user);
        int left = Math.max(0, limit("heartFreeDaily") - c.user.heartViewsToday);
        JsonObject o = obj("count", left);
        o.addProperty("openTime", left > 0 || c.user.isVip == 1 ? 0 : nextDayStart());
        return o;
    }

    /**
     * Shows the caller a user who is heart matching too (polled lately), not shown before today.
     * Beyond the free views of the day a non-VIP sees the user locked until paying the unlock.
     */
    private synchronized Object heartMatch(Ctx c) {
        User me = c.user;
        today(me);
        long now = System.currentTimeMillis();
        me.lastHeartPoll = now;
        long myGender = num(me.profile, "gender", 0);
        for (User u : users.values()) {
            if (u == me || now - u.lastHeartPoll > limit("heartPollSeconds") * 1000L || blockedEither(u, me)
                    || me.heartShown.contains(u.uid) || num(u.profile, "gender", 0) == myGender) {
                continue;
            }
            me.heartShown.add(u.uid);
            me.heartViewsToday++;
            JsonObject o = matchEntity(me, u, UUID.randomUUID().toString(), me);
            o.addProperty("ratio", ratio(me, u));
            o.addProperty("time", limit("heartPollSeconds"));
            o.addProperty("lock", me.isVip == 0 && me.heartViewsToday > limit("heartFreeDaily") && !me.heartUnlocked.contains(u.uid));
            return o;
        }
        throw new Fail(NO_MATCH, "no one to show now");
    }

    /** How well two profiles fit, in percent: shared language and country count. */
    private static int ratio(User a, User b) {
        int r = 60;
        if (str(a.profile, "language", "").equals(str(b.profile, "language", ""))) {
            r += 20;
        }
        if (str(a.profile, "country", "").equals(str(b.profile, "country", ""))) {
            r += 19;
        }
        return r;
    }

    /** A like is a friend request; two likes make friends. friendType is seen from the liker. */
    private synchronized Object heartLike(Ctx c) {
        JsonObject req = c.req.json();
        User target = other(num(req, "likeUid", 0));
        friendRequests.add(c.user.uid + ">" + target.uid);
        JsonObject o = obj("uid", c.user.uid);
        o.addProperty("likeUid", target.uid);
        o.addProperty("friendType", relationType(c.user, target));
        return o;
    }

    private synchronized Object heartUnlock(Ctx c) {
        User target = other(num(c.req.json(), "unlockUid", 0));
        if (!c.user.heartUnlocked.contains(target.uid)) {
            debit(c.user, price(4));
            c.user.heartUnlocked.add(target.uid);
        }
        return null;
    }

    // ------------------------------------------------------------------ push

    /** GET reads the switches (all on until the user sets them), POST changes the ones it names. */
    private synchronized Object pushSetting(Ctx c) {
        JsonObject req = c.req.method.equals("GET") ? new JsonObject() : c.req.json();
        JsonObject o = c.user.pushSetting == null ? new JsonObject() : c.user.pushSetting;
        for (String key : new String[]{"messageNotice", "callNotice", "friendOnlineNotice", "likeNotice"}) {
            if (!o.has(key)) {
                o.addProperty(key, 1);
            }
            if (req.has(key)) {
                o.add(key, req.get(key));
            }
        }
        o.addProperty("uid", c.user.uid);
        c.user.pushSetting = o;
        return o;
    }

    private synchronized Object pushToken(Ctx c) {
        JsonArray tokens = c.req.json().getAsJsonArray("tokens");
        if (tokens == null || tokens.size() == 0) {
            throw new Fail(BAD_REQUEST, "no tokens");
        }
        record(c, "pushToken");
        for (JsonElement t : tokens) {
            c.user.pushTokens.removeIf(old -> old.get("token").equals(t.getAsJsonObject().get("token")));
            c.user.pushTokens.add(t.getAsJsonObject());
        }
        return null;
    }
}
