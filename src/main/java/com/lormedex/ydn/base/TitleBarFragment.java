/*
 * Fragment base on top of MFragment that gives each page its own title bar, status bar
 * configuration and ButterKnife binding. Once the view exists, it pads the title bar under the
 * status bar, hooks title clicks, applies the bar settings and binds views. onResume reapplies the
 * bar settings, and onDestroy releases the binding. The title and icon setters either call
 * TitleBarHelper or write the title bar views directly.
 */
package com.lormedex.ydn.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.R;
import com.base.toast.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.status.TitleBarHelper;
import app.status.TitleBarHost;

/**
 * desc   : Fragment 基类
 */
public abstract class TitleBarFragment<A extends MActivity> extends MFragment<A> implements TitleBarHost {
    /**
     * 状态栏沉浸
     */
    private ImmersionBar mImmersionBar;
    /**
     * 标题栏对象
     */
    private TitleBar mTitleBar;

    /**
     * ButterKnife 解绑对象
     */
    private Unbinder unbinder;

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置标题栏沉浸
        if (isStatusBarEnabled() && getTitleBar() != null) {
            // The title bar lookup reads getView(), which is why this setup sits in onViewCreated
            // rather than earlier.
            ImmersionBar.setTitleBar(this, getTitleBar());
        }

        if (getTitleBar() != null) getTitleBar().setOnTitleBarListener(this);
        if (isStatusBarEnabled()) getStatusBarConfig().init();
        // The unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, getView());
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // 解绑 ButterKnife
        if (unbinder != null) {
            // The unbinder is null when onViewCreated never ran, so the check skips unbinding in
            // that case.
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplying on every resume restores this page's status bar settings after another page
        // or screen changed them.
        if (isStatusBarEnabled()) getStatusBarConfig().init();
    }

    /**
     * 初始化 View
     */
    @Override
    public void initView() {}

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    public void setTitle(int id) {
        // Unlike MActivity, both title setters go through TitleBarHelper and do not change the
        // activity's window title.
        TitleBarHelper.setTitleFromResource(this,id);
    }

    @Override
    public void setTitle(CharSequence title) {
        TitleBarHelper.setTitleText(this,title);
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    @NonNull
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 状态栏颜色透明
                .statusBarColor(R.color.transparent)
                // 状态栏字体深色模式
                .statusBarDarkFont(isStatusBarDarkFont())
                // 默认导航栏颜色为黑色
                .navigationBarColor(R.color.black)
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 状态栏字体深色模式
     */
    public boolean isStatusBarDarkFont() {
        // Defers to the host activity so page and screen use the same font colour unless
        // overridden; the cast matches the MActivity bound on A.
        return ((MActivity) getAttachActivity()).isStatusBarDarkFont();
    }

    @Override
    public TitleBar getTitleBar() {
        // The cached bar is reused only while isLoading() is true. Otherwise the lookup reruns
        // against the current root view, so a recreated view is picked up.
        if (mTitleBar == null || !isLoading()) {
            mTitleBar = obtainTitleBar((ViewGroup) getView());
        }
        return mTitleBar;
    }

    @Override
    public TitleBar obtainTitleBar(ViewGroup titleBar) {
        return TitleBarHelper.findTitleBar(this, titleBar);
    }

    /**
     * The resource setters delegate to TitleBarHelper, while the CharSequence and Drawable
     * versions write the bar views directly and skip silently when no bar is found.
     */
    public void setLeftTitle(@StringRes int id) {
        TitleBarHelper.setTitleResource(this,id);
    }

    public void setLeftTitle(CharSequence title) {
        if (getTitleBar() != null){
            getTitleBar().leftView.setText(title);
        }
    }

    public CharSequence getLeftTitle() {
        return TitleBarHelper.getTitleText(this);
    }

    public void setRightTitle(@StringRes int id) {
        TitleBarHelper.setSubtitleResource(this,id);
    }

    public void setRightTitle(CharSequence title) {
        if (getTitleBar() != null){
            getTitleBar().rightView.setText(title);
        }
    }

    public CharSequence getRightTitle() {
        return TitleBarHelper.getSubtitleText(this);
    }

    public void setLeftIcon(@DrawableRes int id) {
        TitleBarHelper.setTitleIcon(this,id);
    }

    public void setLeftIcon(Drawable drawable) {
        if (getTitleBar() != null){
            getTitleBar().setLeftIcon(drawable);
        }
    }

    public Drawable getLeftIcon() {
        if (getTitleBar() != null){
            return getTitleBar().getLeftIcon();
        }
        return null;
    }

    public void setRightIcon(@DrawableRes int id) {
        TitleBarHelper.setTitleBarIcon(this,id);
    }

    public void setRightIcon(Drawable drawable) {
        if (getTitleBar() != null){
            getTitleBar().setRightIcon(drawable);
        }
    }

    public Drawable getRightIcon() {
        if (getTitleBar() != null) {
            return getTitleBar().getRightIcon();
        }
        return null;
    }

    /**
     * These toast helpers match MActivity's and forward straight to ToastUtils.
     */
    @Override
    public void toast(Object object) {
        ToastUtils.show(object);
    }

    @Override
    public void toast(int id) {
        ToastUtils.show(id);
    }

    @Override
    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    @Override
    public void cancelToast() {
        ToastUtils.cancel();
    }
}
