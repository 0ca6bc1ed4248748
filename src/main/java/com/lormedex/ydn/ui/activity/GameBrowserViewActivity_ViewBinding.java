/*
 * Binds GameBrowserViewActivity's views from an inflated layout. The constructor looks up the
 * browser, progress bar and status layout by id and stores them in the activity's fields, and
 * unbind() clears them again. A required view that is missing or of the wrong type makes the
 * constructor fail.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.BrowserView;
import com.lormedex.ydn.widget.StatusLayout;

public class GameBrowserViewActivity_ViewBinding implements Unbinder {
    public GameBrowserViewActivity target;

    public GameBrowserViewActivity_ViewBinding(GameBrowserViewActivity target, View source) {
        this.target = target;

        target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.browser_view, "field 'mBrowserView'", BrowserView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_browser, "field 'mProgressBar'", ProgressBar.class);

        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    public void unbind() {
        GameBrowserViewActivity target = this.target;
        // A second unbind finds target already null and throws, so unbinding works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBrowserView = null;
        target.mProgressBar = null;

        target.statusLayout = null;
    }
}
