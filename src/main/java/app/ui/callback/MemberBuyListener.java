/*
 * Holds the area fragment for the member buy adapter's item listener interface. The class body
 * declares only that field and its constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.MemberBuy2Adapter;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

public final class MemberBuyListener implements MemberBuy2Adapter.MemberBuy2ItemListener {

    public final AreaCommonFragment fragment;

    public MemberBuyListener(AreaCommonFragment fragment) {
        this.fragment = fragment;
    }
}
