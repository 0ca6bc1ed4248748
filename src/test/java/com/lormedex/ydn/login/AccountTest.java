/*
 * Follows a signed-in user through the account screens: binding a phone, binding QQ or WeChat,
 * real-name verification, logging out and deleting the account. Each step taps a control, and
 * next() takes the activity the app started, checks its class and starts it, since started
 * activities are not launched on their own. Steps supplies the sign-in, typed input, the captcha
 * answer and the SMS code for a phone. Results are checked on three sides: the stored user in
 * LocalServer's data, the token the app holds with the AccessToken header, and the toast shown.
 * Each test signs in its own phone number, so changes made to one stored user do not reach another
 * test.
 */
package com.lormedex.ydn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.BindAccountActivity;
import com.lormedex.ydn.ui.activity.BindMobileActivity;
import com.lormedex.ydn.ui.activity.DestroyAccountActivity;
import com.lormedex.ydn.ui.activity.DestroyVerifyCodeActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.PersonInfoActivity;
import com.lormedex.ydn.ui.activity.SetActivity;
import com.lormedex.ydn.ui.activity.VerifiedActivity;
import com.lormedex.ydn.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/** The account of a signed-in user: bind a phone, bind QQ/WeChat, real-name verification, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The activity the app started next, of the given class. */
    private static <T extends Activity> T next(Class<T> type) {
        // The recorded intent is null when nothing was started, which the assertion reports by
        // screen name.
        Intent intent = Host.nextStarted();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The test starts the recorded intent itself, which gives the caller a live screen to
        // drive.
        return type.cast(Host.start(intent));
    }

    private static BindMobileActivity bindMobile(String newPhone) {
        // Tapping the phone row on the profile is what leads to the bind screen.
        Host.start(PersonInfoActivity.class).rl_mobile.performClick();
        BindMobileActivity bind = next(BindMobileActivity.class);
        Steps.type(bind.getWindow().getDecorView(), R.id.et_mobile, newPhone);
        bind.tv_code.performClick();
        // The captcha must be answered before the SMS code for the new phone can be read.
        Steps.answerCaptcha(newPhone, null);
        Steps.type(bind.getWindow().getDecorView(), R.id.et_code, Steps.smsCode(newPhone));
        bind.et_pwd.setText("bind01");
        bind.et_pwd_a.setText("bind01");
        // Submitting with matching passwords sends the bind; callers wait on the outcome
        // themselves.
        bind.rv_sure.performClick();
        return bind;
    }

    @Test
    public void bindPhoneFromProfile() {
        JSONObject user = Steps.signIn("13900000011");
        BindMobileActivity bind = bindMobile("13900000012");
        // The bind screen closes only after a successful bind.
        Host.until(bind::isFinishing);
        assertEquals("13900000012", user.getString("phone"));
        assertEquals("bind01", user.getString("password"));
        // After the bind, the token still maps to the same user object, so the session survives
        // the phone change.
        assertSame(user, LocalServer.data().userByToken(Steps.token()));
    }

    @Test
    public void bindPhoneAfterTheSessionEndedSendsBackToLogin() {
        Steps.signIn("13900000013");
        // The server drops the token while the app keeps it, so the bind request that follows is
        // rejected.
        LocalServer.data().signOut(Steps.token());
        bindMobile("13900000014");
        Host.until(() -> "登录已失效，请重新使用QQ登录".equals(Ui.toast()));
        // After the rejection, the app clears the AccessToken header to an empty string rather
        // than removing it.
        assertEquals("", EasyConfig.getInstance().getHeaders().get("AccessToken"));
        next(LoginActivity.class);
        // The rejected bind leaves no user stored under the new phone.
        assertNull(LocalServer.data().userByPhone("13900000014"));
    }

    @Test
    public void bindQqOrWechatAnswersNotInstalled() {
        Steps.signIn("13900000015");
        Host.start(PersonInfoActivity.class).rl_bind.performClick();
        BindAccountActivity bind = next(BindAccountActivity.class);
        // The QQ row shows the unbound label before it is tapped.
        assertEquals("去绑定", bind.tv_qq.getText().toString());
        bind.rl_qq.performClick();
        Host.pass(100);
        // Neither app is installed under the test runtime, so each tap ends in a toast after a 100
        // ms pass.
        assertEquals("登录失败:未安装QQ", Ui.toast());
        bind.rl_wechat.performClick();
        Host.pass(100);
        assertEquals("登录失败:未安装微信", Ui.toast());
    }

    private static VerifiedActivity verified() {
        SetActivity set = Host.start(SetActivity.class);
        // Waits for the unverified status text, so the settings screen has loaded the user's state
        // before the row is tapped.
        Host.until(() -> "未实名".contentEquals(set.tv_verified.getText()));
        set.rl_verified.performClick();
        VerifiedActivity verified = next(VerifiedActivity.class);
        // The verification screen opens with a notice that must be confirmed before its fields are
        // used.
        Steps.click(Steps.dialogWith(R.id.tv_ui_confirm), R.id.tv_ui_confirm);
        return verified;
    }

    @Test
    public void realNameVerificationFromSettings() {
        JSONObject user = Steps.signIn("13900000016");
        VerifiedActivity verified = verified();
        verified.et_name.setText("张三");
        // A valid ID number, whose last character is a check digit X.
        verified.et_identity.setText("11010519491231002X");
        verified.rv_submit.performClick();
        Host.until(verified::isFinishing);
        assertEquals("认证成功", Ui.toast());
        assertEquals(1, user.getIntValue("is_sm"));
        // The verification request sends the user's id with the "-yunplay" suffix as user_id.
        assertEquals(user.getString("id") + "-yunplay", LocalServer.received(YdnApi.setSmrz).param("user_id"));
    }

    @Test
    public void realNameVerificationRefusesAnEmptyNameAndAWrongIdNumber() {
        JSONObject user = Steps.signIn("13900000017");
        VerifiedActivity verified = verified();
        verified.rv_submit.performClick();
        // The empty-name check happens on the screen with no request, so its toast is read without
        // waiting.
        assertEquals("请输入您的真实姓名", Ui.toast());
        verified.et_name.setText("张三");
        // The same ID number with a different last character fails its check digit.
        verified.et_identity.setText("110105194912310021");
        verified.rv_submit.performClick();
        Host.until(() -> "身份证号码有误".equals(Ui.toast()));
        assertFalse(verified.isFinishing());
        // The failed submit leaves the stored user unverified and the screen open.
        assertEquals(0, user.getIntValue("is_sm"));
    }

    @Test
    public void logoutFromSettings() {
        Steps.signIn("13900000018");
        String token = Steps.token();
        SetActivity set = Host.start(SetActivity.class);
        set.rv_logout.performClick();
        Steps.click(Steps.dialogWith(R.id.confirm_button), R.id.confirm_button);
        // Logging out empties the stored token; the wait ends only once that has happened.
        Host.until(() -> Steps.token().isEmpty());
        assertEquals("", EasyConfig.getInstance().getHeaders().get("AccessToken"));
        // The old token no longer maps to any user, so the server ended that session too.
        assertNull("the server ended the session", LocalServer.data().userByToken(token));
        // After logout the app restarts MainActivity on its home fragment.
        assertEquals(HomeFragment.class, next(MainActivity.class).getIntent().getSerializableExtra("fragmentClass"));
    }

    /** Settings, delete account, confirm: the verify screen sends a code to the stored phone; the code is typed in. */
    private static DestroyVerifyCodeActivity destroy(String phone, boolean rightCode) {
        Host.start(SetActivity.class).rl_destroy.performClick();
        next(DestroyAccountActivity.class).rv_destroy.performClick();
        DestroyVerifyCodeActivity verify = next(DestroyVerifyCodeActivity.class);
        Steps.answerCaptcha(phone, null);
        String code = Steps.smsCode(phone);
        // The toast confirms the code was sent before any code is typed.
        Host.until(() -> "验证码已发送，请查收".equals(Ui.toast()));
        EditText input = findEditText(verify.v_code);
        // For a wrong code, "000000" is typed unless the real code is "000000", in which case
        // "111111" is typed, so the input never matches.
        input.setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        verify.rv_sure.performClick();
        return verify;
    }

    private static EditText findEditText(ViewGroup group) {
        // Only direct children of the code view are searched; nested inputs are not found.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                return (EditText) group.getChildAt(i);
            }
        }
        // Fails the test when the code view holds no input at all.
        throw new AssertionError("no input");
    }

    @Test
    public void deleteAccountFromSettings() {
        Steps.signIn("13900000019");
        destroy("13900000019", true);
        Host.until(() -> Steps.token().isEmpty());
        // A confirmed deletion removes the stored user, and the app's token is emptied.
        assertNull(LocalServer.data().userByPhone("13900000019"));
        assertEquals(HomeFragment.class, next(MainActivity.class).getIntent().getSerializableExtra("fragmentClass"));
    }

    @Test
    public void deleteAccountWithAWrongCodeKeepsIt() {
        JSONObject user = Steps.signIn("13900000020");
        DestroyVerifyCodeActivity verify = destroy("13900000020", false);
        Host.until(() -> "验证码错误".equals(Ui.toast()));
        // A wrong code keeps both the session and the stored user, and the screen stays open.
        assertSame(user, LocalServer.data().userByToken(Steps.token()));
        assertFalse(verify.isFinishing());
    }
}
