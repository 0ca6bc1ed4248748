/*
 * Adapter for the sub-name filter list in SubNameFilterPopup, showing CommonItemEntity rows from
 * one layout. Binding a row sets the name, colours it by the choice flag, attaches a
 * LowerItemClickListener for the row's position and hides the divider on the last row. The popup
 * sets the listener field for that click handler to use.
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
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import androidx.core.content.ContextCompat;

public final class LowerItemAdapter extends MAdapter {

    public LowerChoiceListener listener;

    public LowerItemAdapter(Context context, ItemSourceStubTwo stub) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every view type, and the stub argument is ignored.
        return new LowerItemViewHolder(null);
    }

    public final class LowerItemViewHolder extends ViewHolder {

        public final LowerItemAdapter owner = LowerItemAdapter.this;

        public LastLineSpaceTextView nameView;

        public View divider;

        public LinearLayout itemLayout;

        public LowerItemViewHolder(ItemSourceStubTwo stub) {
            super(R.layout.item_filter_list_child);
            nameView = itemView.findViewById(R.id.title_view);
            divider = itemView.findViewById(R.id.divider);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }

        @Override
        public void onBindView(int position) {
            CommonItemEntity item = (CommonItemEntity) getItem(position);
            String contentText = item.getName();
            nameView.setText(contentText);

            // Unchosen rows use C3D3D3D here rather than the C1A1A1A used in CommonItemAdapter.
            if (item.isChoice()) {
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.CF0B83D));
            } else {
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.C3D3D3D));
            }


            // Unlike CommonItemAdapter, every row can be clicked, with no exception for id -1.
            itemLayout.setOnClickListener(new LowerItemClickListener(this, position));

            // With 4 rows, only position 3 hides its divider.
            if (position == getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface LowerChoiceListener {

    }
}
