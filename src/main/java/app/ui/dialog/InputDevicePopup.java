/*
 * Popup that offers mouse-and-keyboard or gamepad as the input device. Clicking either option
 * reports a code and label to the listener, if one is set, and then closes the popup.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.BasePopupWindow;
import com.lormedex.ydn.R;

public final class InputDevicePopup extends BasePopupWindow.Builder<InputDevicePopup> {

    public final TextView mouseView;
    public final TextView gamepadView;

    /** 监听器 */
    public InputDeviceCallback listener;

    @SuppressLint({"MissingInflatedId"})
    public InputDevicePopup(Context context, boolean notFoldScreen) {
        super(context);

        setContentView(R.layout.layout_input_device);

        mouseView = findViewById(R.id.mouse_text);
        gamepadView = findViewById(R.id.gamepad_text);

        setOnClickListener(gamepadView, mouseView);

        // When notFoldScreen is false, an extra dismiss listener built from the context is
        // registered.
        if (!notFoldScreen)
            addOnDismissListener(new PopupFullscreenDismissListener(context));
    }

    @Override
    public void onClick(View v) {
        // Gamepad reports code 2 and mouse-and-keyboard code 1. The popup dismisses even when no
        // listener is set.
        if (v == gamepadView) {
            if (listener != null)
                listener.onSelect(2, "游戏手柄");
            dismiss();
        } else if (v == mouseView) {
            if (listener != null)
                listener.onSelect(1, "键鼠");
            dismiss();
        }
    }
}
