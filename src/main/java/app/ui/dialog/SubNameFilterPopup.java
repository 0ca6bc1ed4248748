/*
 * Popup that lists sub-name filter options, with the entry matching the current sub-name
 * highlighted. It loads entities from the CommonDataHelper singleton and marks the matches. It
 * then hands them to a LowerItemAdapter whose listener refers back to this popup.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.base.BasePopupWindow;
import com.base.action.AnimAction;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.CommonDataHelper;

import java.util.List;

import app.ui.listener.RentComputerListHolder;

public final class SubNameFilterPopup extends BasePopupWindow.Builder<SubNameFilterPopup> {

    public final WrapRecyclerView recyclerView;

    public LowerItemAdapter adapter;

    public RentComputerListHolder filter;

    @SuppressLint("MissingInflatedId")
    public SubNameFilterPopup(Context context, String subName) {
        super(context);

        setContentView(2131427638);
        setAnimStyle(AnimAction.ANIM_SCALE);

        recyclerView = findViewById(R.id.recycler_view);

        List<CommonItemEntity> entityList = CommonDataHelper.getInstance().getLowerEntity();
        // Every entry whose sub-name equals subName is marked as chosen; other entries keep
        // whatever choice flag they already had.
        for (int i = 0; i < entityList.size(); i++) {
            if (entityList.get(i).getSubName().equals(subName))
                entityList.get(i).setChoice(true);
        }

        adapter = new LowerItemAdapter(context, null);
        // FilterCallbackHolder wraps this popup, so clicks on the adapter's rows have a path back
        // to it.
        adapter.listener = new FilterCallbackHolder(this);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        adapter.setData(entityList);

        setOutsideTouchable(true);
    }
}
