/*
 * Builds the all-games screen's tabs and pages from a menu response. On code 0 it parses the
 * data's tag field into menu entries and creates one GameSubFragment per entry, with its menu id
 * as an argument. It then inflates one tab label per entry, hands the pages to the fragment's
 * pager adapter and links pager and tabs. Finally it styles the indicator and shows the first
 * page. Any other code, or a request failure, is shown as a toast.
 */
package app.ui.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.text.TextHelper;
import app.widget.tab.TabIndicatorConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.NoScrollViewPager;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.GameMenuEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.fragment.AllGameFragment;
import com.lormedex.ydn.ui.fragment.GameSubFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 全部游戏 - 游戏菜单回调监听
 */
public
class AllGameMenuCallback
        implements OnHttpListener
{

    /** {@link AllGameFragment} */
    public final AllGameFragment fragment;

    public
    AllGameMenuCallback(AllGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public
    void onSucceed(Object o)
    {
        JSONObject json = TextHelper.parseJsonObject(o);
        // getIntValue yields 0 when "code" is absent, so a response without a code is treated as
        // success.
        int code = json.getIntValue("code");
        String msg = json.getString("msg");

        if (code == 0)
        {
            JSONObject jsonData = json.getJSONObject("data");
            String tag = jsonData.getString("tag");  // 游戏菜单实体
            // The tag field holds a JSON array in string form, which is parsed separately into
            // GameMenuEntity objects.
            List<GameMenuEntity> gameMenuEntityList = JSON.parseArray(tag, GameMenuEntity.class);
            Objects.requireNonNull(fragment);
            final List<GameMenuEntity> gameMenuEntityList1 = gameMenuEntityList;
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            // 实例化适配页面
            for (int i = 0; i < gameMenuEntityList1.size(); i++)
            {
                int menuId = gameMenuEntityList1.get(i).getId();
                Fragment pager = new GameSubFragment();
                Bundle bundle = new Bundle();
                // Each page learns its menu through "menu_id"; page i and tab i come from the same
                // entry, so their order matches.
                bundle.putInt("menu_id", menuId);
                pager.setArguments(bundle);
                fragmentList.add(pager);
            }
            // 14 dp converted to pixels for the current screen density, used in the padding
            // applied below.
            int mPaddings = DensityUtil.dp2px(fragment.getContext(), 14);
            for (int i = 0; i < gameMenuEntityList1.size(); i++)
            {
                String name = gameMenuEntityList1.get(i).getTitle();

                TextView tvGame = (TextView) LayoutInflater.from(fragment.getActivity())
                        .inflate(R.layout.layout_home_game_new_win, null)
                        .findViewById(2131232004);
                int id = TextHelper.setTextAndSize(tvGame, name, gameMenuEntityList1, -1);
                // Only the tab whose index equals the value returned by setTextAndSize gets the
                // extra padding.
                if (i == id)
                {
                    TextHelper.setPaddingScaled(
                            mPaddings,
                            5,
                            4,
                            tvGame,
                            mPaddings, 0, 0
                    );
                }

                fragment.tab_layout_inside.addView(tvGame);
            }

            for (int i = 0; i < fragmentList.size(); i++)
            {
                // Pages are added to pagerAdapter before it is attached to the pager, so the pager
                // sees all of them from the start.
                fragment.pagerAdapter.addFragment((TitleBarFragment) fragmentList.get(i));
            }
            fragment.pagerAdapter.setLazyMode(true);
            fragment.view_pager.setAdapter(fragment.pagerAdapter);
            NoScrollViewPager pager = fragment.view_pager;
            TextHelper.setupPagers(pager, "viewPager", pager, fragment.tab_layout_inside, false);
            TabIndicatorConfig indicator = fragment.tab_layout_inside.tabIndicator;
            TabIndicatorConfig indicatorConfig = indicator;
            // Width 60, height 10 and style 0 are written straight into the config object the tab
            // layout holds.
            indicatorConfig.indicatorWidth = 60;
            indicatorConfig.indicatorHeight = 10;
            indicatorConfig.indicatorStyle = 0;

            // 默认第一页
            fragment.view_pager.setCurrentItem(0);
        }
        else
        {
            // The server's msg is shown as is for any non-zero code.
            fragment.toast(msg);
        }
    }

    @Override
    public
    void onFail(Exception e)
    {
        fragment.toast(e.getMessage());
    }
}
