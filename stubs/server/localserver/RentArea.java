package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Rent-a-PC: the rental list (RentComputerListActivity), renting (RentSureOrderActivity), rent
 * orders (LeaseOrderFragment, RentOrderDetailActivity) and the user's own listings
 * (RentComputerWantActivity, RentComputerActivity). Listings are the data file's "rentGoods" by
 * id ({owner: phone, status: 1 approved / 0 in review, pay_status: 1 rented, sales, prices: hour,
 * day and month price, "" where not offered}); orders are "rentOrders" by order_no ({user: phone,
 * status: 0 unpaid, 1 ongoing, 2 ended}). A new order stays unpaid: no path here takes a payment.
 */
final class RentArea implements Areas.Area {

    /** The specs by position: type 1 hour, 2 day, 3 month. */
    private static final String[] TITLES = {"时租", "日租", "月租"};
    private static final String[] UNITS = {"小时", "天", "月"};
    private static final String[] STATUS = {"待支付", "进行中", "已完成"};

    @Override
    public void register() {
        LocalServer.on(YdnApi.goodsSku, req -> LocalServer.data().list("rentSkus"));
        // Approved listings not rented out; type (spec, "" or 0 = any) and price range filter,
        // sort_str "" (by id), sales, price_asc or price_desc sorts; each shows the price of that spec
        // (any type: its first offered spec)
        LocalServer.on(YdnApi.getRentList, req -> {
            int type = req.params.getIntValue("type");
            BigDecimal min = price(req.param("min_price"), true);
            BigDecimal max = price(req.param("max_price"), true);
            List<JSONObject> result = new ArrayList<>();
            for (Object value : goods().values()) {
                JSONObject item = (JSONObject) value;
                int spec = type > 0 ? type : firstSpec(item);
                if (item.getIntValue("status") != 1 || item.getIntValue("pay_status") != 0 || spec == 0
                        || prices(item).getString(spec - 1).isEmpty()) {
                    continue;
                }
                BigDecimal price = new BigDecimal(prices(item).getString(spec - 1));
                if ((min != null && price.compareTo(min) < 0) || (max != null && price.compareTo(max) > 0)) {
                    continue;
                }
                JSONObject row = OrderArea.pick(item, "id", "title", "tags", "sales");
                row.put("price", prices(item).getString(spec - 1));
                row.put("unit_str", UNITS[spec - 1]);
                result.add(row);
            }
            String sort = String.valueOf(req.param("sort_str"));
            Comparator<JSONObject> byPrice = Comparator.comparing(row -> new BigDecimal(row.getString("price")));
            if (sort.equals("sales")) {
                result.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("sales")).reversed());
            } else if (sort.equals("price_asc")) {
                result.sort(byPrice);
            } else if (sort.equals("price_desc")) {
                result.sort(byPrice.reversed());
            }
            return req.page(result, 20);
        });
        // type "1": the specs to rent an approved listing by; type "0": the user's own listing to
        // edit, or an empty one (id "") to publish
        LocalServer.on(YdnApi.getRentGoods, req -> {
            JSONObject item = goods().getJSONObject(String.valueOf(req.param("id")));
            JSONArray specs = new JSONArray();
            JSONObject result = new JSONObject(true);
            if ("1".equals(req.param("type"))) {
                if (item == null || item.getIntValue("status") != 1 || item.getIntValue("pay_status") != 0) {
                    throw new LocalServer.Fail(1, "该电脑暂不可租");
                }
                for (int i = 0; i < 3; i++) {
                    if (!prices(item).getString(i).isEmpty()) {
                        specs.add(spec(i, prices(item).getString(i)));
                    }
                }
                result.put("title", item.getString("title"));
            } else {
                if (!OrderArea.empty(req.param("id"))) {
                    item = own(req);
                }
                for (int i = 0; i < 3; i++) {
                    specs.add(spec(i, item == null ? "" : prices(item).getString(i)));
                }
                result.put("id", item == null ? "" : item.get("id"));
                result.put("title", item == null ? "" : item.getString("title"));
            }
            result.put("specList", specs);
            return result;
        });
        // The user's listings, newest first, paged
        LocalServer.on(YdnApi.rentGoodsList, req -> {
            String phone = req.needUser().getString("phone");
            List<JSONObject> result = new ArrayList<>();
            for (Object value : goods().values()) {
                JSONObject item = (JSONObject) value;
                if (phone.equals(item.getString("owner"))) {
                    result.add(0, OrderArea.pick(item, "id", "title", "tags", "status", "pay_status"));
                }
            }
            return req.page(result, 20);
        });
        // Publishes (id "") or edits a listing: specList is the hour, day and month price by
        // position; either way it goes (back) to review
        LocalServer.on(YdnApi.saveRentGoods, req -> {
            JSONObject user = req.needUser();
            JSONObject item = OrderArea.empty(req.param("id")) ? null : own(req);
            if (item != null && item.getIntValue("pay_status") != 0) {
                throw new LocalServer.Fail(1, "出租中的电脑不能修改");
            }
            if (OrderArea.empty(req.param("title"))) {
                throw new LocalServer.Fail(1, "请输入标题");
            }
            JSONArray specs = JSON.parseArray(req.param("specList"));
            JSONArray prices = new JSONArray();
            for (int i = 0; i < 3; i++) {
                BigDecimal price = specs == null || i >= specs.size() ? null : price(specs.getJSONObject(i).getString("price"), false);
                prices.add(price == null ? "" : price.toPlainString());
            }
            if (String.join("", prices.toJavaList(String.class)).isEmpty()) {
                throw new LocalServer.Fail(1, "至少输入一个起租时长的出租价格");
            }
            if (item == null) {
                long id = 1;
                for (String key : goods().keySet()) {
                    id = Math.max(id, Long.parseLong(key) + 1);
                }
                item = new JSONObject(true);
                item.put("id", id);
                item.put("owner", user.getString("phone"));
                item.put("tags", "");
                item.put("pay_status", 0);
                item.put("sales", 0);
                goods().put(String.valueOf(id), item);
            }
            item.put("title", req.param("title").trim());
            item.put("status", 0);
            item.put("prices", prices);
            return LocalServer.done(OrderArea.empty(req.param("id")) ? "发布成功，请等待审核" : "修改成功，请等待审核", null);
        });
        // Cancels (removes) a listing that is not rented out
        LocalServer.on(YdnApi.delRent, req -> {
            JSONObject item = own(req);
            if (item.getIntValue("pay_status") != 0) {
                throw new LocalServer.Fail(1, "电脑出租中，无法取消");
            }
            goods().remove(item.getString("id"));
            return LocalServer.done("已取消出租", null);
        });
        // A new unpaid order for num units of the spec; the answer is what the pay type's client needs
        LocalServer.on(YdnApi.rentPay, req -> rentPay(req));
        LocalServer.on(YdnApi.rentPayH5, req -> rentPay(req));
        // The user's orders, newest first: type 0 all, 1 ongoing, 2 ended
        LocalServer.on(YdnApi.rentOrderList, req -> {
            String phone = req.needUser().getString("phone");
            int type = req.params.getIntValue("type");
            List<JSONObject> result = new ArrayList<>();
            for (Object value : orders().values()) {
                JSONObject order = (JSONObject) value;
                if (phone.equals(order.getString("user")) && (type == 0 || order.getIntValue("status") == type)) {
                    JSONObject row = OrderArea.pick(order, "order_no", "date_str", "goods_name", "pay_money");
                    row.put("status_str", STATUS[order.getIntValue("status")]);
                    result.add(0, row);
                }
            }
            return req.page(result, 20);
        });
        LocalServer.on(YdnApi.rentOrderDetail, req -> OrderArea.pick(order(req),
                "goods_name", "total_price", "pay_money", "order_no", "buy_type_str", "start_time", "end_time"));
        // Signs in to the account of the rented PC (its owner) while the order runs
        LocalServer.on(YdnApi.oneKeySignUp, req -> {
            JSONObject order = order(req);
            if (order.getIntValue("status") != 1) {
                throw new LocalServer.Fail(1, order.getIntValue("status") == 0 ? "订单未支付" : "租赁已结束");
            }
            JSONObject item = goods().getJSONObject(order.getString("goods_id"));
            String phone = item.getString("owner");
            Data data = LocalServer.data();
            JSONObject owner = data.userByPhone(phone) != null ? data.userByPhone(phone) : data.newUser(phone);
            JSONObject result = new JSONObject(true);
            result.put("token", data.signIn(owner));
            result.put("code", owner.getString("code"));
            return result;
        });
    }

    private static Object rentPay(Req req) {
        JSONObject user = req.needUser();
        JSONObject item = goods().getJSONObject(String.valueOf(req.param("id")));
        if (item == null || item.getIntValue("status") != 1 || item.getIntValue("pay_status") != 0) {
            throw new LocalServer.Fail(1, "该电脑暂不可租");
        }
        int type = req.params.getIntValue("type");
        if (type < 1 || type > 3 || prices(item).getString(type - 1).isEmpty()) {
            throw new LocalServer.Fail(1, "请选择起租规格");
        }
        int num = String.valueOf(req.param("num")).matches("\\d{1,6}") ? Integer.parseInt(req.param("num")) : 0;
        if (num < 1) {
            throw new LocalServer.Fail(1, "请输入租赁时长");
        }
        BigDecimal total = new BigDecimal(prices(item).getString(type - 1)).multiply(BigDecimal.valueOf(num)).setScale(2, RoundingMode.HALF_UP);
        int payType = req.params.getIntValue("pay_type");
        if (payType == 3 && total.compareTo(user.getJSONObject("assets").getBigDecimal("diamonds")) > 0) {
            throw new LocalServer.Fail(1, "钻石余额不足");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String orderNo = "R" + now.replaceAll("\\D", "") + String.format("%03d", orders().size() % 1000);
        JSONObject order = new JSONObject(true);
        order.put("order_no", orderNo);
        order.put("user", user.getString("phone"));
        order.put("goods_id", item.get("id"));
        order.put("goods_name", item.getString("title"));
        order.put("type", type);
        order.put("num", num);
        order.put("buy_type_str", num + UNITS[type - 1]);
        order.put("total_price", total.toPlainString());
        order.put("pay_money", total.toPlainString());
        order.put("status", 0);
        order.put("date_str", now);
        order.put("start_time", "");
        order.put("end_time", "");
        orders().put(orderNo, order);

        JSONObject pay = new JSONObject(true);
        pay.put("out_trade_no", orderNo);
        if (payType == 1) {
            pay.put("appid", "wx_local");
            pay.put("partnerid", "local");
            pay.put("prepayid", "wx" + orderNo);
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("paySign", "");
        } else if (payType == 2) {
            pay.put("list", "out_trade_no=" + orderNo + "&total_amount=" + total.toPlainString() + "&subject=" + item.getString("title"));
        } else {
            pay.put("total_price", total.toPlainString());
        }
        return pay;
    }

    private static JSONObject goods() {
        return LocalServer.data().object("rentGoods");
    }

    private static JSONObject orders() {
        return LocalServer.data().object("rentOrders");
    }

    private static JSONObject spec(int index, String price) {
        JSONObject spec = new JSONObject(true);
        spec.put("type", index + 1);
        spec.put("title", TITLES[index]);
        spec.put("price", price);
        return spec;
    }

    private static JSONArray prices(JSONObject item) {
        return item.getJSONArray("prices");
    }

    /** The type of the first spec offered, or 0. */
    private static int firstSpec(JSONObject item) {
        for (int i = 0; i < 3; i++) {
            if (!prices(item).getString(i).isEmpty()) {
                return i + 1;
            }
        }
        return 0;
    }

    /** A price as sent: null when empty, else a number of at most 2 decimals (above 0 unless a bound). */
    private static BigDecimal price(String text, boolean bound) {
        if (OrderArea.empty(text)) {
            return null;
        }
        try {
            BigDecimal price = new BigDecimal(text.trim());
            if (price.scale() <= 2 && (bound ? price.signum() >= 0 : price.signum() > 0)) {
                return price.setScale(2, RoundingMode.UNNECESSARY);
            }
        } catch (NumberFormatException e) {
            // falls through to the refusal
        }
        throw new LocalServer.Fail(1, "价格格式不正确");
    }

    /** The user's own listing named by id. */
    private static JSONObject own(Req req) {
        JSONObject item = goods().getJSONObject(String.valueOf(req.param("id")));
        if (item == null || !req.needUser().getString("phone").equals(item.getString("owner"))) {
            throw new LocalServer.Fail(1, "出租信息不存在");
        }
        return item;
    }

    /** The user's rent order named by order_no. */
    private static JSONObject order(Req req) {
        JSONObject order = orders().getJSONObject(String.valueOf(req.param("order_no")));
        if (order == null || !req.needUser().getString("phone").equals(order.getString("user"))) {
            throw new LocalServer.Fail(1, "订单不存在");
        }
        return order;
    }
}
