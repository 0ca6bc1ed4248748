package app.ui.listener;

import com.lormedex.ydn.ui.activity.HelpDetailActivity;

import com.zzhoujay.richtext.callback.Callback;

/**
 * Holds only the activity; the rendering result is not acted on.
 */
public class HelpDetailCallback implements Callback {
    public final HelpDetailActivity activity;

    public HelpDetailCallback(HelpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(boolean imageLoadDone) {
    }

}
