package app.ui.listener;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lormedex.ydn.ui.activity.SearchActivity;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchSubmitListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean rs = false;
        // An enter key event arrives as IME_NULL.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {

            String keyword = activity.et_search.getText().toString().trim();

            if (TextUtils.isEmpty(keyword)) {
                // An empty entry falls back to the hint text, so a suggested keyword can be
                // searched directly.
                keyword = activity.et_search.getHint().toString().trim();
            }

            if (TextUtils.isEmpty(keyword)) {
                activity.toast("请输入搜索的游戏");
            } else {
                activity.et_search.hideSoftInput();
                activity.keyword = keyword;
                activity.searchGame(true);
                rs = true;
            }

        }
        // True when a search ran, and for the key-up of an Enter press whose key-down ran it.
        // Otherwise the event is left to default handling.
        return rs || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP);
    }
}
