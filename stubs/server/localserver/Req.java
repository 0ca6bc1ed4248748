package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the routes see it: the path (no leading slash, no query), the parameters of the
 * query and of the body merged (JSON, form or multipart; the body wins), the uploaded files, the
 * headers, and the user of the AccessToken header. Also the paging and keyword helpers.
 */
public final class Req {

    /** An uploaded file part. */
    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final JSONObject params = new JSONObject(true);
    public final Map<String, Upload> files = new HashMap<>();
    public final Headers headers;
    private final Data data;

    Req(HttpExchange exchange, Data data) throws IOException {
        this.data = data;
        method = exchange.getRequestMethod();
        // The request target as sent: "//path" (host "/" + api "/path") would parse as a host.
        String target = exchange.getRequestURI().toString();
        path = normalize(target);
        headers = exchange.getRequestHeaders();
        if (target.indexOf('?') >= 0) {
            putForm(target.substring(target.indexOf('?') + 1));
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(headers.getFirst("Content-Type"));
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            putMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(new String(body, StandardCharsets.UTF_8));
        } else {
            params.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
        }
    }

    /** "/a//b?x=1" and "a/b?x=" both give "a/b". */
    static String normalize(String api) {
        int q = api.indexOf('?');
        String p = (q < 0 ? api : api.substring(0, q)).replaceAll("/+", "/");
        return p.startsWith("/") ? p.substring(1) : p;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String param(String name) {
        return params.getString(name);
    }

    /** The user of the AccessToken header, or null. */
    public JSONObject user() {
        return data.userByToken(header("AccessToken"));
    }

    /** The user of the AccessToken header; without one the request is refused with code 1001. */
    public JSONObject needUser() {
        JSONObject user = user();
        if (user == null) {
            throw new LocalServer.Fail(1001, "登录已失效，请重新登录");
        }
        return user;
    }

    /** One page of the items, as callers read it: {count, list}; page from 1, limit as sent. */
    public JSONObject page(List<?> items, int defaultLimit) {
        int page = Math.max(1, params.getIntValue("page"));
        int limit = params.containsKey("limit") ? params.getIntValue("limit") : defaultLimit;
        int from = Math.min(items.size(), (page - 1) * limit);
        int to = Math.min(items.size(), from + limit);
        JSONObject result = new JSONObject(true);
        result.put("count", items.size());
        result.put("list", new ArrayList<>(items.subList(from, to)));
        return result;
    }

    /** The items whose fields contain the keyword (ignoring case); all items for an empty keyword. */
    public static List<JSONObject> filter(List<JSONObject> items, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return items;
        }
        String word = keyword.trim().toLowerCase();
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject item : items) {
            for (String field : fields) {
                String value = item.getString(field);
                if (value != null && value.toLowerCase().contains(word)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    private void putForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                params.put(key, value);
            }
        }
    }

    private void putMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, partStart, next - 2);
            int headEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String head = new String(part, 0, headEnd, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(part, headEnd + 4, part.length);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.put(name, new Upload(fileName, content));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
