/*
 * Keeps a MineFragment for MineItemAdapter's item listener. The class overrides no interface
 * methods, so calls use the interface's own definitions.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.MineItemAdapter;
import com.lormedex.ydn.ui.fragment.MineFragment;

/**
 * 类的功能：我的-item回调
 */
public final class MineItemClickListener implements MineItemAdapter.ItemListener {

    public final MineFragment fragment;

    public MineItemClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
