/*
 * Adjusts the floating window's view once it has been created: the ll_sticker_panel view is made
 * visible and the iv_edit_lua view is hidden.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.R;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

public class EasyPlayViewBinder implements OnFloatCallbacks {

    public EasyPlayViewBinder(EasyPlayActivity activity) {
    }

    @Override
    public void createdResult(boolean isCreated, String msg, View view) {
        // A failed creation or a null view leaves the view unchanged.
        if (!isCreated || view == null) {
            return;
        }

        view.findViewById(R.id.ll_sticker_panel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_edit_lua).setVisibility(View.GONE);
    }
}
