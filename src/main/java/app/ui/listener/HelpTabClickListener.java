/*
 * Click handler that makes HelpActivity reload its data by calling loadData(1) each time the bound
 * view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.HelpActivity;

public final class HelpTabClickListener implements View.OnClickListener {
    private final HelpActivity helpTab;

    public HelpTabClickListener(HelpActivity helpTab){
        this.helpTab = helpTab;
    }

    @Override
    public final void onClick(final View it) {
        helpTab.loadData(1);
    }
}
