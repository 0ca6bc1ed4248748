/*
 * Click handler that reloads the recommend screen by calling requestData(1), the same call the
 * retry handler makes. The clicked view is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.RecommendActivity;

public final class RecommendReloadClickListener implements View.OnClickListener {

    public final RecommendActivity owner;

    public RecommendReloadClickListener(RecommendActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        RecommendActivity activity = owner;
        activity.requestData(1);
    }
}
