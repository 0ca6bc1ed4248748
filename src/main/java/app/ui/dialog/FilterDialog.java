/*
 * Bottom sheet for filtering the list shown by the listener activity. The user picks one type from
 * a three-column grid and may type a minimum and a maximum price. Confirm reads the first chosen
 * type and both price texts, writes them into the activity's query fields, sets it back to page 1
 * and reloads. Reset clears those fields and reloads the same way. The first type is marked chosen
 * when the dialog is built, so a type is preselected whenever data exists.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.entity.RentComputerFilterEntity;
import com.lormedex.ydn.helper.GridSpaceItemDecoration;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.activity.RentComputerListActivity;

import java.util.List;
import java.util.Objects;

import app.ui.adapter.item.FilterOptionAdapter;

/**
 * 筛选对话框
 */
@SuppressLint("MissingInflatedId")
public final class FilterDialog extends BaseDialog.Builder<FilterDialog> {

    public final TextView confirmView;
    public final TextView resetView;
    public final WrapRecyclerView typeList;
    public final AppCompatEditText minPriceInput;
    public final AppCompatEditText maxPriceInput;

    public FilterOptionAdapter typeAdapter;

    /**
     * Receives the filter values directly into its fields; when it is null, neither confirm nor
     * reset changes anything in it.
     */
    public RentComputerListActivity listener;

    public FilterDialog(Context context, List<RentComputerFilterEntity> typeData) {
        super(context);
        setContentView(2131427660);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.8f);

        // Marks the first type as chosen before the adapter gets the data; a null or empty list is
        // left untouched.
        if (typeData != null && typeData.size() > 0) {
            typeData.get(0).setChoice(true);
        }

        confirmView = findViewById(R.id.tv_confirm);
        resetView = findViewById(R.id.tv_filter_reset);
        typeList = findViewById(R.id.rv_filter_type_list);
        minPriceInput = findViewById(R.id.et_filter_price_min);
        maxPriceInput = findViewById(R.id.et_filter_price_max);

        typeList.addItemDecoration(new GridSpaceItemDecoration(30, false));
        typeList.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        typeAdapter = new FilterOptionAdapter(context, false);
        // Taps on types go through a FilterTypeListener, which is given this dialog.
        typeAdapter.listener = new FilterTypeListener(this);
        typeAdapter.setHasStableIds(true);
        typeList.setAdapter(typeAdapter);

        typeAdapter.setData(typeData);

        setOnClickListener(confirmView, resetView);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmView) {
            Editable minText = minPriceInput.getText();
            Editable maxText = maxPriceInput.getText();

            if (listener != null) {
                BaseDialog dialog = getDialog();

                // A null text becomes an empty string, so the activity always gets a non-null
                // price value.
                String minPriceStr = minText == null ? "" : minText.toString();
                String maxPriceStr = maxText == null ? "" : maxText.toString();
                List<RentComputerFilterEntity> data = typeAdapter.getData();
                String filterType = "";
                // Uses the type of the first entry marked chosen; if none is chosen, the type
                // stays an empty string.
                if (data != null && data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isChoice()) {
                            filterType = data.get(i).getType() + "";
                            break;
                        }
                    }
                }

                RentComputerListActivity listener1 = listener;
                Objects.requireNonNull(listener1);
                // The dialog is closed before the query fields are set and the reload starts.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // 查询
                RentComputerListActivity activity = listener1;
                activity.minPrice = minPriceStr;
                activity.maxPrice = maxPriceStr;
                activity.type = filterType;
                // The page is reset to 1 so the new filter starts from the first page, and
                // loadData is also passed 1.
                activity.page = 1;
                activity.loadData(1);

            }
        } else if (v == resetView) {
            // 重置
            if (listener != null) {
                RentComputerListActivity activity = listener;
                activity.minPrice = "";
                activity.maxPrice = "";
                activity.type = "";
                activity.page = 1;
                activity.loadData(1);
            }
            // Reset closes the dialog whether or not a listener is set, while confirm closes it
            // only when there is a listener.
            dismiss();
        }
    }
}
