package app.ui.listener;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lormedex.ydn.ui.activity.BigMemberSearchActivity;

public final class BigMemberSearchEditorListener implements TextView.OnEditorActionListener {

    public final BigMemberSearchActivity activity;

    public BigMemberSearchEditorListener(BigMemberSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean b = false;
        // Handles IME_ACTION_SEARCH and IME_NULL, the Enter key; any other id returns false,
        // leaving the default editor behavior.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            String search = activity.et_search.getText().toString().trim();
            if (TextUtils.isEmpty(search)) {
                // An empty field falls back to the hint, so submitting a blank box searches the
                // hint text.
                search = activity.et_search.getHint().toString().trim();
            }
            if (TextUtils.isEmpty(search)) {
                activity.toast("请输入请输入游戏名称");
            } else {
                activity.et_search.hideKeyboard();
                activity.productName = search;
                activity.loadProducts(1);
                b = true;
            }
        }
        // The key-up of an Enter press whose key-down searched is consumed too, so it searches once.
        return b || (event != null && event.getAction() == KeyEvent.ACTION_UP);
    }
}
