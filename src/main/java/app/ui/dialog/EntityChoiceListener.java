/*
 * Holds the CommonItemDialog back-reference that ItemClickListener reaches through the adapter's
 * listener.
 */
package app.ui.dialog;

public final class EntityChoiceListener implements CommonItemAdapter.ChoiceListener {

    public final CommonItemDialog dialog;

    public EntityChoiceListener(CommonItemDialog dialog) {
        this.dialog = dialog;
    }
}
