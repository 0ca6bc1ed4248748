/*
 * Binds CommonBrowserActivity's title bar, browser view, progress bar and status layout from the
 * given root view into its public fields. Each lookup throws, naming the field, when the id is
 * absent or the view has another type. unbind clears the four fields and the stored target, so it
 * can succeed only once per binding.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.BrowserView;
import com.lormedex.ydn.widget.StatusLayout;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class CommonBrowserActivity_ViewBinding implements Unbinder {
  public CommonBrowserActivity target;

  public CommonBrowserActivity_ViewBinding(CommonBrowserActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mBrowserView = Utils.findRequiredViewAsType(source, R.id.browser_view, "field 'mBrowserView'", BrowserView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    CommonBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer refers to the activity
    // even if a later line fails.
    this.target = null;

    target.titleBar = null;
    target.mBrowserView = null;
    target.mProgressBar = null;
    target.statusLayout = null;
  }
}
