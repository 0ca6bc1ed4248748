package localserver;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * My orders (OrderActivity, OrderFragment, OrderDetailCallback), rights protection (arbitration
 * cases: RightsProtectionFragment, ComplaintDialog) and the image upload. Orders are the data
 * file's "myOrders" (owner by phone in "user", newest last); an order's case is kept under "arb"
 * ({status: 1 pending, 2 rejected, 3 passed, 4 cancelled, reason, detail, tktype, image}).
 */
final class OrderArea implements Areas.Area {

    @Override
    public void register() {
        LocalServer.on(YdnApi.getGGMenu, req -> LocalServer.data().list("orderMenu"));
        // The user's orders of one product type, newest first, paged
        LocalServer.on(YdnApi.myOrder, req -> {
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject order : orders(req.needUser())) {
                if (order.getIntValue("product_type") == req.params.getIntValue("product_type")) {
                    result.add(pick(order, "order_id", "product_type", "product_id", "product_name", "list_img"));
                }
            }
            return req.page(result, 20);
        });
        // The account of an order; an order with no account yet is shown on the order page (code 2)
        LocalServer.on(YdnApi.myOrderDetail, req -> {
            JSONObject order = order(req);
            if (order.getString("account") == null) {
                throw new LocalServer.Fail(2, "请在订单页查看");
            }
            return pick(order, "account", "account_pwd", "account_email_login", "account_email", "account_email_pwd");
        });
        // All the user's orders, each with its case (or none) as "list"
        LocalServer.on(YdnApi.arbList, req -> {
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject order : orders(req.needUser())) {
                JSONObject item = pick(order, "order_id", "create_time", "product_status", "product_type", "buy_type");
                item.put("title", order.getString("product_name"));
                item.put("list", order.getJSONObject("arb"));
                result.add(item);
            }
            return req.page(result, 50);
        });
        // A new case; refused while one is pending or after one passed
        LocalServer.on(YdnApi.arb, req -> {
            JSONObject order = order(req);
            JSONObject arb = order.getJSONObject("arb");
            if (arb != null && (arb.getIntValue("status") == 1 || arb.getIntValue("status") == 3)) {
                throw new LocalServer.Fail(1, "该订单已申请维权");
            }
            if (empty(req.param("reason")) || empty(req.param("detail"))) {
                throw new LocalServer.Fail(1, "请填写维权原因和描述");
            }
            int type = req.params.getIntValue("tktype");
            if (type != 1 && type != 2) {
                throw new LocalServer.Fail(1, "请选择退款方式");
            }
            arb = new JSONObject(true);
            arb.put("status", 1);
            arb.put("reason", req.param("reason"));
            arb.put("detail", req.param("detail"));
            arb.put("tktype", type);
            arb.put("image", req.params.getJSONArray("image") == null ? new ArrayList<>() : req.params.getJSONArray("image"));
            arb.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("arb", arb);
            return LocalServer.done("维权申请已提交", null);
        });
        // Only a pending case can be cancelled
        LocalServer.on(YdnApi.cancelArb, req -> {
            JSONObject arb = order(req).getJSONObject("arb");
            if (arb == null || arb.getIntValue("status") != 1) {
                throw new LocalServer.Fail(1, "该维权无法撤销");
            }
            arb.put("status", 4);
            return null;
        });
        // Multipart {images: file, tofrom}: keeps the image, served from then on, and answers its URL
        LocalServer.on(YdnApi.uploadImage, req -> {
            req.needUser();
            Req.Upload image = req.files.get("images");
            if (image == null || image.bytes.length == 0) {
                throw new LocalServer.Fail(1, "请选择图片");
            }
            String name = image.fileName.contains(".") ? image.fileName.substring(image.fileName.lastIndexOf('.')) : "";
            String path = "upload/" + req.param("tofrom") + "/" + UUID.randomUUID().toString().replace("-", "") + name;
            LocalServer.FILES.put(path, image.bytes);
            return "http://" + req.header("Host") + "/" + path;
        });
    }

    /** The user's orders, newest first. */
    private static List<JSONObject> orders(JSONObject user) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject order : LocalServer.data().list("myOrders")) {
            if (user.getString("phone").equals(order.getString("user"))) {
                result.add(0, order);
            }
        }
        return result;
    }

    /** The user's order named by order_id or channel_order_no. */
    private static JSONObject order(Req req) {
        String id = req.param("order_id") != null ? req.param("order_id") : req.param("channel_order_no");
        for (JSONObject order : orders(req.needUser())) {
            if (order.getString("order_id").equals(id)) {
                return order;
            }
        }
        throw new LocalServer.Fail(1, "订单不存在");
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject result = new JSONObject(true);
        for (String key : keys) {
            result.put(key, from.get(key));
        }
        return result;
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
