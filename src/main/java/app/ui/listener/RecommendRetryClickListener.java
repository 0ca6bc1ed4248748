/*
 * Click handler that retries loading the recommend screen by calling requestData(1), the same call
 * the reload handler makes. The clicked view is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.RecommendActivity;

public final class RecommendRetryClickListener implements View.OnClickListener {

    public final RecommendActivity owner;

    public RecommendRetryClickListener(RecommendActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        RecommendActivity activity = owner;
        activity.requestData(1);
    }
}
