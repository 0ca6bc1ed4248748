/*
 * Builds a bottom dialog with one centered text row per server entry. The entry flagged as chosen
 * is drawn in a different color. Tapping a row stores that entry's cluster id on the fragment held
 * by callback and closes the dialog. Cancel only closes it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.SwitchServiceEntity;

import java.util.List;

import app.ui.callback.HComputerHolder;

/**
 * 切换服务器：列出机房下的服务器，选中的一项记为 HComputerFragment.clusterId，进入时连接它
 */
public final class ClusterSwitchDialogBuilder extends BaseDialog.Builder<ClusterSwitchDialogBuilder> {

    /**
     * Read when a row is tapped, not when the row is built, so it can be set after construction.
     * If it is null, a tap just closes the dialog.
     */
    public HComputerHolder callback;

    public final TextView cancelView;

    public ClusterSwitchDialogBuilder(Context context, List<SwitchServiceEntity> list) {
        super(context);
        setContentView(R.layout.dialog_cluster_switch);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(AnimAction.ANIM_BOTTOM);

        LinearLayout listLayout = findViewById(R.id.ll_list);
        // An empty list leaves only the cancel view.
        for (SwitchServiceEntity entity : list) {
            TextView itemView = new TextView(context);
            itemView.setGravity(Gravity.CENTER);
            // The padding values are raw pixels, so rows look taller or shorter depending on
            // screen density.
            itemView.setPadding(0, 30, 0, 30);
            itemView.setText(entity.getClusterId());
            // The chosen server is highlighted.
            itemView.setTextColor(ContextCompat.getColor(context, entity.isChoice() ? R.color.CF0B83D : R.color.C1A1A1A));
            // Each lambda captures its own entity from this loop pass, so each row reports its own
            // cluster id.
            itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.fragment.clusterId = entity.getClusterId();
                }
                // The dialog closes whether or not a callback is set.
                dismiss();
            });
            listLayout.addView(itemView);
        }
        cancelView = findViewById(R.id.tv_cancel);
        setOnClickListener(cancelView);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            dismiss();
        }
    }
}
