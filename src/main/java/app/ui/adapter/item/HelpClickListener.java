/*
 * Opens the help detail page for a tapped help-menu item. The click goes from the holder to its
 * adapter's listener, which is cast to HelpAdapterListener to obtain the hosting activity. The
 * item's id and title are then sent as extras to HelpDetailActivity.
 */
package app.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.listener.HelpAdapterListener;
import com.base.BaseActivity;
import com.lormedex.ydn.entity.HelpEntity;
import com.lormedex.ydn.ui.activity.HelpDetailActivity;
import com.lormedex.ydn.ui.adapter.HelpAdapter;

import java.util.Objects;

/**
 * 帮助 - 列表点击监听
 */
public final
class HelpClickListener
        implements View.OnClickListener
{

    /** {@link HelpAdapter.HelpViewHolder} */
    public final HelpAdapter.HelpViewHolder holder;

    /** 帮助中心 - 菜单实体 */
    public final HelpEntity help;

    public
    HelpClickListener(
                      HelpAdapter.HelpViewHolder holder,
                      HelpEntity help
    )
    {
        this.holder = holder;
        this.help = help;
    }

    @Override
    public final
    void onClick(View v)
    {
        HelpAdapter.HelpViewHolder holder = this.holder;

        HelpAdapter adapter = holder.adapter;
        HelpAdapter.HelpItemListener itemListener = adapter.listener;
        if (itemListener != null)
        {
            HelpAdapterListener adapterListener = (HelpAdapterListener) itemListener;
            BaseActivity activity = adapterListener.activity;
            // Fails fast with a NullPointerException if the listener holds no activity, before
            // getContext is reached.
            Objects.requireNonNull(activity);
            if (help != null)
            {
                // 打开帮助详情
                Context context = activity.getContext();
                int id = help.getId();
                String title = help.getTitle();
                Intent intent = new Intent(context, HelpDetailActivity.class);
                // The keys "helpId" and "helpTitle" are bare strings, so the receiving screen must
                // read exactly these names.
                intent.putExtra("helpId", id);
                intent.putExtra("helpTitle", title);
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, or Android throws; an Activity context keeps the new
                // screen in its current task.
                if (!(context instanceof Activity))
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }
}
