/*
 * Click handler for a member product card that needs the user to be logged in. A logged-in user
 * either has their account checked on the server or is sent to identity verification. The entity
 * is bound at construction. The owning fragment is reached through the adapter's listener, which
 * must be an app.ui.callback.BigMemberClickListener.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.VerifiedActivity;
import com.lormedex.ydn.ui.adapter.BigMemberAdapter;
import com.lormedex.ydn.ui.fragment.BigMemberFragment;

import java.util.HashMap;
import java.util.Objects;

import app.ui.callback.BigMemberCallback;

public final class BigMemberClickListener implements View.OnClickListener {
    public final BigMemberAdapter.BigMemberViewHolder holder;
    public final BigMemberEntity entity;

    public BigMemberClickListener(BigMemberAdapter.BigMemberViewHolder holder, BigMemberEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        BigMemberAdapter.OnMemberClickListener memberClickListener = holder.adapter.memberListener;
        if (memberClickListener != null) {
            BigMemberFragment psnr = ((app.ui.callback.BigMemberClickListener) memberClickListener).fragment;
            // A null fragment throws NullPointerException here; a null entity is then ignored,
            // with no navigation.
            Objects.requireNonNull(psnr);
            if (entity == null) return;
            if (!CommonDataHelper.getInstance().isLogin()) {
                LoginActivity.start(psnr.getContext());
            } else {
                // This is stored on the fragment before the branch, so it is set even when the
                // user is sent to verification instead of the request.
                psnr.logoUrl = entity.getList_img();
                // Only an is_sm of exactly 1 posts checkUser, with the JSON body {"game_type": 1}.
                // The reply goes to a BigMemberCallback that holds this fragment and entity.
                if (Constant.memberEntity.getIs_sm() == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("game_type", 1);
                    EasyHttp.post(psnr)
                            .api(YdnApi.checkUser)
                            .json(map)
                            .request(new HttpCallback<>(new BigMemberCallback(psnr, entity)));
                } else
                    VerifiedActivity.start(psnr.getContext());
            }
        }
    }
}
