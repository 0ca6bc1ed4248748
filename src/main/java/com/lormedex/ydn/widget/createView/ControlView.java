/*
 * Builds an in-session control panel from the view_connect layout and turns its tabs, radio
 * groups, seek bars, toggles and buttons into saved preferences and calls on a host-supplied
 * ControlCallback. Choices for keyboard mode, aspect ratio and quality are written to MMKV before
 * the callback fires, and setSwitchStatus reads them back at start-up to re-check the matching
 * buttons. The three peripheral toggles are mirrored in both MMKV and the static Constant flags.
 * The two loadout tabs, the search box and the loadout-type popup all call getKeyBoardList, which
 * posts sceneType, equipType and any search text and fills either the adapter and a pinned card or
 * an empty-state panel. useShareOutfit posts one entry's id and then reloads that same list.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.action.ClickAction;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.adapter.EquipAdapter;
import com.lormedex.ydn.widget.dialog.ContactTipsDialog;
import com.lormedex.ydn.widget.dialog.HangUpTipsDialog;
import app.control.EquipItemListener;
import app.control.OutfitPreviewClickListener;
import app.ui.dialog.InputDevicePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A RelativeLayout that inflates its own children; the many public view fields let outside code
 * reach the widgets directly, and ClickAction supplies the multi-view setOnClickListener used in
 * init.
 */
public class ControlView extends RelativeLayout implements ClickAction {

    /**
     * Context passed to the constructor; used for drawables, dialogs, the popup, the adapter and
     * the input-method service.
     */
    private Context mContext;
    public TextView tv_shijian,tv_zuanshi,tv_chongzhi;//剩余时间、钻石、充值
    public LinearLayout ll_bangzhu,ll_xiaji,ll_chongqiyouxi,ll_guajimoshi,ll_guanbi;//联系客服、下机、重启游戏、挂机模式、关闭
    public RadioGroup rb_group,rb_jianpan,rb_bili,rb_huazhi,rb_guaji;//Tab、模拟按键、比例、画质、挂机
    public RadioButton rb_jichu,rb_shubiao,rb_waishe,rb_zhanbeidating,rb_wodezhanbei;//Tab
    public RadioButton rb_jianpan1,rb_jianpan2;//模拟按键
    public RadioButton rb_bili1,rb_bili2,rb_bili3;//比例
    public RadioButton rb_huazhi1,rb_huazhi2,rb_huazhi3,rb_huazhi4;//画质
    public RadioButton rb_guaji1,rb_guaji2,rb_guaji3,rb_guaji4;//挂机
    public LinearLayout ll_jichu,ll_shubiao,ll_waishe,ll_zhanbei;//Tab布局
    public RelativeLayout rl_shubiao,rl_chukong;//鼠标模式、触屏模式
    public TextView tv_jianxiu,tv_chuangjian;//检修、创建配置
    public RelativeLayout rl_waishe1,rl_waishe2,rl_waishe3,rl_kong;//外设开关、空列表
    public ImageView rb_waishe1,rb_waishe2,rb_waishe3;//外设
    public SeekBar sb_toumingdu,sb_lingmindu;//透明度、灵敏度
    public ImageView iv_image;//战备
    public TextView tv_name, tv_name_sub;//名称、描述
    public TextView tv_use;//使用中、立即使用
    public CardView ll_item;//战备
    public TextView tv_toumingdu,tv_lingmindu;//透明度、灵敏度百分比
    public TextView tv_waishe1,tv_waishe2,tv_waishe3;//外设名称
    public LinearLayout ll_zhanbeiming;//战备名称
    public TextView tv_zhanbeiming;//战备名称
    public AppCompatEditText et_sousuo;//搜索
    public View iv_sousuo,v_margin_left;//搜索、左边距
    public WrapRecyclerView rv_zhanbei;
    public PreviewView preview;
    /**
     * Host callback, null until setControlCallBack is called; every use is null-checked, so events
     * before then only update the UI and MMKV.
     */
    private ControlCallback controlCallBack;
    /**
     * Set to 0 when the mouse row is tapped and to 1 when the touch row is tapped, alongside the
     * swap of the two row backgrounds.
     */
    private int mouseMode = 0;
    private EquipAdapter adapter;
    /**
     * Sent as "type" in the list request; starts at 1 and is replaced by the splitModel chosen in
     * the loadout-type popup.
     */
    private int equipType = 1;//配置类型
    /**
     * Sent as "scene_type" and copied into adapter.displayMode; checkedChanged sets it to 1 for
     * the hall tab and 2 for the personal tab.
     */
    private int sceneType = 1;//场景类型 1-大厅 2-我的

    /**
     * Posts the list request and, in the callback, shows either the adapter list (plus a pinned
     * card in scene 2) or the rl_kong empty panel; an empty or null searchText lists without a
     * filter.
     */
    public void getKeyBoardList(String searchText){
        // Updating displayMode before the request lets the adapter render rows for the scene being
        // loaded; the adapter exists from the end of init onward.
        if(adapter!=null){
            adapter.displayMode = sceneType;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // Always asks for page 1 with up to 100 entries, so entries beyond the first 100 are not
        // fetched.
        hashMap.put("page",1);
        hashMap.put("limit",100);
        hashMap.put("scene_type",sceneType);
        hashMap.put("type",equipType);
        if(!TextUtils.isEmpty(searchText))hashMap.put("search",searchText);
        // The request is asynchronous; the view changes below happen in onSucceed or onFail, not
        // before this method returns.
        EasyHttp.post(AppApplication.instance)
                .api(YdnApi.keyBoardList)
                .json(hashMap)
                .request(new HttpCallback<String>(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        Logger.d(result.toString());
                        try{
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getIntValue("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 0 is treated as success; any other code is logged and
                            // shown as the empty state, the same as a failure.
                            if(code==0) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                // If "data" or "list" is absent or malformed, the exception raised
                                // here or on the next line goes to the catch below, which shows
                                // the empty state.
                                List<KeyboardListEntity> listEntity = JSON.parseArray(dataObject.getString("list"), KeyboardListEntity.class);
                                if(listEntity.isEmpty()){
                                    rl_kong.setVisibility(VISIBLE);
                                    rv_zhanbei.setVisibility(GONE);
                                    ll_item.setVisibility(GONE);
                                    if(adapter!=null)adapter.clearData();
                                }else{
                                    // Entries with is_enabled == 1; in scene 2 the first of them
                                    // fills the pinned card, and any further enabled entries are
                                    // shown neither on the card nor in the list.
                                    List<KeyboardListEntity> using = getKeyboard(listEntity, 1);
                                    // The pinned card appears only in scene 2 when at least one
                                    // entry is enabled; in scene 1 it is always hidden even if
                                    // enabled entries exist.
                                    if(!using.isEmpty()&&sceneType==2){
                                        KeyboardListEntity keyboardListEntity = using.get(0);
                                        tv_name.setText(keyboardListEntity.getTitle());
                                        tv_name_sub.setText(keyboardListEntity.getNickname());
                                        int is_enabled = keyboardListEntity.getIs_enabled();
                                        CoilHelper.Companion.get().loadImage(iv_image,keyboardListEntity.getImg());
                                        // is_enabled is always 1 for entries taken from the
                                        // filtered list, so the card always reads "使用中".
                                        tv_use.setText(is_enabled==1?"使用中":"立即使用");
                                        ll_item.setVisibility(VISIBLE);
                                        // Tapping the card passes this view and the entry to
                                        // OutfitPreviewClickListener.
                                        ll_item.setOnClickListener(new OutfitPreviewClickListener(ControlView.this,keyboardListEntity));
                                    }else{
                                        ll_item.setVisibility(GONE);
                                    }
                                    rl_kong.setVisibility(GONE);
                                    rv_zhanbei.setVisibility(VISIBLE);
                                    List<KeyboardListEntity> lowerShelf = getKeyboard(listEntity, 0);
                                    // Scene 2 lists only is_enabled == 0 entries; scene 1 lists
                                    // everything. Example: three scene-2 entries with is_enabled
                                    // 1, 0, 0 give one pinned card and two list rows.
                                    List<KeyboardListEntity> positions = sceneType == 2 ? lowerShelf : listEntity;
                                    // Replaces the adapter's rows with the chosen list; unlike the
                                    // empty branches, there is no null check on the adapter here.
                                    adapter.setData(positions);
                                }
                            }else{
                                Logger.d(msg);
                                rl_kong.setVisibility(VISIBLE);
                                rv_zhanbei.setVisibility(GONE);
                                ll_item.setVisibility(GONE);
                                if(adapter!=null)adapter.clearData();
                            }
                        }catch (Exception e){
                            rl_kong.setVisibility(VISIBLE);
                            rv_zhanbei.setVisibility(GONE);
                            ll_item.setVisibility(GONE);
                            if(adapter!=null)adapter.clearData();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        rl_kong.setVisibility(VISIBLE);
                        rv_zhanbei.setVisibility(GONE);
                        ll_item.setVisibility(GONE);
                        if(adapter!=null)adapter.clearData();
                        Logger.d(e.getMessage());
                    }
                }));
    }

    /**
     * Shows the panel for the selected tab and hides the other three; the two loadout tabs share
     * ll_zhanbei and differ only in sceneType and the create button.
     */
    private void checkedChanged(int checkedId){
        RadioButton radioButton = findViewById(checkedId);
        // findViewById returns null for an id that is not in this layout, such as -1 when the
        // group is cleared, and then nothing changes.
        if(radioButton == null) return;
        if(radioButton==rb_jichu){
            ll_jichu.setVisibility(VISIBLE);
            ll_shubiao.setVisibility(GONE);
            ll_waishe.setVisibility(GONE);
            ll_zhanbei.setVisibility(GONE);
        }else if(radioButton==rb_shubiao){
            // The mouse tab shows ll_shubiao and hides the other three panels.
            ll_jichu.setVisibility(GONE);
            ll_shubiao.setVisibility(VISIBLE);
            ll_waishe.setVisibility(GONE);
            ll_zhanbei.setVisibility(GONE);
        }else if(radioButton==rb_waishe){
            ll_jichu.setVisibility(GONE);
            ll_shubiao.setVisibility(GONE);
            ll_waishe.setVisibility(VISIBLE);
            ll_zhanbei.setVisibility(GONE);
        }else if(radioButton==rb_zhanbeidating){
            ll_jichu.setVisibility(GONE);
            ll_shubiao.setVisibility(GONE);
            ll_waishe.setVisibility(GONE);
            ll_zhanbei.setVisibility(VISIBLE);
            tv_chuangjian.setVisibility(GONE);
            sceneType =  1;
            getKeyBoardList("");
        }else if(radioButton==rb_wodezhanbei){
            ll_jichu.setVisibility(GONE);
            ll_shubiao.setVisibility(GONE);
            ll_waishe.setVisibility(GONE);
            ll_zhanbei.setVisibility(VISIBLE);
            tv_chuangjian.setVisibility(VISIBLE);
            sceneType =  2;
            getKeyBoardList("");
        }
    }

    /**
     * Returns a new list of the entries whose is_enabled equals type, in their original order;
     * null or empty input gives an empty list, never null.
     */
    private List<KeyboardListEntity> getKeyboard(List<KeyboardListEntity> data,int type){
        List<KeyboardListEntity> list = new ArrayList<>();
        if(data==null||data.isEmpty())return list;
        for(int i=0;i<data.size();i++){
            KeyboardListEntity keyboardListEntity = data.get(i);
            int is_enabled = keyboardListEntity.getIs_enabled();
            if(is_enabled==type){
                list.add(keyboardListEntity);
            }
        }
        return list;
    }

    /**
     * Each of the three standard View constructors delegates to init, so all inflation paths end
     * up with the same wiring.
     */
    public ControlView(Context context) {
        super(context);
        init(context);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout, looks up views, attaches listeners, creates the adapter and then calls
     * setSwitchStatus. That call must come after the radio-group listeners are set, because the
     * radio buttons it checks fire those listeners.
     */
    private void init(Context context){
        mContext = context;
        // Inflating with this as the root attaches the layout's children directly, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_connect,this);
        v_margin_left = findViewById(R.id.v_margin_left);
        tv_shijian = findViewById(R.id.tv_shijian);
        tv_zuanshi = findViewById(R.id.tv_zuanshi);
        tv_chongzhi = findViewById(R.id.tv_chongzhi);
        ll_bangzhu = findViewById(R.id.ll_bangzhu);
        ll_xiaji = findViewById(R.id.ll_xiaji);
        ll_chongqiyouxi = findViewById(R.id.ll_chongqiyouxi);
        ll_guanbi = findViewById(R.id.ll_guanbi);
        rb_group = findViewById(R.id.rb_group);
        rb_jichu = findViewById(R.id.rb_jichu);
        rb_shubiao = findViewById(R.id.rb_shubiao);
        rb_waishe = findViewById(R.id.rb_waishe);
        rb_shubiao = findViewById(R.id.rb_shubiao);
        rb_zhanbeidating = findViewById(R.id.rb_zhanbeidating);
        rb_wodezhanbei = findViewById(R.id.rb_wodezhanbei);
        ll_jichu = findViewById(R.id.ll_jichu);
        ll_waishe = findViewById(R.id.ll_waishe);
        rb_jianpan = findViewById(R.id.rb_jianpan);
        rb_jianpan1 = findViewById(R.id.rb_jianpan1);
        rb_jianpan2 = findViewById(R.id.rb_jianpan2);
        rb_bili = findViewById(R.id.rb_bili);
        rb_bili1 = findViewById(R.id.rb_bili1);
        rb_bili2 = findViewById(R.id.rb_bili2);
        rb_bili3 = findViewById(R.id.rb_bili3);
        rb_huazhi = findViewById(R.id.rb_huazhi);
        rb_huazhi1 = findViewById(R.id.rb_huazhi1);
        rb_huazhi2 = findViewById(R.id.rb_huazhi2);
        rb_huazhi3 = findViewById(R.id.rb_huazhi3);
        rb_huazhi4 = findViewById(R.id.rb_huazhi4);
        ll_guajimoshi = findViewById(R.id.ll_guajimoshi);
        rb_guaji = findViewById(R.id.rb_guaji);
        rb_guaji1 = findViewById(R.id.rb_guaji1);
        ll_shubiao = findViewById(R.id.ll_shubiao);
        rl_shubiao = findViewById(R.id.rl_shubiao);
        rl_chukong = findViewById(R.id.rl_chukong);
        sb_toumingdu = findViewById(R.id.sb_toumingdu);
        tv_toumingdu = findViewById(R.id.tv_toumingdu);
        sb_lingmindu = findViewById(R.id.sb_lingmindu);
        tv_lingmindu = findViewById(R.id.tv_lingmindu);
        rb_waishe1 = findViewById(R.id.rb_waishe1);
        rb_waishe2 = findViewById(R.id.rb_waishe2);
        rb_waishe3 = findViewById(R.id.rb_waishe3);
        rl_waishe1 = findViewById(R.id.rl_waishe1);
        rl_waishe2 = findViewById(R.id.rl_waishe2);
        rl_waishe3 = findViewById(R.id.rl_waishe3);
        rb_guaji2 = findViewById(R.id.rb_guaji2);
        rb_guaji3 = findViewById(R.id.rb_guaji3);
        rb_guaji4 = findViewById(R.id.rb_guaji4);
        tv_jianxiu = findViewById(R.id.tv_jianxiu);
        tv_waishe1 = findViewById(R.id.tv_waishe1);
        tv_waishe2 = findViewById(R.id.tv_waishe2);
        tv_waishe3 = findViewById(R.id.tv_waishe3);
        tv_chuangjian = findViewById(R.id.tv_chuangjian);
        ll_zhanbei = findViewById(R.id.ll_zhanbei);
        ll_zhanbeiming = findViewById(R.id.ll_zhanbeiming);
        tv_zhanbeiming = findViewById(R.id.tv_zhanbeiming);
        et_sousuo = findViewById(R.id.et_sousuo);
        iv_sousuo = findViewById(R.id.iv_sousuo);
        rv_zhanbei = findViewById(R.id.rv_zhanbei);
        preview = findViewById(R.id.preview);
        rl_kong = findViewById(R.id.rl_kong);
        iv_image = findViewById(R.id.iv_image);
        tv_name = findViewById(R.id.tv_name);
        tv_name_sub = findViewById(R.id.tv_name_sub);
        tv_use = findViewById(R.id.tv_use);
        ll_item = findViewById(R.id.ll_item);
        // Routes taps on these views to onClick below.
        setOnClickListener(tv_chongzhi,ll_bangzhu,ll_xiaji,ll_chongqiyouxi,ll_guajimoshi,rb_guaji1,
                rb_guaji2,rb_guaji3,rb_guaji4,rl_shubiao,rl_chukong,rl_waishe1,rl_waishe2,rl_waishe3,
                tv_jianxiu,tv_chuangjian,ll_zhanbeiming,iv_sousuo,ll_guanbi);
        // Tab changes go through checkedChanged, so switching to a loadout tab starts a network
        // request.
        rb_group.setOnCheckedChangeListener((group, checkedId) -> {
            checkedChanged(checkedId);
        });
        //透明度
        sb_toumingdu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw progress with a percent sign, e.g. 40 gives "40%".
                // fromUser is ignored, so changes made in code are also sent; false here marks the
                // transparency bar.
                tv_toumingdu.setText(progress+"%");
                if(controlCallBack!=null){
                    controlCallBack.mouseMode(false, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //灵敏度
        sb_lingmindu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same as the transparency bar, but true marks the sensitivity value.
                tv_lingmindu.setText(progress+"%");
                if(controlCallBack!=null){
                    controlCallBack.mouseMode(true, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //模拟按键
        rb_jianpan.setOnCheckedChangeListener((group, checkedId) -> {
            // Stores 1 or 2 under "keyboardModel" and then forwards the same number;
            // setSwitchStatus reads that key back with a default of 1.
            RadioButton radioButton = findViewById(checkedId);
            if(radioButton != null){
                if(radioButton == rb_jianpan1){
                    MMKVUtils.get().putInt("keyboardModel", 1);
                    if(controlCallBack!=null)controlCallBack.keyboardModel(1);
                }else if(radioButton == rb_jianpan2){
                    MMKVUtils.get().putInt("keyboardModel", 2);
                    if(controlCallBack!=null)controlCallBack.keyboardModel(2);
                }
            }
        });
        //比例
        rb_bili.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(checkedId);
            if(radioButton != null){
                // The order is not sequential: rb_bili1 saves 2, rb_bili2 saves 1 and rb_bili3
                // saves 3, and setSwitchStatus reverses the same mapping, so the default of 2
                // re-checks rb_bili1.
                if(radioButton == rb_bili1){
                    MMKVUtils.get().putInt("aspectRatio", 2);
                    if(controlCallBack!=null)controlCallBack.remoteScale(2);
                }else if(radioButton == rb_bili2){
                    MMKVUtils.get().putInt("aspectRatio", 1);
                    if(controlCallBack!=null)controlCallBack.remoteScale(1);
                }else if(radioButton == rb_bili3){
                    MMKVUtils.get().putInt("aspectRatio", 3);
                    if(controlCallBack!=null)controlCallBack.remoteScale(3);
                }
            }
        });
        //画质
        rb_huazhi.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(checkedId);
            if(radioButton != null){
                // The four quality buttons store and forward 1000, 3000, 5000 and 10000, matching
                // the values setSwitchStatus tests for.
                if(radioButton == rb_huazhi1){
                    MMKVUtils.get().putInt("imageQuality", 1000);
                    if(controlCallBack!=null)controlCallBack.bitrateQuality(1000);
                }else if(radioButton == rb_huazhi2){
                    MMKVUtils.get().putInt("imageQuality", 3000);
                    if(controlCallBack!=null)controlCallBack.bitrateQuality(3000);
                }else if(radioButton == rb_huazhi3){
                    MMKVUtils.get().putInt("imageQuality", 5000);
                    if(controlCallBack!=null)controlCallBack.bitrateQuality(5000);
                }else if(radioButton == rb_huazhi4){
                    MMKVUtils.get().putInt("imageQuality", 10000);
                    if(controlCallBack!=null)controlCallBack.bitrateQuality(10000);
                }
            }
        });
        //挂机
        rb_guaji.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(checkedId);
            if(radioButton != null){
                // Idle choices are not saved; the four buttons send 300, 900, 1800 and 0 together
                // with their index 1 to 4.
                if(radioButton == rb_guaji1){
                    if(controlCallBack!=null)controlCallBack.hangUp(300,1);
                }else if(radioButton == rb_guaji2){
                    if(controlCallBack!=null)controlCallBack.hangUp(900,2);
                }else if(radioButton == rb_guaji3){
                    if(controlCallBack!=null)controlCallBack.hangUp(1800,3);
                }else if(radioButton == rb_guaji4){
                    if(controlCallBack!=null)controlCallBack.hangUp(0,4);
                }
            }
        });
        // Handles the search key from the soft keyboard: it hides the keyboard, lets the host
        // restore the status bar, and reloads the list with the typed text.
        et_sousuo.setOnEditorActionListener((textView, i, keyEvent) -> {
            // IME actions arrive with a null keyEvent, so the null check guards only the
            // hardware-key branch; Enter or Back counts only on key release.
            if (i == EditorInfo.IME_ACTION_SEARCH
                    || i == EditorInfo.IME_ACTION_DONE
                    || keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                    keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                Logger.d(keyEvent+"");
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputMethodManager!=null){
                    inputMethodManager.hideSoftInputFromWindow(et_sousuo.getWindowToken(), 0);
                }
                if(controlCallBack!=null)controlCallBack.setStatusBar();
                Editable text = et_sousuo.getText();
                // With empty text nothing reloads, but the event is still consumed by returning
                // true.
                if(text != null && !TextUtils.isEmpty(text)){
                    getKeyBoardList(text.toString());
                }
                return true;
            }
            // Other actions return false so the default editor handling still runs.
            return false;
        });
        // The adapter gets an item listener bound to this view, and its displayMode of 1 matches
        // the initial sceneType.
        adapter = new EquipAdapter(mContext);
        adapter.listener = new EquipItemListener(this);
        adapter.displayMode = 1;//大厅列表数据
        rv_zhanbei.setAdapter(adapter);
        // Runs while controlCallBack is still null, so the radio checks it triggers only write
        // MMKV and do not notify a host.
        setSwitchStatus();
    }

    /**
     * Compares the tapped view with each field in turn; views registered in init but not matched
     * here do nothing.
     */
    @Override
    public void onClick(View view) {
        //充值
        if(view == tv_chongzhi){
            if(controlCallBack!=null)controlCallBack.recharge();
        //帮助
        }else if(view == ll_bangzhu){
            new ContactTipsDialog.Builder(mContext).show();
        //下机
        }else if(view == ll_xiaji){
            if(controlCallBack!=null)controlCallBack.getOff();
        //重启游戏
        }else if(view == ll_chongqiyouxi){
            if(controlCallBack!=null)controlCallBack.restartGame();
        //关闭按钮
        }else if(view == ll_guanbi){
            if(controlCallBack!=null)controlCallBack.controlClose();
        //挂机模式
        }else if(view == ll_guajimoshi){
            new HangUpTipsDialog.Builder(getContext()).show();
        //鼠标
        }else if(view == rl_shubiao){
            // Mouse and touch rows are exclusive: the chosen row gets the filled background and
            // the other gets the outlined one.
            mouseMode = 0;
            rl_shubiao.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_in_3588ff_radius_10));
            rl_chukong.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_in_transparent_out_60fff_radius_10));
        //触摸
        }else if(view == rl_chukong){
            mouseMode = 1;
            rl_shubiao.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_in_transparent_out_60fff_radius_10));
            rl_chukong.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_in_3588ff_radius_10));
        //游戏手柄
        }else if(view == rl_waishe1){
            // Each peripheral toggle reads its stored flag (default false), flips it, and updates
            // the icon, MMKV and the static Constant flag together. Example: stored true becomes
            // the off icon, false in MMKV and false in Constant.
            boolean booleanExtra = MMKVUtils.get().getBoolean("youxishoubingSwitch", false);
            if(booleanExtra){
                rb_waishe1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_waishe_off));
                MMKVUtils.get().putBoolean("youxishoubingSwitch",false);
                Constant.youxishoubingSwitch = false;
            }else{
                rb_waishe1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_waishe_on));
                MMKVUtils.get().putBoolean("youxishoubingSwitch",true);
                Constant.youxishoubingSwitch = true;
            }
        //外接键盘
        }else if(view == rl_waishe2){
            // Same flip for the external keyboard, using its own key and Constant field.
            boolean booleanExtra = MMKVUtils.get().getBoolean("waishejianpanSwitch", false);
            if(booleanExtra){
                rb_waishe2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_waishe_off));
                MMKVUtils.get().putBoolean("waishejianpanSwitch",false);
                Constant.waishejianpanSwitch = false;
            }else{
                rb_waishe2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_waishe_on));
                MMKVUtils.get().putBoolean("waishejianpanSwitch",true);
                Constant.waishejianpanSwitch = true;
            }
        //外设鼠标
        }else if(view == rl_waishe3){
            // Same flip for the external mouse, using its own key and Constant field.
            boolean booleanExtra = MMKVUtils.get().getBoolean("waisheshubiaoSwitch", false);
            if(booleanExtra){
                rb_waishe3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_waishe_off));
                MMKVUtils.get().putBoolean("waisheshubiaoSwitch",false);
                Constant.waisheshubiaoSwitch = false;
            }else{
                rb_waishe3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_waishe_on));
                MMKVUtils.get().putBoolean("waisheshubiaoSwitch",true);
                Constant.waisheshubiaoSwitch = true;
            }
         //检修外设
        } else if(view == tv_jianxiu){
            if(controlCallBack!=null)controlCallBack.examineDevice();
        //创建配置
        }else if(view == tv_chuangjian){
            if(controlCallBack!=null)controlCallBack.createOutfit();
        //战备名称
        }else if(view == ll_zhanbeiming){
            // The popup's callback stores the selected splitModel as equipType, shows the name,
            // and reloads the list for the current scene with no search text.
            InputDevicePopup inputDevicePopup = new InputDevicePopup(mContext,false);
            inputDevicePopup.listener = (splitModel, deviceName) -> {
                equipType = splitModel;
                tv_zhanbeiming.setText(deviceName);
                getKeyBoardList("");
            };
            inputDevicePopup.showAsDropDown(ll_zhanbeiming);
        }
    }

    /**
     * Shows the preview overlay and passes it the mappings, image and title to display.
     */
    public void previewOutfit(List<KeyMapperEntity> keyMapper,String image,String title){
        preview.setVisibility(VISIBLE);
        preview.setData(keyMapper,image,title);
    }

    /**
     * Posts only the entry id, to the share endpoint when isShared is true and to the use endpoint
     * otherwise. On code 0 it reloads the current list, and only the use path calls changeOutfit
     * on the host.
     */
    public void useShareOutfit(boolean isShared,KeyboardListEntity keyboardListEntity){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id",keyboardListEntity.getId());
        EasyHttp.post(AppApplication.instance)
                .api(isShared?YdnApi.shareOutfit:YdnApi.useOutfit)
                .json(hashMap)
                .request(new HttpCallback<String>(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        Logger.d(result.toString());
                        try{
                            JSONObject jsonObject = JSON.parseObject(result.toString());
                            int code = jsonObject.getIntValue("code");
                            String msg = jsonObject.getString("msg");
                            if(code==0) {
                                getKeyBoardList("");
                                if(!isShared&&controlCallBack!=null)controlCallBack.changeOutfit();
                            }else{
                                // Any non-zero code shows the server message as a toast; parse
                                // errors and request failures are also reported by toast, with no
                                // list refresh.
                                ToastUtils.show(msg);
                            }
                        }catch (Exception e){
                            ToastUtils.show("数据加载异常");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    /**
     * Restores saved settings into the view: the three peripheral icons and Constant flags, then
     * the quality, ratio and keyboard radio buttons. Values that match no button leave the group
     * unchanged.
     */
    public void setSwitchStatus(){
        MMKVUtils.get().putInt("imageQuality",5000);
        // This overload has no default argument, unlike the reads in onClick; the icon null checks
        // protect the icons, but the radio buttons below are used without them.
        boolean youxishoubingSwitch = MMKVUtils.get().getBoolean("youxishoubingSwitch");
        if(rb_waishe1!=null)rb_waishe1.setImageDrawable(ContextCompat.getDrawable(mContext, youxishoubingSwitch?R.drawable.ic_waishe_on:R.drawable.ic_waishe_off));
        boolean waishejianpanSwitch = MMKVUtils.get().getBoolean("waishejianpanSwitch");
        if(rb_waishe2!=null)rb_waishe2.setImageDrawable(ContextCompat.getDrawable(mContext, waishejianpanSwitch?R.drawable.ic_waishe_on:R.drawable.ic_waishe_off));
        boolean waisheshubiaoSwitch = MMKVUtils.get().getBoolean("waisheshubiaoSwitch");
        if(rb_waishe3!=null)rb_waishe3.setImageDrawable(ContextCompat.getDrawable(mContext, waisheshubiaoSwitch?R.drawable.ic_waishe_on:R.drawable.ic_waishe_off));
        Constant.youxishoubingSwitch = youxishoubingSwitch;
        Constant.waisheshubiaoSwitch = waisheshubiaoSwitch;
        Constant.waishejianpanSwitch = waishejianpanSwitch;
        int imageQuality = MMKVUtils.get().getInt("imageQuality",5000);
        // Ratio defaults to 2 (rb_bili1) and keyboard mode to 1 (rb_jianpan1). Checking a
        // different button fires its group listener, which saves the value again and notifies any
        // host already set.
        int aspectRatio = MMKVUtils.get().getInt("aspectRatio",2);
        int keyboardModel = MMKVUtils.get().getInt("keyboardModel",1);
        if(1000 == imageQuality){
            rb_huazhi1.setChecked(true);
        }else if(3000 == imageQuality){
            rb_huazhi2.setChecked(true);
        }else if(5000 == imageQuality){
            rb_huazhi3.setChecked(true);
        }else if(10000 == imageQuality){
            rb_huazhi4.setChecked(true);
        }
        if(1 == aspectRatio){
            rb_bili2.setChecked(true);
        }else if(2 == aspectRatio){
            rb_bili1.setChecked(true);
        }else if(3 == aspectRatio){
            rb_bili3.setChecked(true);
        }
        if(1 == keyboardModel){
            rb_jianpan1.setChecked(true);
        }else if(2 == keyboardModel){
            rb_jianpan2.setChecked(true);
        }
    }

    //设置回调方法
    public void setControlCallBack(ControlCallback controlCallBack){
        // Replaces any earlier callback; passing null silences all host notifications but keeps
        // MMKV writes.
        this.controlCallBack = controlCallBack;
    }

    /**
     * Host-side actions; every method is invoked from this view's listeners on the UI thread that
     * delivers view events.
     */
    public interface ControlCallback{
        /**
         * Receives 1, 2 or 3 from the ratio group, despite the parameter name.
         */
        void remoteScale(int bitRate);
        void bitrateQuality(int imageQuality);
        /**
         * First argument is 300, 900, 1800 or 0, second is the idle button index 1 to 4.
         */
        void hangUp(long hangUp,int per);
        void recharge();
        void getOff();
        void restartGame();
        void controlClose();
        /**
         * isSensitivity is true for the sensitivity bar and false for the transparency bar; value
         * is the bar's progress.
         */
        void mouseMode(boolean isSensitivity,int value);
        void examineDevice();
        void createOutfit();
        /**
         * Called only after a successful use request, not after a share.
         */
        void changeOutfit();
        void keyboardModel(int keyboardModel);
        void setStatusBar();
    }

    /**
     * Lets the host reach the search field, for example to manage focus or the keyboard.
     */
    public AppCompatEditText getSearchEt(){
        return et_sousuo;
    }

    public void setSurplusTime(String time){
        if(tv_shijian!=null)tv_shijian.setText(time);
    }

    /**
     * Writes the number as plain decimal text, e.g. 1200 shows "1200".
     */
    public void setPearls(long pearls){
        if(tv_zuanshi!=null)tv_zuanshi.setText(pearls+"");
    }

    /**
     * A null or empty name shows the placeholder "未连接外设"; the keyboard and mouse setters below
     * follow the same rule.
     */
    public void setGamePadName(String deviceName){
        if(tv_waishe1==null)return;
        tv_waishe1.setText(TextUtils.isEmpty(deviceName)?"未连接外设":deviceName);
    }

    public void setKeyboardName(String keyboardName){
        if(tv_waishe2==null)return;
        tv_waishe2.setText(TextUtils.isEmpty(keyboardName)?"未连接外设":keyboardName);
    }

    public void setMouseName(String mouseName){
        if(tv_waishe3==null)return;
        tv_waishe3.setText(TextUtils.isEmpty(mouseName)?"未连接外设":mouseName);
    }

}
