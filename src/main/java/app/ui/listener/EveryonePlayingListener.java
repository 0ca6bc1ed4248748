/*
 * Parses the reply with TextHelper and, on code 0, maps the data array to PlayingGameEntity
 * objects and hands them to the search screen's recommend adapter. A non-zero code is only logged,
 * while a network failure both logs and toasts the exception message.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.PlayingGameEntity;
import com.lormedex.ydn.ui.activity.SearchActivity;

import java.util.List;

import app.util.text.TextHelper;

/**
 * Fills the "everyone is playing" list from the getEveryonePlaying reply.
 */
public class EveryonePlayingListener implements OnHttpListener {
	private final SearchActivity activity;

	public EveryonePlayingListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Exception e) {
		Logger.d(e.getMessage());
		activity.toast(e.getMessage());
	}

	@Override
	public void onSucceed(Object o) {
		JSONObject jsonObject = TextHelper.parseJsonObject(o);

		int code = jsonObject.getInteger("code");
		String msg = jsonObject.getString("msg");
		if (code == 0) {
			List<PlayingGameEntity> list = JSON.parseArray(jsonObject.getString("data"), PlayingGameEntity.class);
			// The adapter receives whatever fastjson returns, including null when the reply
			// carries no data.
			activity.recommendAdapter.setData(list);

		} else {
			Logger.d(msg);
		}
	}
}
