package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the hosts of AppConfig.getHostUrl(), the heartbeat WebSocket,
 * the WeChat API host and the SDK config/report URLs), run in-process on free local ports.
 *
 * start() loads the data file (stubs/server/data.json, or the file named by the system property
 * ydn.server.data), answers the YdnApi paths that the Areas register, and points the app here by
 * setting the system properties the app reads: ydn.host (RequestServer), ydn.heartbeat, ydn.wxhost
 * (WxRequestServer), ydn.servicehost / ydn.h5host / ydn.apihost / ydn.sitehost (the callers' own
 * server(..) hosts), ydn.webhost (the H5 pay page JsWebActivity loads), ydn.ftphost / ydn.imghost / ydn.assethost (the
 * pictures the code names), ydn.gamehubhost / ydn.portalhost (the H5 pages the code names), ydn.sdk.config,
 * ydn.sdk.report. stop() leaves them set, so the app can never fall back to the code's hosts. A picture path no area
 * serves answers a small placeholder picture, a page path (.html, pages/...) a plain page.
 *
 * Every answer is {code, msg, data}: code 0 with the route's data, or the code and msg of a Fail; a
 * route's byte[] goes out as it is.
 * Requests are handled one at a time, so routes need no locking of their own.
 */
public final class LocalServer {

    /** A path's answer: returns the data of a code-0 reply, or throws a Fail. */
    public interface Route {
        Object answer(Req req) throws Exception;
    }

    /** A code-0 answer with its own msg (a route returns done(msg, data) where the app shows the msg). */
    public static final class Done {
        final String msg;
        final Object data;

        Done(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public static Done done(String msg, Object data) {
        return new Done(msg, data);
    }

    /** A refused request: its code and msg go back as they are (1001 = not logged in). */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    /** Files served as they are by their path (uploaded images, the update's APK). */
    static final Map<String, byte[]> FILES = new HashMap<>();
    private static final List<Req> RECEIVED = new ArrayList<>();
    /** The placeholder picture (16x16 grey PNG) and page of the fixed hosts' paths. */
    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mOYRyJgGNUwqmH4agAA/YvaEHqgOgQAAAAASUVORK5CYII=");
    private static final byte[] PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>本地页面</title></head><body><p>本地页面</p></body></html>".getBytes(StandardCharsets.UTF_8);
    private static HttpServer http;
    private static Heartbeat heartbeat;
    private static CloudMachine machine;
    private static Data data;
    private static String baseUrl;

    /**
     * Starts the server (once) and returns its base URL, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start() throws Exception {
        if (http != null) {
            return baseUrl;
        }
        data = Data.load(System.getProperty("ydn.server.data", "stubs/server/data.json"));
        ROUTES.clear();
        RECEIVED.clear();
        for (Areas.Area area : Areas.ALL) {
            area.register();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", LocalServer::handle);
        // a request each thread: a download the client stopped reading does not hold up the others
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        heartbeat = new Heartbeat(data);
        String ws = heartbeat.open();
        machine = new CloudMachine(data);
        machine.open();

        for (String host : new String[]{"ydn.host", "ydn.wxhost", "ydn.servicehost", "ydn.h5host", "ydn.apihost", "ydn.sitehost", "ydn.webhost",
                "ydn.ftphost", "ydn.imghost", "ydn.assethost", "ydn.gamehubhost", "ydn.portalhost"}) {
            System.setProperty(host, baseUrl);
        }
        System.setProperty("ydn.heartbeat", ws);
        System.setProperty("ydn.sdk.config", baseUrl + "sdk/config?");
        System.setProperty("ydn.sdk.report", baseUrl + "sdk/report");
        return baseUrl;
    }

    /** Loads the data file afresh and forgets the requests received: each test starts from the shipped data. */
    public static synchronized void reset() throws Exception {
        Data fresh = Data.load(System.getProperty("ydn.server.data", "stubs/server/data.json"));
        synchronized (data) {
            data.reload(fresh);
            RECEIVED.clear();
        }
        machine.end(null);
    }

    public static synchronized void stop() throws Exception {
        if (http == null) {
            return;
        }
        http.stop(0);
        heartbeat.stop(1000);
        http = null;
        heartbeat = null;
    }

    /** The data the server works on (users, tokens, the data file's lists). */
    public static Data data() {
        return data;
    }

    /** The stand-in cloud machines the sessions' streams reach. */
    public static CloudMachine machine() {
        return machine;
    }

    /** The last request received on a YdnApi path, or null. */
    public static synchronized Req received(String api) {
        String path = Req.normalize(api);
        for (int i = RECEIVED.size() - 1; i >= 0; i--) {
            if (RECEIVED.get(i).path.equals(path)) {
                return RECEIVED.get(i);
            }
        }
        return null;
    }

    /** Registers a route for a YdnApi path; a query part of the path ("...?type=") is ignored. */
    public static void on(String api, Route route) {
        ROUTES.put(Req.normalize(api), route);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject(true);
        int status = 200;
        try {
            Req req = new Req(exchange, data);
            synchronized (LocalServer.class) {
                RECEIVED.add(req);
            }
            Route route = ROUTES.get(req.path);
            byte[] file = FILES.get(req.path);
            String type = java.net.URLConnection.guessContentTypeFromName(req.path);
            if (file == null && route == null && "image/png".equals(type)) {
                file = PICTURE;
            } else if (file == null && route == null && (req.path.endsWith(".html") || req.path.startsWith("pages/"))) {
                file = PAGE;
                type = "text/html; charset=utf-8";
            }
            if (file != null) {
                // a download without a Content-Type is never started by the app's downloader (Aria);
                // "Range: bytes=from-[to]" gets that part (206), as downloaders ask to resume
                exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                String range = req.header("Range");
                int from = 0;
                int to = file.length - 1;
                if (range != null && range.matches("bytes=\\d+-\\d*")) {
                    String[] ends = range.substring(6).split("-");
                    from = Integer.parseInt(ends[0]);
                    to = ends.length > 1 ? Math.min(to, Integer.parseInt(ends[1])) : to;
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                }
                exchange.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file, from, to - from + 1);
                }
                return;
            } else if (route == null) {
                status = 404;
                reply.put("code", 404);
                reply.put("msg", "接口不存在：" + req.path);
            } else {
                Object result;
                synchronized (data) {
                    result = route.answer(req);
                }
                if (result instanceof byte[]) {
                    // an outside service's own answer (the LightPlay SDK's config, its plugin file), sent as it is
                    exchange.sendResponseHeaders(200, ((byte[]) result).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) result);
                    }
                    return;
                }
                reply.put("code", 0);
                reply.put("msg", result instanceof Done ? ((Done) result).msg : "ok");
                reply.put("data", result instanceof Done ? ((Done) result).data : result);
            }
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (Exception e) {
            status = 500;
            reply.put("code", 500);
            reply.put("msg", String.valueOf(e));
        }
        byte[] bytes = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
