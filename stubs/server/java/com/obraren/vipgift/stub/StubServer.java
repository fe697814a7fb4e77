/*
 * Stand-in for the app's backend servers (they can't be had here): one small HTTP server on
 * this machine, plain JDK com.sun.net.httpserver. The app's base URL (AppConfig) points at it.
 * Calls of the "quXxx" services come as POST {base}/{service}/api?funid=N with a JSON body;
 * the ad-scene SDK's come as {base}/{service}/api/... paths. Each area of the app registers its
 * calls in its own *Api class; state is kept in memory, seeded from seed/*.json.
 */
package com.obraren.vipgift.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class StubServer {

    /** One call as the handlers see it. */
    public static final class Req {
        public final String method;
        public final String service;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final JSONObject body;
        public final JSONObject user;

        Req(String method, String service, String path, Map<String, String> query,
            Map<String, String> headers, JSONObject body, JSONObject user) {
            this.method = method;
            this.service = service;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.user = user;
        }

        /** A value from the query, else the body, else the body's "data" object. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (body.containsKey(name)) return body.getString(name);
            JSONObject data = body.getJSONObject("data");
            return data == null ? null : data.getString(name);
        }

        public int intParam(String name, int otherwise) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? otherwise : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    /** Thrown by a handler to answer with an HTTP error status. */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An area's calls. */
    public interface Api {
        void register(StubServer server);
    }

    private static final Api[] AREAS = {
            new AccountApi(), new HomeApi(), new ClassifyApi(), new CollectApi(), new MineApi(),
            new SearchApi(), new ProductApi(), new OrderApi(), new CartsApi(), new WheelApi(),
            new AdApi(), new MainApi(),
            new PersonalApi(),
    };

    private final Map<Integer, Function<Req, Object>> functions = new ConcurrentHashMap<>();
    private final Map<String, Function<Req, Object>> paths = new ConcurrentHashMap<>();
    /** token -> user; a user is a JSONObject that the areas keep their per-user state in. */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** State shared by the areas, by name. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    /** Every call received, "service funid|path", for tests that check what was sent (read under its lock). */
    public final List<String> calls = new ArrayList<>();
    /** Every call received, as its handler saw it, in the same order as {@link #calls}. */
    public final List<Req> requests = new ArrayList<>();
    private HttpServer http;

    /** How many calls of this kind ("service funid|path") were received so far. */
    public int count(String call) {
        synchronized (calls) {
            return Collections.frequency(calls, call);
        }
    }

    /** Registers a function id of the "quXxx" services. */
    public void fun(int funId, Function<Req, Object> handler) {
        functions.put(funId, handler);
    }

    /** Registers a path (after the service name); a path ending in '/' takes any tail. */
    public void path(String path, Function<Req, Object> handler) {
        paths.put(path, handler);
    }

    /** The seed data file seed/NAME.json. */
    public static JSONObject seed(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed/" + name + ".json")) {
            return in == null ? new JSONObject() : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on 127.0.0.1 and the given port (0: any free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        for (Api area : AREAS) {
            area.register(server);
        }
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The user that a call signed in as, from its token in a header, the body or its "phead". */
    private JSONObject userOf(Map<String, String> headers, Map<String, String> query, JSONObject body) {
        String token = headers.get("token");
        if (token == null) token = headers.get("accesstoken");
        if (token == null) token = query.get("accessToken");
        if (token == null) token = body.getString("accessToken");
        if (token == null && body.getJSONObject("phead") != null) token = body.getJSONObject("phead").getString("accessToken");
        return token == null ? null : users.get(token);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            String raw = ex.getRequestURI().getPath();
            String[] parts = raw.replaceFirst("^/", "").split("/", 2);
            String service = parts[0];
            String path = parts.length > 1 ? "/" + parts[1] : "/";
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            byte[] in = ex.getRequestBody().readAllBytes();
            JSONObject body = new JSONObject();
            if (in.length > 0) {
                Object parsed = JSON.parse(new String(in, StandardCharsets.UTF_8));
                if (parsed instanceof JSONObject) body = (JSONObject) parsed;
            }
            Req req = new Req(ex.getRequestMethod(), service, path, query, headers, body, userOf(headers, query, body));
            Function<Req, Object> handler;
            String funId = query.get("funid");
            if (funId != null) {
                synchronized (calls) { calls.add(service + " " + funId); requests.add(req); }
                handler = functions.get(Integer.parseInt(funId));
            } else {
                synchronized (calls) { calls.add(service + " " + path); requests.add(req); }
                handler = paths.get(path);
                if (handler == null) {
                    for (Map.Entry<String, Function<Req, Object>> e : paths.entrySet()) {
                        if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) handler = e.getValue();
                    }
                }
            }
            if (handler == null) throw new Fail(404, "no such call: " + raw);
            answer = handler.apply(req);
        } catch (Fail f) {
            status = f.status;
            answer = new JSONObject().fluentPut("message", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = new JSONObject().fluentPut("message", String.valueOf(e));
        }
        byte[] out = (answer instanceof String ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof String && !((String) answer).startsWith("{")
                ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Page {@code page} (from 1) of {@code size} items of a list. */
    public static JSONArray page(List<?> all, int page, int size) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    /** The seed products (seed/products.json), shared by the areas; "img" is a path on this server. */
    public final JSONArray products = seed("products").getJSONArray("products");
    public final JSONArray categories = seed("products").getJSONArray("categories");

    /** The seed product with that id (or sourceId), or null. */
    public JSONObject product(String id) {
        for (int i = 0; i < products.size(); i++) {
            JSONObject p = products.getJSONObject(i);
            if (p.getString("id").equals(id) || p.getString("sourceId").equals(id)) return p;
        }
        return null;
    }

    /** Fails with 401 unless the call is signed in. */
    public static JSONObject needUser(Req req) {
        if (req.user == null) throw new Fail(401, "not signed in");
        return req.user;
    }
}
