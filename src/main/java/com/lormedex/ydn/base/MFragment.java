/*
 * Inflates getLayoutId's layout, and runs initView then initData on the first onResume after each
 * view creation. Between onAttach and onDetach it keeps a typed reference to the host activity. It
 * registers with EventBus in onCreate and unregisters in onDestroy. Dialog calls go to the
 * activity and toast calls go to ToastUtils.
 */
package com.lormedex.ydn.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.base.action.ClickAction;
import com.base.https.Logger;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.helper.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : Fragment 基类，布局在 onCreateView 中生成，控件和数据在第一次 onResume 时初始化（懒加载）
 */
public abstract class MFragment<A extends MActivity> extends Fragment implements ClickAction {

    /** Activity 对象 */
    private A mActivity;

    /** 当前是否加载过 */
    private boolean mLoading;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        // Because of erasure the cast checks only against MActivity, so a host that is not an
        // MActivity throws ClassCastException here.
        super.onAttach(context);
        // 获得全局的 Activity
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment does not hold its activity; finish and the dialog helpers
        // then do nothing.
        mActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 和 MActivity 一样：先检查，避免同一个对象注册两次；在 super.onDestroy() 之后解注册
        if (!EventBusUtils.isRegist(this)) EventBusUtils.register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset on each view creation, so a recreated view is initialized again on its next
        // onResume.
        mLoading = false;
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 第一次显示时才初始化
        if (!mLoading) {
            // Example: resume, pause, resume runs initView and initData once. After onDestroyView
            // and a new onCreateView they run again.
            mLoading = true;
            initView();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the check in onCreate, so unregistering an object that was never registered is
        // skipped.
        if (EventBusUtils.isRegist(this)) EventBusUtils.unregister(this);
    }

    /**
     * 这个 Fragment 是否已经加载过了
     */
    public boolean isLoading() {
        return mLoading;
    }

    /**
     * 获取绑定的 Activity，防止出现 getActivity 为空
     */
    public A getAttachActivity() {
        return mActivity;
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
     * 根据 id 查找 Fragment 布局中的 View
     */
    public <V extends View> V findViewById(@IdRes int id) {
        // getView is null before onCreateView returns and after onDestroyView, so call this from
        // initView onwards.
        return getView().findViewById(id);
    }

    /**
     * 获取参数
     */
    public Bundle getBundle() {
        return getArguments();
    }

    /**
     * 销毁当前 Fragment 所在的 Activity
     */
    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * 显示加载对话框（由所在的 Activity 显示）
     */
    public void showDialog() {
        if (mActivity != null) {
            mActivity.showDialog();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void hideDialog() {
        if (mActivity != null) {
            mActivity.hideDialog();
        }
    }

    public void toast(Object object) {
        ToastUtils.show(object);
    }

    /**
     * toast(5) binds to this int overload and is treated as a string resource id, not the number
     * 5.
     */
    public void toast(int id) {
        ToastUtils.show(id);
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void cancelToast() {
        ToastUtils.cancel();
    }

    /**
     * 在主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventMessage eventMessage) {
        // 和 MActivity 一样：让每个子类至少有一个 @Subscribe 方法，EventBus 要求注册的对象必须有
        Logger.d("MainThread: " + Thread.currentThread().getName());
    }
}
