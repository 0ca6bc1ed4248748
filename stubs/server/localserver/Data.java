package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's data: the data file loaded at start and kept in memory (changes are not written
 * back), plus the tokens handed out at sign-in. A user is a JSONObject of the file's "users" list;
 * areas keep a user's own state (collections, orders, history, ...) under keys of that object.
 */
public final class Data {

    private final JSONObject root;
    private final Map<String, JSONObject> tokens = new HashMap<>();

    private Data(JSONObject root) {
        this.root = root;
    }

    /** Loads the data file, then the area files in the "data" folder beside it (each adds its own top-level keys). */
    static Data load(String file) throws Exception {
        JSONObject root = read(Paths.get(file));
        java.io.File[] areas = Paths.get(file).resolveSibling("data").toFile().listFiles((dir, name) -> name.endsWith(".json"));
        if (areas != null) {
            java.util.Arrays.sort(areas);
            for (java.io.File area : areas) {
                root.putAll(read(area.toPath()));
            }
        }
        return new Data(root);
    }

    private static JSONObject read(java.nio.file.Path path) throws Exception {
        return JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    /** Takes the other data's content in place, so areas holding this object see it (LocalServer.reset). */
    void reload(Data fresh) {
        root.clear();
        root.putAll(fresh.root);
        tokens.clear();
    }

    /** A top-level object of the data file (e.g. "config"). */
    public JSONObject object(String name) {
        return root.getJSONObject(name);
    }

    /** A top-level list of the data file (e.g. "games", "products"), as the live objects. */
    public List<JSONObject> list(String name) {
        JSONArray array = root.getJSONArray(name);
        List<JSONObject> result = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                result.add(array.getJSONObject(i));
            }
        }
        return result;
    }

    /** A top-level list of the data file as the live array, to add items to (a saved layout). */
    public JSONArray array(String name) {
        return root.getJSONArray(name);
    }

    /** The first item of a list whose field has the value (compared as text), or null. */
    public JSONObject find(String list, String field, Object value) {
        for (JSONObject item : list(list)) {
            if (String.valueOf(value).equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }

    public JSONObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The user whose access code (the login's data.code, sent as AccessCode / from_id) matches. */
    public JSONObject userByCode(String code) {
        return code == null || code.isEmpty() ? null : find("users", "code", code);
    }

    public JSONObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    /** A new user for the phone number, built from the file's "newUser" template. */
    public JSONObject newUser(String phone) {
        List<JSONObject> users = list("users");
        long id = 10001;
        for (JSONObject user : users) {
            id = Math.max(id, user.getLongValue("id") + 1);
        }
        JSONObject user = JSON.parseObject(object("newUser").toJSONString(), Feature.OrderedField);
        user.put("id", id);
        user.put("phone", phone);
        user.put("account", phone);
        user.put("nickname", "玩家" + phone.substring(Math.max(0, phone.length() - 4)));
        root.getJSONArray("users").add(user);
        return user;
    }

    /** Signs the user in: a new token (the AccessToken header) and access code; returns the token. */
    public String signIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        user.put("code", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        return token;
    }

    /** Deletes the user and ends all its sessions. */
    public void removeUser(JSONObject user) {
        root.getJSONArray("users").remove(user);
        tokens.values().removeIf(u -> u == user);
    }

    /** Ends the session of the token; the token is refused from then on. */
    public void signOut(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }
}
