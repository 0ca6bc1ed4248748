/*
 * Keeps the area-light fragment for the MemberBuy5Adapter item callback, adding no callback code
 * of its own.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.MemberBuy5Adapter;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

public final class AreaLightAdapterListener implements MemberBuy5Adapter.ItemListener {
    
    public final AreaLightFragment fragment;
    
    public AreaLightAdapterListener(final AreaLightFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
