/*
 * Handles the BOSS member center info reply. It parses the text with fastjson and, on code 0,
 * fills the activity's header, day count, price and privilege views from the data object. It
 * stores the discount price on the activity's price field before any view is drawn. A network
 * failure is only logged and a non-zero code toasts the server message. Any parse or view error is
 * printed and stops the update at that step.
 */
package app.ui.listener;

import android.graphics.Color;
import android.graphics.Paint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.ui.activity.BossCenterActivity;

public class BossCenterInfoListener implements OnHttpListener {
	private final BossCenterActivity activity;

	public BossCenterInfoListener(BossCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Exception e) {
		Logger.d(e.getMessage());
	}

	@Override
	public void onSucceed(Object o) {
		try {
			Logger.d(o.toString());
			JSONObject jsonObject = JSON.parseObject(o.toString());

			int code = jsonObject.getInteger("code");
			String msg = jsonObject.getString("msg");
			if (code == 0) {
				JSONObject data = jsonObject.getJSONObject("data");

				String nickname = data.getString("nickname");
				String title = data.getString("title");
				String figureUrl = data.getString("figureurl");
				String detail = data.getString("detail");
				String privilege = data.getString("privilege");

				// getDoubleValue and getLongValue give 0 when a key is absent, so a missing price
				// or day count shows as 0.0 or 0 rather than failing.
				activity.price = data.getDoubleValue("killing_price");
				double originalPrice = data.getDoubleValue("original_price");
				long rental_days = data.getLongValue("rental_days");

				// Any positive is_boss counts as an active membership and gives the renewal
				// wording; zero or a missing key gives the not-yet-opened wording.
				if (data.getIntValue("is_boss") > 0) {
					activity.tv_sub_info.setText("已开通BOSS会员");
					activity.tv_button.setText("立即续费");
				} else {
					activity.tv_sub_info.setText("尚未开通BOSS会员");
					activity.tv_button.setText("立即开通");
				}

				activity.tv_name.setText(nickname);
				activity.tv_days.setText(rental_days + "天");
				// Resizes only the number part of the label: for 15 days the text is "15天" and the
				// "15" part gets size 30.
				activity.tv_days.setPartTextSize(rental_days + "", 30);

				CoilHelper.Companion.get().loadImageCircle(activity.iv_head, figureUrl);
				activity.tv_title.setText(title);
				activity.tv_detail.setText(detail);
				// The price is a double, so 19.9 prints as 19.9 and a whole 20 prints as 20.0.
				activity.tv_price.setText(activity.price + "");
				activity.tv_price.setGradientColors(Color.parseColor("#F9E8D5"), Color.parseColor("#FFDB8D"),true);
				activity.tv_yprice.setText("原价：" + originalPrice + "元");
				activity.tv_yprice.setGradientColors(Color.parseColor("#F9E8D5"), Color.parseColor("#FFDB8D"),true);
				// setFlags replaces all of the paint's flags, so anti-aliasing is set again
				// alongside the strike-through.
				activity.tv_yprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
				activity.tv_privilege.setText("BOSS专享特权 \n\n" + privilege);
			} else {
				activity.toast(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
