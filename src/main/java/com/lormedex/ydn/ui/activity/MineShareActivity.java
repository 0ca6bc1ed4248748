/*
 * Shows the signed-in member's share screen: avatar, nickname, a share code fetched from the
 * server, and buttons to copy, show and use a code. start() opens the login screen instead when
 * CommonDataHelper reports no login. initData posts the share-id request, whose result goes to
 * MineShareCodeHttpListener, then loads the avatar and name from the static Constant.memberEntity
 * and gives each button a listener that holds this activity. The StatusHost methods pass this
 * activity to StatusLayoutHelper.
 */
package com.lormedex.ydn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.google.android.material.textfield.TextInputLayout;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.StatusLayout;

import app.status.StatusHost;
import app.status.StatusLayoutHelper;
import app.ui.listener.MineShareCodeHttpListener;
import app.ui.listener.MineShareShowClick;
import app.ui.listener.MineShareUseClick;
import app.ui.listener.ShareCodeCopyListener;

public class MineShareActivity extends MActivity implements StatusHost {
    @BindView(2131231168)
    public ImageView iv_head;

    @BindView(2131231693)
    public TextView share_id;

    @BindView(2131231691)
    public TextView sh_copy;

    @BindView(2131231182)
    public TextView iv_name;

    @BindView(2131231690)
    public TextView sh_button;

    @BindView(2131231695)
    public TextView share_true;

    @BindView(2131231694)
    public TextInputLayout share_input;

    /**
     * Not assigned in this class; it is public, so the listeners that receive this activity can
     * reach it.
     */
    public String shareCode;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, so the context should be an Activity. A user who is
     * not logged in gets LoginActivity, and this screen is not opened.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineShareActivity.class);
        if (CommonDataHelper.getInstance().isLogin()) {
            context.startActivity(intent);
        } else {
            LoginActivity.start(context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_share;
    }

    @Override
    public void initData() {
        EasyHttp.post(this)
                .api(YdnApi.getShareId)
                .request(new HttpCallback<>(new MineShareCodeHttpListener(this)));

        // Constant.memberEntity must be non-null by now, because it is dereferenced here for the
        // avatar URL and below for the nickname. The same default head drawable is passed for both
        // drawable arguments.
        CoilHelper.Companion.get().loadImageCircle(
                iv_head,
                Constant.memberEntity.getFigureurl(),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_default_user_head),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_default_user_head)
        );

        iv_name.setText(Constant.memberEntity.getNickname());

        sh_copy.setOnClickListener(new ShareCodeCopyListener(this));
        sh_button.setOnClickListener(new MineShareShowClick(this));
        share_true.setOnClickListener(new MineShareUseClick(this));
    }

    @Override
    public void onRightClick(View v) { }

    @Override
    public void onTitleClick(View v) { }

    @Override
    public StatusLayout getStatusLayout() {
        return null;
    }

    /**
     * Each status method from here down forwards to a StatusLayoutHelper call with this activity
     * as the host. How the hint or error is shown is decided in that helper.
     */
    @Override
    public void setStatusBackground(int drawableId) {
        StatusLayoutHelper.showNoDataHint(this, drawableId);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        StatusLayoutHelper.showNetworkError(this, listener);
    }

    @Override
    public void hideStatus() {
        StatusLayoutHelper.showNoData(this);
    }

    @Override
    public void showLayout(int drawableId, int hintId, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this, drawableId, hintId, listener);
    }
}
