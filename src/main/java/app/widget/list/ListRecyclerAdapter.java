/*
 * Builds tag views for a FlowLayout2 from the items list: each tag is inflated from layoutId and,
 * when the root is a TextView, shows String.valueOf of its item. flowLayout is assigned from
 * outside, and refresh asks it to rebuild after items change.
 */
package app.widget.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormedex.ydn.widget.flowlayout.FlowLayout2;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowLayout2 的适配器：每项用 layoutId 布局生成一个标签，布局根控件为 TextView 时显示该项的文字。
 * 修改 items 后调用 refresh() 让 flowLayout 重建标签。T 为数据项类型，V 留给子类声明附带的数据类型
 */
public abstract class ListRecyclerAdapter<T, V> {

    public final int layoutId;

    public List<T> items = new ArrayList<>();

    /** 显示本适配器的流式布局 */
    public FlowLayout2 flowLayout;

    public SearchCallback itemListener;

    public ListRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getCount() {
        // items is public and can be reassigned, so a null list counts as zero tags.
        return items == null ? 0 : items.size();
    }

    /**
     * 生成第 position 项的标签
     */
    public View createView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // A null item shows as the text "null". A root of any other view type is returned
        // unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(items.get(position)));
        }
        return view;
    }

    /**
     * 数据变化后重建标签
     */
    public void refresh() {
        // Does nothing until a flow layout has been assigned.
        if (flowLayout != null) {
            flowLayout.onDataChanged();
        }
    }

    /**
     * 搜索页对标签列表的回调
     */
    public interface SearchCallback {
    }
}
