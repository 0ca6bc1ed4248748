/*
 * Host screen for the LightPlay SDK. initData creates the shared SdkProxy singleton on first use,
 * points its activity at this screen and keeps it as player; onDestroy clears that activity
 * reference through player.
 */
package com.lormedex.ydn.ui.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;

import sdk.loader.SdkProxy;
import sdk.play.InitListener;
import sdk.play.LightPlayer;

/**
 * LightPlay 云玩画面：SDK 就绪后 LightPlayViewHandler 把插件的 LightPlayView 加进 lightPlayView 并开始播放
 */
public class LightPlayActivity extends MActivity implements InitListener {

    @BindView(R.id.light_play_view)
    public FrameLayout lightPlayView;
    /**
     * The same object as SdkProxy.instance, held as a LightPlayer.
     */
    public LightPlayer player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_light_play;
    }

    @Override
    public void initData() {
        // SDK 单例：播放画面交给当前这个 Activity
        if (SdkProxy.instance == null) SdkProxy.instance = new SdkProxy();
        SdkProxy.instance.activity = this;
        player = SdkProxy.instance;
    }

    @Override
    public void onDestroy() {
        ((SdkProxy) player).activity = null;
        super.onDestroy();
    }
}
