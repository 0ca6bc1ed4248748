/*
 * Non-cancelable, centered dialog that shows an image decoded from a Base64 string next to a text
 * input. Two views get click listeners: one goes to ConfirmClickListener and one to
 * ImageDialogClickListener. The latter forwards to the callback field, so callers set callback
 * after construction.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.BaseDialog;

import app.captcha.CaptchaVerifier;

public class InputConfirmDialog extends BaseDialog.Builder<InputConfirmDialog> {

    public final ImageView imageView;
    public final EditText editText;

    public CaptchaVerifier callback;

    public InputConfirmDialog(Context context, String imageBase64Data) {
        super(context);
        setContentView(2131427451);

        imageView = findViewById(2131231141);
        editText  = findViewById(2131231002);
        // Both listeners read this builder's fields when clicked, so assigning callback later
        // still takes effect.
        findViewById(2131232010).setOnClickListener(new ConfirmClickListener(this));
        findViewById(2131231195).setOnClickListener(new ImageDialogClickListener(this));

        setGravity(Gravity.CENTER);
        // Converts 280 dp to pixels with rounding. At density 1.5 that is 280 × 1.5 + 0.5 = 420.5,
        // which becomes 420 px.
        int widthDp = 280;
        setWidth(
                (int) (widthDp * getContext().getResources().getDisplayMetrics().density + 0.5f)
        );

        // Back presses do not close the dialog; the buttons wired above are the exits.
        setCancelable(false);

        // 1) 去掉可能的 “data:image/png;base64,” 前缀
        // 2) Base64 解码 -> Bitmap
        // 3) 显示到 ImageView
        try {
            // The pattern removes one leading data-URI prefix for any image subtype. Plain Base64
            // input passes through unchanged.
            String base64 = imageBase64Data.replaceFirst("data:image/[^;]+;base64,", "");
            byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            // If any step fails, including null input or a bad string, the image view is left
            // unset and construction still completes.
            imageView.setImageBitmap(bmp);
        } catch (Exception e) {
        }
    }

}
