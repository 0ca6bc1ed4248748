/*
 * Provides one shared listener for CoverFlowLayoutManger selection events; it holds no fields, so
 * the single INSTANCE can serve every caller.
 */
package app.ui.callback;

import com.lormedex.ydn.widget.recycleview.CoverFlowLayoutManger;

/**
 * 类的功能：CoverFlowLayoutManger的无状态回调单例
 */
public final class CoverFlowSingletonListener implements CoverFlowLayoutManger.OnSelectedListener {

    public static final CoverFlowSingletonListener INSTANCE = new CoverFlowSingletonListener();
}
