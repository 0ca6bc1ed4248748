/*
 * Default footer factory for SmartRefreshLayout, giving each layout a ClassicsFooter built from
 * that layout's context.
 */
package app.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * Stateless implementation shared through INSTANCE: the global RefreshLayout footer creator.
 */
public final class NoopCallbackC implements DefaultRefreshFooterCreator {
    public static final NoopCallbackC INSTANCE = new NoopCallbackC();

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        // A new footer is built on each call, so footers are never shared between layouts, even
        // though INSTANCE itself is shared.
        return new ClassicsFooter(context);
    }
}
