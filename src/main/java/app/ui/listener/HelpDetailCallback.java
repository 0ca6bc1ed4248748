package app.ui.listener;

import com.lormedex.ydn.ui.activity.HelpDetailActivity;

import content.callback.HttpResultCallback;

/**
 * Holds only the activity; declares no overrides.
 */
public class HelpDetailCallback implements HttpResultCallback {
    public final HelpDetailActivity activity;

    public HelpDetailCallback(HelpDetailActivity activity) {
        this.activity = activity;
    }
}
