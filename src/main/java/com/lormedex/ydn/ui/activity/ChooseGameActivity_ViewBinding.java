/*
 * Binds the six annotated views of ChooseGameActivity to their layout ids and nulls them on
 * unbind. Each lookup requires the view and casts it, and fails with the field name if it is
 * missing or has the wrong type. A second unbind() throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;
import com.lormedex.ydn.widget.titlbar.TitleBar;

public class ChooseGameActivity_ViewBinding implements Unbinder {
    public ChooseGameActivity target;

    /**
     * target is held so that unbind() can later null the same activity's fields.
     */
    public ChooseGameActivity_ViewBinding(ChooseGameActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tab_layout_inside = Utils.findRequiredViewAsType(source, R.id.tab_layout_inside, "field 'tab_layout_inside'", DslTabLayout.class);
        target.rv_game = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rv_game'", RecyclerView.class);
        target.search_edit_text = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
        // This id comes from the com.base module's R class and not from the app's own R, unlike
        // the other five.
        target.search_button = Utils.findRequiredViewAsType(source, com.base.R.id.search_button, "field 'search_button'", Button.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChooseGameActivity target = this.target;
        // Guards against a second unbind(); the reference is then dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tab_layout_inside = null;
        target.rv_game = null;
        target.search_edit_text = null;
        target.search_button = null;
        target.mRefreshLayout = null;
    }
}
