/*
 * Default header factory for SmartRefreshLayout, giving each layout a MaterialHeader widget built
 * from that layout's context.
 */
package app.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lormedex.ydn.widget.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * Stateless implementation shared through INSTANCE: the global RefreshLayout header creator.
 */
public final class NoopCallbackD implements DefaultRefreshHeaderCreator {
    public static final NoopCallbackD INSTANCE = new NoopCallbackD();

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        // A new header is built on each call, so each layout owns its header view.
        return new MaterialHeader(context);
    }
}
