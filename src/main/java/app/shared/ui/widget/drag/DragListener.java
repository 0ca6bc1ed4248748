package app.shared.ui.widget.drag;

import android.view.View;

/**
 * DragLayout 中子控件的拖动回调
 */
public interface DragListener {

    /**
     * 拖动中，位置改变
     */
    void onDragging(View view);

    /**
     * 手指松开
     */
    void onReleased(View view);

    /**
     * 松开后停在了布局边缘，edge 为 ViewDragHelper.EDGE_* 的组合
     */
    void onSettling(View view, int edge);
}
