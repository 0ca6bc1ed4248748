package app.ui.callback;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.HomeGameEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

import java.util.List;

import app.util.text.TextHelper;

/**
 * Fills the hot list and the three ranking columns of the home page.
 */
public class HomeDataCallback implements OnHttpListener {

    public final HHomeFragment fragment;

    public HomeDataCallback(HHomeFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        // There is no try/catch here, so a missing data object throws out of this
        // method.
        JSONObject jsonObj = TextHelper.parseJsonObject(result);
        int code = jsonObj.getIntValue("code");
        String msg = jsonObj.getString("msg");
        if (code == 0) {
            JSONObject data = jsonObj.getJSONObject("data");
            List<HomeGameEntity> orders = JSON.parseArray(
                    data.getString("cloudOrder"),
                    HomeGameEntity.class
            );
            List<HomeGameEntity> hots = JSON.parseArray(
                    data.getString("CloudHot"),
                    HomeGameEntity.class
            );
            fragment.hotAdapter.setData(hots);
            // Items 0-2 fill rank1 and items 3-5 fill rank2.
            // A shorter list fills the columns with what it has.
            fragment.rank1Adapter.setData(orders.subList(0, Math.min(3, orders.size())));
            fragment.rank2Adapter.setData(orders.subList(Math.min(3, orders.size()), Math.min(6, orders.size())));
            // The third column fills only with more than 6 entries, taking up to 3 of them. It
            // is widened to 334dp before its data is set.
            if (orders.size() > 6) {
                ViewGroup.LayoutParams layoutParams = fragment.rv_rank3.getLayoutParams();
                layoutParams.width = DensityUtil.dp2px(fragment.getContext(), 334.0f);
                fragment.rv_rank3.setLayoutParams(layoutParams);
                fragment.rank3Adapter.setData(orders.subList(6, Math.min(9, orders.size())));
            }
        } else Logger.d(msg);
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }
}
