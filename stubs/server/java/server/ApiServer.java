// Replaces the app's API server (the host unnamed.HttpCacheManager names by default,
// https://api.videochat.example/), which can't be had: a small loopback HTTP server that serves
// every ServerApiService endpoint a caller in the app uses, with the app's request and response
// shapes, the {code,msg,data} envelope of BaseResponse and the App-Sign check of HeaderInterceptor.
// All state (users, tokens, gold, friends, matching ...) lives in memory in Api; commodities, shop
// products and limits come from stubs/server/resources/server-data.json.
// Start: ApiServer.start(port) (0 = any free port) returns the port; point the app at it with the
// system property renvoria.api.url=http://127.0.0.1:<port>/ . setRelay(relay) lets the API state
// reach users through the IM relay (friend requests, award and pay notices, call balance).
// Or run main([apiPort [imPort]]), which starts both and prints their ports.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import server.im.ImRelay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private static HttpServer http;
    private static ExecutorService pool;
    private static Api api;
    private static ImRelay relay;
    private static final Gson GSON = new Gson();

    private ApiServer() {
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (http != null) {
            return http.getAddress().getPort();
        }
        api = new Api(Api.loadData());
        api.relay = relay;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", ApiServer::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** Whether the token is the user's current one; false while the server is not running. */
    public static boolean isValidToken(long uid, String token) {
        Api current = api;
        return current != null && current.isValidToken(uid, token);
    }

    /** How many users wait for a random match now (a test waits for its peer to be queued). */
    public static int waitingForMatch() {
        Api current = api;
        return current == null ? 0 : current.waitingForMatch();
    }

    /**
     * Sends the notices the API state gives cause for through this relay (null: none), and lets
     * the relay ask whether a user's gold pays for another minute of a call, charge a caller's
     * call minutes, and charge gifts.
     */
    public static synchronized void setRelay(ImRelay imRelay) {
        relay = imRelay;
        if (api != null) {
            api.relay = imRelay;
        }
        if (imRelay != null) {
            imRelay.setPermissionChecker(uid -> {
                Api current = api;
                return current != null && current.paysCallMinute(uid);
            });
            imRelay.setMinuteCharger(uid -> {
                Api current = api;
                return current != null && current.chargeCallMinute(uid);
            });
            imRelay.setGiftCharger((uid, giftId) -> {
                Api current = api;
                return current != null && current.chargeGift(uid, giftId);
            });
            imRelay.setPushTokenKeeper((uid, token) -> {
                Api current = api;
                if (current != null) {
                    current.keepPushToken(uid, token);
                }
            });
            imRelay.setNames(uid -> {
                Api current = api;
                return current == null ? null : current.name(uid);
            });
        }
    }

    /** What the server has recorded of the given kind (evaluation, report, pushToken, ...), oldest first. */
    public static List<JsonObject> records(String kind) {
        Api current = api;
        return current == null ? new ArrayList<>() : current.records(kind);
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
            api = null;
        }
    }

    /** Starts the API server and the IM relay (ports from the arguments, else free ones). */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        ImRelay imRelay = ImRelay.start(args.length > 1 ? Integer.parseInt(args[1]) : 0, ApiServer::isValidToken);
        setRelay(imRelay);
        System.out.println("API server on http://127.0.0.1:" + port + "/ (-Drenvoria.api.url=http://127.0.0.1:" + port + "/)");
        System.out.println("IM relay on 127.0.0.1:" + imRelay.getPort() + " (-Drenvoria.im.host=127.0.0.1 -Drenvoria.im.port=" + imRelay.getPort() + ")");
    }

    private static void handle(HttpExchange ex) {
        Api current = api;
        try {
            Req req = Req.read(ex);
            if (req.path.startsWith("/media/") || req.path.startsWith("/pay/")) {
                Api.Raw raw = current.raw(req);
                send(ex, raw.status, raw.contentType, raw.body);
                return;
            }
            JsonObject envelope = current.call(req);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Api.NotFound e) {
            sendQuietly(ex, 404, "not found");
        } catch (Throwable e) {
            sendQuietly(ex, 500, String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendQuietly(HttpExchange ex, int status, String text) {
        try {
            send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            ex.close();
        }
    }

    /** One parsed request: query, JSON body or multipart parts, and the headers the signature reads. */
    static final class Req {
        String method;
        String host;
        String path;
        String rawPath;
        final List<String[]> query = new ArrayList<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        String contentType = "";
        byte[] body = new byte[0];
        final Map<String, Part> parts = new LinkedHashMap<>();

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.host = ex.getRequestHeaders().getFirst("Host");
            r.rawPath = ex.getRequestURI().getRawPath();
            r.path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    r.query.add(new String[]{decode(name), decode(value)});
                }
            }
            for (String name : new String[]{"App-Id", "App-Uid", "App-Time", "App-Nonce", "App-Version", "App-Did", "App-Platform", "App-Sign"}) {
                String value = ex.getRequestHeaders().getFirst(name);
                if (value != null) {
                    r.headers.put(name, value);
                }
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            r.contentType = type == null ? "" : type;
            r.body = readAll(ex.getRequestBody());
            if (r.contentType.startsWith("multipart/form-data")) {
                r.parseMultipart();
            }
            return r;
        }

        String query(String name) {
            for (String[] pair : query) {
                if (pair[0].equals(name)) {
                    return pair[1];
                }
            }
            return null;
        }

        JsonObject json() {
            if (body.length == 0) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        JsonObject partJson(String name) {
            Part part = parts.get(name);
            if (part == null || part.data.length == 0) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(new String(part.data, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** The first part that carries a file. */
        Part file() {
            for (Part part : parts.values()) {
                if (part.filename != null) {
                    return part;
                }
            }
            return null;
        }

        private void parseMultipart() {
            String boundary = null;
            for (String param : contentType.split(";")) {
                param = param.trim();
                if (param.startsWith("boundary=")) {
                    boundary = param.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                Part part = new Part();
                part.data = data;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                if (part.name != null) {
                    parts.put(part.name, part);
                }
                pos = next;
            }
        }

        private static String attribute(String line, String name) {
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(name + "=")) {
                    return piece.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }
    }

    static final class Part {
        String name;
        String filename;
        String contentType = "application/octet-stream";
        byte[] data;
    }

    /**
     * App-Sign as HeaderInterceptor makes it: the request's parameters (form or JSON fields, or
     * the query of a GET; none for multipart), the token, the URL and the App-* headers, sorted
     * with the English collator, joined with "&" and MD5-hashed.
     */
    static String sign(Req r, String token) {
        ArrayList<String> values = new ArrayList<>();
        switch (r.method) {
            case "PUT":
            case "PATCH":
            case "POST":
            case "DELETE":
                if (r.contentType.startsWith("multipart/form-data")) {
                    break;
                }
                String text = new String(r.body, StandardCharsets.UTF_8);
                if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                    for (String pair : text.split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0 && !decode(pair.substring(eq + 1)).isEmpty()) {
                            values.add(pair.substring(0, eq) + "=" + decode(pair.substring(eq + 1)));
                        }
                    }
                } else if (!text.isEmpty()) {
                    try {
                        JsonObject obj = JsonParser.parseString(text).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                            values.add(e.getKey() + "=" + jsonText(e.getValue()).replace("\\/", "/"));
                        }
                    } catch (RuntimeException notJson) {
                        // the client signs no parameters for a body it can't read as JSON
                    }
                }
                break;
            case "GET":
                for (String[] pair : r.query) {
                    // the client decodes the (already decoded) query value once more
                    String value = decodeAgain(pair[1]);
                    if (!value.isEmpty()) {
                        values.add(pair[0] + "=" + value);
                    }
                }
                break;
            default:
                return "";
        }
        values.add("accessToken=" + token);
        values.add("url=http://" + r.host + r.rawPath);
        for (String name : new String[]{"App-Id", "App-Uid", "App-Time", "App-Nonce", "App-Version", "App-Did", "App-Platform"}) {
            values.add(name.toLowerCase(Locale.ENGLISH) + "=" + r.headers.get(name));
        }
        values.sort(Collator.getInstance(Locale.ENGLISH));
        return md5(String.join("&", values));
    }

    private static String jsonText(JsonElement value) {
        if (value.isJsonNull()) {
            return "null";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String decodeAgain(String s) {
        try {
            return decode(s);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
