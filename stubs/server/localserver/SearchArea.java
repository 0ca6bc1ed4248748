package localserver;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Search: "everyone is playing" and the game search (SearchActivity), and the product list with
 * keyword, price limit and sort that BigMemberSearchActivity and ChooseGameActivity page through.
 */
final class SearchArea implements Areas.Area {

    @Override
    public void register() {
        Data data = LocalServer.data();
        // The hot cloud games, as many as the path's "limit"
        LocalServer.on(YdnApi.getEveryonePlaying, req -> {
            List<JSONObject> hot = new ArrayList<>();
            for (JSONObject game : data.list("games")) {
                if (game.getIntValue("hot") == 1) {
                    hot.add(game);
                }
            }
            return hot.subList(0, Math.min(hot.size(), req.params.getIntValue("limit")));
        });
        // The games whose name holds "search", one list per kind; store products open as type 1
        LocalServer.on(YdnApi.searchGame, req -> {
            String word = req.param("search");
            List<JSONObject> products = new ArrayList<>();
            for (JSONObject product : Req.filter(data.list("products"), word, "game_name")) {
                products.add(new JSONObject(true).fluentPutAll(product)
                        .fluentPut("game_id", product.get("product_id")).fluentPut("game_type", 1));
            }
            JSONObject result = new JSONObject(true);
            result.put("ydwGame", Req.filter(data.list("games"), word, "game_name"));
            result.put("syGame", Req.filter(data.list("fingerGames"), word, "game_name"));
            result.put("h5Game", Req.filter(data.list("h5Games"), word, "game_name"));
            result.put("gg_game", products);
            return result;
        });
        // Also chooseGame (the same path): products by name keyword, sorted by
        // sort = hot | expensive | new (newest = highest id), paged
        LocalServer.on(YdnApi.getBigMemberProductList, req -> {
            List<JSONObject> result = new ArrayList<>(Req.filter(data.list("products"), req.param("product_name"), "game_name"));
            String sort = String.valueOf(req.param("sort"));
            String field = sort.equals("hot") ? "hot" : sort.equals("expensive") ? "source_price" : sort.equals("new") ? "product_id" : null;
            if (field != null) {
                result.sort(Comparator.comparingDouble((JSONObject product) -> product.getDoubleValue(field)).reversed());
            }
            return req.page(result, 20);
        });
    }
}
