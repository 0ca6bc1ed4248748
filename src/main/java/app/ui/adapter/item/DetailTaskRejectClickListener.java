/*
 * A tap passes the stored task-center entry to the adapter's task listener with the flag false.
 * DetailTaskConfirmClickListener makes the same call with true.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.FreeAreaEntity;
import com.lormedex.ydn.ui.adapter.DetailTaskAdapter;

import app.ui.listener.TaskCenterListener;

public final class DetailTaskRejectClickListener implements View.OnClickListener {
    public final DetailTaskAdapter.TaskViewHolder holder;
    public final FreeAreaEntity.TaskCenterDTO task;

    public DetailTaskRejectClickListener(DetailTaskAdapter.TaskViewHolder taskViewHolder, FreeAreaEntity.TaskCenterDTO taskCenterDTO) {
        this.holder = taskViewHolder;
        this.task = taskCenterDTO;
    }

    @Override
    public final void onClick(View view) {
        DetailTaskAdapter.TaskViewHolder taskViewHolder = this.holder;
        FreeAreaEntity.TaskCenterDTO taskCenterDTO = this.task;
        DetailTaskAdapter.TaskListener listener = taskViewHolder.adapter.listener;

        // A null listener skips the call. Any listener that is not a TaskCenterListener throws
        // ClassCastException.
        if (listener != null) {
            ((TaskCenterListener) listener).onTaskClick(taskCenterDTO, false);
        }
    }
}
