/*
 * Keeps an AreaCommonFragment for MemberBuy1Adapter's item listener. The class overrides no
 * interface methods, so calls use the interface's own definitions.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.MemberBuy1Adapter;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

/**
 * 类的功能：购买回调
 */
public final class MemberBuy1ClickListener implements MemberBuy1Adapter.MemberBuy1ItemListener {

    public final AreaCommonFragment fragment;

    public MemberBuy1ClickListener(AreaCommonFragment areaCommonFragment) {
        this.fragment = areaCommonFragment;
    }
}
