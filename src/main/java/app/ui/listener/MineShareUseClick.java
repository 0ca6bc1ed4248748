/*
 * Click listener that submits the invite code typed into MineShareActivity.
 */
package app.ui.listener;

import android.view.View;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.MineShareActivity;

/**
 * 我的分享
 *
 */
public final class MineShareUseClick implements View.OnClickListener {
    public final MineShareActivity activity;


    @Override
    public final void onClick(View v) {
        // The typed code is kept on the activity in shareCode and also sent as the code query
        // parameter of a GET to useShareId; InviteCodeListener handles the reply.
        activity.shareCode = activity.share_input.getEditText().getText().toString();
        EasyHttp.get(activity).api(YdnApi.useShareId+"?code="+activity.shareCode).request(new HttpCallback<>(new InviteCodeListener(activity)));
    }

    public MineShareUseClick(MineShareActivity mineShareActivity) {
        this.activity = mineShareActivity;
    }
}
