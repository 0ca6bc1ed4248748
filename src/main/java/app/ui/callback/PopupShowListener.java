/*
 * When the game fragment's popup window is shown, sets the fragment's iv_right_down image to the
 * ic_down_fff drawable from the base library's resources, using the fragment's context.
 */
package app.ui.callback;

import com.base.BasePopupWindow;
import com.base.R;
import com.lormedex.ydn.ui.fragment.GameGameFragment;
import androidx.core.content.ContextCompat;

public final class PopupShowListener implements BasePopupWindow.OnShowListener {

    public final GameGameFragment fragment;

    public PopupShowListener(GameGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(BasePopupWindow basePopupWindow) {
        fragment.iv_right_down.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_down_fff));
    }

}
