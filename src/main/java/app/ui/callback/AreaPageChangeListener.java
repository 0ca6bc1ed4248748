package app.ui.callback;

import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager2.widget.ViewPager2;

import app.util.text.TextHelper;
import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

/**
 * Keeps the area fragment's goods and present views in step with the selected pager page.
 */
public class AreaPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final AreaCommonFragment fragment;

    public AreaPageChangeListener(AreaCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TextHelper.logDebug("ViewPage   onPageScrolled==", position);
    }

    @Override
    public void onPageSelected(int position) {
        TextHelper.logDebug("ViewPage  onPageSelected==", position);
        // Stays 0 for any page other than 0 or 1, or when that page's list is empty, which hides
        // the three goods views below.
        int is_goods = 0;
        fragment.currentPos = position;
        CheckBox tv_present_is = fragment.tv_present_is;
        // Cleared on every page change, so a checked present box never carries over to the other
        // page.
        tv_present_is.setChecked(false);
        if (fragment.currentPos == 0 && fragment.memberIndex < fragment.memberAdapter.getCount()) {
            // Page 0 reads the member list at memberIndex and page 1 reads the infinite list at
            // infiniteIndex (the rows last tapped), so each page keeps its own selected index.
            MemberBuyEntity.Member member = (MemberBuyEntity.Member) fragment.memberAdapter.getItem(fragment.memberIndex);
            fragment.tv_present.setText(member.getGoods_name());
            fragment.updateGoodsView(member.getGoods_name(), member.getIs_goods(), member.getGoods_price(), member.getIs_select());
            is_goods = member.getIs_goods();
        } else if (1 == fragment.currentPos && fragment.infiniteIndex < fragment.infiniteAdapter.getCount()) {//无限时
            MemberBuyEntity.Infinite item = (MemberBuyEntity.Infinite) fragment.infiniteAdapter.getItem(fragment.infiniteIndex);
            fragment.tv_present.setText(item.getGoods_name());
            fragment.updateGoodsView(item.getGoods_name(), item.getIs_goods(), item.getGoods_price(), item.getIs_select());
            is_goods = item.getIs_goods();
        }
        fragment.present.setVisibility(is_goods == 1 ? View.VISIBLE : View.GONE);
        fragment.gameOn.setVisibility(is_goods == 1 ? View.VISIBLE : View.GONE);
        fragment.buy_address.setVisibility(is_goods == 1 ? View.VISIBLE : View.GONE);
        fragment.updateRightsView();
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        TextHelper.logDebug("ViewPage   onPageScrollStateChanged==", state);
    }
}
