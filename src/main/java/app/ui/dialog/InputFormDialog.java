/*
 * Centered dialog with four text inputs. Its cancel and confirm actions are handled by separate
 * listener classes, and each is given this builder. The inputs are kept as public fields on the
 * builder.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

/**
 * 收货信息对话框：姓名、手机号、地区、详细地址，保存时手机号须有效，四项一起交给 callback
 */
public final class InputFormDialog extends BaseDialog.Builder<InputFormDialog> {

    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText codeInput;
    public final AppCompatEditText remarkInput;

    public InputFormDialog(Context context, FourStringCallback callback) {
        super(context);
        setContentView(R.layout.dialog_input_form);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        nameInput = findViewById(R.id.et_name);
        phoneInput = findViewById(R.id.et_phone);
        // codeInput is bound to the et_address view, so it holds the region entry.
        codeInput = findViewById(R.id.et_address);
        remarkInput = findViewById(R.id.et_detail);

        // Cancel just closes the dialog through a listener that holds this builder.
        findViewById(R.id.tv_cancel).setOnClickListener(new DialogDismissListener(this));
        // The confirm listener gets both the builder and the caller's callback.
        findViewById(R.id.tv_confirm).setOnClickListener(new PhoneVerifyClickListener(this, callback));
    }
}
