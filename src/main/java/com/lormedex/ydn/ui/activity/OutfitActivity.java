/*
 * Full-screen editor in which OutfitView builds a key layout and this activity saves it. initData
 * registers this activity as the view's callback. When the view calls uploadOutfit, the key list
 * is serialized to JSON and posted to the save endpoint along with a title, an int value and an
 * image string, while a progress dialog is shown. The CustomAdapt hooks make AutoSize scale this
 * screen by height, and the status and navigation bars are hidden.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.createView.OutfitView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.text.TextHelper;

import me.jessyan.autosize.internal.CustomAdapt;

public class OutfitActivity extends MActivity implements OutfitView.OutfitCallback, CustomAdapt {
    public static final int DEFAULT_VALUE = 0;
    @BindView(2131231427)
    public OutfitView outfitView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outfit;
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void initData() {
        outfitView.setOutfitCallback(this);
        outfitView.setOutfitActivity(this);
    }

    @Override
    public void onRightClick(View v) {}

    @Override
    public void onTitleClick(View v) {}

    /**
     * With isBaseOnWidth false, AutoSize treats this number as the design height. Here it is
     * whatever DensityUtil.screenHeight returns for this context, and the value is also written to
     * the debug log.
     */
    @Override
    public float getSizeInDp() {
        int screenHeight = DensityUtil.screenHeight(getContext());
        TextHelper.logDebug("sizeInDp", screenHeight);
        return screenHeight;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Keys become m_value (a JSON array string), bt becomes h_value and useKbImg becomes img. The
     * dialog shown first is hidden on every callback path: failure, success, and a parse error.
     */
    @Override
    public void uploadOutfit(List<KeyMapperEntity> entity, int bt, String title, long id, String useKbImg) {
        showDialog("保存中...", false);

        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("m_value", JSON.toJSONString(entity));
        params.put("h_value", bt);
        params.put("img", useKbImg);

        EasyHttp.post(this)
                .api(YdnApi.saveOutfit)
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        Logger.d(e.getMessage());
                    }

                    @Override
                    public void onSucceed(Object o) {
                        try {
                            Logger.d(o.toString());
                            JSONObject json = JSON.parseObject(o.toString());
                            // If the body is not JSON, or "code" is missing so that getInteger
                            // gives null and unboxing throws, control goes to the catch below,
                            // which hides the dialog and shows the load-error toast.
                            int code = json.getInteger("code");
                            String msg = json.getString("msg");
                            toast(msg);

                            hideDialog();

                            // Only code 0 closes the editor. Any other code shows the server's msg
                            // and leaves the editor open, so the user can retry.
                            if (code == 0) {
                                finish();
                            }
                        } catch (Exception e) {
                            hideDialog();
                            toast("数据加载异常");
                            e.printStackTrace();
                        }
                    }
                }));
    }

}
