package com.lormedex.ydn.browse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;

import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

/** What the browsing and search tests share: finding shown texts and tapping them, the latest toast, a fragment of a screen. */
public final class Ui {

    private Ui() {
    }

    /** The text of the latest toast (ToastUtils shows its text in a custom view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof TextView) {
            return ((TextView) toast.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text shows, then taps the first view holding it that listens to taps. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        Host.until(() -> text(root, text) != null);
        View view = text(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.pass(100);
    }

    /** The screen's fragment of the type, searching nested fragments too, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T found = find(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app holds a token the server no longer knows, as after the session ended elsewhere. */
    public static void staleLogin() {
        MMKVUtils.get().putString(Constant.UserToken, "stale");
        EasyConfig.getInstance().getHeaders().put("AccessToken", "stale");
    }

    /** Signs in a new user of the phone number (the data file's new-user template), as Host.login does. */
    public static JSONObject newUser(String phone) {
        Host.server();
        synchronized (LocalServer.data()) {
            if (LocalServer.data().userByPhone(phone) == null) {
                LocalServer.data().newUser(phone);
            }
        }
        return Host.login(phone);
    }
}
