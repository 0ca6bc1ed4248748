/*
 * Centred dialog for entering a configuration name, which may be prefilled. Cancel dismisses, the
 * clear icon empties the field, and confirm passes non-empty text and the dialog to the listener
 * the caller sets. Closing after a confirm is left to that listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.R;

public final class InputConfigDialog extends BaseDialog.Builder<InputConfigDialog> {

    public final TextView cancelView;
    public final TextView confirmView;
    public final AppCompatEditText nameEdit;
    public final ImageView clearView;

    public OnConfirmListener listener;

    public InputConfigDialog(Context context, String rawName) {
        super(context);

        setContentView(R.layout.layout_input_config);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.80f);

        cancelView = findViewById(R.id.tv_message_cancel);
        confirmView = findViewById(R.id.tv_message_confirm);
        nameEdit = findViewById(R.id.input_name);
        clearView = findViewById(R.id.clear_view);

        // Only a non-empty rawName is prefilled; null or empty leaves the layout's default text.
        if (!TextUtils.isEmpty(rawName))
            nameEdit.setText(rawName);

        // Registered in the constructor so it is in place before the dialog can first be
        // dismissed.
        addOnDismissListener(new FullscreenRestoreDismissListener(context));

        setOnClickListener(cancelView, confirmView, clearView);
    }

    @Override
    public void onClick(View v) {
        if (cancelView == v) {
            dismiss();
        } else if (confirmView == v) {
            Editable editable = nameEdit.getText();
            // Blank input shows a toast asking for a name and keeps the dialog open. With text
            // present but no listener, confirm does nothing.
            if (editable == null || TextUtils.isEmpty(editable)) {
                ToastUtils.show("请输入配置名称");
                return;
            }
            if (listener != null)
                listener.onConfirm(getDialog(), editable.toString());
        } else if (clearView == v) {
            nameEdit.setText("");
        }
    }
}
