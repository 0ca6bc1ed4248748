/*
 * Settings screen that labels the saved video autoplay choice and sends taps on each settings row
 * to a page, a dialog or an in-app browser. initData reads the "videoPlaySet" int from MMKV
 * (default 1) to set the row text, then registers one click handler for all nine rows. onClick
 * finds the tapped row by comparing the view against the bound fields. The autoplay and logout
 * dialogs report back through listener objects that are given this activity. Each onResume asks
 * the member center API again, so MemberInfoListener gets fresh data whenever the screen returns
 * to the foreground.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.widget.RippleView;
import com.lormedex.ydn.widget.dialog.LogoutDialog;

import java.util.List;

import app.ui.listener.MemberInfoListener;
import app.ui.listener.SetDialogListener;
import app.ui.listener.VideoPlaySetListener;
import app.ui.dialog.CommonItemDialog;

/**
 *    desc   : 设置界面
 */

public class SetActivity extends MActivity {
    /**
     * Row views are filled in by SetActivity_ViewBinding, which writes these fields directly, so
     * they cannot be private. onClick identifies each row by reference equality against these
     * fields.
     */
    @BindView(R.id.rl_protocol)
    public RelativeLayout rl_protocol;
    @BindView(R.id.rl_privacy)
    public RelativeLayout rl_privacy;
    @BindView(R.id.rl_about)
    public RelativeLayout rl_about;
    @BindView(R.id.rl_help)
    public RelativeLayout rl_help;
    @BindView(R.id.rl_feedback)
    public RelativeLayout rl_feedback;
    @BindView(R.id.rl_play_set)
    public RelativeLayout rl_play_set;
    @BindView(R.id.rl_verified)
    public RelativeLayout rl_verified;
    @BindView(R.id.rl_destroy)
    public RelativeLayout rl_destroy;
    @BindView(R.id.rv_logout)
    public RippleView rv_logout;

    @BindView(R.id.iv_verified)
    public ImageView iv_verified;
    @BindView(R.id.tv_play_set)
    public TextView tv_play_set;
    @BindView(R.id.tv_verified)
    public TextView tv_verified;

    public final static int defaultChoice = 0;

    @Override
    public int getLayoutId() {
        return R.layout.set_activity;
    }

    @Override
    public void initData() {
        // Values 1, 2 and 3 choose the three labels. Any other stored value leaves the text as the
        // layout set it. With nothing stored, the default 1 selects the Wi-Fi/mobile label.
        int videoPlaySet = MMKVUtils.get().getInt("videoPlaySet", 1);
        if (1 == videoPlaySet) {
            tv_play_set.setText("Wi-Fi/移动网络下自动播放");
        } else if (2 == videoPlaySet) {
            tv_play_set.setText("仅Wi-Fi下自动播放");
        } else if (3 == videoPlaySet) {
            tv_play_set.setText("关闭自动播放");
        }
        // All nine clickable rows share this activity's onClick. A new row needs a binding, an
        // entry in this call and a branch in onClick.
        setOnClickListener(rl_protocol, rl_privacy, rl_about, rl_help, rl_play_set, rl_feedback, rl_verified,
                rl_destroy, rv_logout);
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onClick(View v) {
        if (v == rl_protocol) {
            CommonBrowserActivity.start(getContext(), "用户协议", Constant.Protocol);
        } else if (v == rl_privacy) {
            CommonBrowserActivity.start(getContext(), "隐私政策", Constant.Privacy);
        } else if (v == rl_about) {
            startActivity(AboutUsActivity.class);
        } else if (v == rl_help) {
            // Help, feedback and destroy-account rows use the same hand-built launch. Keep the
            // three branches in step when changing one of them.
            Context context = getContext();
            Intent intent = new Intent(context, HelpActivity.class);
            if (!(context instanceof Activity)) {
                // 非 Activity 上下文启动时需要新任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (v == rl_play_set) {
            // Reads the same key and default as initData, so the dialog preselects what the row
            // shows. For example, a stored 2 marks the entity whose id is 2 as chosen.
            int videoPlaySet = MMKVUtils.get().getInt("videoPlaySet", 1);
            List<CommonItemEntity> videoPlaySetEntity = CommonDataHelper.getInstance().getVideoPlaySetEntity(getContext());
            for (int i = 0; i < videoPlaySetEntity.size(); i++) {
                if (videoPlaySet == videoPlaySetEntity.get(i).getId()) {
                    videoPlaySetEntity.get(i).setChoice(true);
                }
            }
            // The listener is set after construction and before show(), so a choice made in the
            // dialog reaches VideoPlaySetListener, which holds this activity.
            CommonItemDialog dialog = new CommonItemDialog(this, videoPlaySetEntity, 0.3f);
            dialog.listener = new VideoPlaySetListener(this);
            dialog.show();
        } else if (v == rl_feedback) {
            Context context = getContext();
            Intent intent = new Intent(context, FeedbackActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (v == rl_verified) {
            VerifiedActivity.start(getContext());
        } else if (v == rl_destroy) {
            Context context = getContext();
            Intent intent = new Intent(context, DestroyAccountActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (v == rv_logout) {
            // The logout dialog reports through SetDialogListener, which is constructed with this
            // activity and assigned before show().
            LogoutDialog.Builder builder = new LogoutDialog.Builder(getContext());
            builder.logoutListener = new SetDialogListener(this);
            builder.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation. The member center request
        // therefore repeats whenever the user comes back from a page opened here. The response is
        // handed through HttpCallback to MemberInfoListener.
        EasyHttp.get(this).api(YdnApi.memberCenter)
                .request(new HttpCallback<>(new MemberInfoListener(this)));
    }
}
