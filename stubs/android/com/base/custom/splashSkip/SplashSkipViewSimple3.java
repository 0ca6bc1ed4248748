// Stand-in for TogetherAd's splash skip view (ads, an outside service): a plain "skip" label with the seconds left.
package com.base.custom.splashSkip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SplashSkipViewSimple3 {

    private TextView skipView;

    public View onCreateSkipView(Context context) {
        skipView = new TextView(context);
        skipView.setText("跳过");
        return skipView;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
    }

    public void handleTime(int second) {
        if (skipView != null) {
            skipView.setText(second + "s 跳过");
        }
    }
}
