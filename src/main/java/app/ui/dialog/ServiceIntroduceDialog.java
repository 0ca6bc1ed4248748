/*
 * Centered dialog that shows three text sections from a ServiceIntroduceEntity: billing, system
 * and privileges. Back presses, outside touches and the close button all dismiss it. The entity
 * must be non-null, since its getters are called without a check.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.entity.ServiceIntroduceEntity;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

/**
 * 服务介绍
 */
public final class ServiceIntroduceDialog extends BaseDialog.Builder<ServiceIntroduceDialog> {

    // 关闭按钮
    public final ImageView closeButton;
    public final LastLineSpaceTextView billingText;
    public final LastLineSpaceTextView systemText;
    public final LastLineSpaceTextView privilegeText;

    public ServiceIntroduceDialog(Context context, ServiceIntroduceEntity entity) {
        super(context);
        setContentView(2131427666);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.3f);

        // Only the close button is registered, so it is the only view onClick reacts to.
        closeButton = findViewById(2131231144);
        billingText = findViewById(2131231874);
        systemText = findViewById(2131232088);
        privilegeText = findViewById(2131232043);

        // A single leading newline is removed. For example, "\nA\nB" becomes "A\nB", while "\n\nA"
        // becomes "\nA". Null or empty text skips the check and is set as is.
        String billingMethod = entity.getBillingMethod();
        if (!TextUtils.isEmpty(billingMethod) && billingMethod.startsWith("\n")) {
            billingMethod = billingMethod.substring(1);
        }

        billingText.setText(billingMethod);
        // Same single-newline trim as for the billing text.
        String systemConfig = entity.getSystemConfig();
        if (!TextUtils.isEmpty(systemConfig) && systemConfig.startsWith("\n")) {
            systemConfig = systemConfig.substring(1);
        }
        systemText.setText(systemConfig);
        // Same single-newline trim as for the billing text.
        String privilegeDescription = entity.getPrivilegeDescription();
        if (!TextUtils.isEmpty(privilegeDescription) && privilegeDescription.startsWith("\n")) {
            privilegeDescription = privilegeDescription.substring(1);
        }
        privilegeText.setText(privilegeDescription);

        setOnClickListener(closeButton);
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            dismiss();
        }
    }
}
