/*
 * Keeps an AreaCommonFragment for MemberBuy3Adapter's item listener. The class overrides no
 * interface methods, so calls use the interface's own definitions.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.MemberBuy3Adapter;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

/**
 * 类的功能：会员购买项回调
 */
public final class MemberBuy3ClickListener implements MemberBuy3Adapter.MemberBuy3ItemListener {

    public final AreaCommonFragment fragment;

    public MemberBuy3ClickListener(AreaCommonFragment areaCommonFragment) {
        this.fragment = areaCommonFragment;
    }
}
