// Stand-in for TogetherAd's CSJ native ad view base (ads, an outside service): it inflates the template; no ad fills it.
package com.selrevan.native_.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.listener.NativeViewListener;

public abstract class BaseNativeViewCsj {

    private View rootView;

    public View getRootView() {
        return rootView;
    }

    public abstract int getLayoutRes();

    public ViewGroup getImageContainer() {
        return null;
    }

    public ViewGroup getVideoContainer() {
        return null;
    }

    public TextView getDescTextView() {
        return null;
    }

    public TextView getTitleTextView() {
        return null;
    }

    public ImageView getMainImageView_1() {
        return null;
    }

    public ImageView getMainImageView_2() {
        return null;
    }

    public ImageView getMainImageView_3() {
        return null;
    }

    /**
     * Unlike TogetherAd, this never calls the listener, so no show or click of an ad is reported.
     */
    public void showNative(String adProviderType, Object adObject, ViewGroup container, NativeViewListener listener) {
        rootView = LayoutInflater.from(container.getContext()).inflate(getLayoutRes(), container, false);
        container.removeAllViews();
        container.addView(rootView);
    }
}
