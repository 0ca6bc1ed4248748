/*
 * Registers the pay, menu, blind-box and free-zone routes on LocalServer, with each route reading
 * the data file or the signed-in user's JSON. Every pay route (menuOrder, boss, game, lucky,
 * bigMemberPay) calls newOrder, which makes sure the user has a "payOrders" array and appends the
 * order, and then hands it to payData. The pay checks and luckyDraw find that order again through
 * orders/order and read only its "paid" flag. The free-zone routes share the user's "freeTasks"
 * progress: rewardAdvertCallback raises read_count up to the task's count, and freeZoneReward then
 * pays "give" once into assets.play_coin.
 */
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Memberships, payments, the blind box and the free zone: the menus and prices of the data file
 * ("payMenu", "payHighMenu", "payBoss", "payBigMenu", "blindMenu", "blindPrizes", "freeTasks",
 * "freeDownTasks", "freeLuckPrizes"), delivery addresses (the user's "address"), orders and the
 * free-zone progress ("freeTasks": type -> {read_count, receive}).
 *
 * Every pay path creates an order in the user's "payOrders" ({out_trade_no, kind, title, price,
 * paytype, paid: false, ...}) and answers with what the pay SDKs take. Payment is a billing
 * service that does not run here: no path marks an order paid, so every check of an order answers
 * unpaid; only a test may set "paid" on an order, in its own code.
 */
final class PayArea implements Areas.Area {

    private static final Random RANDOM = new Random();
    private static int orderCount;

    @Override
    public void register() {
        LocalServer.on(YdnApi.payMenu, req -> LocalServer.data().object("payMenu"));
        LocalServer.on(YdnApi.highMenu, req -> LocalServer.data().object("payHighMenu"));
        // {name, phone, address, detailed_address}
        LocalServer.on(YdnApi.serAddress, req -> {
            JSONObject user = req.needUser();
            JSONObject address = new JSONObject(true);
            for (String key : new String[]{"name", "phone", "address", "detailed_address"}) {
                String value = req.param(key);
                if (value == null || value.trim().isEmpty()) {
                    throw new LocalServer.Fail(1, "收货信息不全");
                }
                address.put(key, value.trim());
            }
            user.put("address", address);
            return null;
        });
        // ?type=1 member, 2 unlimited, 3 diamonds {buy_id, paytype, is_goods, product_id}
        LocalServer.on(YdnApi.pay, req -> menuOrder(LocalServer.data(), req, LocalServer.data().object("payMenu")));
        LocalServer.on(YdnApi.payH5, req -> menuOrder(LocalServer.data(), req, LocalServer.data().object("payMenu")));
        LocalServer.on(YdnApi.highMenuPay, req -> menuOrder(LocalServer.data(), req, LocalServer.data().object("payHighMenu")));
        LocalServer.on(YdnApi.highMenuPayH5, req -> menuOrder(LocalServer.data(), req, LocalServer.data().object("payHighMenu")));
        // {orderno}: code 0 only for a paid order
        LocalServer.on(YdnApi.payCallback, req -> {
            if (!order(req.needUser(), req.param("orderno")).getBooleanValue("paid")) {
                throw new LocalServer.Fail(1, "订单未支付");
            }
            return null;
        });
        // {orderno}: data 1 = paid, 0 = not paid
        LocalServer.on(YdnApi.h5payCallback, req -> order(req.needUser(), req.param("orderno")).getBooleanValue("paid") ? 1 : 0);

        LocalServer.on(YdnApi.bossMember, req -> {
            JSONObject user = req.needUser();
            JSONObject result = new JSONObject(true);
            result.put("nickname", user.getString("nickname"));
            result.put("figureurl", user.getString("figureurl"));
            result.putAll(LocalServer.data().object("payBoss"));
            result.put("is_boss", user.getJSONObject("assets").getIntValue("is_boss"));
            return result;
        });
        // {pay_type, present (the platform)}: needs a delivery address
        LocalServer.Route boss = req -> {
            JSONObject user = req.needUser();
            if (user.get("address") == null) {
                throw new LocalServer.Fail(1, "请填写收货地址");
            }
            JSONObject menu = LocalServer.data().object("payBoss");
            JSONObject order = newOrder(user, "boss", menu.getString("title"), menu.getDoubleValue("killing_price"), req.params.getIntValue("pay_type"));
            order.put("present", req.param("present"));
            return payData(order);
        };
        LocalServer.on(YdnApi.bossPay, boss);
        LocalServer.on(YdnApi.bossPayH5, boss);

        LocalServer.on(YdnApi.bigMemberMenu, req -> LocalServer.data().list("payBigMenu"));
        // {menu_id, product_id, paytype}
        LocalServer.on(YdnApi.bigMemberPay, req -> {
            JSONObject menu = need(LocalServer.data().find("payBigMenu", "id", req.param("menu_id")), "请选择大会员类型");
            JSONObject product = need(LocalServer.data().find("products", "product_id", req.param("product_id")), "请选择游戏");
            JSONObject order = newOrder(req.needUser(), "bigMember", menu.getString("name"), menu.getDoubleValue("price"), req.params.getIntValue("paytype"));
            order.put("product_id", product.getLongValue("product_id"));
            return payData(order);
        });
        // {product_id, product_type, platform, paytype}
        LocalServer.Route game = req -> {
            JSONObject product = need(LocalServer.data().find("products", "product_id", req.param("product_id")), "商品不存在");
            JSONObject order = newOrder(req.needUser(), "game", product.getString("game_name"), product.getDoubleValue("price"), req.params.getIntValue("paytype"));
            order.put("product_id", product.getLongValue("product_id"));
            order.put("product_type", req.params.getIntValue("product_type"));
            return payData(order);
        };
        LocalServer.on(YdnApi.gamePay, game);
        LocalServer.on(YdnApi.gamePayH5, game);

        // The blind box: prizes by rarity, the menu, buying draws, checking the order, drawing
        LocalServer.on(YdnApi.prizeList, req -> new JSONObject().fluentPut("list", LocalServer.data().list("blindPrizes")));
        LocalServer.on(YdnApi.luckyMenu, req -> LocalServer.data().list("blindMenu"));
        // {buyId, type (pay type)}
        LocalServer.Route lucky = req -> {
            JSONObject menu = need(LocalServer.data().find("blindMenu", "id", req.param("buyId")), "盲盒不存在");
            JSONObject order = newOrder(req.needUser(), "blindBox", menu.getString("title"), menu.getDoubleValue("price"), req.params.getIntValue("type"));
            order.put("num", menu.getIntValue("num"));
            return payData(order);
        };
        LocalServer.on(YdnApi.luckyPay, lucky);
        LocalServer.on(YdnApi.luckyPayH5, lucky);
        // {order_id}: data 1 for a paid order, 0 (with the msg the app shows) for an unpaid one
        LocalServer.on(YdnApi.checkOrder, req -> order(req.needUser(), req.param("order_id")).getBooleanValue("paid")
                ? LocalServer.done("已支付", 1) : LocalServer.done("订单未支付", 0));
        // Draws the prizes of the user's first paid blind-box order not drawn yet
        LocalServer.on(YdnApi.luckyDraw, req -> {
            JSONObject paid = null;
            for (JSONObject order : orders(req.needUser())) {
                if ("blindBox".equals(order.getString("kind")) && order.getBooleanValue("paid") && !order.getBooleanValue("drawn")) {
                    paid = order;
                    break;
                }
            }
            need(paid, "暂无抽奖次数，请先购买盲盒");
            paid.put("drawn", true);
            List<JSONObject> games = new ArrayList<>();
            for (JSONObject prize : LocalServer.data().list("blindPrizes")) {
                for (int i = 0; i < prize.getJSONArray("list").size(); i++) {
                    games.add(prize.getJSONArray("list").getJSONObject(i));
                }
            }
            JSONArray result = new JSONArray();
            for (int i = 0; i < paid.getIntValue("num"); i++) {
                JSONObject won = games.get(RANDOM.nextInt(games.size()));
                result.add(new JSONObject(true).fluentPut("product_id", won.get("product_id")).fluentPut("game_name", won.get("game_name"))
                        .fluentPut("list_img", won.get("list_img")).fluentPut("product_status", 0).fluentPut("type", 1));
            }
            return result;
        });

        // The free zone: tasks with the user's progress, downloads, rewards, the lucky draw, free play
        LocalServer.on(YdnApi.freeZone, req -> {
            JSONObject progress = progress(req.needUser());
            List<JSONObject> tasks = new ArrayList<>();
            for (JSONObject task : LocalServer.data().list("freeTasks")) {
                JSONObject item = new JSONObject(true);
                item.putAll(task);
                JSONObject state = progress.getJSONObject(task.getString("type"));
                item.put("read_count", state == null ? 0 : state.getIntValue("read_count"));
                item.put("receive", state == null ? 0 : state.getIntValue("receive"));
                tasks.add(item);
            }
            JSONObject result = new JSONObject(true);
            result.putAll(LocalServer.data().object("freeZone"));
            result.put("task_center", tasks);
            result.put("down_task", LocalServer.data().list("freeDownTasks"));
            return result;
        });
        // Members may start the day's tasks over once a day
        LocalServer.on(YdnApi.resetTask, req -> {
            JSONObject user = req.needUser();
            if (user.getJSONObject("assets").getLongValue("member") <= 0) {
                throw new LocalServer.Fail(1, "开通会员后可免费刷新一次");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (today.equals(user.getString("freeReset"))) {
                throw new LocalServer.Fail(1, "今天已经刷新过了");
            }
            user.put("freeReset", today);
            user.put("freeTasks", new JSONObject(true));
            return null;
        });
        // ?type=: the reward of a finished task, once, as cloud coins
        LocalServer.on(YdnApi.freeZoneReward, req -> {
            JSONObject user = req.needUser();
            JSONObject task = need(LocalServer.data().find("freeTasks", "type", req.param("type")), "任务不存在");
            JSONObject state = progress(user).getJSONObject(task.getString("type"));
            if (state == null || state.getIntValue("read_count") < task.getIntValue("count")) {
                throw new LocalServer.Fail(1, "任务未完成");
            }
            if (state.getIntValue("receive") >= 1) {
                throw new LocalServer.Fail(1, "奖励已领取");
            }
            state.put("receive", 1);
            addCoins(user, task.getLongValue("give"));
            return null;
        });
        // {user_id, type, systemTime, transId, sign}: a watched reward video counts for its task
        LocalServer.on(YdnApi.rewardAdvertCallback, req -> {
            JSONObject user = req.needUser();
            String time = String.valueOf(req.params.getLongValue("systemTime"));
            int sum = 0;
            for (char c : time.toCharArray()) {
                sum += c - '0';
            }
            String transId = String.valueOf(req.param("transId"));
            int length = (int) Math.ceil(sum / 4.0);
            if (transId.length() < length || !md5(transId.substring(0, length)).equals(req.param("sign"))) {
                throw new LocalServer.Fail(1, "签名错误");
            }
            JSONObject task = need(LocalServer.data().find("freeTasks", "type", req.param("type")), "任务不存在");
            JSONObject state = progress(user).getJSONObject(task.getString("type"));
            if (state == null) {
                state = new JSONObject(true).fluentPut("read_count", 0).fluentPut("receive", 0);
                progress(user).put(task.getString("type"), state);
            }
            state.put("read_count", Math.min(task.getIntValue("count"), state.getIntValue("read_count") + 1));
            return null;
        });
        LocalServer.on(YdnApi.freeZoneLuckList, req -> LocalServer.data().list("freeLuckPrizes"));
        // One draw of the user's lottery_num: prize_id is the prize's cell in the 3x3 grid (4 is the button)
        LocalServer.on(YdnApi.freeZoneLuck, req -> {
            JSONObject user = req.needUser();
            if (user.getIntValue("lottery_num") <= 0) {
                throw new LocalServer.Fail(1, "次数不足");
            }
            user.put("lottery_num", user.getIntValue("lottery_num") - 1);
            List<JSONObject> prizes = LocalServer.data().list("freeLuckPrizes");
            int index = RANDOM.nextInt(prizes.size());
            JSONObject prize = prizes.get(index);
            addCoins(user, prize.getLongValue("coin"));
            JSONObject result = new JSONObject(true);
            result.put("prize_id", index < 4 ? index : index + 1);
            result.put("title", prize.getString("title"));
            result.put("list_img", prize.getString("list_img"));
            return result;
        });
        // {game_type}: a verified user may play; with the time and memberships the user holds
        LocalServer.on(YdnApi.checkUser, req -> {
            JSONObject user = req.needUser();
            JSONObject assets = user.getJSONObject("assets");
            JSONObject result = new JSONObject(true);
            result.put("is_play", user.getIntValue("is_sm"));
            result.put("give", assets.getLongValue("give"));
            result.put("member", assets.getLongValue("member"));
            String infinite = assets.getString("infinite_time");
            result.put("infinite_time", infinite == null || infinite.isEmpty() || "0".equals(infinite) ? 0 : 1);
            return result;
        });
    }

    /** An order of a menu item ("type" picks the list: 1 member, 2 infinite, 3 cloudPay), with its gift. */
    private static JSONObject menuOrder(Data data, Req req, JSONObject menu) {
        JSONObject user = req.needUser();
        String list = new String[]{"member", "infinite", "cloudPay"}[Math.max(0, Math.min(2, req.params.getIntValue("type") - 1))];
        JSONObject item = null;
        JSONArray items = menu.getJSONArray(list);
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.getJSONObject(i).getString("id").equals(req.param("buy_id"))) {
                item = items.getJSONObject(i);
            }
        }
        need(item, "套餐不存在");
        double price = item.getDoubleValue("price");
        int payType = req.params.getIntValue("paytype");
        if (payType == 3 && user.getJSONObject("assets").getDoubleValue("diamonds") < price * 10) {
            throw new LocalServer.Fail(1, "钻石余额不足");
        }
        boolean goods = req.params.getIntValue("is_goods") == 1 && item.getIntValue("is_goods") == 1;
        if (goods && user.get("address") == null) {
            throw new LocalServer.Fail(1, "请填写收货地址");
        }
        if (item.getIntValue("is_select") == 1 && data.find("products", "product_id", req.param("product_id")) == null) {
            throw new LocalServer.Fail(1, "请选择赠送的游戏");
        }
        JSONObject order = newOrder(user, list, item.getString("title"), price + (goods ? item.getDoubleValue("goods_price") : 0), payType);
        order.put("buy_id", item.getIntValue("id"));
        order.put("is_goods", goods ? 1 : 0);
        order.put("product_id", req.param("product_id"));
        return payData(order);
    }

    /** A new unpaid order of the user. */
    private static JSONObject newOrder(JSONObject user, String kind, String title, double price, int payType) {
        JSONObject order = new JSONObject(true);
        order.put("out_trade_no", "YDN" + System.currentTimeMillis() + String.format("%04d", ++orderCount % 10000));
        order.put("kind", kind);
        order.put("title", title);
        order.put("price", price);
        order.put("paytype", payType);
        order.put("paid", false);
        order.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders(user);
        user.getJSONArray("payOrders").add(order);
        return order;
    }

    /** What the pay SDKs take for the order: WeChat's signed fields, Alipay's order string ("list"), the order number. */
    private static JSONObject payData(JSONObject order) {
        String no = order.getString("out_trade_no");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = Long.toHexString(RANDOM.nextLong());
        JSONObject result = new JSONObject(true);
        result.put("appid", "YOUR_WX_APP_ID");
        result.put("partnerid", "YOUR_WX_PARTNER_ID");
        result.put("prepayid", "wx" + no);
        result.put("package", "Sign=WXPay");
        result.put("noncestr", nonce);
        result.put("timestamp", timestamp);
        // This paySign is an MD5 of only prepayid, noncestr and timestamp, with no merchant key.
        // WeChat's own pay signature covers all of the request's fields together with the merchant
        // key, so a real WeChat SDK call with these fields would be refused.
        result.put("paySign", md5("prepayid=wx" + no + "&noncestr=" + nonce + "&timestamp=" + timestamp));
        // This Alipay order string carries three plain fields with no app_id, biz_content or RSA
        // sign, and the subject is not URL-encoded. The Alipay SDK needs a signed order string, so
        // it would not accept this one.
        result.put("list", "out_trade_no=" + no + "&total_amount=" + String.format("%.2f", order.getDoubleValue("price"))
                + "&subject=" + order.getString("title"));
        result.put("out_trade_no", no);
        return result;
    }

    /** The user's orders, as the live objects. */
    private static List<JSONObject> orders(JSONObject user) {
        if (user.getJSONArray("payOrders") == null) {
            user.put("payOrders", new JSONArray());
        }
        List<JSONObject> result = new ArrayList<>();
        for (int i = 0; i < user.getJSONArray("payOrders").size(); i++) {
            result.add(user.getJSONArray("payOrders").getJSONObject(i));
        }
        return result;
    }

    /** The user's order with the number, or a refusal. */
    private static JSONObject order(JSONObject user, String no) {
        for (JSONObject order : orders(user)) {
            if (order.getString("out_trade_no").equals(no)) {
                return order;
            }
        }
        throw new LocalServer.Fail(1, "订单不存在");
    }

    private static JSONObject progress(JSONObject user) {
        if (user.getJSONObject("freeTasks") == null) {
            user.put("freeTasks", new JSONObject(true));
        }
        return user.getJSONObject("freeTasks");
    }

    private static void addCoins(JSONObject user, long coins) {
        JSONObject assets = user.getJSONObject("assets");
        assets.put("play_coin", assets.getLongValue("play_coin") + coins);
    }

    private static <T> T need(T value, String msg) {
        if (value == null) {
            throw new LocalServer.Fail(1, msg);
        }
        return value;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
