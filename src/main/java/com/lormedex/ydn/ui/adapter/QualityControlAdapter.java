/*
 * Lists selectable quality options as rounded labels whose look follows the entity's choice flag.
 * Each bind picks one of two background drawables, sets the name, and marks the ShapeTextView as
 * selected or not so that its selected-state styling matches. Taps go to
 * QualityControlClickListener with the holder and the position, not the entity. The layout manager
 * comes from the base class, since this adapter does not override it.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.hjq.shape.view.ShapeTextView;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.QualityEntity;

import app.ui.adapter.item.QualityControlClickListener;

public class QualityControlAdapter extends MAdapter {

    public QualityCallback callback;

    public QualityControlAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new QualityViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    /**
     * Selection is reported by position only.
     */
    public interface QualityCallback {
        void onItemSelected(int position);
    }

    public final class QualityViewHolder extends ViewHolder {
        public final QualityControlAdapter adapter = QualityControlAdapter.this;

        public ShapeTextView nameText;
        public RelativeLayout itemLayout;

        QualityViewHolder() {
            super(2131427576);
            nameText = (ShapeTextView) findViewById(2131232004);
            itemLayout = (RelativeLayout) findViewById(2131231555);
        }

        @Override
        public void onBindView(int position) {
            QualityEntity entity = (QualityEntity) QualityControlAdapter.this.getItem(position);
            if (null == entity) {
                return;
            }

            // The flag is read once and drives both the background and the selected state, so the
            // two always agree for a row.
            boolean chosen = entity.isChoice();
            if (chosen) {
                // Both branches set a background, so a recycled row never keeps the other state's
                // drawable.
                itemLayout.setBackground(ContextCompat.getDrawable(QualityControlAdapter.this.getContext(), R.drawable.bg_3588ff_radius_30));
            } else {
                itemLayout.setBackground(ContextCompat.getDrawable(QualityControlAdapter.this.getContext(), R.drawable.bg_in_transparent_out_9c9d9e_radius_30));
            }

            String name = entity.getName();
            nameText.setText(name);
            nameText.setSelected(chosen);

            // Only the position is handed over, which is the same shape that
            // QualityCallback.onItemSelected takes.
            itemLayout.setOnClickListener(new QualityControlClickListener(QualityViewHolder.this, position));
        }
    }

}
