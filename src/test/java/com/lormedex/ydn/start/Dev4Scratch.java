package com.lormedex.ydn.start;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Dev4Scratch {

    @Test
    public void explore() {
        Host.server();
        if (Boolean.getBoolean("login")) Host.login("13800138000");
        MainActivity main = Host.start(MainActivity.class);
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView nav = main.mNavigationView;
            nav.getChildAt(tab).performClick();
            Host.pass(1500);
            Fragment f = main.pagerAdapter.getItem(tab);
            System.out.println("==== TAB " + tab + " " + f.getClass().getSimpleName());
            System.out.print(Host.screen(f.getView()).length());
            if (tab < 2) {
                android.view.ViewGroup tabs = f.getView().findViewById(com.lormedex.ydn.R.id.tab_layout_inside);
                for (int sub = 1; sub < 3; sub++) {
                    tabs.getChildAt(sub).performClick();
                    Host.pass(1500);
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (c.isResumed() && c.getView() != null) {
                            System.out.println("  -- SUB " + sub + " " + c.getClass().getSimpleName());
                            System.out.print(Host.screen(c.getView()));
                        }
                    }
                }
            }
        }
    }
}
