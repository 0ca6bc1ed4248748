/*
 * Lists outfit entries in two scenes, with an optional search keyword. listType and sceneType are
 * public, default to 1, and are read by loadKeyboardList on every call to build its request, so
 * they must be set before it runs. In scene 2 the first entry marked in use is shown in a separate
 * card and the list holds only entries not in use. In any other scene the list holds every entry.
 * applyOutfit shares or uses one entry and reloads the list on success. Clearing the search box
 * also reloads the list without a keyword.
 */
package com.lormedex.ydn.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.OutfitActivity;
import com.lormedex.ydn.ui.adapter.GameEquipAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.callback.GameOutfitEditorActionListener;
import app.ui.callback.GameOutfitItemListener;
import app.ui.callback.GameOutfitSelectListener;
import app.ui.callback.GameOutfitTabListener;
import app.ui.callback.OutfitPreviewClickListener;
import app.ui.dialog.InputDevicePopup;
import app.util.text.TextHelper;

public class GameOutfitFragment extends TitleBarFragment<MActivity> {
    /**
     * Shows the entries in rv_zhanbei. Its viewMode is overwritten with sceneType at the start of
     * every load.
     */
    public GameEquipAdapter equipAdapter;
    /**
     * Sent as the "type" field of each list request.
     */
    public int listType = 1;
    /**
     * Sent as "scene_type". A value of 2 switches on the in-use card and filters the list.
     */
    public int sceneType = 1;
    @BindView(R.id.et_sousuo)
    public AppCompatEditText et_sousuo;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.ll_add)
    public LinearLayout ll_add;
    @BindView(R.id.ll_item)
    public CardView ll_item;
    @BindView(R.id.ll_zhanbeiming)
    public LinearLayout ll_zhanbeiming;
    @BindView(R.id.rb_group)
    public RadioGroup rb_group;
    @BindView(R.id.rb_outfit_hall)
    public RadioButton rb_outfit_hall;
    @BindView(R.id.rb_outfit_mine)
    public RadioButton rb_outfit_mine;
    @BindView(R.id.rl_kong)
    public RelativeLayout rl_kong;
    @BindView(R.id.rv_zhanbei)
    public WrapRecyclerView rv_zhanbei;
    @BindView(R.id.tv_chuangjian)
    public TextView tv_chuangjian;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_name_sub)
    public TextView tv_name_sub;
    @BindView(R.id.tv_use)
    public TextView tv_use;
    @BindView(R.id.tv_zhanbeiming)
    public TextView tv_zhanbeiming;

    @Override
    public int getLayoutId() {
        return 2131427477;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void initData() {
        // Both the name row and the create link are routed to onClick.
        setOnClickListener(ll_zhanbeiming, tv_chuangjian);

        // 切换装备
        rb_group.setOnCheckedChangeListener(new GameOutfitTabListener(this));

        et_sousuo.setOnEditorActionListener(new GameOutfitEditorActionListener(this));

        // 设置一个文本变换监听器
        et_sousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box triggers a reload, so typing sends no request per keystroke.
                // Clearing the text restores the unfiltered list.
                if (null == s || TextUtils.isEmpty(s)) {
                    loadKeyboardList("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The adapter must exist before loadKeyboardList runs, because that method writes
        // equipAdapter.viewMode before sending and fills the adapter on success.
        equipAdapter = new GameEquipAdapter(getContext());
        equipAdapter.callback = new GameOutfitItemListener(this);
        rv_zhanbei.setAdapter(equipAdapter);
        loadKeyboardList("");
    }

    @Override
    public void onClick(View v) {
        if (v == ll_zhanbeiming) {
            // The popup is anchored below the name row, and its choice is handled by a
            // GameOutfitSelectListener built with this fragment.
            InputDevicePopup popup2 = new InputDevicePopup(getContext(), true);
            popup2.listener = new GameOutfitSelectListener(this);
            popup2.showAsDropDown(ll_zhanbeiming);
        } else if (v == tv_chuangjian) {
            // 打开装备页面
            Context context = getContext();
            Intent intent = new Intent(context, OutfitActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 加载列表
     */
    public void loadKeyboardList(String searchKeyword) {
        equipAdapter.viewMode = sceneType;
        Map<String, Object> maps = new HashMap<>();
        // Always asks for page 1 with up to 100 entries. Nothing pages past that.
        maps.put("page", 1);
        maps.put("limit", 100);
        maps.put("scene_type", sceneType);
        maps.put("type", listType);
        // The search field is sent only for a non-empty keyword, so both null and "" load the full
        // list.
        if (!TextUtils.isEmpty(searchKeyword)) {
            maps.put("search", searchKeyword);
        }
        EasyHttp.post(AppApplication.instance).api(YdnApi.keyBoardList).json(maps).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object result) {
                Logger.d(result.toString());
                // Any exception while reading the response, such as a missing data object or list,
                // lands in the catch below and shows the empty view.
                try {
                    JSONObject object = JSON.parseObject(result.toString());
                    int code = object.getIntValue("code");
                    String msg = object.getString("msg");
                    if (code == 0) {
                        JSONObject jo = object.getJSONObject("data");
                        List<KeyboardListEntity> datas = JSON.parseArray(jo.getString("list"), KeyboardListEntity.class);
                        // An empty list shows the empty view, hides both the list and the card,
                        // and clears the adapter.
                        if (datas.isEmpty()) {
                            rl_kong.setVisibility(View.VISIBLE);
                            rv_zhanbei.setVisibility(View.GONE);
                            ll_item.setVisibility(View.GONE);
                            if (null != equipAdapter) {
                                equipAdapter.clearData();
                            }
                        } else {
                            rl_kong.setVisibility(View.GONE);
                            rv_zhanbei.setVisibility(View.VISIBLE);

                            // Entries whose is_enabled is 1 count as in use.
                            List<KeyboardListEntity> usingList = filterByEnabled(GameOutfitFragment.this, datas, 1);
                            // Example: three entries flagged 1, 0, 0 in scene 2 show the first one
                            // in the card and the other two in the list. In scene 1 the card is
                            // hidden and the list shows all three.
                            if (!usingList.isEmpty() && sceneType == 2) {
                                ll_item.setVisibility(View.VISIBLE);
                                KeyboardListEntity entity = usingList.get(0);
                                tv_name.setText(entity.getTitle());
                                tv_name_sub.setText(entity.getNickname());
                                int isEnabled = entity.getIs_enabled();
                                CoilHelper.Companion.get().loadImage(iv_image, entity.getImg());
                                tv_use.setText(isEnabled == 1 ? "正在使用" : "立即使用");
                                // Tapping the card opens an OutfitPreviewClickListener built for
                                // this entry.
                                ll_item.setOnClickListener(new OutfitPreviewClickListener(GameOutfitFragment.this, entity));
                            } else {
                                ll_item.setVisibility(View.GONE);
                            }

                            // In scene 2 the list gets only entries flagged 0, so an entry flagged
                            // with any other value appears in neither the card nor the list.
                            List<KeyboardListEntity> notUseList = filterByEnabled(GameOutfitFragment.this, datas, 0);
                            equipAdapter.setData(sceneType == 2 ? notUseList : datas);
                        }
                    } else {
                        // A nonzero code only logs msg and shows the empty view. The card and the
                        // adapter's old data are left untouched.
                        Logger.d(msg);
                        rl_kong.setVisibility(View.VISIBLE);
                        rv_zhanbei.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    rl_kong.setVisibility(View.VISIBLE);
                    rv_zhanbei.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception e) {
                // A transport failure is handled like a bad code: the empty view is shown and the
                // message is logged.
                rl_kong.setVisibility(View.VISIBLE);
                rv_zhanbei.setVisibility(View.GONE);
                Logger.d(e.getMessage());
            }
        }));
    }

    /**
     * 装备操作（分享或使用）
     * @param isShare 是否分享
     * @param id 装备id
     */
    public void applyOutfit(boolean isShare, String id) {
        // The body carries only the entry id. isShare selects the share address, and otherwise the
        // use address is called.
        Map<String, Object> map = TextHelper.pairToMap("id", id);
        String url = isShare ? YdnApi.shareOutfit : YdnApi.useOutfit;
        EasyHttp.post(AppApplication.instance).api(url).json(map).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object result) {
                Logger.d(result.toString());
                try {
                    JSONObject object = JSON.parseObject(result.toString());
                    int code = object.getIntValue("code");
                    String msg = object.getString("msg");
                    if (code == 0) {
                        // Success reloads with an empty keyword, so any active search filter is
                        // dropped.
                        loadKeyboardList("");
                    } else {
                        toast(msg);
                    }
                } catch (Exception e) {
                    // An unreadable response shows a fixed message instead of the server's msg.
                    toast("数据加载异常");
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        }));
    }

    /**
     * 按启用状态筛选装备
     */
    public static List<KeyboardListEntity> filterByEnabled(GameOutfitFragment fragment, List<KeyboardListEntity> list, int isEnabled) {
        // Builds a new list in the original order, holding entries whose is_enabled equals the
        // given value. An empty input gives an empty result, while a null list throws.
        List<KeyboardListEntity> result = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                KeyboardListEntity entity = list.get(i);
                if (entity.getIs_enabled() == isEnabled) {
                    result.add(entity);
                }
            }
        }
        return result;
    }
}
