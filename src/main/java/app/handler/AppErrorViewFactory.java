/*
 * TitleBarStyle subclass whose factory methods supply parts for an error or empty view: a plain
 * white background drawable, an AppCompat text view, and a left-arrow icon.
 */
package app.handler;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.R;

import app.ui.titlebar.style.TitleBarStyle;
import androidx.core.content.ContextCompat;

public class AppErrorViewFactory extends TitleBarStyle {

    public final Application application;

    public AppErrorViewFactory(Application application) {
        this.application = application;
    }

    @Override
    public Drawable createEmptyDrawable(Context context) {
        // The color is resolved through the Application rather than the passed context, so theme
        // overlays on the caller's context do not change it.
        return new ColorDrawable(ContextCompat.getColor(application, R.color.white));
    }

    @Override
    public TextView createTextView(Context context) {
        return new AppCompatTextView(context);
    }


    @Override
    public Drawable createErrorIcon(Context context) {
        // May return null if the drawable cannot be resolved, as ContextCompat.getDrawable does.
        return ContextCompat.getDrawable(context, R.drawable.arrows_left_ic);
    }
}
