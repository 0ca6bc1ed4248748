/*
 * Watches the home ViewPager and switches the HomeFragment theme while the pages scroll. The other
 * two events are only logged.
 */
package app.ui.callback;

import androidx.viewpager.widget.ViewPager;

import com.lormedex.ydn.ui.fragment.HomeFragment;

import app.util.text.TextHelper;

/**
 * 类的功能：首页ViewPager页面切换监听
 */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        TextHelper.logDebug("", state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TextHelper.logDebug("", position);
        // onPageScrolled reports the leftmost visible page, so the first-page theme holds while
        // swiping away from page 0 until page 1 fills the screen.
        fragment.applyTheme(position == 0);
    }

    @Override
    public void onPageSelected(int position) {
        TextHelper.logDebug("", position);
    }
}
