/*
 * Immutable pair that bundles a ConfigControlView with a SaveConfigEntity so both travel as one
 * object; both fields are final and set once in the constructor.
 */
package app.control;

import com.lormedex.ydn.entity.SaveConfigEntity;
import com.lormedex.ydn.widget.createView.ConfigControlView;

public final class ConfigSaveParams {

    public final ConfigControlView controlView;

    public final SaveConfigEntity saveConfig;

    public ConfigSaveParams(ConfigControlView configControlView, SaveConfigEntity saveConfigEntity) {
        this.controlView = configControlView;
        this.saveConfig = saveConfigEntity;
    }
}
