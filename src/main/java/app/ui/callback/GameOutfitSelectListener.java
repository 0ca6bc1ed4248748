/*
 * Applies an input-device choice to the outfit fragment: stores its type in listType, shows its
 * name, and reloads the keyboard list with an empty keyword.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.fragment.GameOutfitFragment;

import app.ui.dialog.InputDeviceCallback;

public final class GameOutfitSelectListener implements InputDeviceCallback {
    public final GameOutfitFragment fragment;

    public GameOutfitSelectListener(GameOutfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(int type, String name) {
        fragment.listType = type;

        fragment.tv_zhanbeiming.setText(name);
        fragment.loadKeyboardList("");
    }
}
