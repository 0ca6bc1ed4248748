package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The streaming screens (GamePlayActivity with its control panel, OutfitActivity, EasyPlayActivity).
 *
 * Key layouts are PlayArea's "playOutfits"; a saved one is the user's own (user_id), hidden from the hall
 * until shared, and the user plays its device type with it (the user's "outfitUse", type -> id). The
 * EasyPlay control configs are the user's "controlConfigs" ({id, title, m_key: appId_memberId, h_value:
 * mode, m_value, is_enabled}), one enabled per key and mode. Hang-up, restart and the hang time act on
 * the user's running session (PlayArea's "session").
 */
final class StreamArea implements Areas.Area {

    /** The hang time of each hang-up choice (s); 4 hangs until stopped. */
    private static final long[] HANG = {0, 300, 900, 1800, 0};

    @Override
    public void register() {
        // The layout the user plays with: the keyboard-mouse one, else the gamepad one; none gives the default
        LocalServer.on(YdnApi.usingOutfit, req -> {
            JSONObject use = req.needUser().getJSONObject("outfitUse");
            for (String type : new String[]{"1", "2"}) {
                if (use != null && use.getString(type) != null) {
                    return LocalServer.data().find("playOutfits", "id", use.getString(type));
                }
            }
            return null;
        });
        // {title, m_value, h_value (device type), img}: a new layout of the user's, used from now on
        LocalServer.on(YdnApi.saveOutfit, req -> {
            JSONObject user = req.needUser();
            if (isEmpty(req.param("title")) || isEmpty(req.param("m_value"))) {
                throw new LocalServer.Fail(1, "请输入配置名称");
            }
            long id = 0;
            for (JSONObject outfit : LocalServer.data().list("playOutfits")) {
                id = Math.max(id, outfit.getLongValue("id"));
            }
            JSONObject outfit = new JSONObject(true).fluentPut("id", id + 1).fluentPut("user_id", user.getLongValue("id"))
                    .fluentPut("nickname", user.getString("nickname")).fluentPut("title", req.param("title"))
                    .fluentPut("type", req.params.getIntValue("h_value")).fluentPut("is_show", 0)
                    .fluentPut("img", req.param("img")).fluentPut("m_value", req.param("m_value"));
            LocalServer.data().array("playOutfits").add(outfit);
            JSONObject use = user.getJSONObject("outfitUse");
            if (use == null) {
                use = new JSONObject();
                user.put("outfitUse", use);
            }
            use.put(outfit.getString("type"), outfit.getString("id"));
            return LocalServer.done("保存成功", null);
        });
        // {id: 1..4}: the running session hangs for 5, 15 or 30 min, or until stopped (hangSeconds 0)
        LocalServer.on(YdnApi.startOutboard, req -> {
            int id = req.params.getIntValue("id");
            if (id < 1 || id >= HANG.length) {
                throw new LocalServer.Fail(1, "请选择挂机时长");
            }
            JSONObject session = session(req);
            session.put("hangSeconds", HANG[id]);
            session.put("hangSince", System.currentTimeMillis());
            return null;
        });
        // {boxParams}: the game of the running session starts again
        LocalServer.on(YdnApi.restartGame, req -> {
            JSONObject session = session(req);
            session.put("restarts", session.getIntValue("restarts") + 1);
            return LocalServer.done("游戏已重启", null);
        });
        // {m_key, page, limit, h_value}: the user's configs of the key and mode
        LocalServer.on(YdnApi.allControlConfig, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object each : configs(req.needUser())) {
                JSONObject config = (JSONObject) each;
                if (config.getString("m_key").equals(req.param("m_key")) && config.getIntValue("h_value") == req.params.getIntValue("h_value")) {
                    list.add(config);
                }
            }
            return req.page(list, 50);
        });
        // ?id=: the config is the one enabled for its key and mode
        LocalServer.on(YdnApi.startControlConfig, req -> {
            JSONObject config = config(req);
            for (Object each : configs(req.needUser())) {
                JSONObject other = (JSONObject) each;
                if (other.getString("m_key").equals(config.getString("m_key")) && other.getIntValue("h_value") == config.getIntValue("h_value")) {
                    other.put("is_enabled", other == config ? 1 : 0);
                }
            }
            return null;
        });
        // ?id=: the config is deleted
        LocalServer.on(YdnApi.delControlConfig, req -> {
            configs(req.needUser()).remove(config(req));
            return null;
        });
        // {title, m_key, m_value, h_value, id?}: a new config, or the config of the id changed
        LocalServer.on(YdnApi.saveControlConfig, req -> {
            JSONArray configs = configs(req.needUser());
            if (isEmpty(req.param("title")) || isEmpty(req.param("m_key"))) {
                throw new LocalServer.Fail(1, "请输入配置名称");
            }
            JSONObject config;
            if (req.param("id") != null) {
                config = config(req);
            } else {
                long id = 0;
                for (Object each : configs) {
                    id = Math.max(id, ((JSONObject) each).getLongValue("id"));
                }
                config = new JSONObject(true).fluentPut("id", id + 1).fluentPut("is_enabled", 0);
                configs.add(config);
            }
            for (String key : new String[]{"title", "m_key", "m_value"}) {
                config.put(key, req.param(key));
            }
            config.put("h_value", req.params.getIntValue("h_value"));
            return null;
        });
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static JSONObject session(Req req) {
        JSONObject session = req.needUser().getJSONObject("session");
        if (session == null) {
            throw new LocalServer.Fail(1, "没有进行中的游戏");
        }
        return session;
    }

    private static JSONArray configs(JSONObject user) {
        JSONArray configs = user.getJSONArray("controlConfigs");
        if (configs == null) {
            configs = new JSONArray();
            user.put("controlConfigs", configs);
        }
        return configs;
    }

    private static JSONObject config(Req req) {
        for (Object each : configs(req.needUser())) {
            if (((JSONObject) each).getString("id").equals(req.param("id"))) {
                return (JSONObject) each;
            }
        }
        throw new LocalServer.Fail(1, "配置不存在");
    }
}
