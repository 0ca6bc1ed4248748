/*
 * Base screen that wires a title bar, an immersive status bar, fade transitions, toasts and an
 * HTTP loading dialog into every subclass. Layout setup finds the title bar, hooks its clicks and
 * pads it under the transparent status bar. HTTP start and end callbacks drive a shared counter,
 * so overlapping requests show one delayed dialog that closes only when the last one ends. The
 * screen registers with the event bus in onCreate and unregisters in onDestroy, and onResume
 * clears any permission tip shown at the top.
 */
package com.lormedex.ydn.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.base.BaseActivity;
import com.base.BaseDialog;
import com.base.R;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.base.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.helper.EventBusUtils;
import com.lormedex.ydn.widget.dialog.WaitDialog;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.dismiss.ImmersionDismissListener;
import app.status.SwipeableHost;
import app.status.TitleBarHelper;
import app.status.TitleBarHost;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : Activity 基类
 */
public abstract class MActivity extends BaseActivity implements TitleBarHost,
        OnHttpListener<Object>, SwipeableHost {

    /**
     * 状态栏沉浸
     */
    private ImmersionBar mImmersionBar;
    /**
     * 标题栏对象
     */
    private TitleBar mTitleBar;

    /**
     * 加载对话框
     */
    private BaseDialog mDialog;
    /**
     * 对话框总数
     */
    private int mDialogTotal;

    /**
     * 顶部提示权限
     */
    private PopupWindow permissionTipWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegist check stops a second registration from being attempted when this instance
        // is already registered.
        if (!EventBusUtils.isRegist(this)) EventBusUtils.register(this);
    }

    @Override
    public void finish() {
        // overridePendingTransition only affects a transition already requested, so it must come
        // after super.finish().
        super.finish();
        // 设置界面切换动画
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity routes startActivity through this method, so plain starts also get the fade.
        // The override is applied after the launch for the same reason as in finish.
        super.startActivityForResult(intent, requestCode, options);
        // 设置界面切换动画
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @CallSuper
    @Override
    public void initLayout() {
        super.initLayout();

        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // When immersion is on, the status bar is made transparent first. Then the title bar is
        // padded by the status bar height so its content is not drawn underneath.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            // 设置标题栏沉浸
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    @CallSuper
    @Override
    public void initView() {
        // Binding against the decor view lets annotated fields reach any view in the window, and
        // subclasses must call super before using bound views.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    /**
     * 点击标题栏左边区域
     */
    @CallSuper
    @Override
    public void onLeftClick(View view) {
        // A left title-bar click behaves exactly like the system back key.
        onBackPressed();
    }

    /**
     * 点击标题栏右边区域
     */
    @Override
    public void onRightClick(View view) {
    }

    /**
     * 点击标题栏中间区域
     */
    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void setTitle(int id) {
        // Resolves the string and funnels into the CharSequence overload, so both paths update the
        // window title and the title bar text.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().titleView.setText(title);
        }
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    @NonNull
    public ImmersionBar getStatusBarConfig() {
        // Built lazily and cached, so createStatusBarConfig runs at most once per instance and
        // later tweaks to the returned object persist.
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
        // Subclasses can override this to change colours. The dark font follows
        // isStatusBarDarkFont, which TitleBarFragment also reads for its own bar.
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
        return true;
    }

    @Override
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            // A null lookup is not cached, so screens without a title bar repeat the search on
            // every call.
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    @Override
    public boolean isSwipeEnable() {
        return false;
    }

    @Override
    public TitleBar obtainTitleBar(ViewGroup viewGroup) {
        return TitleBarHelper.findTitleBar(this, viewGroup);
    }

    public void setLeftTitle(@StringRes int id) {
        // The resource overloads go through TitleBarHelper, while the CharSequence and Drawable
        // overloads write the title bar views directly and do nothing when there is no bar.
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
        if (getTitleBar() != null) {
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
        if (getTitleBar() != null){
            return getTitleBar().getRightIcon();
        }
        return null;
    }

    public void toast(Object object) {
        ToastUtils.show(object);
    }

    public void toast(int id) {
        ToastUtils.show(id);
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void cancelToast() {
        ToastUtils.cancel();
    }

    @Override
    public void onStart(Call call) {
        // Each request start raises the dialog counter, and a request that ends within 300 ms
        // never shows the dialog.
        showDialog();
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    public void onSucceed(Object data) {
    }

    @Override
    public void onFail(Exception e) {
        // Failures are reported only as a toast of the exception message; subclasses override this
        // to add handling.
        toast(e.getMessage());
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        // Worked case: two overlapping requests raise the counter to 2. The first end lowers it to
        // 1 and leaves the dialog up, and the second lowers it to 0 and dismisses it.
        mDialogTotal++;
        // The 300 ms delay and the counter check skip the dialog for fast calls. The finishing and
        // destroyed checks stop it appearing on a screen being torn down.
        postDelayed(() -> {
            if (mDialogTotal > 0 && !isFinishing() && !isDestroyed()) {
                // The dialog is created by whichever overload runs first and then reused, so later
                // calls' message and cancelable settings are ignored.
                if (mDialog == null) {
                    mDialog = new WaitDialog.Builder(this)
                            // 设置点击外部是否可以取消
                            .setCancelable(true)
                            .create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }, 300);
    }

    /**
     * 显示加载对话框
     */
    public void showDialog(String message) {
        // Uses the same counter and delay as showDialog(), and the message applies only if this
        // call creates the dialog.
        mDialogTotal++;
        postDelayed(() -> {
            if (mDialogTotal > 0 && !isFinishing() && !isDestroyed()) {
                if (mDialog == null) {
                    WaitDialog.Builder builder = new WaitDialog.Builder(this)
                            // 设置点击外部是否可以取消
                            .setCancelable(false);
                    builder.setMessage(message);
                    mDialog = builder.create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }, 300);
    }

    /**
     * 显示加载对话框
     */
    public void showDialog(String message, boolean isCancel) {
        mDialogTotal++;
        postDelayed(() -> {
            if (mDialogTotal > 0 && !isFinishing() && !isDestroyed()) {
                if (mDialog == null) {
                    WaitDialog.Builder builder = new WaitDialog.Builder(this)
                            // 设置点击外部是否可以取消
                            .setCancelable(isCancel);
                    builder.setMessage(message);
                    // Only this overload attaches the immersion dismiss listener, and only when it
                    // is the one that builds the dialog.
                    builder.addOnDismissListener(new ImmersionDismissListener(this));
                    mDialog = builder.create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }, 300);
    }

    public void showDialog(boolean isCancel) {
        mDialogTotal++;
        postDelayed(() -> {
            if (mDialogTotal > 0 && !isFinishing() && !isDestroyed()) {
                if (mDialog == null) {
                    mDialog = new WaitDialog.Builder(this)
                            // 设置点击外部是否可以取消
                            .setCancelable(isCancel)
                            .create();
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }, 300);
    }

    /**
     * 隐藏加载对话框
     */
    public void hideDialog() {
        // The floor at zero keeps extra hide calls from pushing the counter negative. A negative
        // counter would stop the next show from reaching above zero and appearing.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }

        if (mDialogTotal == 0) {
            if (mDialog != null && mDialog.isShowing()) {
                // Dismiss is skipped once the screen is finishing, and onDestroy handles that
                // case.
                if (!isFinishing()) {
                    mDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen, for example after a system permission prompt, removes any top
        // tip still shown.
        hidePermissionTopTip();
    }

    /**
     * 是否显示加载对话框
     */
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void onDestroy() {
        // Dismisses unconditionally here, because hideDialog only closes the dialog when the
        // counter reaches zero. Clearing the field afterwards keeps isShowDialog false.
        if (isShowDialog()){
            hideDialog();
            mDialog.dismiss();
        }
        mDialog = null;

        super.onDestroy();
        if (EventBusUtils.isRegist(this)) EventBusUtils.unregister(this);
    }

    /**
     * 在主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventMessage eventMessage) {
        // Gives every subclass at least one @Subscribe method, which EventBus requires of any
        // registered object, and logs the delivering thread.
        Logger.d("MainThread: " + Thread.currentThread().getName());
    }

    /**
     * 显示顶部提示
     *
     * @param title 标题
     * @param content 内容
     * @param icon 图标
     */
    public void showPermissionTopTip(final String title, final String content, final Drawable icon) {
        // Any earlier tip is closed first, so the field tracks only the newest window.
        hidePermissionTopTip();
        //提示权限
        postDelayed(new Runnable() {
            @Override
            public void run() {
                permissionTipWindow = new PopupWindow(MActivity.this);
                permissionTipWindow.setContentView(getLayoutInflater().inflate(R.layout.base_permission_tip, null));
                permissionTipWindow.setBackgroundDrawable(ContextCompat.getDrawable(MActivity.this, R.color.transparent));
                // The width is the screen width minus 40 pixels, so a 1080-pixel-wide screen gives
                // 1040.
                permissionTipWindow.setWidth(ScreenUtil.INSTANCE.getDisplayMetricsWidth(MActivity.this) - 40);

                View view = permissionTipWindow.getContentView();

                ImageView iconView = view.findViewById(R.id.icon);
                TextView titleView = view.findViewById(R.id.titleTv);
                TextView contentView = view.findViewById(R.id.contentTv);

                iconView.setImageDrawable(icon);
                titleView.setText(title);
                contentView.setText(content);

                // The content view is passed only to supply the window, and the tip appears at the
                // top of it.
                permissionTipWindow.showAtLocation(getContentView(), Gravity.TOP, 0, 0);//相对于窗口顶部显示
            }
        }, 300);
    }
    /**
     * 隐藏顶部提示
     */
    public void hidePermissionTopTip(){
        if (permissionTipWindow != null) {
            if (permissionTipWindow.isShowing()) {
                permissionTipWindow.dismiss();
            }
        }
    }
}
