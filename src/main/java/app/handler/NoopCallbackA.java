/*
 * Default initializer applied to every SmartRefreshLayout instance, turning on both
 * pull-to-refresh and load-more.
 */
package app.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/**
 * Stateless implementation shared through INSTANCE: the global RefreshLayout initializer.
 */
public final class NoopCallbackA implements DefaultRefreshInitializer {
    public static final NoopCallbackA INSTANCE = new NoopCallbackA();

    /**
     * The setters return the layout, so both switches are chained on one line.
     */
    @Override
    public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
        // 默认可下拉刷新、上拉加载，页面按需关闭
        layout.setEnableRefresh(true).setEnableLoadMore(true);
    }
}
