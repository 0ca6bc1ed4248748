/*
 * Adapter for a vertical list of CommonItemEntity rows. Each row shows the entity's name, colored
 * by its choice flag. Each bound row gets a ChooserItemClickListener carrying the holder and its
 * position. The divider under the last row is hidden. Row selections leave through
 * mOnItemSelectListener, which the owner assigns after construction.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import androidx.core.content.ContextCompat;

/**
 * 选择
 */
public final class ChoiceListAdapter extends MAdapter {

    /**
     * item点击事件监听器
     */
    public ItemSelectListener mOnItemSelectListener;

    /**
     * The PlaceholderArg parameter is ignored; callers pass null.
     */
    public ChoiceListAdapter(Context context, PlaceholderArg arg) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Vertical and not reversed, so item 0 is at the top.
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is ignored; every row uses the same layout.
        return new ViewHolder(null);
    }

    /**
     * The holder inflates its row layout by resource ID and looks up the name, divider and click
     * area once.
     */
    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final ChoiceListAdapter adapter = ChoiceListAdapter.this;
        public LastLineSpaceTextView nameText;
        public View divider;
        public LinearLayout itemLayout;

        public ViewHolder(PlaceholderArg arg) {
            super(2131427514);

            nameText = findViewById(2131232004);
            divider = findViewById(2131232186);
            itemLayout = findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            // The cast assumes the data list holds only CommonItemEntity objects; any other type
            // throws ClassCastException.
            CommonItemEntity itemEntity = (CommonItemEntity) getItem(position);
            String name = itemEntity.getName();
            nameText.setText(name);
            // The chosen item gets one color and the rest get another. Both branches set a color,
            // so a recycled holder never keeps the previous item's color.
            if (itemEntity.isChoice())
                nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.CF4D094));
            else nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.white75));

            // A new listener is made on each bind, capturing the position at bind time.
            itemLayout.setOnClickListener(new ChooserItemClickListener(this, position));
            // 最后一条线隐藏
            if (position == getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Declares no methods; the adapter only stores an instance of it.
     */
    public interface ItemSelectListener {

    }
}
