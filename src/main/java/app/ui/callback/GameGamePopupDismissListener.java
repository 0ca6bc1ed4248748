/*
 * When the game fragment's popup window closes, resets the fragment's iv_right_down image to the
 * ic_right_fff drawable from the com.base resources.
 */
package app.ui.callback;

import android.content.Context;
import android.widget.ImageView;

import com.base.BasePopupWindow;
import com.base.R;
import com.lormedex.ydn.ui.fragment.GameGameFragment;
import androidx.core.content.ContextCompat;

public final class GameGamePopupDismissListener implements BasePopupWindow.OnDismissListener {
    public final GameGameFragment fragment;

    @Override
    public final void onDismiss(BasePopupWindow basePopupWindow) {
        ImageView imageView = fragment.iv_right_down;
        // The drawable is loaded through the fragment's current context, so the fragment must
        // still be attached when the popup closes.
        Context context = fragment.getContext();
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_right_fff));
    }

    public GameGamePopupDismissListener(GameGameFragment gameGameFragment) {
        this.fragment = gameGameFragment;
    }
}
