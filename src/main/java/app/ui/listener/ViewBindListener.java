/*
 * Binds the full-screen button inside the floating window when the window's view is created.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.base.R;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

import com.lzf.easyfloat.interfaces.OnInvokeView;

public final class ViewBindListener implements OnInvokeView {

    public final EasyPlayActivity activity;

    public ViewBindListener(EasyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke(View view) {

        EasyPlayActivity playActivity = activity;
        ((LinearLayout) view.findViewById(R.id.ll_full_screen)).setOnClickListener(new EasyPlayFloatClickListener(playActivity));
    }
}
