/*
 * Item-click listener for the right-hand control adapter that keeps a final reference to a
 * RightControlView; the class declares no other members.
 */
package app.control;

import com.lormedex.ydn.ui.adapter.ControlItemRightAdapter;
import com.lormedex.ydn.widget.createView.RightControlView;

public final class RightControlItemListener implements ControlItemRightAdapter.OnItemClickListener {
    public final RightControlView rightControlView;

    public RightControlItemListener(RightControlView rightControlView) {
        this.rightControlView = rightControlView;
    }


}
