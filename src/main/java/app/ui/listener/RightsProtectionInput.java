/*
 * Holds a RightsProtectionActivity and two Editable inputs as three final fields, with no
 * behaviour beyond carrying them.
 */
package app.ui.listener;

import android.text.Editable;

import com.lormedex.ydn.ui.activity.RightsProtectionActivity;

public final class RightsProtectionInput {
    public final RightsProtectionActivity activity;

    public final Editable firstInput;
    public final Editable secondInput;

    public RightsProtectionInput(RightsProtectionActivity activity, Editable firstInput, Editable secondInput) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
