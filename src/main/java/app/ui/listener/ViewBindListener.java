package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.base.R;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

import viewinvoke.callback.ViewBinder;

/**
 * Wires the full-screen button inside the inflated play layout.
 */
public final class ViewBindListener implements ViewBinder {

    public final EasyPlayActivity activity;

    public ViewBindListener(EasyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void bind(View view) {
        // The cast requires ll_full_screen to stay a LinearLayout in the layout.
        EasyPlayActivity playActivity = activity;
        ((LinearLayout) view.findViewById(R.id.ll_full_screen)).setOnClickListener(new ImmersiveDismissListener(playActivity));
    }
}
