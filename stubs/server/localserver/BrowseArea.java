package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Game browsing beyond the tabs' first lists: "more" recommendations (RecommendActivity), the
 * ranking (GameNewsFragment, RankHotActivity), the mobile and H5 game tabs (ClassifyFingerFragment,
 * ClassifyH5Fragment, data keys "fingerMenus", "fingerGames", "h5Games") and the user's collection
 * (CollectActivity), kept per user under "collect" as {game_id, game_type}: type 0 a cloud game
 * ("games"), 1 a store product ("products"), 2 a mobile game ("fingerGames").
 */
final class BrowseArea implements Areas.Area {

    private static final String[] COLLECT_TITLES = {"云游戏", "商城游戏", "手游"};

    @Override
    public void register() {
        Data data = LocalServer.data();
        // The store's recommended grid (storeData type 3), in full
        LocalServer.on(YdnApi.recommendGame, req -> {
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject product : data.list("products")) {
                if (product.getJSONArray("store").contains(3)) {
                    result.add(product);
                }
            }
            return result;
        });
        // Products by heat, as many as "limit"; each with its menus' titles as "tag"
        LocalServer.on(YdnApi.gameRanking, req -> {
            List<JSONObject> ranked = new ArrayList<>(data.list("products"));
            ranked.sort(Comparator.comparingInt((JSONObject product) -> product.getIntValue("hot")).reversed());
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject product : ranked.subList(0, Math.min(ranked.size(), req.params.getIntValue("limit")))) {
                JSONArray tags = new JSONArray();
                for (Object id : product.getJSONArray("tags")) {
                    tags.add(new JSONObject().fluentPut("name", data.find("menus", "id", id).getString("title")));
                }
                result.add(new JSONObject(true).fluentPutAll(product).fluentPut("tag", tags));
            }
            return result;
        });
        LocalServer.on(YdnApi.fingerGameItem, req -> data.list("fingerMenus"));
        LocalServer.on(YdnApi.fingerGameList, req -> {
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject game : data.list("fingerGames")) {
                if (game.getIntValue("menu_id") == req.params.getIntValue("menu_id")) {
                    result.add(game);
                }
            }
            return req.page(result, 20);
        });
        LocalServer.on(YdnApi.h5GameList, req -> req.page(data.list("h5Games"), 20));
        // The token the H5 game page is opened with
        LocalServer.on(YdnApi.getH5Start, req -> {
            req.needUser();
            return UUID.randomUUID().toString().replace("-", "");
        });
        // Collects the game, or removes it when collected; data.status: collected now
        LocalServer.on(YdnApi.cloudGameCollect, req -> {
            JSONObject user = req.needUser();
            String id = req.param("gameId");
            int type = req.params.getIntValue("game_type");
            if (game(data, type, id) == null) {
                throw new LocalServer.Fail(1, "游戏不存在");
            }
            JSONArray collect = user.getJSONArray("collect");
            if (collect == null) {
                collect = new JSONArray();
                user.put("collect", collect);
            }
            boolean removed = collect.removeIf(item -> ((JSONObject) item).getString("game_id").equals(id)
                    && ((JSONObject) item).getIntValue("game_type") == type);
            if (!removed) {
                collect.add(0, new JSONObject(true).fluentPut("game_id", id).fluentPut("game_type", type));
            }
            return new JSONObject().fluentPut("status", !removed);
        });
        // The collection in one section per type, newest first
        LocalServer.on(YdnApi.collectionList, req -> {
            JSONArray collect = req.needUser().getJSONArray("collect");
            List<JSONObject> sections = new ArrayList<>();
            for (int type = 0; type < COLLECT_TITLES.length; type++) {
                JSONArray list = new JSONArray();
                for (Object item : collect == null ? new JSONArray() : collect) {
                    JSONObject mark = (JSONObject) item;
                    if (mark.getIntValue("game_type") == type) {
                        JSONObject game = game(data, type, mark.getString("game_id"));
                        list.add(new JSONObject(true).fluentPut("game_id", mark.getLongValue("game_id")).fluentPut("game_type", type)
                                .fluentPut("game_name", game.getString("game_name"))
                                .fluentPut("list_img", game.getString(type == 1 ? "list_img" : "cover")));
                    }
                }
                sections.add(new JSONObject(true).fluentPut("title", COLLECT_TITLES[type]).fluentPut("list", list));
            }
            return sections;
        });
    }

    /** The game a collect mark names, or null. */
    private static JSONObject game(Data data, int type, String id) {
        if (type == 1) {
            return data.find("products", "product_id", id);
        }
        if (type == 2 && data.find("apps", "game_id", id) != null) {
            // an app of the app store (AppStoreArea), collected from its detail page
            return data.find("apps", "game_id", id);
        }
        return data.find(type == 2 ? "fingerGames" : "games", "game_id", id);
    }
}
