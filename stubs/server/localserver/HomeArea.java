package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The home tab: the home page's game lists (HHomeFragment), the game library (ClassifyPcFragment)
 * and the cloud PC page (HComputerFragment).
 */
final class HomeArea implements Areas.Area {

    @Override
    public void register() {
        Data data = LocalServer.data();
        // cloudOrder: the ranking (games by "order", 9 of them); CloudHot: the games marked hot
        LocalServer.on(YdnApi.gameIdentification, req -> {
            List<JSONObject> ranked = new ArrayList<>();
            List<JSONObject> hot = new ArrayList<>();
            for (JSONObject game : data.list("games")) {
                if (game.getIntValue("order") > 0) {
                    ranked.add(game);
                }
                if (game.getIntValue("hot") == 1) {
                    hot.add(game);
                }
            }
            ranked.sort(Comparator.comparingInt(game -> game.getIntValue("order")));
            JSONObject result = new JSONObject(true);
            result.put("cloudOrder", ranked.subList(0, Math.min(9, ranked.size())));
            result.put("CloudHot", hot);
            return result;
        });
        // cloudGameList and pcGameCollect: the cloud games, paged
        LocalServer.on(YdnApi.cloudGameList, req -> req.page(data.list("games"), 20));
        // The cloud PC room shown first
        LocalServer.on(YdnApi.getClustersCopy, req -> data.list("clusters").get(0));
        LocalServer.on(YdnApi.serviceIntroduction, req -> cluster(data, req).getJSONObject("intro"));
        // The servers of a room to switch between
        LocalServer.on(YdnApi.clustersDetail, req -> {
            JSONArray servers = new JSONArray();
            for (Object node : cluster(data, req).getJSONArray("nodes")) {
                servers.add(new JSONObject().fluentPut("clusterId", node));
            }
            return servers;
        });
    }

    private static JSONObject cluster(Data data, Req req) {
        JSONObject cluster = data.find("clusters", "id", req.param("id"));
        if (cluster == null) {
            throw new LocalServer.Fail(1, "机房不存在");
        }
        return cluster;
    }
}
