/*
 * Supplies one fixed drawable resource, loaded with the constructor's context, each time
 * getDrawable is called.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import l.i0.c.f_2;
import l.i0.c.j.b;
import androidx.core.content.ContextCompat;

public class ErrorImageDrawable implements b {
    private Context context;

    /**
     * The context is kept for the lifetime of this object so the resource can be resolved on each
     * call.
     */
    public ErrorImageDrawable(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(l.i0.c.b spanner, f_2 spanOptions, TextView textView) {
        // Stores the error drawable on the holder and returns it
        return spanner.m = ContextCompat.getDrawable(context, 2131165568);
    }
}
