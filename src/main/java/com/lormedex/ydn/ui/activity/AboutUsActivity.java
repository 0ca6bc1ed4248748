/*
 * Screen showing the app's version name and an update row. A tap on the row posts the checkUpdate
 * request, and the reply goes to AboutUsUpdateHttpListener, which receives this activity, inside
 * an HttpCallback; nothing else here reacts to the result.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.HttpCallback;

import app.ui.listener.AboutUsUpdateHttpListener;

/**
 * 关于我们：显示当前版本，检查更新（有新版本时 AboutUsUpdateHttpListener 弹出更新框）
 */
public class AboutUsActivity extends MActivity {

    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.rl_update)
    public RelativeLayout rl_update;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        // Shows the version name from AppConfig with a leading V.
        tv_version.setText("V" + AppConfig.getVersionName());
        // Routes taps on the update row to onClick below, where they are matched by identity.
        setOnClickListener(rl_update);
    }

    @Override
    public void onClick(View v) {
        if (v == rl_update) {
            EasyHttp.post(this).api(YdnApi.checkUpdate)
                    .request(new HttpCallback<>(new AboutUsUpdateHttpListener(this)));
        }
    }
}
