/*
 * Reports a tap on a quality option to the adapter's QualityCallback, passing the position
 * captured when the listener was created. Unlike the sibling listeners it needs no cast, because
 * the callback type itself declares onItemSelected.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.QualityControlAdapter;

/**
 * 质量选择点击监听
 */
public final
class QualityControlClickListener
        implements View.OnClickListener
{

    /** {@link QualityControlAdapter.QualityViewHolder} */
    public final QualityControlAdapter.QualityViewHolder holder;

    /** 适配器位置 */
    public final int position;

    public
    QualityControlClickListener(
                                QualityControlAdapter.QualityViewHolder holder,
                                int position
    )
    {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final
    void onClick(View v)
    {
        QualityControlAdapter.QualityViewHolder holder = this.holder;

        QualityControlAdapter adapter = holder.adapter;
        QualityControlAdapter.QualityCallback callback = adapter.callback;
        // Without a callback set, the tap is dropped.
        if (callback != null)
        {
            callback.onItemSelected(position);
        }
    }
}
