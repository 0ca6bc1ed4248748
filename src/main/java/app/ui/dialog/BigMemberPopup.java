/*
 * Popup that lists the search options from CommonDataHelper and highlights the one named
 * choiceName. Items are flagged before they go into ChoiceListAdapter. A row tap reaches the popup
 * through ChooserItemCallback, which is set as the adapter's select listener.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.base.BasePopupWindow;
import com.base.action.AnimAction;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.CommonDataHelper;

import java.util.List;

import app.ui.listener.BigMemberSearchPresenter;

/**
 * 大会员弹框
 */
public final class BigMemberPopup extends BasePopupWindow.Builder<BigMemberPopup> {
    public ChoiceListAdapter adapter;
    public final WrapRecyclerView recyclerView;
    public BigMemberSearchPresenter callback;

    @SuppressLint("MissingInflatedId")
    public BigMemberPopup(Context context, String choiceName) {
        super(context);
        setContentView(2131427613);
        setAnimStyle(AnimAction.ANIM_SCALE);

        recyclerView = findViewById(2131231635);

        // Sets the choice flag on each entity whose name equals choiceName. Flags are never
        // cleared here, so a flag already set stays, and duplicate names are all flagged.
        List<CommonItemEntity> commonItemEntities = CommonDataHelper.getInstance().getSearchBigMemberEntity();
        for (int i = 0; i < commonItemEntities.size(); i++) {
            CommonItemEntity itemEntity = commonItemEntities.get(i);
            if (itemEntity.getName().equals(choiceName)) {
                itemEntity.setChoice(true);
            }
        }
        // The listener is set before setData, so rows bound from the first layout pass already
        // have a receiver.
        adapter = new ChoiceListAdapter(context, null);
        adapter.mOnItemSelectListener = new ChooserItemCallback(this);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        adapter.setData(commonItemEntities);
        // Lets a touch outside the popup close it.
        setOutsideTouchable(true);
    }
}
