/*
 * Forwards a tap on a config-list row to the control view that owns the list, selecting the row by
 * the position captured when this listener was built. The holder's adapter supplies the item-click
 * listener, which is cast to ConfigListListener to reach its controlView.
 */
package app.ui.adapter.item;

import android.view.View;

import app.control.ConfigListListener;
import com.lormedex.ydn.ui.adapter.ConfigListAdapter;

/**
 * 配置列表点击监听
 */
public final
class ConfigListClickListener
        implements View.OnClickListener
{

    /**
     * {@link ConfigListAdapter.ConfigListViewHolder}
     */
    public final ConfigListAdapter.ConfigListViewHolder holder;

    /**
     * 视图位置
     */
    public final int position;

    public
    ConfigListClickListener(
                            ConfigListAdapter.ConfigListViewHolder holder,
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
        ConfigListAdapter adapter = holder.adapter;
        ConfigListAdapter.OnItemClickListener itemClickListener = adapter.onItemClickListener;
        if (itemClickListener != null)
        {
            ConfigListListener configListListener = (ConfigListListener) itemClickListener;
            // position is fixed at construction, so it is the row index at bind time and does not
            // follow later shifts in the list.
            configListListener.controlView.selectConfig(position);
        }
    }
}
