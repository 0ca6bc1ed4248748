/*
 * Binder for MessageDetailActivity: the constructor finds the title bar, title, time and content
 * views in source by id and writes them into the activity's fields, and unbind() nulls all four
 * plus its own target.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    public MessageDetailActivity target;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The layout must use LastLineSpaceTextView here, not a plain TextView.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", LastLineSpaceTextView.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A second unbind() throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tv_title = null;
        target.tv_time = null;
        target.tv_content = null;
    }
}
