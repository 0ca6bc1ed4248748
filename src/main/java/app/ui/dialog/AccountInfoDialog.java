/*
 * Bottom sheet that shows the credentials of an order from an OrderDetailEntity. The click
 * listener is registered before the null check, so a tap on the root view dismisses the dialog
 * even when no order data was given. With an entity, each text view gets a line of the form
 * "label:" plus newline plus value. That label prefix is passed to setPartStyle with style 1, so
 * only the label is styled.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.entity.OrderDetailEntity;
import com.lormedex.ydn.widget.CssTextView;

/**
 * 账号信息
 */
public final class AccountInfoDialog extends BaseDialog.Builder<AccountInfoDialog> {

    // 平台
    public final CssTextView gameText;
    // 账号
    public final CssTextView accountText;
    // 密码
    public final CssTextView passwordText;
    // 邮箱登录地址
    public final CssTextView emailLoginText;
    // 邮箱账号
    public final CssTextView emailAccountText;
    //邮箱密码
    public final CssTextView emailPasswordText;
    // 警告
    public final CssTextView warningText;

    /**
     * Container view; a tap on it is the only dismiss path handled in onClick, besides back and
     * outside touches.
     */
    public final RelativeLayout root;

    public AccountInfoDialog(Context context, OrderDetailEntity orderDetailEntity) {
        super(context);
        setContentView(2131427645);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.3f);

        root = findViewById(2131231538);
        warningText = findViewById(2131232101);
        gameText = findViewById(2131232150);
        accountText = findViewById(2131232152);
        passwordText = findViewById(2131231994);
        emailLoginText = findViewById(2131232148);
        emailAccountText = findViewById(2131232147);
        emailPasswordText = findViewById(2131232149);

        // Registered before the early return so the dismiss tap works even without data.
        setOnClickListener(root);
        // With a null entity, every text view keeps whatever its layout defines.
        if (orderDetailEntity == null) {
            return;
        }

        warningText.setText("警告！为了您的财产安全，获取账号密码后请立即修改。\n独享账号和CDK账号请自行打开对应游戏平台启动");
        warningText.setPartStyle("警告！", 1);
        String account = orderDetailEntity.getAccount();
        String password = orderDetailEntity.getAccount_pwd();
        String loginEmail = orderDetailEntity.getAccount_email_login();
        String emailAccount = orderDetailEntity.getAccount_email();
        String emailPassword = orderDetailEntity.getAccount_email_pwd();
        // Java string concatenation turns a null getter result into the text "null", e.g.
        // "密码：\nnull" when no password is set.
        gameText.setText("游戏平台：\n" + account);
        gameText.setPartStyle("游戏平台：", 1);
        accountText.setText("账号：\n" + account);
        accountText.setPartStyle("账号：", 1);
        passwordText.setText("密码：\n" + password);
        passwordText.setPartStyle("密码：", 1);
        emailLoginText.setText("邮箱登录地址：\n" + loginEmail);
        emailLoginText.setPartStyle("邮箱登录地址：", 1);
        emailAccountText.setText("邮箱账号：\n" + emailAccount);
        emailAccountText.setPartStyle("邮箱账号：", 1);
        emailPasswordText.setText("邮箱密码：\n" + emailPassword);
        emailPasswordText.setPartStyle("邮箱密码：", 1);

    }


    /**
     * Only the root view is registered for clicks, so other views never reach this method.
     */
    @Override
    public void onClick(View view) {

        if (view == root) {
            dismiss();
        }
    }
}
