/*
 * Shows home-page game cards in a vertical list, each with a rank badge, name, introduction and
 * rounded cover. Every row uses HomeGameHolder, which sizes its views once from the screen width
 * when created. It then fills them on each bind. The adapter's page field offsets the rank
 * numbers, so several pages of cards are numbered in sequence. Tapping a card hands the holder and
 * its entity to HomeGameClickListener.
 */
package app.ui.adapter.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.HomeGameEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class HomeGameAdapter extends MAdapter {

    /**
     * Page index that offsets the rank numbers; set by the constructor.
     */
    public int page = 0;

    public HomeGameAdapter(Context context, int page) {
        super(context);
        this.page = page;
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new HomeGameHolder();
    }

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(HomeGameEntity entity);
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used; every row gets a new HomeGameHolder.
        return createViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Sizes are fixed in the constructor, so a holder keeps the screen width measured when it was
     * made.
     */
    public final class HomeGameHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final HomeGameAdapter adapter = HomeGameAdapter.this;

        public ImageView cover;
        public TextView title, subtitle, rank;
        public LinearLayout container;
        public View divider;

        public HomeGameHolder() {
            super(R.layout.home_game_item);
            cover = (ImageView) findViewById(R.id.one_item_game_cover_iv);
            title = (TextView) findViewById(R.id.one_item_game_name_tv);
            rank = (TextView) findViewById(R.id.v_rank);
            subtitle = (TextView) findViewById(R.id.one_item_game_desc_tv);
            divider = findViewById(R.id.v_divider);

            container = (LinearLayout) findViewById(R.id.one_item_game_container_ll);
            // The cast requires the container's parent in home_game_item to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            // Example: on a 1080 px wide screen the container is 885 px wide (1080 × 0.82 = 885.6,
            // truncated) and the cover is 486 px wide. Both are 98 dp high.
            int w = (int) (DensityUtil.screenWidthPx(HomeGameAdapter.this.getContext()) * 0.82);
            int h = DensityUtil.dp2px(HomeGameAdapter.this.getContext(), 98);
            params.width = w;
            params.height = h;
            container.setLayoutParams(params);

            ViewGroup.LayoutParams params1 = cover.getLayoutParams();
            params1.width = (int) (DensityUtil.screenWidthPx(HomeGameAdapter.this.getContext()) * 0.45);
            params1.height = h;
            cover.setLayoutParams(params1);

            ViewGroup.LayoutParams coverLayoutParams = divider.getLayoutParams();
            coverLayoutParams.height = DensityUtil.dp2px(HomeGameAdapter.this.getContext(), 14);
            divider.setLayoutParams(coverLayoutParams);
        }

        @Override
        public void onBindView(int position) {
            // The last row hides its divider so no gap is left under the final card; for an empty
            // list no position matches.
            if (position == getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            HomeGameEntity entity = (HomeGameEntity) getItem(position);
            // A null item returns after the divider is set and before any text, image or click
            // listener is bound.
            if (entity == null) return;
            // 排名：每页 3 条，按页码累加
            int seat = position + 1 + page * 3;

            // Seats 1, 2 and 3 each get their own badge drawable; every other seat shares a
            // fourth.
            if (1 == seat) {
                rank.setBackground(ContextCompat.getDrawable(HomeGameAdapter.this.getContext(), 2131165675));
            } else if (2 == seat) {
                rank.setBackground(ContextCompat.getDrawable(HomeGameAdapter.this.getContext(), 2131165676));
            } else if (3 == seat) {
                rank.setBackground(ContextCompat.getDrawable(HomeGameAdapter.this.getContext(), 2131165677));
            } else {
                rank.setBackground(ContextCompat.getDrawable(HomeGameAdapter.this.getContext(), 2131165678));
            }
            rank.setText(seat + "");

            title.setText(entity.getGame_name());
            subtitle.setText(entity.getGame_introduce());
            CoilHelper.Companion.get().loadImageRounded(cover, entity.getCover(), 18f, 18f, 18f, 18f);

            container.setOnClickListener(new HomeGameClickListener(this, entity));
        }
    }
}
