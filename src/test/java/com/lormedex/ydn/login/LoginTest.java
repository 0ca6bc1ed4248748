/*
 * Drives the login flows end to end under Robolectric. Each test opens MainActivity on the Mine
 * tab and taps its login entry to reach LoginActivity. From there it works the login dialog, the
 * password dialog or the social buttons. It then checks what the local server recorded, the stored
 * token and the toasts. setUp calls Host.server() before each test, openLoginDialog and sendCode
 * build on openLogin in that order, and openLogin keeps the MainActivity controller in main so a
 * test can later drive its lifecycle.
 */
package com.lormedex.ydn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.https.EasyConfig;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import localserver.LocalServer;

/** Login from the Mine tab: one-tap (not available here), SMS code, password, set and reset the password, QQ/WeChat, the agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set by openLogin in every test; the SMS-code test pauses and resumes it so the Mine tab
     * shows the user who has just logged in.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Runs before each test, so Host.server() has been called before any screen opens; the
        // tests then seed and read LocalServer.data().
        Host.server();
    }

    /** The Mine tab's login entry opens LoginActivity, which first asks to read the phone number. */
    private LoginActivity openLogin() {
        // The fragmentClass extra names MineFragment, so MainActivity opens on the Mine tab, where
        // the tv_login_n entry is clicked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragmentClass", MineFragment.class);
        // setup() takes the activity through create, start and resume and makes it visible; the
        // controller is kept in main for the later pause and resume.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Time passes before the click, so the tab can finish loading.
        Host.pass(300);
        main.get().findViewById(R.id.tv_login_n).performClick();
        Intent next;
        // The loop has no body: the condition pulls each started intent and stops at
        // LoginActivity's, passing by any other activity MainActivity started. If the queue
        // empties first, next is null and the assertion below fails.
        while ((next = Host.nextStarted()) != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertNotNull("LoginActivity started", next);
        // Once LoginActivity runs, the read-phone question dialog shows, and each caller answers
        // it first.
        return (LoginActivity) Host.start(next);
    }

    /** The login screen with the read-phone question declined and the agreement ticked, then "other login": the login dialog. */
    private Dialog openLoginDialog(LoginActivity login) {
        // Declines the read-phone question; dialogWith waits until the dialog holding
        // cancel_button is showing.
        Steps.click(Steps.dialogWith(R.id.cancel_button), R.id.cancel_button);
        // Ticks the agreement before other login; qqAndWechatLoginAnswerNotInstalled shows a login
        // tap refused with an agreement toast while it is unticked.
        login.rl_select.performClick();
        login.tv_login_other.performClick();
        // The login dialog is recognised by phone_input; the code and password tabs both live in
        // this one dialog.
        return Steps.dialogWith(R.id.phone_input);
    }

    /** The image captcha answered, the SMS code the server issued is typed into the field. */
    private static void sendCode(Dialog dialog, String phone, int sendButton, int codeField) {
        // The ids differ by dialog: send_code_button and code_input in the login dialog,
        // tv_password_getCode and et_password_code in the password dialog.
        Steps.click(dialog, sendButton);
        // Tapping send first shows the image captcha; null answers it with the answer the server
        // stored for this phone.
        Steps.answerCaptcha(phone, null);
        // Waits until the server has issued a code for the phone; wrongCaptchaSendsNoSmsCode shows
        // that no code is issued after a wrong captcha answer.
        String code = Steps.smsCode(phone);
        // The send button turns disabled while its countdown runs, so waiting for that means the
        // countdown has started before the code is typed.
        Host.until(() -> !dialog.findViewById(sendButton).isEnabled());
        Steps.type(dialog, codeField, code);
    }

    @Test
    public void oneTapLoginIsNotAvailableSoTheOtherLoginIsOffered() {
        // The permission is granted before LoginActivity opens, and the question is confirmed here
        // rather than declined as in the other tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        LoginActivity login = openLogin();
        Steps.click(Steps.dialogWith(R.id.confirm_button), R.id.confirm_button);
        assertTrue(MMKVUtils.get().getBoolean("isAgreeReadPhone", false));
        // A connectivity change is broadcast to the activity and time passes; tv_login, the
        // one-tap entry, must still be GONE afterwards.
        login.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.pass(500);

        // the SDK found no number: one-tap stays hidden, the other login opens the login dialog
        assertEquals(View.GONE, login.tv_login.getVisibility());
        // The same agreement tick and other-login tap as openLoginDialog, minus the cancel step,
        // which was replaced by confirming.
        login.rl_select.performClick();
        login.tv_login_other.performClick();
        assertNotNull(Steps.dialogWith(R.id.phone_input));
    }

    @Test
    public void smsCodeLoginStoresTheTokenAndTheMineTabShowsTheUser() {
        // A phone with no user on the server; the code login is expected to create one, which
        // userByToken confirms below.
        String phone = "13900000001";
        LoginActivity login = openLogin();
        Dialog dialog = openLoginDialog(login);
        Steps.click(dialog, R.id.code_tab);
        Steps.type(dialog, R.id.phone_input, phone);
        sendCode(dialog, phone, R.id.send_code_button, R.id.code_input);
        // While the countdown runs, the button's label ends in "s"; only that suffix is checked.
        assertTrue(((TextView) dialog.findViewById(R.id.send_code_button)).getText().toString().endsWith("s"));
        Steps.click(dialog, R.id.login_button);
        // A successful login finishes LoginActivity, so isFinishing marks that the login went
        // through.
        Host.until(login::isFinishing);

        String token = Steps.token();
        // The stored token is the one the HTTP layer sends in its AccessToken header.
        assertEquals(token, EasyConfig.getInstance().getHeaders().get("AccessToken"));
        assertEquals(phone, LocalServer.data().userByToken(token).getString("phone"));
        assertEquals(phone, MMKVUtils.get().getString(Constant.UserPhone));
        // After a successful login the server no longer holds a code for the phone.
        assertNull("the code is used up", Steps.issued(phone));

        // Pausing and resuming lets the Mine tab reload; the expected nickname ends in the same
        // 0001 as the phone.
        main.pause().resume();
        TextView name = main.get().findViewById(R.id.tv_name);
        Host.until(() -> "玩家0001".contentEquals(name.getText()));
    }

    @Test
    public void passwordLogin() {
        // No account is set up here; the server's data is expected to already hold this phone and
        // password, as wrongPasswordIsRefused also assumes.
        LoginActivity login = openLogin();
        Dialog dialog = openLoginDialog(login);
        Steps.click(dialog, R.id.password_tab);
        Steps.type(dialog, R.id.phone_input, "13800138000");
        Steps.type(dialog, R.id.password_input, "123456");
        Steps.click(dialog, R.id.login_button);
        Host.until(login::isFinishing);
        assertEquals("13800138000", LocalServer.data().userByToken(Steps.token()).getString("phone"));
    }

    @Test
    public void setPasswordSignsUpAndLogsIn() {
        String phone = "13900000002";
        LoginActivity login = openLogin();
        // privacy_link opens the password dialog, the one holding et_password_repeat, not a page;
        // confirming for a phone without a user signs up.
        Steps.click(openLoginDialog(login), R.id.privacy_link);
        Dialog dialog = Steps.dialogWith(R.id.et_password_repeat);
        Steps.type(dialog, R.id.et_password_phone, phone);
        sendCode(dialog, phone, R.id.tv_password_getCode, R.id.et_password_code);
        Steps.type(dialog, R.id.et_password_input, "pass01");
        Steps.type(dialog, R.id.et_password_repeat, "pass01");
        Steps.click(dialog, R.id.tv_password_confirm);
        Host.until(login::isFinishing);
        assertEquals(phone, LocalServer.data().userByToken(Steps.token()).getString("phone"));
        // The server keeps the password as typed, so it is compared directly.
        assertEquals("pass01", LocalServer.data().userByPhone(phone).getString("password"));
    }

    @Test
    public void resetPassword() {
        String phone = "13900000003";
        // Seeds a user with an old password, so the same dialog flow resets the password instead
        // of signing up.
        LocalServer.data().newUser(phone).put("password", "old");
        LoginActivity login = openLogin();
        // agreement_link opens the same password dialog that privacy_link opens in
        // setPasswordSignsUpAndLogsIn.
        Steps.click(openLoginDialog(login), R.id.agreement_link);
        Dialog dialog = Steps.dialogWith(R.id.et_password_repeat);
        Steps.type(dialog, R.id.et_password_phone, phone);
        sendCode(dialog, phone, R.id.tv_password_getCode, R.id.et_password_code);
        Steps.type(dialog, R.id.et_password_input, "new01");
        Steps.type(dialog, R.id.et_password_repeat, "new01");
        Steps.click(dialog, R.id.tv_password_confirm);
        // A reset closes only the dialog: LoginActivity stays open, and the success toast and the
        // new password are checked instead.
        Host.until(() -> !dialog.isShowing());
        assertEquals("密码重置成功", Ui.toast());
        assertEquals("new01", LocalServer.data().userByPhone(phone).getString("password"));
        assertEquals("", Steps.token());
    }

    @Test
    public void qqAndWechatLoginAnswerNotInstalled() {
        LoginActivity login = openLogin();
        Steps.click(Steps.dialogWith(R.id.cancel_button), R.id.cancel_button);
        login.iv_qq.performClick();
        // With the agreement unticked, the first tap is refused with the agreement toast before
        // any login is tried.
        assertEquals("请先阅读并同意《用户协议》《隐私政策》", Ui.toast());
        login.rl_select.performClick();
        login.iv_qq.performClick();
        // Once ticked, each social button answers with a not-installed toast, and LoginActivity
        // stays open.
        Host.pass(100);
        assertEquals("登录失败:未安装QQ", Ui.toast());
        login.iv_wechat.performClick();
        Host.pass(100);
        assertEquals("登录失败:未安装微信", Ui.toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = openLogin();
        Spanned text = (Spanned) login.tv_privacy.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // tv_privacy's text carries exactly two ClickableSpans, one per agreement.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(login.tv_privacy);
            // Each click starts CommonBrowserActivity, which is run so its web view can be read.
            CommonBrowserActivity page = (CommonBrowserActivity) Host.start(Host.nextStarted());
            String part = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // The span's own text picks the expected URL: the user-agreement text maps to
            // Constant.Protocol, anything else to Constant.Privacy.
            String url = part.equals("《用户协议》") ? Constant.Protocol : Constant.Privacy;
            assertEquals(url, shadowOf((WebView) page.mBrowserView).getLastLoadedUrl());
            // substring(1, length - 1) drops the bracket characters around the span text, so the
            // page must show the bare title.
            assertTrue(Host.screen(page).contains(part.substring(1, part.length() - 1)));
        }
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String phone = "13900000004";
        LoginActivity login = openLogin();
        Dialog dialog = openLoginDialog(login);
        Steps.click(dialog, R.id.code_tab);
        Steps.type(dialog, R.id.phone_input, phone);
        sendCode(dialog, phone, R.id.send_code_button, R.id.code_input);
        String right = Steps.issued(phone);
        // Types a six-digit code sure to differ from the issued one: 111111 if the server issued
        // 000000, otherwise 000000.
        Steps.type(dialog, R.id.code_input, right.equals("000000") ? "111111" : "000000");
        Steps.click(dialog, R.id.login_button);
        Host.until(() -> "验证码错误".equals(Ui.toast()));
        assertTrue(dialog.isShowing());
        assertEquals("", Steps.token());
        // A refused code creates no user for the phone.
        assertNull(LocalServer.data().userByPhone(phone));

        // a new code can be asked for once the minute's countdown is over
        TextView send = dialog.findViewById(R.id.send_code_button);
        assertFalse(send.isEnabled());
        // Advances the main looper by 61 seconds, one past the minute's countdown, after which the
        // button is enabled again with its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void wrongCaptchaSendsNoSmsCode() {
        String phone = "13900000005";
        Dialog dialog = openLoginDialog(openLogin());
        Steps.click(dialog, R.id.code_tab);
        Steps.type(dialog, R.id.phone_input, phone);
        Steps.click(dialog, R.id.send_code_button);
        // A wrong answer: the phone gets no code, and the send button stays enabled for another
        // try.
        Steps.answerCaptcha(phone, "x");
        Host.until(() -> "图形验证码错误".equals(Ui.toast()));
        assertNull(Steps.issued(phone));
        assertTrue(dialog.findViewById(R.id.send_code_button).isEnabled());
    }

    @Test
    public void emptyPhoneSendsNothing() {
        Dialog dialog = openLoginDialog(openLogin());
        Steps.click(dialog, R.id.code_tab);
        // Counts the captchas the server holds before the taps, so the comparison below shows that
        // no captcha was requested.
        int before = LocalServer.data().object("loginCaptchas").size();
        Steps.click(dialog, R.id.send_code_button);
        assertEquals("请输入手机号码", Ui.toast());
        Steps.click(dialog, R.id.login_button);
        assertEquals("请输入手机号码", Ui.toast());
        // Time passes so that any request the taps had sent would have reached the server before
        // the count is compared.
        Host.pass(300);
        assertEquals(before, LocalServer.data().object("loginCaptchas").size());
        // The latest dialog is still the same login dialog.
        assertEquals(Steps.dialogWith(R.id.phone_input), dialog);
    }

    @Test
    public void wrongPasswordIsRefused() {
        Dialog dialog = openLoginDialog(openLogin());
        Steps.click(dialog, R.id.password_tab);
        Steps.type(dialog, R.id.phone_input, "13800138000");
        Steps.type(dialog, R.id.password_input, "654321");
        Steps.click(dialog, R.id.login_button);
        Host.until(() -> "账号或密码错误".equals(Ui.toast()));
        assertEquals("", Steps.token());
        // The server received the password exactly as typed, so the refusal came from the server,
        // not the form.
        assertEquals("654321", LocalServer.received(YdnApi.accountLogin).param("password"));
    }

    @Test
    public void differentPasswordsAreNotSent() {
        Steps.click(openLoginDialog(openLogin()), R.id.privacy_link);
        Dialog dialog = Steps.dialogWith(R.id.et_password_repeat);
        Steps.type(dialog, R.id.et_password_phone, "13900000006");
        // The code is typed by hand with no send, and the two passwords differ, so the form
        // refuses before any request.
        Steps.type(dialog, R.id.et_password_code, "123456");
        Steps.type(dialog, R.id.et_password_input, "a1");
        Steps.type(dialog, R.id.et_password_repeat, "a2");
        Steps.click(dialog, R.id.tv_password_confirm);
        assertEquals("输入的密码不一致，请重新输入", Ui.toast());
        Host.pass(300);
        assertNull(LocalServer.data().userByPhone("13900000006"));
    }
}
