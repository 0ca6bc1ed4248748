/*
 * Reloads the help page on each click by calling loadData with 1.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.HelpActivity;

// 帮助与反馈-点击加载事件监听
public final class HelpClickListener implements View.OnClickListener {

    public final HelpActivity owner;

    public HelpClickListener(HelpActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.loadData(1);
    }
}
