/*
 * Row click handler for CommonItemAdapter that forwards the clicked entity to CommonItemDialog's
 * item listener. It walks from the holder to the adapter, to the EntityChoiceListener, to the
 * dialog. A null adapter listener, dialog listener or entity makes the click do nothing.
 */
package app.ui.dialog;

import android.view.View;

import com.lormedex.ydn.entity.CommonItemEntity;

public final class ItemClickListener implements View.OnClickListener {

    public final CommonItemAdapter.ItemViewHolder viewHolder;

    public final int position;

    public ItemClickListener(CommonItemAdapter.ItemViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonItemAdapter.ChoiceListener listener = viewHolder.owner.listener;
        if (listener != null) {
            CommonItemDialog itemDialog = ((EntityChoiceListener) listener).dialog;
            if (itemDialog.listener != null) {
                // The position was captured at bind time, and the dialog is left open for the
                // listener to close.
                CommonItemEntity entity = (CommonItemEntity) itemDialog.adapter.getItem(position);
                if (entity != null) {
                    itemDialog.listener.onItemSelected(itemDialog.getDialog(), entity);
                }
            }
        }
    }
}
