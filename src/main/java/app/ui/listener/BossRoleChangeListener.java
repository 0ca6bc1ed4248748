/*
 * Keeps BossCenterActivity.platform in step with the radio button checked in a group.
 */
package app.ui.listener;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lormedex.ydn.ui.activity.BossCenterActivity;

public final class BossRoleChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final BossCenterActivity activity;



    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button's visible label, not its view id, is what gets stored in platform.
        activity.platform = ((RadioButton) activity.findViewById(checkedId)).getText().toString();
    }

    public BossRoleChangeListener(BossCenterActivity bossCenterActivity) {
        this.activity = bossCenterActivity;
    }
}
