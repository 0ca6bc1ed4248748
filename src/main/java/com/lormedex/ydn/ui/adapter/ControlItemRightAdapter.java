/*
 * Shows control items as a vertical column of rows sized to seven per screen height, each with an
 * icon and a name from a ControlItemEntity. Unlike the other adapters here, it is typed as
 * MAdapter<ControlItemEntity>, so getItem returns the entity without a cast. The holder fixes its
 * row height once, from the screen height. Each bind sets the text, the drawable and the selected
 * state of icon and name from the entity's choice flag, then attaches a ControlItemClickListener
 * built from the holder and the position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.ControlItemClickListener;

import com.hjq.shape.view.ShapeTextView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.ControlItemEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class ControlItemRightAdapter extends MAdapter<ControlItemEntity> {
    public OnItemClickListener onItemClickListener;

    public ControlItemRightAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new ControlItemRightViewHolder();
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

    public interface OnItemClickListener {
    }

    public final class ControlItemRightViewHolder extends ViewHolder {
        public final ControlItemRightAdapter adapter = ControlItemRightAdapter.this;
        public RelativeLayout contentLayout;
        public ShapeTextView nameView;
        public ImageView iconView;

        ControlItemRightViewHolder() {
            super(R.layout.item_control_right);
            iconView = (ImageView) findViewById(R.id.iv_icon);
            nameView = (ShapeTextView) findViewById(R.id.tv_title);
            contentLayout = (RelativeLayout) findViewById(R.id.rl_content);

            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            int screenHeightPx = DensityUtil.screenHeightPx(getContext());
            int dp2px = DensityUtil.dp2px(getContext(), 40f);
            // Seven rows fill the screen height minus 40dp. With a 2340px screen and dp2px giving
            // 120px, (2340 - 120) / 7 = 317px per row, and integer division drops the remainder.
            layoutParams.height = (screenHeightPx - dp2px) / 7;
            contentLayout.setLayoutParams(layoutParams);
        }

        @Override
        public void onBindView(int position) {
            ControlItemEntity item = getItem(position);
            if (item == null) return;
            nameView.setText(item.getName());
            iconView.setImageDrawable(item.getmDrawable());
            // Icon and name take the same selected state, so both switch together when the choice
            // flag changes and the row is rebound.
            iconView.setSelected(item.isChoice());
            nameView.setSelected(item.isChoice());
            // The listener gets the position, not the item, so it works with the index in this
            // adapter's data.
            contentLayout.setOnClickListener(new ControlItemClickListener(this, position));
        }
    }
}
