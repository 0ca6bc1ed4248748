package localserver;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Login and account: the image captcha (kept under "loginCaptchas" by task id), the SMS code sent
 * once it is answered (kept under "loginSmsCodes" by phone; no SMS leaves this machine, a test
 * reads the code there), login by code or password, setting and resetting the password, binding a
 * phone, real-name verification, logout and account deletion.
 */
final class LoginArea implements Areas.Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register() {
        Data data = LocalServer.data();
        // {phone} -> {task_id, image}: a new four-digit captcha drawn as a PNG
        LocalServer.on(YdnApi.createCaptcha, req -> {
            String answer = digits(4);
            String taskId = UUID.randomUUID().toString().replace("-", "");
            data.object("loginCaptchas").put(taskId, new JSONObject(true).fluentPut("phone", req.param("phone")).fluentPut("answer", answer));
            JSONObject result = new JSONObject(true);
            result.put("task_id", taskId);
            result.put("image", "data:image/png;base64," + image(answer));
            return result;
        });
        // ?phoneNumber= {task_id, answer}: a captcha is answered once; a right answer issues a six-digit code
        LocalServer.on(YdnApi.sendSms, req -> {
            String phone = need(req, "phoneNumber", "请输入手机号码");
            JSONObject captcha = (JSONObject) data.object("loginCaptchas").remove(String.valueOf(req.param("task_id")));
            if (captcha == null || !phone.equals(captcha.getString("phone")) || !captcha.getString("answer").equalsIgnoreCase(String.valueOf(req.param("answer")).trim())) {
                throw new LocalServer.Fail(1, "图形验证码错误");
            }
            data.object("loginSmsCodes").put(phone, digits(6));
            return null;
        });
        // {phoneNumber, code | password, platform}; with code, password and rpassword it also sets the password
        LocalServer.on(YdnApi.accountLogin, req -> {
            String phone = need(req, "phoneNumber", "请输入手机号码");
            JSONObject user = data.userByPhone(phone);
            if (req.param("code") != null) {
                checkCode(data, phone, req.param("code"));
                if (user == null) {
                    user = data.newUser(phone);
                }
                if (req.param("password") != null) {
                    user.put("password", password(req));
                }
            } else if (user == null || req.param("password") == null || !req.param("password").equals(user.getString("password"))) {
                throw new LocalServer.Fail(1, "账号或密码错误");
            }
            return signIn(data, user);
        });
        // {phoneNumber, code, password, rpassword}
        LocalServer.on(YdnApi.resetPwd, req -> {
            String phone = need(req, "phoneNumber", "请输入手机号码");
            JSONObject user = data.userByPhone(phone);
            if (user == null) {
                throw new LocalServer.Fail(1, "该手机号未注册");
            }
            checkCode(data, phone, req.param("code"));
            user.put("password", password(req));
            return LocalServer.done("密码重置成功", null);
        });
        // {phoneNumber, code, password} for the signed-in user
        LocalServer.on(YdnApi.bindPhone, req -> {
            JSONObject user = req.needUser();
            String phone = need(req, "phoneNumber", "请输入手机号码");
            JSONObject owner = data.userByPhone(phone);
            if (owner != null && owner != user) {
                throw new LocalServer.Fail(1, "该手机号已绑定其他账号");
            }
            checkCode(data, phone, req.param("code"));
            user.put("phone", phone);
            user.put("account", phone);
            user.put("password", need(req, "password", "请输入密码"));
            return null;
        });
        // {user_id: "<id>-yunplay", card, true_name}
        LocalServer.on(YdnApi.setSmrz, req -> {
            String id = String.valueOf(req.param("user_id")).replace("-yunplay", "");
            JSONObject user = data.find("users", "id", id);
            if (user == null) {
                throw new LocalServer.Fail(1, "用户不存在");
            }
            need(req, "true_name", "请输入您的真实姓名");
            if (!idCard(String.valueOf(req.param("card")))) {
                throw new LocalServer.Fail(1, "身份证号码有误");
            }
            user.put("true_name", req.param("true_name"));
            user.put("card", req.param("card"));
            user.put("is_sm", 1);
            return null;
        });
        LocalServer.on(YdnApi.loginOut, req -> {
            data.signOut(req.header("AccessToken"));
            return null;
        });
        // {phoneNumber, code}: the signed-in user's own phone and a code sent to it
        LocalServer.on(YdnApi.destroyAccount, req -> {
            JSONObject user = req.needUser();
            String phone = need(req, "phoneNumber", "请输入手机号码");
            if (!phone.equals(user.getString("phone"))) {
                throw new LocalServer.Fail(1, "手机号与当前账号不符");
            }
            checkCode(data, phone, req.param("code"));
            data.removeUser(user);
            return null;
        });
    }

    /** The login answer as the login listeners read it. */
    private static JSONObject signIn(Data data, JSONObject user) {
        JSONObject result = new JSONObject(true);
        result.put("token", data.signIn(user));
        result.put("user_id", user.get("id"));
        result.put("code", user.getString("code"));
        result.put("isbind", user.getString("phone") == null ? 0 : 1);
        return result;
    }

    /** The code issued to the phone is used up by a right answer; a wrong one is refused. */
    private static void checkCode(Data data, String phone, String code) {
        JSONObject codes = data.object("loginSmsCodes");
        if (code == null || !code.equals(codes.getString(phone))) {
            throw new LocalServer.Fail(1, "验证码错误");
        }
        codes.remove(phone);
    }

    private static String password(Req req) {
        String password = need(req, "password", "请输入密码");
        if (!password.equals(req.param("rpassword"))) {
            throw new LocalServer.Fail(1, "输入的密码不一致，请重新输入");
        }
        return password;
    }

    private static String need(Req req, String name, String msg) {
        String value = req.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new LocalServer.Fail(1, msg);
        }
        return value;
    }

    private static String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(RANDOM.nextInt(10));
        }
        return out.toString();
    }

    /** A mainland ID number: 17 digits and the check character of GB 11643. */
    private static boolean idCard(String card) {
        if (!card.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(card.charAt(17));
    }

    /** The captcha's digits drawn as seven-segment figures (no fonts needed), as base64 PNG. */
    private static String image(String text) throws Exception {
        // segments a..g of 0-9, bit 0 = a (top), clockwise, bit 6 = g (middle)
        int[] figures = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage image = new BufferedImage(24 * text.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1A1A1A));
        for (int i = 0; i < text.length(); i++) {
            int s = figures[text.charAt(i) - '0'];
            int x = 6 + i * 24;
            int y = 4 + RANDOM.nextInt(5);
            int[][] bars = {{x, y, 14, 3}, {x + 13, y, 3, 15}, {x + 13, y + 14, 3, 15}, {x, y + 27, 14, 3},
                    {x - 1, y + 14, 3, 15}, {x - 1, y, 3, 15}, {x, y + 13, 14, 3}};
            for (int b = 0; b < 7; b++) {
                if ((s >> b & 1) == 1) {
                    g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
