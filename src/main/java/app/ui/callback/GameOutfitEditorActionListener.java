package app.ui.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lormedex.ydn.ui.fragment.GameOutfitFragment;

public final class GameOutfitEditorActionListener implements TextView.OnEditorActionListener {
    public final GameOutfitFragment fragment;

    public GameOutfitEditorActionListener(GameOutfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean searchStarted = false;
        // IME_NULL is the value used for an Enter key press, so Enter also starts a search.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            Editable Et = fragment.et_sousuo.getText();
            //判断是否为空
            if (Et != null && !TextUtils.isEmpty(Et)) {
                fragment.loadKeyboardList(Et.toString());
                searchStarted = true;
            } else {
                fragment.toast("请输入关键词进行搜索");
            }
        }
        // Returns true when a search started, and for the key-up of the Enter press that started it.
        // An empty query leaves the event unconsumed.
        return searchStarted || (event != null && event.getAction() == KeyEvent.ACTION_UP);
    }
}
