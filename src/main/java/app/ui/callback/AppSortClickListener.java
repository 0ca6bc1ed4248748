/*
 * Opens the app classify page for a clicked sort group, passing the group's name, the group's id
 * and the adapter-supplied type as intent extras.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lormedex.ydn.entity.AppSortEntity;
import com.lormedex.ydn.ui.activity.AppsClassifyActivity;
import com.lormedex.ydn.ui.adapter.AppSortAdapter;
import com.lormedex.ydn.ui.fragment.AppsSortFragment;

import app.util.text.TextHelper;

/**
 * Opens the app classify page for the clicked sort group.
 */
public final class AppSortClickListener implements AppSortAdapter.OnSortClickListener {

    public final AppsSortFragment fragment;

    public AppSortClickListener(AppsSortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortClick(AppSortEntity item, int type) {
        // A null item is ignored and nothing opens.
        if (item != null) {
            Context context = fragment.getContext();
            String groupName = item.getGroupName();
            int groupId = item.getGroupId();
            Intent intent = TextHelper.intentWithExtra(context, AppsClassifyActivity.class, "sortTitle", groupName);
            intent.putExtra("groupId", groupId);
            // cateId comes from the second argument of the click, not from a field of the item.
            intent.putExtra("cateId", type);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
