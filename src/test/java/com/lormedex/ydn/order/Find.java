package com.lormedex.ydn.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.Host;


/** Views of a shown tree found by their text, as a user finds them. */
public final class Find {

    private Find() {
    }

    /** The first shown TextView whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text: the click goes to it or to the nearest parent that takes clicks. */
    public static void click(View root, String text) {
        View view = text(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Lets time pass until the app starts an activity of the type (others started meanwhile are passed by). */
    public static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        Host.until(() -> {
            for (Intent next = Host.nextStarted(); next != null && found[0] == null; next = Host.nextStarted()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Scrolls the list row by row until the text shows. */
    public static TextView scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.pass(100);
            TextView found = text(list, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("not in the list: " + text);
    }

}
