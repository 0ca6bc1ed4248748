/*
 * Keeps a BigMemberSearchActivity in a final field; no behaviour is declared here.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.BigMemberSearchActivity;

public final class BigMemberSearchPresenter {
    public final BigMemberSearchActivity activity;

    public BigMemberSearchPresenter(BigMemberSearchActivity activity) {
        this.activity = activity;
    }
}
