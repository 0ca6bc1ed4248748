/*
 * Contract for screens that own a title bar and can look one up in a view group, used by
 * TitleBarHelper.
 */
package app.status;

import android.view.ViewGroup;

import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.ui.titlebar.TitleBarListener;

public interface TitleBarHost extends TitleBarListener {

        /**
         * 设置标题栏的标题
         */
        void setTitle(CharSequence title);

        /**
         * May return null; every TitleBarHelper method checks for that first.
         */
        TitleBar getTitleBar();

        TitleBar obtainTitleBar(ViewGroup viewGroup);
}
