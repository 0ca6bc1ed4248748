package app.ui.listener;

import android.view.View;

import app.ui.listener.HelpActivityListener;

// 帮助与反馈-点击加载事件监听
public final class HelpClickListener implements View.OnClickListener {

    public final HelpActivityListener owner;

    public HelpClickListener(HelpActivityListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Reloads from page 1 through the owner's activity.
        owner.activity.loadData(1);
    }
}
