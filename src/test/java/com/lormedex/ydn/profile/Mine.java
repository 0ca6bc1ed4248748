package com.lormedex.ydn.profile;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

/** Steps the profile tests share: a user of their own, the Mine tab, toasts. */
final class Mine {

    private Mine() {
    }

    /** Signs in a user of the tests' own (made on first use from the server's new-user template). */
    static JSONObject login(String phone) {
        Host.server();
        synchronized (LocalServer.data()) {
            if (LocalServer.data().userByPhone(phone) == null) {
                LocalServer.data().newUser(phone);
            }
        }
        return Host.login(phone);
    }

    /** Starts the app's main screen and switches to the Mine tab by its navigation item. */
    static MineFragment tab() {
        MainActivity main = Host.start(MainActivity.class);
        RecyclerView navigation = main.mNavigationView;
        navigation.getChildAt(navigation.getChildCount() - 1).performClick();
        Host.pass(500);
        return (MineFragment) main.pagerAdapter.getItem(main.mViewPager.getCurrentItem());
    }

    /** Taps the Mine grid's entry of that name. */
    static void grid(MineFragment mine, String name) {
        RecyclerView grid = mine.rv_item;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView label = item.findViewById(com.lormedex.ydn.R.id.tv_name);
            if (label != null && name.contentEquals(label.getText())) {
                item.findViewById(2131231046).performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Taps the row of that text in the list dialog now showing (CommonItemDialog). */
    static void choose(String text) {
        Host.pass(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(2131231510);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(com.lormedex.ydn.R.id.title_view)).getText())) {
                row.findViewById(com.lormedex.ydn.R.id.item_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The class of the activity the app asked to start next, or null. */
    static String next() {
        Intent intent = Host.nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

}
