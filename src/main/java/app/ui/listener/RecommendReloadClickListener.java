package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.RecommendActivity;

/**
 * Same behavior as the retry listener: calls requestData(1) on the activity that owns the adapter.
 */
public final class RecommendReloadClickListener implements View.OnClickListener {

    public final RecommendActivity.RecommendAdapter owner;

    public RecommendReloadClickListener(RecommendActivity.RecommendAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        RecommendActivity activity = owner.activity;
        activity.requestData(1);
    }
}
