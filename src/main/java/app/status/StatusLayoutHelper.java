/*
 * Static helpers that turn a StatusHost into a status page: no data, network or request error, or
 * any icon and hint given. Each public entry picks resources and ends in host.showLayout, which in
 * StatusHost's default form calls showStatus. On its first call, showStatus inflates the status
 * view and stores it in the layout's mainLayout, lottieView, hintView and buttonView fields. Later
 * calls reuse those views and swap only the image, the text and the click listener.
 */
package app.status;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.R;
import com.lormedex.ydn.widget.StatusLayout;

import androidx.core.content.ContextCompat;

public final class StatusLayoutHelper {
    /**
     * The click listener is null, so the no-data page does not react to taps.
     */
    public static void showNoData(StatusHost host) {
        host.showLayout(R.drawable.ic_no_data, R.string.hint_layout_no_data, null);
    }

    public static void showNoDataHint(StatusHost host, int hintRes) {

        // 显示空数据布局
        host.showLayout(R.drawable.ic_no_data, hintRes, null);
    }

    // 显示网络错误布局
    public static void showNetworkError(StatusHost host, View.OnClickListener listener) {

        // 如果是没有连接的时候，提示的文本不一样
        FrameLayout framelayout = host.getStatusLayout();
        // A host without a status layout, or a layout without a context, gets no change.
        if(framelayout == null){
            return;
        }
        Context context = framelayout.getContext();
        if(context == null){
            return;
        }

        // 判断网络是否连接
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        // If the ConnectivityManager cannot be obtained, the code falls through to the
        // request-error hint.
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // With no active network (for example in airplane mode, where the info is null) the
            // no-network hint is shown. A connected device whose request failed gets the
            // request-error hint instead. Both use the same icon and listener.
            if (info == null || !info.isConnected()) {
                host.showLayout(R.drawable.ic_no_network, R.string.hint_layout_error_network, listener);
                return;
            }
        }

        // 提示请求出错
        host.showLayout(R.drawable.ic_no_network, R.string.hint_layout_error_request, listener);
    }

    /**
     * gifResId is loaded as a Drawable and set as the image; textResId is resolved to a string for
     * the hint.
     */
    public static void showStatus(StatusHost host, int gifResId, int textResId, View.OnClickListener listener){
        FrameLayout framelayout = host.getStatusLayout();
        if (framelayout == null) {
            return;
        }

        Context context = framelayout.getContext();
        if (context == null) {
            return;
        }

        Drawable drawable = ContextCompat.getDrawable(context, gifResId);
        String text = context.getString(textResId);

        // Called again rather than reusing framelayout; the null check below guards this second
        // result.
        StatusLayout statusLayout = host.getStatusLayout();
        if (statusLayout != null) {
            // 首次显示时创建状态布局
            if (statusLayout.mainLayout == null
                && statusLayout.getContext() != null) {
                // Inflated with attachToRoot false and then added explicitly, so the view is added
                // only once, guarded by the null mainLayout check.
                statusLayout.mainLayout = (ViewGroup) LayoutInflater.from(statusLayout.getContext())
                        .inflate(R.layout.layout_status, statusLayout,false);
                statusLayout.lottieView = statusLayout.mainLayout.findViewById(R.id.iv_image);
                statusLayout.hintView = statusLayout.mainLayout.findViewById(R.id.tv_hint);
                statusLayout.buttonView = statusLayout.mainLayout.findViewById(R.id.tv_button);

                // A layout with no background of its own takes the theme's windowBackground.
                if (statusLayout.mainLayout.getBackground() == null) {
                    int[] attrs = {android.R.attr.windowBackground};
                    TypedArray arr = statusLayout.getContext().obtainStyledAttributes(attrs);
                    statusLayout.mainLayout.setBackground(arr.getDrawable(0));
                    // The TypedArray is recycled right after reading.
                    arr.recycle();
                }

                statusLayout.addView(statusLayout.mainLayout);
            }

            // mainLayout is made visible again only when the layout reports it is not showing.
            if (!statusLayout.isShow()) {
                statusLayout.mainLayout.setVisibility(View.VISIBLE);
            }

            if (statusLayout.lottieView != null) {
                // A running animation is cancelled before the image is replaced.
                if (statusLayout.lottieView.isAnimating()) {
                    statusLayout.lottieView.cancelAnimation();
                }
                statusLayout.lottieView.setImageDrawable(drawable);
            }

            if (statusLayout.hintView != null) {
                if (text == null) {
                    text = "";
                }
                statusLayout.hintView.setText(text);
            }

            // Set on the whole StatusLayout, not on buttonView; passing null clears any earlier
            // listener.
            statusLayout.setOnClickListener(listener);
        }
    }


}
