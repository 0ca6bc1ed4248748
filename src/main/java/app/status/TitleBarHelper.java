/*
 * Static helpers that read and write a TitleBarHost's title bar. Each helper first checks
 * host.getTitleBar() and does nothing, or returns "", when it is null. The getters and resource
 * setters work on the bar's leftView, rightView and titleView directly. setTitleFromResource alone
 * goes back through host.setTitle. findTitleBar searches a view tree and hands nested groups back
 * to the host's obtainTitleBar.
 */
package app.status;

import android.view.View;
import android.view.ViewGroup;

import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.ui.titlebar.style.TitleBarUtils;

public final class TitleBarHelper {
    public static CharSequence getTitleText(TitleBarHost host) {
        if (host.getTitleBar() != null) {
            // Reads leftView, and getSubtitleText reads rightView, not titleView.
            return host.getTitleBar().leftView.getText();
        }

        return "";
    }

    public static CharSequence getSubtitleText(TitleBarHost host) {
        if (host.getTitleBar() != null) {
            return host.getTitleBar().rightView.getText();
        }

        return "";
    }

    /**
     * 递归查找布局中的标题栏
     */
    public static TitleBar findTitleBar(TitleBarHost host, ViewGroup viewGroup) {
        // Children are checked in index order, so the first TitleBar found wins. A direct child
        // TitleBar is taken before anything nested in a later sibling.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof TitleBar) {
                return (TitleBar) v;
            } else if (v instanceof ViewGroup) {
                // Nested groups are searched through host.obtainTitleBar, so the depth of the
                // search depends on how the host implements it.
                TitleBar titleBar = host.obtainTitleBar((ViewGroup) v);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }

        // null when no child, at any level reached, is a TitleBar.
        return null;
    }

    public static void setTitleIcon(TitleBarHost host, int stringId) {
        if (host.getTitleBar() != null) {
            TitleBar titleBar = host.getTitleBar();
            // The id is resolved through TitleBarUtils.getDrawable against the bar's context and
            // set as the left icon; setTitleBarIcon does the same for the right icon.
            titleBar.setLeftIcon(TitleBarUtils.getDrawable(titleBar.getContext(), stringId));
        }
    }

    public static void setTitleResource(TitleBarHost host, int stringId) {
        if (host.getTitleBar() != null) {
            TitleBar titleBar = host.getTitleBar();
            // Resolved through the bar's resources; an unknown id throws
            // Resources.NotFoundException.
            String barTitle = titleBar.getResources().getString(stringId);
            titleBar.leftView.setText(barTitle);
        }
    }

    public static void setTitleBarIcon(TitleBarHost host, int stringId) {
        if (host.getTitleBar() != null) {
            TitleBar titleBar = host.getTitleBar();
            titleBar.setRightIcon(TitleBarUtils.getDrawable(titleBar.getContext(), stringId));
        }
    }

    public static void setSubtitleResource(TitleBarHost host, int stringId) {
        if (host.getTitleBar() != null) {
            TitleBar titleBar = host.getTitleBar();
            String barTitle = titleBar.getResources().getString(stringId);
            titleBar.rightView.setText(barTitle);
        }
    }

    public static void setTitleFromResource(TitleBarHost host, int stringResourceId) {
        if (host.getTitleBar() != null) {
            String title = host.getTitleBar().getResources().getString(stringResourceId);
            // Unlike the other setters, this routes through host.setTitle, so the host decides
            // where the text goes.
            host.setTitle(title);
        }
    }

    public static void setTitleText(TitleBarHost host, CharSequence text) {
        if (host.getTitleBar() != null) {
            // Writes the centre titleView, the only helper here that touches it.
            host.getTitleBar().titleView.setText(text);
        }
    }
}
