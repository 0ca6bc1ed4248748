/*
 * Lets a screen show status pages; implementers supply only getStatusLayout, and each default
 * method hands off to StatusLayoutHelper.
 */
package app.status;

import android.view.View;

import com.lormedex.ydn.widget.StatusLayout;

public interface StatusHost {


        /**
         * 获取状态布局
         */
        StatusLayout getStatusLayout();


        /**
         * Shows the no-data icon with resId used as the hint text resource.
         */
        default void setStatusBackground(int resId) {
                StatusLayoutHelper.showNoDataHint(this, resId);
        }

        default void setRetryListener(View.OnClickListener l) {
                // Shows the network-error state, with l as the click listener for retrying.
                StatusLayoutHelper.showNetworkError(this, l);
        }

        /**
         * Shows the no-data state.
         */
        default void hideStatus() {
                StatusLayoutHelper.showNoData(this);
        }

        /**
         * 显示布局
         *  @param iconId    状态图标
         *  @param hintId      显示状态文本
         */
        default void showLayout(int iconId, int hintId, View.OnClickListener listener) {
                // listener may be null, which leaves the status page with no click action.
                StatusLayoutHelper.showStatus(this, iconId, hintId, listener);
        }
}
