/*
 * Adapter that shows CommonItemEntity rows from one layout for CommonItemDialog. Binding a row
 * shows the entity name, colours it by its choice flag, attaches a click listener that carries the
 * position and hides the divider on the last row. The public listener field is how
 * ItemClickListener later finds the owning dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import androidx.core.content.ContextCompat;

public final class CommonItemAdapter extends MAdapter {

    public ChoiceListener listener;

    public CommonItemAdapter(Context context, ItemSourceStub stub) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and the stub argument is ignored.
        return new ItemViewHolder(null);
    }

    public final class ItemViewHolder extends ViewHolder {

        public final CommonItemAdapter owner;

        public LastLineSpaceTextView nameView;

        public View divider;

        public LinearLayout itemLayout;

        public ItemViewHolder(ItemSourceStub stub) {
            super(R.layout.layout_common_list);
            owner = CommonItemAdapter.this;
            nameView = itemView.findViewById(R.id.title_view);
            divider = itemView.findViewById(R.id.divider);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }

        @Override
        public void onBindView(int position) {
            CommonItemEntity item = (CommonItemEntity) getItem(position);
            String contentText = item.getName();
            nameView.setText(contentText);

            if (item.isChoice()) {
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.CF0B83D));
            } else {
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.C1A1A1A));
            }

            // Rows with id -1 cannot be clicked. The listener is cleared explicitly because a
            // recycled holder would otherwise keep the previous row's handler.
            if (-1 != item.getId()) {
                itemLayout.setOnClickListener(new ItemClickListener(this, position));
            } else {
                itemLayout.setOnClickListener(null);
            }

            // Only the last row hides its divider: with 3 items, position 2 hides it and positions
            // 0 and 1 show it.
            if (position == getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

        }
    }

    public interface ChoiceListener {

    }
}
