/*
 * Lists cloud-pay purchase options in a RecyclerView, one row per item showing its title and a
 * yuan-prefixed price. A row whose item reports isChoice gets white text on a filled background;
 * other rows get dark text on an outlined background. Each bind attaches a new click listener that
 * carries the holder, the position and the item.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.MemberBuyEntity;
import androidx.core.content.ContextCompat;

public final class MemberBuyAdapter extends MAdapter<MemberBuyEntity.CloudPay> {

    public ItemSelectListener listener;

    public interface ItemSelectListener {

    }

    public MemberBuyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder();
    }

    public final class ItemViewHolder extends BaseAdapter.ViewHolder{

        public final MemberBuyAdapter owner = MemberBuyAdapter.this;

        public RelativeLayout itemLayout;
        public TextView titleText;
        public TextView priceText;

        ItemViewHolder(){
            super(R.layout.item_member_pay);

            priceText = itemView.findViewById(R.id.tv_price);
            titleText = itemView.findViewById(R.id.tv_title);
            itemLayout = itemView.findViewById(R.id.rl_option);

        }

        @Override
        public void onBindView(int position) {

            MemberBuyEntity.CloudPay item = getItem(position);
            // A missing item returns early, so a recycled row keeps the text, colors and listener
            // it showed before.
            if (item == null) return;

            String title = item.getTitle();
            double price = item.getPrice();

            titleText.setText(title);
            // The double is concatenated directly, so 12.5 shows as "¥ 12.5" and 30 as "¥ 30.0".
            priceText.setText("¥ " + price);

            if (item.isChoice()){
                titleText.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                priceText.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                itemLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_in_3588ff_radius_5));
            } else {
                titleText.setTextColor(ContextCompat.getColor(getContext(),R.color.C333333));
                priceText.setTextColor(ContextCompat.getColor(getContext(),R.color.C333333));
                itemLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_in_transparent_out_999_radius_5));
            }

            // A new listener is set on every bind so that the captured position and item match the
            // row now shown.
            itemLayout.setOnClickListener(new CloudPayOptionClickListener(this,position,item));

        }

    }

}
