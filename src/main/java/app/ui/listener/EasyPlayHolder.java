/*
 * Holds a final reference to an EasyPlayActivity and nothing else.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.EasyPlayActivity;

public final class EasyPlayHolder {
    public final EasyPlayActivity activity;

    public EasyPlayHolder(EasyPlayActivity easyPlayActivity) {
        this.activity = easyPlayActivity;
    }
}
