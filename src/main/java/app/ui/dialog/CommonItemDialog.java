/*
 * Bottom sheet dialog that lists CommonItemEntity choices above a cancel button. A click on a row
 * runs from the adapter's ItemClickListener, through the EntityChoiceListener back-reference, to
 * this dialog's listener field, which callers set after construction. Cancel only dismisses.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import java.util.List;

public final class CommonItemDialog extends BaseDialog.Builder<CommonItemDialog> {

    public ItemSelectListener listener;

    public final WrapRecyclerView recyclerView;

    public final CommonItemAdapter adapter;

    public final TextView cancelView;

    public CommonItemDialog(Context context, List<CommonItemEntity> entityList, float colorFloat) {
        super(context);

        setContentView(R.layout.layout_bottom_receive_record);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setCancelable(true);
        // The dim strength comes from the caller rather than a fixed value.
        setBackgroundDimAmount(colorFloat);

        recyclerView = findViewById(2131231510);
        LinearLayout itemLayout = findViewById(2131231250);

        cancelView = findViewById(R.id.tv_message_cancel);

        setOnClickListener(cancelView);

        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        adapter = new CommonItemAdapter(context, null);
        // The back-reference must be set here, because ItemClickListener casts the adapter's
        // listener to EntityChoiceListener to reach this dialog and its adapter.
        adapter.listener = new EntityChoiceListener(this);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // The choice flags already inside entityList decide which rows are highlighted.
        adapter.setData(entityList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (cancelView == v) {
            dismiss();
        }
    }
}
