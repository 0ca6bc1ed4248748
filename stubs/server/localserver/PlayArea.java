package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Game detail and cloud play (CloudGameDetailActivity, GameGameFragment, GameOutfitFragment,
 * HComputerFragment, ConnectHelper, LineUpDialog, the float bar's settling).
 *
 * The detail is the game ("games", type 0) or product ("products", type 1) with its extras from
 * "playDetails" ("type:id"). Machines: each node of "playNodes" has a number of machines, the seats
 * taken ({holder, connectId, until}: a user's id or another player's name; until 0 while a session
 * runs) and a queue ({holder, since}). A seat whose time is up frees; the head of the queue then
 * takes it: another player plays "playRules".seatSeconds, a user has it kept 65 s to connect (the queue's
 * success countdown). A user's running session is kept under "session" (StartArea answers it) and
 * ends when the bill is settled; the stand-in machine (CloudMachine) then closes its stream's channels. Key layouts:
 * "playOutfits" (user_id 0 = the hall's own), the one a user uses per device type under the user's "outfitUse".
 */
final class PlayArea implements Areas.Area {

    /** How long a seat is kept for a user to connect after apply or the queue (ms). */
    private static final long KEEP = 65_000;
    private static int connectCount;

    @Override
    public void register() {
        // {targetId, type}: the detail of a cloud game (0) or product (1)
        LocalServer.on(YdnApi.cloudGameDetail, req -> detail(data(), req.user(), req.params.getIntValue("type"), req.param("targetId")));
        // {game_name, game_id, type, cover_img, product_id}: the game goes first in the user's history
        LocalServer.on(YdnApi.gameHistory, req -> {
            JSONArray history = req.needUser().getJSONArray("history");
            String id = req.param("game_id");
            int type = req.params.getIntValue("type");
            history.removeIf(item -> ((JSONObject) item).getString("game_id").equals(id) && ((JSONObject) item).getIntValue("type") == type);
            JSONObject entry = new JSONObject(true);
            for (String key : new String[]{"product_id", "type", "game_name", "cover_img", "game_id"}) {
                entry.put(key, req.param(key));
            }
            history.add(0, entry);
            return null;
        });
        // ?appId=..&id=room: the room's nodes, the one with most free machines first
        LocalServer.on(YdnApi.getClustersAndroid, req -> {
            req.needUser();
            JSONObject room = req.param("id") == null ? null : data().find("clusters", "id", req.param("id"));
            List<JSONObject> nodes = new ArrayList<>();
            for (JSONObject node : data().list("playNodes")) {
                if ("gx".equals(node.getString("kind")) && (room == null || room.getJSONArray("nodes").contains(node.getString("id")))) {
                    nodes.add(node);
                }
            }
            return clusterIds(nodes);
        });
        // ?appId=gid: the high-config nodes
        LocalServer.on(YdnApi.highArea, req -> {
            req.needUser();
            List<JSONObject> nodes = new ArrayList<>();
            for (JSONObject node : data().list("playNodes")) {
                if ("yt".equals(node.getString("kind"))) {
                    nodes.add(node);
                }
            }
            return clusterIds(nodes);
        });
        // {appId, boxParams, clusterIds}: a machine (status 200) or a place in the queue (201); a running session's own
        LocalServer.on(YdnApi.easyPlayApply, req -> {
            JSONObject user = req.needUser();
            JSONObject session = user.getJSONObject("session");
            JSONObject node = node(data(), session != null ? session.getString("clusterId") : req.param("clusterIds"));
            JSONObject seat = apply(data(), user, node);
            JSONObject result = new JSONObject(true);
            result.put("status", seat == null ? 201 : 200);
            result.put("appId", req.param("appId"));
            result.put("clusterId", node.getString("id"));
            if (seat != null) {
                result.put("connectId", seat.getString("connectId"));
                result.put("deviceId", seat.getString("deviceId"));
            }
            return result;
        });
        // {connectId, deviceId, appId, clusterId, ...}: the session on the machine kept for the user
        LocalServer.on(YdnApi.easyPlayAConnect, req -> {
            JSONObject user = req.needUser();
            JSONObject node = node(data(), req.param("clusterId"));
            JSONObject seat = seatOf(data(), node, user);
            if (seat == null || !seat.getString("connectId").equals(req.param("connectId"))) {
                throw new LocalServer.Fail(1, "机器已释放，请重新连接");
            }
            return connect(user, node, seat, req.param("appId"));
        });
        // The user's place in the queue {rank: players ahead, queuedTime: s}; none when a machine is kept for the user
        LocalServer.on(YdnApi.easyQueue, req -> {
            JSONObject user = req.needUser();
            for (JSONObject node : data().list("playNodes")) {
                free(data(), node);
                JSONArray queue = node.getJSONArray("queue");
                for (int i = 0; i < queue.size(); i++) {
                    if (mine(queue.getJSONObject(i), user)) {
                        return new JSONObject(true).fluentPut("rank", i)
                                .fluentPut("queuedTime", (System.currentTimeMillis() - queue.getJSONObject(i).getLongValue("since")) / 1000);
                    }
                }
            }
            return null;
        });
        // Leaves the queue, and gives back a machine kept for the user
        LocalServer.on(YdnApi.easyQueueOut, req -> {
            JSONObject user = req.needUser();
            for (JSONObject node : data().list("playNodes")) {
                node.getJSONArray("queue").removeIf(entry -> mine((JSONObject) entry, user));
                node.getJSONArray("seats").removeIf(seat -> mine((JSONObject) seat, user) && ((JSONObject) seat).getLongValue("until") > 0);
            }
            return null;
        });
        // HuaZhong high config: {appId} an order for the game, then {orderId, codec, tpType} opens the stream
        LocalServer.on(YdnApi.huaZhongGame, req -> {
            JSONObject user = req.needUser();
            JSONObject order = new JSONObject(true).fluentPut("orderId", "HZ" + System.currentTimeMillis()).fluentPut("appId", req.param("appId"));
            user.put("huaZhongOrder", order);
            return order;
        });
        LocalServer.on(YdnApi.huaZhongOpneGame, req -> {
            JSONObject user = req.needUser();
            JSONObject order = user.getJSONObject("huaZhongOrder");
            if (order == null || !order.getString("orderId").equals(req.param("orderId"))) {
                throw new LocalServer.Fail(1, "订单不存在");
            }
            JSONObject node = null;
            for (JSONObject each : data().list("playNodes")) {
                if ("gp".equals(each.getString("kind"))) {
                    node = each;
                }
            }
            JSONObject seat = apply(data(), user, node);
            if (seat == null) {
                return new JSONObject().fluentPut("status", 201);
            }
            JSONObject opened = (JSONObject) connect(user, node, seat, order.getString("appId")).clone();
            opened.put("status", 0);
            return opened;
        });
        // Settling (the float bar settles every kind through billPlease): the session ends and its machine is free
        // again; data.term: the time left (s)
        LocalServer.on(YdnApi.billPlease, req -> settle(data(), req.needUser()));
        LocalServer.on(YdnApi.highPlayJzC, req -> settle(data(), req.needUser()));
        LocalServer.on(YdnApi.huaZhongHighPlayJzC, req -> settle(data(), req.needUser()));
        // A bought PC game: {game_id, order_id, hours} with a paid order, or {product_id, hours} for a boss member
        LocalServer.on(YdnApi.appLaunchGroupOrder, req -> {
            JSONObject user = req.needUser();
            boolean paid = false;
            for (Object order : orders(user)) {
                paid |= ((JSONObject) order).getString("out_trade_no").equals(req.param("order_id")) && ((JSONObject) order).getBooleanValue("paid");
            }
            if (!paid) {
                throw new LocalServer.Fail(1, "订单未支付");
            }
            return launch(user, req.param("game_id"), req.param("hours"));
        });
        LocalServer.on(YdnApi.launchSuperGroup, req -> {
            JSONObject user = req.needUser();
            if (user.getJSONObject("assets").getIntValue("is_boss") != 1 && user.getJSONObject("assets").getIntValue("gmember") != 1) {
                throw new LocalServer.Fail(1, "请先开通会员");
            }
            return launch(user, req.param("product_id"), req.param("hours"));
        });
        // Buying with diamonds {product_id, product_type}: ten diamonds a yuan, taken from the user's diamonds
        LocalServer.on(YdnApi.buyKu, req -> {
            JSONObject user = req.needUser();
            JSONObject detail = detail(data(), user, 1, req.param("product_id"));
            double price = 0;
            for (Object option : accountOptions(detail)) {
                if (((JSONObject) option).getIntValue("product_type") == req.params.getIntValue("product_type")) {
                    price = ((JSONObject) option).getDoubleValue("price");
                }
            }
            JSONObject assets = user.getJSONObject("assets");
            if (price <= 0) {
                throw new LocalServer.Fail(1, "库存不足");
            }
            if (assets.getDoubleValue("diamonds") < price * 10) {
                throw new LocalServer.Fail(1, "钻石余额不足");
            }
            assets.put("diamonds", assets.getDoubleValue("diamonds") - price * 10);
            JSONArray bought = user.getJSONArray("bought");
            if (bought == null) {
                bought = new JSONArray();
                user.put("bought", bought);
            }
            bought.add(req.param("product_id"));
            return null;
        });
        // The old product page (GameDetailActivity): ?product_id=..; its collect ?product_id=..&status=1 add, 2 remove
        LocalServer.on(YdnApi.gameDetail, req -> {
            JSONObject user = req.user();
            JSONObject detail = detail(data(), user, 1, req.param("product_id"));
            JSONObject page = new JSONObject(true);
            page.put("product_id", detail.getLongValue("game_id"));
            page.put("game_id", detail.getLongValue("gg_game_id"));
            page.put("product_name", detail.getString("game_name"));
            page.put("summary", detail.getString("game_introduce"));
            page.put("description", "<p>" + detail.getString("game_introduce") + "</p>");
            page.put("score", detail.getString("score"));
            page.put("cover_img", detail.getString("cover"));
            page.put("list_img", detail.getString("cover"));
            page.put("background_img", detail.getString("cover"));
            page.put("source_price", data().find("products", "product_id", req.param("product_id")).getDoubleValue("source_price"));
            page.put("platform", 1);
            page.put("is_buy", detail.getIntValue("is_buy"));
            page.put("is_sc", detail.getIntValue("is_follow"));
            page.put("standard_price", detail.getJSONObject("standard_price"));
            page.put("is_support_share", detail.getJSONObject("standard_price").containsKey("group") ? 1 : 0);
            page.put("order_id", detail.getJSONArray("order_id"));
            JSONArray tags = new JSONArray();
            for (Object tag : detail.getJSONArray("tags")) {
                tags.add(new JSONObject().fluentPut("id", tags.size() + 1).fluentPut("name", tag));
            }
            page.put("tag", tags);
            JSONArray images = new JSONArray();
            for (Object url : detail.getJSONArray("screet") == null ? new JSONArray() : detail.getJSONArray("screet")) {
                images.add(new JSONObject().fluentPut("url", url));
            }
            page.put("detail_img", images);
            return page;
        });
        LocalServer.on(YdnApi.addConllection, req -> {
            JSONObject user = req.needUser();
            String id = req.param("product_id");
            detail(data(), user, 1, id);
            JSONArray collect = user.getJSONArray("collect");
            if (collect == null) {
                collect = new JSONArray();
                user.put("collect", collect);
            }
            collect.removeIf(mark -> ((JSONObject) mark).getString("game_id").equals(id) && ((JSONObject) mark).getIntValue("game_type") == 1);
            if ("1".equals(req.param("status"))) {
                collect.add(0, new JSONObject(true).fluentPut("game_id", id).fluentPut("game_type", 1));
            }
            return null;
        });
        // Key layouts {page, limit, scene_type (1 hall, 2 mine), type (device), search?}
        LocalServer.on(YdnApi.keyBoardList, req -> {
            JSONObject user = req.needUser();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject outfit : Req.filter(data().list("playOutfits"), req.param("search"), "title", "nickname")) {
                boolean own = outfit.getLongValue("user_id") == user.getLongValue("id");
                if (outfit.getIntValue("type") == req.params.getIntValue("type")
                        && (req.params.getIntValue("scene_type") == 2 ? own : outfit.getIntValue("is_show") == 1)) {
                    JSONObject item = (JSONObject) outfit.clone();
                    item.put("is_enabled", outfit.getString("id").equals(use(user).getString(outfit.getString("type"))) ? 1 : 0);
                    list.add(item);
                }
            }
            return req.page(list, 100);
        });
        // {id}: the layout the user plays its device type with
        LocalServer.on(YdnApi.useOutfit, req -> {
            JSONObject outfit = outfit(data(), req);
            use(req.needUser()).put(outfit.getString("type"), outfit.getString("id"));
            return null;
        });
        // {id}: the user's own layout goes to the hall
        LocalServer.on(YdnApi.shareOutfit, req -> {
            JSONObject outfit = outfit(data(), req);
            if (outfit.getLongValue("user_id") != req.needUser().getLongValue("id")) {
                throw new LocalServer.Fail(1, "只能分享自己的战备");
            }
            outfit.put("is_show", 1);
            return null;
        });
    }

    /** The server's data of the moment (tests start each from the shipped data). */
    private static Data data() {
        return LocalServer.data();
    }

    /** The detail page's data, as CloudGameDetailEntity reads it. */
    static JSONObject detail(Data data, JSONObject user, int type, String id) {
        JSONObject base = type == 1 ? data.find("products", "product_id", id) : data.find("games", "game_id", id);
        if (base == null) {
            throw new LocalServer.Fail(1, "游戏不存在或已下架");
        }
        JSONObject extra = data.object("playDetails").getJSONObject(type + ":" + id);
        JSONObject detail = new JSONObject(true);
        detail.put("game_id", Long.parseLong(id));
        detail.put("game_name", base.getString("game_name"));
        detail.put("cover", base.getString(type == 1 ? "list_img" : "cover"));
        detail.put("game_introduce", base.getString(type == 1 ? "detail" : "game_introduce"));
        detail.put("score", base.containsKey("score") ? base.getString("score") : "8.0");
        detail.put("type", String.valueOf(type));
        detail.put("ydw_id", base.getString("ydw_id"));
        JSONArray tags = new JSONArray();
        if (type == 1) {
            for (Object tag : base.getJSONArray("tags")) {
                JSONObject menu = data.find("menus", "id", tag);
                if (menu != null) {
                    tags.add(menu.getString("title"));
                }
            }
        } else {
            tags.add(base.getString("game_type1"));
        }
        detail.put("tags", tags);
        if (type == 1) {
            detail.put("gg_game_id", base.getLongValue("product_id"));
            detail.put("standard_price", new JSONObject().fluentPut("group", new JSONObject(true)
                    .fluentPut("base_game_id", base.getLongValue("product_id")).fluentPut("price", base.getDoubleValue("price"))
                    .fluentPut("source_price", base.getDoubleValue("yprice"))));
        }
        if (extra != null) {
            detail.putAll(extra);
        }
        detail.put("is_follow", 0);
        detail.put("is_buy", 0);
        JSONArray orderIds = new JSONArray();
        if (user != null) {
            for (Object mark : user.getJSONArray("collect") == null ? new JSONArray() : user.getJSONArray("collect")) {
                if (((JSONObject) mark).getString("game_id").equals(id) && ((JSONObject) mark).getIntValue("game_type") == type) {
                    detail.put("is_follow", 1);
                }
            }
            for (Object each : orders(user)) {
                JSONObject order = (JSONObject) each;
                if (order.getBooleanValue("paid") && id.equals(order.getString("product_id"))) {
                    orderIds.add(order.getString("out_trade_no"));
                }
            }
            JSONArray bought = user.getJSONArray("bought");
            detail.put("is_buy", orderIds.isEmpty() && (bought == null || !bought.contains(id)) ? 0 : 1);
        }
        detail.put("order_id", orderIds);
        // Similar games: others of the same list
        JSONArray random = new JSONArray();
        for (JSONObject other : data.list(type == 1 ? "products" : "games")) {
            String otherId = other.getString(type == 1 ? "product_id" : "game_id");
            if (!otherId.equals(id) && random.size() < 4) {
                random.add(new JSONObject(true).fluentPut("game_id", Long.parseLong(otherId)).fluentPut("game_name", other.getString("game_name"))
                        .fluentPut("cover", other.getString(type == 1 ? "list_img" : "cover")));
            }
        }
        detail.put("random", random);
        return detail;
    }

    /** The account options of a product's detail: {product_type, price} (2 account, 1 shared, 3 CDK). */
    private static JSONArray accountOptions(JSONObject detail) {
        JSONArray options = new JSONArray();
        JSONObject prices = detail.getJSONObject("standard_price");
        String[] names = {"group", "account", "cdk"};
        for (int i = 0; prices != null && i < names.length; i++) {
            if (prices.getJSONObject(names[i]) != null) {
                options.add(new JSONObject().fluentPut("product_type", i + 1).fluentPut("price", prices.getJSONObject(names[i]).getDoubleValue("price")));
            }
        }
        return options;
    }

    private static JSONArray orders(JSONObject user) {
        JSONArray orders = user.getJSONArray("payOrders");
        return orders == null ? new JSONArray() : orders;
    }

    /** A group of the bought game opened for some hours: its id goes with the connect (boxParams). */
    private static JSONObject launch(JSONObject user, String gameId, String hours) {
        if (gameId == null || hours == null) {
            throw new LocalServer.Fail(1, "参数错误");
        }
        JSONObject group = new JSONObject(true).fluentPut("open_gg_id", "GG" + gameId + "-" + user.getLongValue("id") + "-" + System.currentTimeMillis())
                .fluentPut("hours", hours);
        user.put("openGroup", group);
        return group;
    }

    private static JSONObject node(Data data, String id) {
        JSONObject node = data.find("playNodes", "id", id);
        if (node == null) {
            throw new LocalServer.Fail(1, "参数clusterId错误");
        }
        return node;
    }

    /** {clusterIds: the nodes' ids, the one with most free machines first}. */
    private static JSONObject clusterIds(List<JSONObject> nodes) {
        if (nodes.isEmpty()) {
            throw new LocalServer.Fail(1, "暂无可用机房");
        }
        Data data = LocalServer.data();
        nodes.sort((a, b) -> Integer.compare(freeCount(data, b), freeCount(data, a)));
        List<String> ids = new ArrayList<>();
        for (JSONObject node : nodes) {
            ids.add(node.getString("id"));
        }
        return new JSONObject().fluentPut("clusterIds", String.join(",", ids));
    }

    private static int freeCount(Data data, JSONObject node) {
        free(data, node);
        return node.getIntValue("machines") - node.getJSONArray("seats").size() - node.getJSONArray("queue").size();
    }

    private static boolean mine(JSONObject entry, JSONObject user) {
        return user.getString("id").equals(entry.getString("holder"));
    }

    private static JSONObject seatOf(Data data, JSONObject node, JSONObject user) {
        free(data, node);
        for (Object seat : node.getJSONArray("seats")) {
            if (mine((JSONObject) seat, user)) {
                return (JSONObject) seat;
            }
        }
        return null;
    }

    /** Frees the seats whose time is up and gives free machines to the head of the queue. */
    private static void free(Data data, JSONObject node) {
        long now = System.currentTimeMillis();
        JSONArray seats = node.getJSONArray("seats");
        for (Object each : seats) {
            JSONObject seat = (JSONObject) each;
            if (seat.containsKey("seconds")) {
                seat.put("until", now + seat.getLongValue("seconds") * 1000);
                seat.remove("seconds");
            }
        }
        seats.removeIf(seat -> ((JSONObject) seat).getLongValue("until") > 0 && ((JSONObject) seat).getLongValue("until") <= now);
        JSONArray queue = node.getJSONArray("queue");
        while (seats.size() < node.getIntValue("machines") && !queue.isEmpty()) {
            String holder = queue.getJSONObject(0).getString("holder");
            queue.remove(0);
            boolean user = data.find("users", "id", holder) != null;
            seats.add(seat(node, holder, now + (user ? KEEP : data.object("playRules").getLongValue("seatSeconds") * 1000)));
        }
    }

    private static JSONObject seat(JSONObject node, String holder, long until) {
        String connectId = "C" + (++connectCount);
        return new JSONObject(true).fluentPut("holder", holder).fluentPut("connectId", connectId)
                .fluentPut("deviceId", node.getString("id") + "-" + connectId).fluentPut("until", until);
    }

    /** The machine kept for or used by the user on the node, or a free one, or null with the user queued. */
    private static JSONObject apply(Data data, JSONObject user, JSONObject node) {
        JSONObject seat = seatOf(data, node, user);
        if (seat != null) {
            return seat;
        }
        JSONArray queue = node.getJSONArray("queue");
        if (queue.isEmpty() && node.getJSONArray("seats").size() < node.getIntValue("machines")) {
            seat = seat(node, user.getString("id"), System.currentTimeMillis() + KEEP);
            node.getJSONArray("seats").add(seat);
            return seat;
        }
        for (JSONObject other : data.list("playNodes")) {
            if (other != node) {
                other.getJSONArray("queue").removeIf(entry -> mine((JSONObject) entry, user));
            }
        }
        boolean queued = false;
        for (Object entry : queue) {
            queued |= mine((JSONObject) entry, user);
        }
        if (!queued) {
            queue.add(new JSONObject(true).fluentPut("holder", user.getString("id")).fluentPut("since", System.currentTimeMillis()));
        }
        return null;
    }

    /** Starts the user's session on the seat: this machine's address, the node's port and a token. */
    private static JSONObject connect(JSONObject user, JSONObject node, JSONObject seat, String appId) {
        seat.put("until", 0);
        JSONObject session = user.getJSONObject("session");
        if (session != null && seat.getString("connectId").equals(session.getString("connectId"))) {
            return session;
        }
        if (session != null) {
            LocalServer.machine().end(session.getString("connectId"));
        }
        JSONArray history = user.getJSONArray("history");
        JSONObject game = history == null || history.isEmpty() ? new JSONObject() : history.getJSONObject(0);
        session = new JSONObject(true);
        session.put("status", 203);
        session.put("type", node.getString("kind"));
        session.put("deviceIp", "127.0.0.1");
        session.put("devicePort", LocalServer.machine().port(node.getString("id")));
        session.put("token", UUID.randomUUID().toString().replace("-", ""));
        session.put("connectId", seat.getString("connectId"));
        session.put("deviceId", seat.getString("deviceId"));
        session.put("clusterId", node.getString("id"));
        session.put("clusterName", node.getString("name"));
        session.put("deviceName", seat.getString("deviceId"));
        session.put("appId", appId);
        session.put("appName", game.getString("game_name"));
        session.put("cover", game.getString("cover_img"));
        session.put("cloud_coin", user.getJSONObject("assets").getLongValue("play_coin"));
        session.put("connectedTime", 0);
        user.put("session", session);
        return session;
    }

    /** Ends the user's session: its machine is freed; answers the time left. */
    private static JSONObject settle(Data data, JSONObject user) {
        JSONObject session = user.getJSONObject("session");
        if (session == null) {
            throw new LocalServer.Fail(1, "没有进行中的游戏");
        }
        JSONObject node = data.find("playNodes", "id", session.getString("clusterId"));
        if (node != null) {
            node.getJSONArray("seats").removeIf(seat -> mine((JSONObject) seat, user));
        }
        user.remove("session");
        LocalServer.machine().end(session.getString("connectId"));
        return new JSONObject().fluentPut("term", user.getJSONObject("assets").getLongValue("term"));
    }

    private static JSONObject use(JSONObject user) {
        JSONObject use = user.getJSONObject("outfitUse");
        if (use == null) {
            use = new JSONObject();
            user.put("outfitUse", use);
        }
        return use;
    }

    private static JSONObject outfit(Data data, Req req) {
        JSONObject outfit = data.find("playOutfits", "id", req.param("id"));
        if (outfit == null) {
            throw new LocalServer.Fail(1, "战备不存在");
        }
        return outfit;
    }
}
