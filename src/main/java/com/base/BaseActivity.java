/*
 * Base activity whose onCreate sets the layout, then initialises views, then loads data, in that
 * order. Runnables posted through post or postDelayed go to one main-thread handler shared by all
 * activities and are tagged with the posting activity, so onDestroy drops only its own pending
 * work. The extra getters return 0 or null when the launch intent has no extras.
 */
package com.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.base.action.ClickAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * desc   : Activity 技术基类
 */
public abstract class BaseActivity extends AppCompatActivity implements ClickAction {

    /** 主线程 Handler，以当前 Activity 为令牌投递任务，销毁时一并移除 */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first so the AppCompat window is set up before any layout is
        // applied.
        super.onCreate(savedInstanceState);
        // 先设置布局，再初始化控件，最后初始化数据
        initLayout();
        initView();
        initData();
    }

    /**
     * 设置布局
     */
    public void initLayout() {
        // A layout id of 0 or less skips setContentView, leaving a subclass to build its views
        // another way.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    /**
     * 获取布局 ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public void initView() {}

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 和 setContentView 对应的方法
     */
    public ViewGroup getContentView() {
        // android.R.id.content is the frame that holds whatever setContentView installed.
        return findViewById(android.R.id.content);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 在主线程执行
     */
    public boolean post(Runnable runnable) {
        // A delay of 0 still queues the runnable behind pending messages; it never runs inline.
        return postDelayed(runnable, 0);
    }

    /**
     * 延迟一段时间在主线程执行
     */
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // The activity is passed as the token, which is what lets onDestroy remove exactly this
        // activity's tasks. The result is false if the main looper is exiting.
        return HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 跳转 Activity 简化版
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 获取启动参数
     */
    @Nullable
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public int getInt(String name) {
        Bundle bundle = getBundle();
        // Missing extras and a missing key both give 0, so callers cannot tell them apart.
        return bundle == null ? 0 : bundle.getInt(name);
    }

    public ArrayList<String> getStringArrayList(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getStringArrayList(name);
    }

    public Serializable getSerializable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getSerializable(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every task this activity has not yet run, so none of them reach a destroyed
        // activity.
        HANDLER.removeCallbacksAndMessages(this);
    }
}
