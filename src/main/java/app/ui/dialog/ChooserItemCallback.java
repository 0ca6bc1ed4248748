/*
 * Holds the BigMemberPopup whose choice list it listens to, so ChooserItemClickListener can reach
 * it.
 */
package app.ui.dialog;

/**
 * 选择器点击回调
 */
public final class ChooserItemCallback implements ChoiceListAdapter.ItemSelectListener {
    public final BigMemberPopup owner;

    public ChooserItemCallback(BigMemberPopup bigMemberPopup) {
        owner = bigMemberPopup;
    }
}
