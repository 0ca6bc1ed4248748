/*
 * Binds the four views of MessageSysDetailActivity onto its public fields and clears them again.
 * The constructor looks each view up in source by the same id that the activity's @BindView
 * annotations name, so the ids on both sides must change together. unbind() nulls the fields and
 * refuses a second call.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class MessageSysDetailActivity_ViewBinding implements Unbinder {
  public MessageSysDetailActivity target;

  public MessageSysDetailActivity_ViewBinding(MessageSysDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if source has no view at the id
    // or the view there has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, 2131231799, "field 'titlebar'", TitleBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, 2131232102, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, 2131232099, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, 2131231897, "field 'tv_content'", LastLineSpaceTextView.class);
  }

  @Override
  public void unbind() {
    MessageSysDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
