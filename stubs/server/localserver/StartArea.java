package localserver;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

/**
 * What the app's start calls: SplashActivity's launch config, and MainActivity's resume calls
 * (member info, pay config, a running cloud session).
 */
final class StartArea implements Areas.Area {

    @Override
    public void register() {
        Data data = LocalServer.data();
        // data.is_advertisement (1 = splash ad) and the version the update check reads
        // (apk_download: a path of this server, where ProfileArea keeps the APK)
        LocalServer.on(YdnApi.checkUpdate, req -> {
            JSONObject setup = (JSONObject) LocalServer.data().object("config").getJSONObject("setup").clone();
            setup.put("apk_download", "http://" + req.header("Host") + "/" + setup.getString("apk_download"));
            return setup;
        });
        // data.vx: 1 = WeChat pay offered
        LocalServer.on(YdnApi.payConfig, req -> data.object("config").getJSONObject("payConfig"));
        LocalServer.on(YdnApi.memberCenter, req -> member(req.needUser()));
        // The user's running cloud session, which the cloud-play paths keep under "session"
        // ({status: 203 while running, type: "gx" | "yt" | "gp", and the WeldaVoEntity fields}).
        LocalServer.on(YdnApi.easyUserConnectStatus, req -> {
            JSONObject session = req.needUser().getJSONObject("session");
            JSONObject result = new JSONObject(true);
            result.put("type", session == null ? "" : session.getString("type"));
            result.put("data", session == null ? new JSONObject().fluentPut("status", 0) : session);
            return result;
        });
    }

    /** The member info of a user, as MemberEntity reads it. */
    static JSONObject member(JSONObject user) {
        JSONObject member = new JSONObject(true);
        for (String key : new String[]{"id", "nickname", "figureurl", "autograph", "is_sm", "lottery_num", "is_mess", "assets"}) {
            member.put(key, user.get(key));
        }
        return member;
    }
}
