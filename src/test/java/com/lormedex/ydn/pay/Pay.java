package com.lormedex.ydn.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

/** Steps the membership and payment tests share: a user of their own, tapping by text, the pay dialog, the server's orders. */
final class Pay {

    private static int users;

    private Pay() {
    }

    /** Signs in a new user of the server's new-user template, so each test starts with no orders or address. */
    static JSONObject newUser() {
        Host.server();
        String phone = String.format("1370000%04d", ++users);
        synchronized (LocalServer.data()) {
            if (LocalServer.data().userByPhone(phone) == null) {
                LocalServer.data().newUser(phone);
            }
        }
        return Host.login(phone);
    }

    /** Starts the main screen and switches to the Mine tab by its navigation item. */
    static MineFragment mine() {
        MainActivity main = Host.start(MainActivity.class);
        RecyclerView navigation = main.mNavigationView;
        navigation.getChildAt(navigation.getChildCount() - 1).performClick();
        Host.pass(500);
        return (MineFragment) main.pagerAdapter.getItem(main.mViewPager.getCurrentItem());
    }

    /** Starts the activity the app asked for last, failing when it asked for none or for another. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = Host.nextStarted();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return type.cast(Host.start(intent));
    }

    /** The fragment of the type the activity holds. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first shown text view under the root whose text contains the text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view around it that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in\n" + Host.screen(root));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.pass(300);
    }

    /** The dialog showing now. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return dialog;
    }

    /** In the pay dialog showing now: picks the pay method and taps pay, then lets the server answer. */
    static void pay(String method) {
        Host.pass(300);
        View root = dialog().getWindow().getDecorView();
        tap(root, method);
        tap(root, "立即支付");
        Host.pass(1500);
    }


    /** Waits for the toast (it follows a server answer), failing with the last one shown. */
    static void awaitToast(String text) {
        try {
            Host.until(() -> text.equals(Ui.toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", last: " + Ui.toast());
        }
    }

    /** The user's orders on the server. */
    static JSONArray orders(JSONObject user) {
        synchronized (LocalServer.data()) {
            JSONArray orders = user.getJSONArray("payOrders");
            return orders == null ? new JSONArray() : orders;
        }
    }

    /** The user's last order on the server. */
    static JSONObject lastOrder(JSONObject user) {
        JSONArray orders = orders(user);
        if (orders.isEmpty()) {
            throw new AssertionError("no order");
        }
        return orders.getJSONObject(orders.size() - 1);
    }

    /** What the test does in the billing service's place: the order is paid there (the app's own code never does this). */
    static void paidOnServer(JSONObject order) {
        synchronized (LocalServer.data()) {
            order.put("paid", true);
        }
    }
}
