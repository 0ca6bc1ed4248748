/*
 * Binds filter options into a list whose rows show a title, optionally followed by a price, and
 * are styled by whether the option is chosen. Each bind reads the row's entity and sets its text.
 * It then applies a highlighted or plain background and text color, and attaches a
 * RentComputerFilterClickListener carrying the holder, entity and position. The showPrice flag is
 * read on every bind, so changing it takes effect on the next rebind.
 */
package app.ui.adapter.item;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.RentComputerFilterEntity;

/**
 * 筛选选项适配器
 */
public
class FilterOptionAdapter
        extends MAdapter
{

    public
    interface OnFilterItemClickListener
    {

        /** 选项点击 */
        void onFilterItemClick(RentComputerFilterEntity entity, int position);
    }

    /**
     * {@link OnFilterItemClickListener}
     */
    public OnFilterItemClickListener listener;

    /**
     * 是否显示价格
     */
    public boolean showPrice;

    public
    FilterOptionAdapter(
                        Context context,
                        boolean showPrice
    )
    {
        super(context);
        this.showPrice = showPrice;
    }

    public
    BaseAdapter.ViewHolder newViewHolder()
    {
        return new FilterOptionAdapter.FilterViewHolder();
    }

    /**
     * parent and viewType are ignored: every row uses the same FilterViewHolder, which inflates
     * its own layout.
     */
    @Override
    public
    RecyclerView.ViewHolder onCreateViewHolder(
                                               ViewGroup parent,
                                               int viewType
    )
    {
        return newViewHolder();
    }

    @Override
    public
    int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    /**
     * 筛选项视图
     */
    public final
    class FilterViewHolder
            extends BaseAdapter.ViewHolder
    {
        /**
         * Exposes the outer adapter so code that holds only the holder, such as a click listener,
         * can reach adapter state.
         */
        public final FilterOptionAdapter adapter = FilterOptionAdapter.this;

        /**
         * 标题显示
         */
        public final TextView titleView;

        /**
         * 容器
         */
        public final RelativeLayout container;

        private FilterViewHolder()
        {
            // The layout handed to super is what findViewById searches, so both looked-up views
            // must exist in item_rent_filter_result.
            super(R.layout.item_rent_filter_result);
            this.titleView = this.findViewById(2131232004);
            this.container = this.findViewById(R.id.container);
        }

        @Override
        public
        void onBindView(int position)
        {
            RentComputerFilterEntity entity = (RentComputerFilterEntity) FilterOptionAdapter.this.getItem(position);
            if (entity == null)
            {
                // A null item leaves the recycled row as it was, including its previous text,
                // colors and click listener.
                return;
            }

            if (FilterOptionAdapter.this.showPrice)
            {
                // With showPrice on, title "A" and price 30 render as "A：30元"; the full-width
                // colon is part of the literal.
                this.titleView.setText(entity.getTitle() + "：" + entity.getPrice() + "元");
            }
            else
            {
                this.titleView.setText(entity.getTitle());
            }

            // Both branches set background and text color, so a recycled row never keeps the other
            // state's style.
            if (entity.isChoice())
            {
                this.container.setBackground(
                        ContextCompat.getDrawable(
                                FilterOptionAdapter.this.getContext(),
                                R.drawable.bg_in_fbedce_out_f0b83e_radius_25
                        )
                );
                this.titleView.setTextColor(
                        ContextCompat.getColor(FilterOptionAdapter.this.getContext(), R.color.C1A1A1A)
                );
            }
            else
            {
                this.container.setBackground(
                        ContextCompat.getDrawable(FilterOptionAdapter.this.getContext(), R.drawable.bg_in_f6f6f6_radius_25)
                );
                this.titleView.setTextColor(
                        ContextCompat.getColor(FilterOptionAdapter.this.getContext(), R.color.C801A1A1A)
                );
            }

            // A new listener is made on each bind so it carries this row's current entity and
            // position.
            this.container.setOnClickListener(new RentComputerFilterClickListener(this, entity, position));
        }
    }
}
