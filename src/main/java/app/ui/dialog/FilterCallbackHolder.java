package app.ui.dialog;

/**
 * Ties LowerItemAdapter choices to a SubNameFilterPopup, which LowerItemClickListener reads through
 * owner.
 */
public final class FilterCallbackHolder implements LowerItemAdapter.LowerChoiceListener {

    public final SubNameFilterPopup owner;

    public FilterCallbackHolder(SubNameFilterPopup popup) {
        this.owner = popup;
    }
}
