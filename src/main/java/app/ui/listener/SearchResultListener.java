/*
 * Turns the search reply into sectioned results and switches the screen between the empty, default
 * and result views. On code 0 the data object is split into four game lists. Each non-empty list
 * becomes a SearchListEntity section with its own title and a type number from 1 to 4, kept in
 * that order. A null data object, or no section left after filtering, shows the empty view and
 * clears the adapter; otherwise the result list is shown and filled. A non-zero code toasts msg,
 * and the loading dialog is hidden after either code.
 */
package app.ui.listener;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.entity.SearchEntity;
import com.lormedex.ydn.entity.SearchListEntity;
import com.lormedex.ydn.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.text.TextHelper;

public class SearchResultListener implements OnHttpListener {
    public final SearchActivity activity;

    public SearchResultListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onFail(Exception exc) {
        Logger.d(exc.getMessage());
        this.activity.hideDialog();
        this.activity.toast(exc.getMessage());
    }

    public void onSucceed(Object obj) {
        JSONObject parseJsonObject = TextHelper.parseJsonObject(obj);
        int intValue = parseJsonObject.getInteger("code").intValue();
        String string = parseJsonObject.getString("msg");
        if (intValue == 0) {
            SearchEntity entity = JSON.parseObject(parseJsonObject.getString("data"), SearchEntity.class);
            if (entity == null) {
                this.activity.ll_empty.setVisibility(View.VISIBLE);
                this.activity.ll_default.setVisibility(View.GONE);
                this.activity.rv_result.setVisibility(View.GONE);
                this.activity.resultAdapter.clearData();
            } else {
                List ydwGame = entity.getYdwGame();
                List syGame = entity.getSyGame();
                List h5Game = entity.getH5Game();
                List gg_game = entity.getGg_game();
                // Worked case: two cloud games, three mobile games with isShowAppStore false, no
                // H5 games and one mall game give two sections, type 1 then type 4.
                ArrayList<SearchListEntity> arrayList = new ArrayList<>();
                if (ydwGame != null && ydwGame.size() > 0) {
                    // Each section holds a new ArrayList copy of its game list.
                    arrayList.add(new SearchListEntity("云游戏", 1, new ArrayList(ydwGame)));
                }
                // The mobile and H5 sections also depend on AppConfig switches; the cloud and mall
                // sections need only entries.
                if (AppConfig.isShowAppStore() && syGame != null && syGame.size() > 0) {
                    arrayList.add(new SearchListEntity("手游", 2, new ArrayList(syGame)));
                }
                if (AppConfig.isShowH5Game() && h5Game != null && h5Game.size() > 0) {
                    arrayList.add(new SearchListEntity("H5游戏", 3, new ArrayList(h5Game)));
                }
                if (gg_game != null && gg_game.size() > 0) {
                    arrayList.add(new SearchListEntity("商城游戏", 4, new ArrayList(gg_game)));
                }
                // This is the same display as for a null data object: the empty view on, the
                // default view and result list off, and the adapter cleared.
                if (arrayList.size() <= 0) {
                    this.activity.ll_empty.setVisibility(View.VISIBLE);
                    this.activity.ll_default.setVisibility(View.GONE);
                    this.activity.rv_result.setVisibility(View.GONE);
                    this.activity.resultAdapter.clearData();
                } else {
                    this.activity.ll_empty.setVisibility(View.GONE);
                    this.activity.ll_default.setVisibility(View.GONE);
                    this.activity.rv_result.setVisibility(View.VISIBLE);
                    // An adapter error is printed and does not stop the dialog from being hidden
                    // below.
                    try {
                        Logger.d("" + this.activity.resultAdapter);
                        this.activity.resultAdapter.setData(arrayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            this.activity.toast(string);
        }
        this.activity.hideDialog();
    }
}
