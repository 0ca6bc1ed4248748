/*
 * Lists task-center tasks top to bottom, each row showing an icon, the title with its progress,
 * the reward and one action button. onBindView compares the read count with the required count
 * and, once they match, checks the receive flag to pick one of three looks: incomplete, claimable
 * or finished. The incomplete look attaches a reject listener, the claimable look a confirm
 * listener, both built from the holder and the task, and the finished look attaches none.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.FreeAreaEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import app.ui.adapter.item.DetailTaskConfirmClickListener;
import app.ui.adapter.item.DetailTaskRejectClickListener;

public class DetailTaskAdapter extends MAdapter {
    public TaskListener listener;

    public DetailTaskAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new TaskViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Rows are laid out vertically and not reversed, through the WLinearLayoutManager helper
        // instead of the base default.
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public interface TaskListener {
        void onTaskClick(FreeAreaEntity.TaskCenterDTO task, boolean isReward);
    }

    public final class TaskViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Gives code that receives only the holder a reference back to the owning adapter.
         */
        public final DetailTaskAdapter adapter = DetailTaskAdapter.this;

        public ImageView iconView;
        public LastLineSpaceTextView titleView;
        public TextView rewardView;
        public TextView actionView;

        public TaskViewHolder() {
            super(R.layout.item_detail_task);

            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.stv_title);
            rewardView = findViewById(R.id.tv_reward);
            actionView = findViewById(R.id.tv_state);

            RelativeLayout rootLayout = findViewById(R.id.rl_root);
        }

        @Override
        public void onBindView(int position) {
            // The item is cast without a null check, so every position must hold a TaskCenterDTO
            // or binding throws.
            FreeAreaEntity.TaskCenterDTO itemEntity = (FreeAreaEntity.TaskCenterDTO) getItem(position);

            final long maxCount = itemEntity.getCount();

            final long give = itemEntity.getGive();

            rewardView.setText("可得" + give + "云玩币");

            long type = itemEntity.getReceive();

            final long progress = itemEntity.getRead_count();

            String title = itemEntity.getTitle();
            // Progress goes inside full-width brackets, so a task read 3 times out of 5 shows as
            // "title（3/5）".
            titleView.setText(title + "（" + progress + "/" + maxCount + "）");

            final String icon = itemEntity.getIcon();
            CoilHelper.Companion.get().loadImage(iconView, icon);


            // Only exact equality counts as done: with a count of 5, progress 4 or 6 both land
            // here and show the incomplete label with the reject listener. Each of the three
            // branches sets text, background, color and listener together, so a recycled holder
            // fully replaces the previous row's state.
            if (progress != maxCount) {
                actionView.setText("未完成");
                actionView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_f0f0f0_r25));
                actionView.setTextColor(ContextCompat.getColor(getContext(), com.base.R.color.CF0B83D));
                actionView.setOnClickListener(new DetailTaskRejectClickListener(this, itemEntity));
            } else {
                // Once progress equals the count, receive >= 1 means the reward was already taken,
                // and that branch clears any listener. Zero or less shows the claim button with
                // the confirm listener.
                if (type >= 1) {
                    actionView.setOnClickListener(null);
                    actionView.setText("已完成");
                    actionView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_cf0b83d_r25));
                    actionView.setTextColor(ContextCompat.getColor(getContext(), com.base.R.color.white));
                } else {
                    actionView.setText("领取");
                    actionView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_cf0b83d_r25));
                    actionView.setTextColor(ContextCompat.getColor(getContext(), com.base.R.color.white));
                    actionView.setOnClickListener(new DetailTaskConfirmClickListener(this, itemEntity));
                }

            }
        }
    }
}
