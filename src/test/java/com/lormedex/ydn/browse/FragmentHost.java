package com.lormedex.ydn.browse;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.base.MActivity;

import org.robolectric.RuntimeEnvironment;

/** A bare screen for the tests to show a fragment that nothing in the app creates or that a setting keeps out of its tabs. */
public class FragmentHost extends MActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    /** Starts a host showing a new fragment of the type, with the menu_id argument the store's pages get. */
    public static <T extends Fragment> T show(Class<T> type) {
        FragmentHost host = Host.start(FragmentHost.class, new Intent(RuntimeEnvironment.getApplication(), FragmentHost.class));
        try {
            T fragment = type.newInstance();
            Bundle arguments = new Bundle();
            arguments.putInt("menu_id", 0);
            fragment.setArguments(arguments);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            Host.pass(100);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
