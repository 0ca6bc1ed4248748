/*
 * Renders a vertical menu of game categories from GameMenuEntity items, and each entity's choice
 * flag decides whether its row looks selected. The colors come from the com.base R class imported
 * at the top, while the layout and view ids name the app's own R in full. Binding sets the title,
 * applies either the selected or the unselected style, and attaches a GameTypeFilterClickListener
 * carrying the holder, the category id and the position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GameMenuEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.GameTypeFilterClickListener;

public class GameTypeItemAdapter extends MAdapter {

    /**
     * Typed to the empty GameTypeItemListener, which declares no methods.
     */
    public GameTypeItemListener listener;

    public GameTypeItemAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new GameTypeItemViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public interface GameTypeItemListener {

    }

    public final class GameTypeItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final GameTypeItemAdapter adapter = GameTypeItemAdapter.this;

        public TextView titleText;

        public RelativeLayout itemLayout;

        private GameTypeItemViewHolder() {
            // The app's R has to be written out in full here, because the imported R refers to
            // com.base, which this file uses for its colors.
            super(com.lormedex.ydn.R.layout.item_game_type);
            titleText = findViewById(com.lormedex.ydn.R.id.title_text);
            itemLayout = findViewById(com.lormedex.ydn.R.id.item_layout);
        }

        @Override
        public void onBindView(int position) {
            GameMenuEntity item = (GameMenuEntity) GameTypeItemAdapter.this.getItem(position);
            String title = item.getTitle();
            // The category id goes to the click listener along with the position, so the handler
            // receives the menu entry's id as well as its place in the list.
            int categoryId = item.getId();

            titleText.setText(title);
            // Both branches set the background, the text color and the typeface because holders
            // are reused across rows. Without that, a row once bound as selected would keep the
            // white background and the bold text after being rebound to an unselected entry.
            if (item.isChoice()) {
                itemLayout.setBackgroundColor(ContextCompat.getColor(GameTypeItemAdapter.this.getContext(), R.color.white));
                titleText.setTextColor(ContextCompat.getColor(GameTypeItemAdapter.this.getContext(), R.color.C3D3D3D));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                itemLayout.setBackgroundColor(ContextCompat.getColor(GameTypeItemAdapter.this.getContext(), R.color.CF4F5F7));
                titleText.setTextColor(ContextCompat.getColor(GameTypeItemAdapter.this.getContext(), R.color.CBF1A1A1A));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            itemLayout.setOnClickListener(new GameTypeFilterClickListener(this, categoryId, position));
        }
    }
}
