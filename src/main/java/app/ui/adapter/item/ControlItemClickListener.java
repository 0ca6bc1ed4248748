/*
 * Forwards a tap on a right-side control item to the right control view, selecting the item at the
 * position captured when the listener was built. Nothing happens when the holder's adapter has no
 * item-click listener.
 */
package app.ui.adapter.item;

import android.view.View;

import app.control.RightControlItemListener;
import com.lormedex.ydn.ui.adapter.ControlItemRightAdapter;

/**
 * 控制项listener
 */
public final
class ControlItemClickListener
        implements View.OnClickListener
{

    /** {@link ControlItemRightAdapter.ControlItemRightViewHolder} */
    public final ControlItemRightAdapter.ControlItemRightViewHolder holder;

    /** 视图位置 */
    public final int position;

    public
    ControlItemClickListener(
                             ControlItemRightAdapter.ControlItemRightViewHolder holder,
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
        ControlItemRightAdapter adapter = holder.adapter;
        ControlItemRightAdapter.OnItemClickListener onItemClickListener = adapter.onItemClickListener;
        if (onItemClickListener != null)
        {
            // The cast requires the adapter's listener to be a RightControlItemListener, whose
            // rightControlView receives the selection.
            RightControlItemListener itemListener = (RightControlItemListener) onItemClickListener;
            itemListener.rightControlView.selectItem(position);
        }

    }
}
