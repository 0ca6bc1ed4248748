/*
 * Gives a member-purchase list item listener access to an AreaLightFragment by holding the
 * fragment. It declares no methods of its own beyond the constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.MemberBuy4Adapter;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

/**
 * {@link AreaLightFragment} - 会员购买列表监听
 */
public final
class AreaLightMemberBuyListener
        implements MemberBuy4Adapter.ItemListener
{

    /** {@link AreaLightFragment} */
    public final AreaLightFragment fragment;

    public
    AreaLightMemberBuyListener(AreaLightFragment fragment)
    {
        this.fragment = fragment;
    }
}
