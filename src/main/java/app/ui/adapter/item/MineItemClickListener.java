/*
 * Click handler for an entry in the personal menu: it picks one of seven screens by the bound
 * entity's id. Ids 2, 3 and 7 need a login and send logged-out users to the login screen. Id 6
 * opens the service page in both cases, and ids 4, 5 and 8 open with no login check. The fragment
 * held by the adapter's app.ui.callback.MineItemClickListener supplies the context for every
 * launch.
 */
package app.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.CollectActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;
import com.lormedex.ydn.ui.activity.LeaseOrderActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.MineShareActivity;
import com.lormedex.ydn.ui.activity.OrderActivity;
import com.lormedex.ydn.ui.activity.UninstallManagerActivity;
import com.lormedex.ydn.ui.adapter.MineItemAdapter;

import java.util.Objects;


public final class MineItemClickListener implements View.OnClickListener {
    public final MineItemAdapter.MineItemViewHolder holder;
    public final CommonItemEntity entity;

    public MineItemClickListener(MineItemAdapter.MineItemViewHolder holder, CommonItemEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        MineItemAdapter.ItemListener itemListener = holder.adapter.listener;
        if (itemListener != null) {
            // The id is read before any branch, so the entity must not be null once a listener is
            // set. Any id outside 2 to 8 falls through every branch and does nothing.
            int id = entity.getId();
            app.ui.callback.MineItemClickListener callback = (app.ui.callback.MineItemClickListener) itemListener;
            Fragment psnr = callback.fragment;
            Objects.requireNonNull(psnr);
            if (2 == id) {
                if (CommonDataHelper.getInstance().isLogin()) {
                    Context context = psnr.getContext();
                    Intent intent = new Intent(context, CollectActivity.class);
                    // A non-Activity context needs the new-task flag to start an
                    // activity. The same check repeats before every startActivity below.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else LoginActivity.start(psnr.getContext());
            } else if (3 == id) {
                // Id 3 opens orders; a logged-out user goes to the login screen instead.
                if (CommonDataHelper.getInstance().isLogin()) {
                    Context context = psnr.getContext();
                    Intent intent = new Intent(context, OrderActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else LoginActivity.start(psnr.getContext());
            } else if (4 == id) {
                // Id 4 opens the download manager through its own launch helper, with no login
                // check.
                DownloadManageActivity.launch(psnr.getContext());
            } else if (5 == id) {
                Context context = psnr.getContext();
                Intent intent = new Intent(context, UninstallManagerActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else if (6 == id) {
                // Id 6 reads the stored user token and access code from MMKV and appends them to
                // Constant.ContactService. With token abc and code 42, the address is
                // Constant.ContactService followed by abc&code=42. Logged-out users get the bare
                // Constant.ContactService, and both calls pass the same fixed page title.
                if (CommonDataHelper.getInstance().isLogin()) {
                    String token = MMKVUtils.get().getString(Constant.UserToken);
                    String aco = MMKVUtils.get().getString(Constant.AccessCode);
                    CommonBrowserActivity.start(psnr.getContext(), "联系客服", Constant.ContactService + token + "&code=" + aco);
                } else
                    CommonBrowserActivity.start(psnr.getContext(), "联系客服", Constant.ContactService);
            } else if (7 == id) {
                // Id 7 opens lease orders and, like ids 2 and 3, needs a login.
                if (CommonDataHelper.getInstance().isLogin()) {
                    Context context = psnr.getContext();
                    Intent intent = new Intent(context, LeaseOrderActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else LoginActivity.start(psnr.getContext());
            } else if (8 == id) {
                // Id 8 opens the share screen with no login check.
                MineShareActivity.start(psnr.getContext());
            }
        }
    }
}
