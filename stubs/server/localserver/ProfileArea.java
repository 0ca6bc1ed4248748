package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Profile, settings, help, feedback, wallet and invite codes: the profile kept on the user
 * (nickname, sex, birth, figureurl), the help articles ("helpArticles"), feedback kept on the user
 * under "feedbacks", the balance history ("balanceLogs", owner by phone in "user", money signed) and
 * the invite codes (a user's own code kept as "share_code", the code redeemed as "share_used").
 */
final class ProfileArea implements Areas.Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register() {
        // The update's package (a stand-in: UpdateDialog only downloads it and hands it to the
        // installer) and the help articles' picture
        LocalServer.FILES.put("download/ydn.apk", new byte[256 * 1024]);
        BufferedImage picture = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0x3D7BF0));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalServer.FILES.put("help/guide.png", png.toByteArray());
        // The profile as PersonInfoActivity reads it; year is the age from the birth year
        LocalServer.on(YdnApi.userInfo, req -> {
            JSONObject user = req.needUser();
            JSONObject result = new JSONObject(true);
            result.put("figureurl", user.getString("figureurl"));
            result.put("nickname", user.getString("nickname"));
            result.put("account", user.getString("account"));
            result.put("birth", user.getString("birth"));
            result.put("year", user.getString("birth") == null ? 0 : LocalDate.now().getYear() - Integer.parseInt(user.getString("birth").substring(0, 4)));
            result.put("is_phone", user.getString("phone") == null ? 0 : 1);
            result.put("is_qq", user.getIntValue("is_qq"));
            result.put("is_wx", user.getIntValue("is_wx"));
            result.put("sex", user.getIntValue("sex"));
            return result;
        });
        // {figureurl?, sex?, birth?} from the profile, {nickname} from ReviseNicknameActivity
        LocalServer.on(YdnApi.editUserInfo, req -> {
            JSONObject user = req.needUser();
            if (req.params.containsKey("nickname")) {
                String nickname = req.param("nickname").trim();
                if (nickname.isEmpty() || nickname.length() > 16) {
                    throw new LocalServer.Fail(1, "昵称需为1-16个字符");
                }
                user.put("nickname", nickname);
            }
            if (req.params.containsKey("sex")) {
                int sex = req.params.getIntValue("sex");
                if (sex != 1 && sex != 2) {
                    throw new LocalServer.Fail(1, "性别有误");
                }
                user.put("sex", sex);
            }
            if (req.params.containsKey("birth")) {
                try {
                    if (LocalDate.parse(req.param("birth")).isAfter(LocalDate.now())) {
                        throw new LocalServer.Fail(1, "生日不能晚于今天");
                    }
                } catch (DateTimeParseException e) {
                    throw new LocalServer.Fail(1, "生日格式有误");
                }
                user.put("birth", req.param("birth"));
            }
            if (req.params.containsKey("figureurl")) {
                user.put("figureurl", req.param("figureurl"));
            }
            return LocalServer.done("修改成功", null);
        });
        // ?limit=&page=&type=: the articles of the type, paged
        LocalServer.on(YdnApi.helpCenter, req -> {
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject article : LocalServer.data().list("helpArticles")) {
                if (req.param("type") == null || req.param("type").equals(article.getString("type"))) {
                    result.add(OrderArea.pick(article, "id", "title"));
                }
            }
            return req.page(result, 20);
        });
        LocalServer.on(YdnApi.helpDetail, req -> {
            JSONObject article = LocalServer.data().find("helpArticles", "id", req.param("id"));
            if (article == null) {
                throw new LocalServer.Fail(1, "文章不存在");
            }
            // pictures of this server ("/help/...") get its address
            return new JSONObject().fluentPut("content", article.getString("content").replace("src=\"/", "src=\"http://" + req.header("Host") + "/"));
        });
        // {account, problem_time, problem_game, problem_content, phone_model, contact}: kept with its user
        LocalServer.on(YdnApi.feedback, req -> {
            JSONObject user = req.needUser();
            for (String key : new String[]{"account", "problem_time", "problem_game", "problem_content", "contact"}) {
                if (req.param(key) == null || req.param(key).trim().isEmpty()) {
                    throw new LocalServer.Fail(1, "请填写完整的反馈信息");
                }
            }
            if (user.getJSONArray("feedbacks") == null) {
                user.put("feedbacks", new JSONArray());
            }
            user.getJSONArray("feedbacks").add(new JSONObject(true).fluentPutAll(req.params));
            return LocalServer.done("提交成功，感谢您的反馈", null);
        });
        // {type}: 0 all, 1 income, 2 expense; the user's records, newest first
        LocalServer.on(YdnApi.balanceList, req -> {
            JSONObject user = req.needUser();
            int type = req.params.getIntValue("type");
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject log : LocalServer.data().list("balanceLogs")) {
                double money = log.getDoubleValue("money");
                if (String.valueOf(user.getString("phone")).equals(log.getString("user"))
                        && (type == 0 || type == 1 && money > 0 || type == 2 && money < 0)) {
                    JSONObject row = OrderArea.pick(log, "date_str", "time_str", "title");
                    row.put("money_str", String.format("%+.2f", money));
                    result.add(0, row);
                }
            }
            return result;
        });
        // The user's own invite code, made on first asking
        LocalServer.on(YdnApi.getShareId, req -> {
            JSONObject user = req.needUser();
            if (user.getString("share_code") == null) {
                String code;
                do {
                    code = Long.toString(100000 + RANDOM.nextInt(900000)) + (char) ('A' + RANDOM.nextInt(26));
                } while (LocalServer.data().find("users", "share_code", code) != null);
                user.put("share_code", code);
            }
            return new JSONObject().fluentPut("code", user.getString("share_code"));
        });
        // ?code=: another user's code, once per user
        LocalServer.on(YdnApi.useShareId, req -> {
            JSONObject user = req.needUser();
            String code = req.param("code") == null ? "" : req.param("code").trim();
            if (code.isEmpty()) {
                throw new LocalServer.Fail(1, "请输入邀请码");
            }
            JSONObject owner = LocalServer.data().find("users", "share_code", code);
            if (owner == null) {
                throw new LocalServer.Fail(1, "邀请码不存在");
            }
            if (owner == user) {
                throw new LocalServer.Fail(1, "不能使用自己的邀请码");
            }
            if (user.getString("share_used") != null) {
                throw new LocalServer.Fail(1, "您已使用过邀请码");
            }
            user.put("share_used", code);
            return null;
        });
    }
}
