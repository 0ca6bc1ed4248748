/*
 * Layout-change handler for ChooseGameActivity that maps the inner tab layout's d() value to a
 * sort key and reloads the game list from page 1, replacing the shown items.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.ChooseGameActivity;

/**
 * 选择游戏的布局监听
 */
public final class ChooseGameLayoutListener implements View.OnLayoutChangeListener {

    private final ChooseGameActivity activity;

    public ChooseGameLayoutListener(ChooseGameActivity activity){
        this.activity = activity;
    }


    @Override
    public final void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // 0, 1 and 2 give "hot", "expensive" and "new"; any other value keeps the previous sort
        // but the list still reloads.
        if (this.activity.tab_layout_inside.d() == 0) {
            this.activity.sort = "hot";
        } else if (this.activity.tab_layout_inside.d() == 1) {
            this.activity.sort = "expensive";
        } else if (this.activity.tab_layout_inside.d() == 2) {
            this.activity.sort = "new";
        }
        // Set before loadGames so the loaded page replaces the list.
        this.activity.replaceList = true;
        this.activity.loadGames(1);
    }
}
