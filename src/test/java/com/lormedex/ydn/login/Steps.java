package com.lormedex.ydn.login;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;

import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

/** Steps the login and account tests share: the dialogs, the image captcha, the SMS code the server issued. */
final class Steps {

    private Steps() {
    }


    /** The dialog now showing that holds the view, waiting for it. */
    static Dialog dialogWith(int id) {
        Host.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Answers the image captcha shown for the phone with the answer the server keeps, or with the given one. */
    static void answerCaptcha(String phone, String answer) {
        Dialog dialog = dialogWith(R.id.et_captcha);
        String right = null;
        synchronized (LocalServer.data()) {
            for (Object captcha : LocalServer.data().object("loginCaptchas").values()) {
                if (phone.equals(((JSONObject) captcha).getString("phone"))) {
                    right = ((JSONObject) captcha).getString("answer");
                }
            }
        }
        type(dialog, R.id.et_captcha, answer != null ? answer : right);
        click(dialog, R.id.tv_ok);
    }

    /** The SMS code the server issued to the phone (null before one is sent), waiting for it. */
    static String smsCode(String phone) {
        Host.until(() -> issued(phone) != null);
        return issued(phone);
    }

    static String issued(String phone) {
        synchronized (LocalServer.data()) {
            return LocalServer.data().object("loginSmsCodes").getString(phone);
        }
    }

    /** A user signed in as the app leaves it after login: token, access code and phone stored and set on the headers. */
    static JSONObject signIn(String phone) {
        Host.server();
        if (LocalServer.data().userByPhone(phone) == null) {
            LocalServer.data().newUser(phone);
        }
        JSONObject user = Host.login(phone);
        MMKVUtils.get().putString(Constant.AccessCode, user.getString("code"));
        MMKVUtils.get().putString(Constant.UserPhone, phone);
        EasyConfig.getInstance().getHeaders().put("AccessCode", user.getString("code"));
        return user;
    }

    static String token() {
        return MMKVUtils.get().getString(Constant.UserToken);
    }
}
