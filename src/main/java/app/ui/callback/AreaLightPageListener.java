/*
 * Reacts to page changes of the area light fragment's member pager. The selected page picks either
 * the member item or the unlimited-time item, and that item's gift data fills the present text and
 * sets the present view. The same data decides whether the present, game and address views show,
 * and the rights view is refreshed last. Scroll events are only logged.
 */
package app.ui.callback;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lormedex.ydn.entity.LightMemberEntity;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

import app.util.text.TextHelper;

/**
 * Updates the present and address views when the member page changes.
 */
public class AreaLightPageListener extends ViewPager2.OnPageChangeCallback {

    public final AreaLightFragment fragment;

    public AreaLightPageListener(AreaLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        TextHelper.logDebug("ViewPage   onPageScrollStateChanged==", state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TextHelper.logDebug("ViewPage   onPageScrolled==", position);
    }

    @Override
    public void onPageSelected(int position) {
        TextHelper.logDebug("ViewPage   onPageSelected==", position);

        // currentPos is stored before any item is read, so it changes for every page, not only
        // pages 0 and 1.
        fragment.currentPos = position;
        // For a page other than 0 or 1 this stays 0, so the three views below are hidden.
        double flag = 0;
        if (0 == position) {
            //会员
            LightMemberEntity.Member member = (LightMemberEntity.Member) fragment.memberAdapter.getItem(fragment.memberType);
            fragment.tv_present.setText(member.getGoods_name());
            fragment.updatePresentView(member.getGoods_name(), member.getIs_goods(),
                    member.getGoods_price(), member.getIs_select());
            flag = member.getIs_goods();
        } else if (1 == position) {//无限时
            LightMemberEntity.Infinite infinite = (LightMemberEntity.Infinite) fragment.infiniteAdapter.getItem(fragment.flag);
            fragment.tv_present.setText(infinite.getGoods_name());
            fragment.updatePresentView(infinite.getGoods_name(), infinite.getIs_goods(),
                    infinite.getGoods_price(), infinite.getIs_select());
            flag = infinite.getIs_goods();
        }
        // With an is_goods of 1 all three views show; 0 or any other value hides them.
        fragment.present.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        fragment.gameOn.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        fragment.buy_address.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        fragment.refreshRightsView();

    }
}
