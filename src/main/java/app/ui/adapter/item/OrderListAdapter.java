/*
 * Lists orders with a rounded cover, a name and a status tag. The adapter-wide itemType decides
 * that tag, so every row in one adapter shows the same tag. OrderHolder finds its views by numeric
 * resource ids in its constructor and fills them on each bind. Tapping a row hands the holder and
 * its order to OrderDetailClickListener.
 */
package app.ui.adapter.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.OrderEntity;
import com.lormedex.ydn.helper.CoilHelper;

public class OrderListAdapter extends MAdapter {

    public OrderItemListener listener;
    /**
     * 1 hides the status tag, 2 shows the 独享 tag, and any other value shows the CDK tag.
     */
    public int itemType;

    public OrderListAdapter(Context context, int itemType) {
        super(context);
        this.itemType = itemType;
    }

    public interface OrderItemListener {

    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new OrderHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used; every row gets a new OrderHolder.
        return createViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public final class OrderHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final OrderListAdapter adapter = OrderListAdapter.this;

        public ImageView cover;
        public TextView name, status;
        public RelativeLayout container;

        public OrderHolder() {
            super(2131427565);
            cover = (ImageView) findViewById(2131231171);
            name = (TextView) findViewById(2131232004);
            status = (TextView) findViewById(2131232094);

            container = (RelativeLayout) findViewById(2131231555);
        }

        @Override
        public void onBindView(int position) {
            // The item is dereferenced at once, so it must be a non-null OrderEntity.
            OrderEntity entity = (OrderEntity) getItem(position);

            // coverUrl holds the product name and is shown as the name text. title holds list_img
            // and is loaded as the cover with 15-pixel corner radii.
            String coverUrl = entity.getProduct_name();
            String title = entity.getList_img();

            CoilHelper.Companion.get().loadImageRounded(cover, title, 15f, 15f, 15f, 15f);
            name.setText(coverUrl);

            if (1 == itemType) {
                status.setVisibility(View.GONE);

            } else if (2 == itemType) {
                status.setVisibility(View.VISIBLE);
                status.setText("独享");
                status.setBackground(ContextCompat.getDrawable(OrderListAdapter.this.getContext(), R.drawable.bg_in_ff2e63_lefttop__rightbottom_radius_8));
            } else {
                status.setVisibility(View.VISIBLE);
                status.setText("CDK");
                status.setBackground(ContextCompat.getDrawable(OrderListAdapter.this.getContext(), R.drawable.bg_in_9887c2_lefttop__rightbottom_radius_8));
            }

            container.setOnClickListener(new OrderDetailClickListener(this, entity));
        }
    }
}
