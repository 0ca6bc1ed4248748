package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The store tab: the recommended page (GameHotFragment), the game categories (GameTypeFragment)
 * and the member game list (BigMemberFragment; its path is in SearchArea). Products are the
 * "products" of the data file.
 */
final class StoreArea implements Areas.Area {

    @Override
    public void register() {
        Data data = LocalServer.data();
        // type 1 = banner, 2 = features, 3 = recommended: the products whose "store" holds it
        LocalServer.on(YdnApi.storeData, req -> {
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject product : data.list("products")) {
                if (product.getJSONArray("store").contains(req.params.getInteger("type"))) {
                    result.add(product);
                }
            }
            return result;
        });
        LocalServer.on(YdnApi.guessLike, req -> {
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject product : data.list("products")) {
                if (product.getIntValue("guess") == 1) {
                    result.add(product);
                }
            }
            return result;
        });
        LocalServer.on(YdnApi.gameMenu, req -> new JSONObject().fluentPut("tag", data.list("menus")));
        // Products of the menus in "tag" (none or 0 = all), paged
        LocalServer.on(YdnApi.gameCenter, req -> {
            JSONArray tags = req.params.getJSONArray("tag");
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject product : data.list("products")) {
                if (tags == null || tags.isEmpty() || tags.contains(0) || containsAny(product.getJSONArray("tags"), tags)) {
                    result.add(product);
                }
            }
            return req.page(result, 20);
        });
    }

    private static boolean containsAny(JSONArray values, JSONArray wanted) {
        for (Object value : wanted) {
            if (values.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
