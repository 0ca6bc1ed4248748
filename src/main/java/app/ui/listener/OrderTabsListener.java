/*
 * Builds the order screen's tabs and pages from the order type reply. On code 0 the server types
 * are parsed and a rights protection entry is appended as the last type. Each type then gets one
 * page and one tab title at the same index, so pages and tabs line up. The pages go into the pager
 * adapter in lazy mode before the adapter is set; the tab row is then bound to the pager, its
 * indicator sized, and the first page selected. A non-zero code or a network failure only toasts.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.OrderTypeEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.activity.OrderActivity;
import com.lormedex.ydn.ui.fragment.OrderFragment;
import com.lormedex.ydn.ui.fragment.RightsProtectionFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.text.TextHelper;
import app.widget.tab.TabIndicatorConfig;

public class OrderTabsListener implements OnHttpListener {

	private final OrderActivity activity;

	public OrderTabsListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Exception e) {
		activity.toast(e.getMessage());
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onSucceed(Object result) {
		JSONObject jsonObject = TextHelper.parseJsonObject(result);

		int code = jsonObject.getIntValue("code");
		String msg = jsonObject.getString("msg");
		if (code == 0) {

			List<OrderTypeEntity> list = JSON.parseArray(jsonObject.getString("data"), OrderTypeEntity.class);
			// A reply with no data gives null, which is taken as no server types.
			if (list == null) list = new ArrayList<>();
			// The appended type number is one past the server count, read before the add: with 3
			// server types the rights entry gets 4 and lands at index 3.
			OrderTypeEntity orderTypeEntity = new OrderTypeEntity(list.size() + 1, "维权");
			list.add(orderTypeEntity);

			List<Fragment> fragments = new ArrayList<>();
			// Each page carries its type number as the menu_id argument. The last index is the
			// appended rights entry and is the only one built as a RightsProtectionFragment.
			for (int i = 0; i < list.size(); i++) {
				// 最后一项为维权页
				if (i == list.size() - 1) {
					int product_type = list.get(i).getProduct_type();
					Fragment fragment = new RightsProtectionFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("menu_id", product_type);
					fragment.setArguments(bundle);
					fragments.add(fragment);
				} else {
					int product_type = list.get(i).getProduct_type();
					Fragment fragment = new OrderFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("menu_id", product_type);
					fragment.setArguments(bundle);
					fragments.add(fragment);
				}
			}

			// Horizontal padding of 14 dp, converted to pixels once for all tabs.
			int dp2px = DensityUtil.dp2px(activity.getContext(), 14.0F);
			for (int i = 0; i < list.size(); i++) {
				String title = list.get(i).getTitle();
				TextView view = (TextView) LayoutInflater.from(activity.getActivity()).inflate(2131427566, null)
						.findViewById(2131232004);
				// Extra padding goes only to the tab whose index equals the value setTextAndSize
				// returns for this title and list.
				if (i == TextHelper.setTextAndSize(view, title, list, -1)) {
					TextHelper.setPaddingScaled(dp2px, 5, 4, view, dp2px, 0, 0);
				}
				activity.tab_layout_inside.addView(view);
			}

			for (int i = 0; i < fragments.size(); i++) {
				// The cast requires both fragment types to be TitleBarFragment subclasses,
				// otherwise it throws ClassCastException.
				activity.pagerAdapter.addFragment((TitleBarFragment) fragments.get(i));
			}
			activity.pagerAdapter.setLazyMode(true);
			activity.view_pager.setAdapter(activity.pagerAdapter);

			TextHelper.setupPagers(activity.view_pager, "viewPager", activity.view_pager, activity.tab_layout_inside, false);
			// The indicator config is read from the tab row after it is bound to the pager, then
			// sized to 60 by 10.
			TabIndicatorConfig tabConfig = activity.tab_layout_inside.indicatorConfig;
			tabConfig.indicatorWidth = 60;
			tabConfig.indicatorHeight = 10;
			tabConfig.indicatorStyle = 0;

			// Starts on the first server type, or on the rights page when the server sent none.
			activity.view_pager.setCurrentItem(0);
		} else {
			activity.toast(msg);
		}
	}
}
