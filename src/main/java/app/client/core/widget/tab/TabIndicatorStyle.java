/*
 * Recolors the text of a DslTabLayout's tabs. The child whose index equals the layout's k field
 * gets selectedColor, and every other child gets normalColor. Nothing here reacts on its own, so h
 * must be called again after the selection changes. Both colors are plain int values and stay 0
 * until assigned.
 */
package app.client.core.widget.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormedex.ydn.widget.tablayout.DslTabLayout;

/**
 * DslTabLayout 的标签文字颜色：colorEnabled 时选中标签用 selectedColor，其余用 normalColor
 */
public class TabIndicatorStyle {

    public final DslTabLayout tabLayout;

    public int normalColor;
    public int selectedColor;
    /**
     * Off by default, so h does nothing until this is set to true.
     */
    public boolean colorEnabled;

    public TabIndicatorStyle(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * 按当前选中项给各标签上色
     */
    public void h() {
        if (!colorEnabled) {
            return;
        }
        for (int index = 0; index < tabLayout.getChildCount(); index++) {
            // Each direct child is one tab, searched for the first TextView inside it.
            TextView textView = findTextView(tabLayout.getChildAt(index));
            // A tab with no TextView anywhere is left as it is.
            if (textView != null) {
                textView.setTextColor(index == tabLayout.k ? selectedColor : normalColor);
            }
        }
    }

    /**
     * 标签本身或其中第一个 TextView
     */
    private static TextView findTextView(View view) {
        // The search is depth-first. A TextView inside an earlier child group wins over one in a
        // later sibling.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
