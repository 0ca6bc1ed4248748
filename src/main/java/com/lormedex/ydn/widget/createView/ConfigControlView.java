/*
 * A full-screen panel lists the user's saved control layouts for the current game and previews the
 * chosen one. It lets the user create, edit, delete or apply layouts, in either the keyboard/mouse
 * mode or the handle mode given by currentModel. Showing the panel or switching tabs repaints the
 * tabs and fetches the list from the server. The enabled entry (or the first) is marked chosen,
 * and its JSON m_value is parsed into KeyMapperEntity items that setKeyMouseHandleData draws on
 * virtualKeyMapper. Create and edit fill the KeyMouseView or HandleView editor, which calls back
 * into saveApplyKeyMouse or saveApplyHandle; saveControlConfig then posts the layout and reloads
 * the list. Every request carries currentModel as h_value, so the list, saves and editor choice
 * all follow the selected tab.
 */
package com.lormedex.ydn.widget.createView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.R;
import com.base.action.ClickAction;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.widget.layout.WrapRecyclerView;
import com.galririx.cloudgamesdk.view.keyboard.KeyBoardBut;
import com.galririx.cloudgamesdk.view.tincorekeymapper.KeymapperView;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.entity.SaveConfigEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;
import com.lormedex.ydn.ui.adapter.ConfigListAdapter;
import app.control.ConfigListListener;
import app.control.ConfigSaveParams;
import app.ui.dialog.VirtualKeyDialog;
import app.util.text.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements both editor callback interfaces so the two editors report save or cancel back here;
 * onClick receives the clicks registered in init.
 */
public class ConfigControlView extends RelativeLayout implements ClickAction, KeyMouseView.ControlCallBack, HandleView.ControlCallBack {

    private RelativeLayout rl_back,rl_keyboard,rl_handle,ll_container;
    /**
     * Preview surface; it is cleared before every redraw, before every list reload and whenever
     * the panel stops being visible.
     */
    private KeymapperView virtualKeyMapper;
    private Context mContext;
    private ImageView iv_keyboard,iv_handle;
    private TextView tv_keyboard,tv_handle;
    private View v_keyboard,v_handle,v_margin_left;
    private WrapRecyclerView rv_config;
    private TextView tv_create_config,tv_config_name,tv_game_name;
    /**
     * Default content of the panel; it is hidden while an editor is open and shown again when the
     * editor saves or is dismissed.
     */
    private LinearLayout ll_del,ll_edit,ll_use,ll_default;
    /**
     * Owner of the panel; it may be null, and every use checks for that first.
     */
    private ControlCallBack controlCallBack;
    private KeyMouseView create_key_mouse;
    private HandleView create_handle;
    /**
     * Its data list is the only record of which layout is chosen, through each entity's choice
     * flag; getChoiceConfigEntity and selectConfig both read it.
     */
    private ConfigListAdapter configAdapter;
    //1:键盘 2:手柄
    private int currentModel = 1;

    /**
     * All three constructors end in init, so the layout is inflated however the view is created.
     */
    public ConfigControlView(Context context) {
        super(context);
        init(context);
    }

    public ConfigControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfigControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * Inflates the layout into this view and caches its children; every other method uses these
     * fields, so this must run first. Both editors and the list's item-click listener are handed
     * this view, which is how their events come back to the methods below.
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_control_cofig,this);
        v_margin_left = findViewById(R.id.v_margin_left);
        rl_back = findViewById(R.id.rl_back);
        rl_keyboard = findViewById(R.id.rl_keyboard);
        virtualKeyMapper = findViewById(R.id.virtualKeyMapper);
        ll_container = findViewById(R.id.ll_container);
        rl_handle = findViewById(R.id.rl_handle);
        iv_keyboard = findViewById(R.id.iv_keyboard);
        iv_handle = findViewById(R.id.iv_handle);
        tv_keyboard = findViewById(R.id.tv_keyboard);
        tv_handle = findViewById(R.id.tv_handle);
        v_keyboard = findViewById(R.id.v_keyboard);
        v_handle = findViewById(R.id.v_handle);
        rv_config = findViewById(R.id.rv_config);
        tv_create_config = findViewById(R.id.tv_create_config);
        tv_config_name = findViewById(R.id.tv_config_name);
        tv_game_name = findViewById(R.id.tv_game_name);
        ll_del = findViewById(R.id.ll_del);
        ll_edit = findViewById(R.id.ll_edit);
        ll_use = findViewById(R.id.ll_use);
        ll_default = findViewById(R.id.ll_default);
        create_key_mouse = findViewById(R.id.create_key_mouse);
        create_handle = findViewById(R.id.create_handle);
        create_key_mouse.setControlCallBack(this);
        create_handle.setControlCallBack(this);
        configAdapter = new ConfigListAdapter(context);
        configAdapter.onItemClickListener = new ConfigListListener(this);
        rv_config.setAdapter(configAdapter);

        // Only these seven views reach onClick; ll_default and the list items are not routed here.
        setOnClickListener(rl_back,rl_handle,rl_keyboard,tv_create_config,ll_del,ll_edit,ll_use);
    }

    /**
     * Highlights the tab matching currentModel by swapping its icon, text colour and underline
     * view, and dims the other tab.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showViewStatus(){
        if (1==currentModel){
            iv_keyboard.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_keyboard_on));
            tv_keyboard.setTextColor(ContextCompat.getColor(mContext, R.color.C3FA9F1));
            iv_handle.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_handle_off));
            tv_handle.setTextColor(ContextCompat.getColor(mContext, R.color.CFAFAFA));
            v_keyboard.setVisibility(VISIBLE);
            v_handle.setVisibility(INVISIBLE);
        } else {
            iv_keyboard.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_keyboard_off));
            tv_keyboard.setTextColor(ContextCompat.getColor(mContext, R.color.CFAFAFA));
            iv_handle.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_handle_on));
            tv_handle.setTextColor(ContextCompat.getColor(mContext, R.color.C3FA9F1));
            v_keyboard.setVisibility(INVISIBLE);
            v_handle.setVisibility(VISIBLE);
        }
        // Reloading here keeps the list in step with the tab, because the request sends
        // currentModel as h_value.
        getAllControlConfig();
    }


    public View getMarginLeftView() {
        return v_margin_left;
    }

    /**
     * hideConfig is called on back, startConfig only after the server accepts a start request, and
     * cleanVirtualKeyMapper after a successful save.
     */
    public interface ControlCallBack{
        void hideConfig();
        void startConfig(SaveConfigEntity configEntity);
        void cleanVirtualKeyMapper();
    }

    /**
     * Becoming visible refreshes the tabs and the list; any other visibility clears the preview.
     * The clean call is wrapped so an exception from the mapper cannot escape this callback.
     */
    @Override
    public void onVisibilityChanged(@androidx.annotation.NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility==View.VISIBLE){
            showViewStatus();
        } else {
            try {
                virtualKeyMapper.clean();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    /**
     * A null or empty key list returns without a request, so a layout with no keys is never sent.
     * m_key joins the app id and member id with an underscore (app 12 and member 7 give "12_7"),
     * and m_value holds the key list as a JSON array.
     */
    private void saveControlConfig(List<KeyMapperEntity> virtualList,String title,long id){
        if (virtualList==null||virtualList.size()==0){
            return;
        }
        Map<String, Object> params = TextHelper.pairToMap("title", title);
        params.put("m_key",EasyPlayActivity.appId+"_"+ Constant.memberEntity.getId());
        params.put("m_value", JSON.toJSONString(virtualList));
        params.put("h_value", currentModel);
        // -100 is what the create button passes, so a new layout is sent without an id; an edited
        // layout carries its own id.
        if (id!=-100){
            params.put("id", id);
        }
        EasyHttp.post(AppApplication.instance).api(YdnApi.saveControlConfig).json(params)
                .request(new HttpCallback<JSONObject>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object result) {
                        JSONObject json = TextHelper.parseJsonObject(result);
                        int code = json.getIntValue("code");
                        String msg = json.getString("msg");
                        // On code 0 the owner clears its mapper first, then the list is reloaded
                        // so the saved layout shows up; any other code shows the server message.
                        if (code==0){
                            if (controlCallBack!=null){
                                controlCallBack.cleanVirtualKeyMapper();
                            }
                            getAllControlConfig();
                        }else {
                            ToastUtils.show(msg);
                        }
                    }
                }));
    }

    /**
     * Clears the preview before the request, so nothing stale remains if the request fails or
     * returns no layouts. Only page 1 with a limit of 50 is requested, and no further pages are
     * fetched here.
     */
    private void getAllControlConfig(){
        try {
            virtualKeyMapper.clean();
        }catch (Exception e){
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("m_key",EasyPlayActivity.appId+"_"+ Constant.memberEntity.getId());
        params.put("page",1);
        params.put("limit",50);
        params.put("h_value",currentModel);
        EasyHttp.post(AppApplication.instance).api(YdnApi.allControlConfig).json(params)
                .request(new HttpCallback<JSONObject>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object result) {
                        JSONObject json = TextHelper.parseJsonObject(result);
                        int code = json.getIntValue("code");
                        String msg = json.getString("msg");
                        if (code==0){
                            JSONObject data = json.getJSONObject("data");
                            List<SaveConfigEntity> controlConfigList = JSON.parseArray(data.getString("list"), SaveConfigEntity.class);
                            // The adapter is cleared before the empty check, so an empty result
                            // leaves an empty list instead of the previous mode's entries.
                            configAdapter.clearData();

                            if (controlConfigList==null||controlConfigList.size()==0){
                                return;
                            }
                            // The entity at the position from getCurrentChoicePos is flagged
                            // before setData, so the adapter receives the list with one entry
                            // already chosen.
                            SaveConfigEntity currentEntity = controlConfigList.get(getCurrentChoicePos(controlConfigList));
                            currentEntity.setChoice(true);
                            configAdapter.setData(controlConfigList);

                            String m_value = currentEntity.getM_value();
                            // A chosen layout without m_value leaves the preview empty, since it
                            // was cleared when the request started.
                            if (TextUtils.isEmpty(m_value))return;
                            List<KeyMapperEntity> serviceMapperEntities = getServiceMapperEntities(m_value);
                            setKeyMouseHandleData(serviceMapperEntities);
                        }else {
                            // Unlike the other requests, a non-zero code here is only logged and
                            // not shown to the user.
                            Logger.d(msg);
                        }
                    }
                }));
    }

    /**
     * Returns the index of the first entry whose is_enabled is 1, or 0 if none is. For example,
     * flags [0, 1, 1] give 1 and [0, 0] give 0. The caller only passes a non-empty list, so 0 is
     * always a valid index.
     */
    private int getCurrentChoicePos(List<SaveConfigEntity> controlConfigList){
        for (int i = 0; i < controlConfigList.size(); i++) {
            if (controlConfigList.get(i).getIs_enabled()==1){
               return i;
            }
        }
        return 0;
    }

    /**
     * Sends a GET request with the layout id appended to the path; the owner's startConfig
     * receives the same entity only after the server answers with code 0.
     */
    private void startControlConfig(SaveConfigEntity configEntity){
        EasyHttp.get(AppApplication.instance).api(YdnApi.startControlConfig+configEntity.getId())
                .request(new HttpCallback<JSONObject>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object result) {
                        JSONObject json = TextHelper.parseJsonObject(result);
                        int code = json.getIntValue("code");
                        String msg = json.getString("msg");
                        if (code==0){
                           if (controlCallBack!=null){
                               controlCallBack.startConfig(configEntity);
                           }
                        }else {
                            ToastUtils.show(msg);
                        }
                    }
                }));
    }

    /**
     * Deletes by id appended to the path. On success the list is reloaded, which clears the
     * preview again and selects a new chosen entry; the extra clean runs right after the reload
     * starts.
     */
    private void delControlConfig(long id){
        EasyHttp.get(AppApplication.instance).api(YdnApi.delControlConfig+id)
                .request(new HttpCallback<JSONObject>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object result) {
                        JSONObject json = TextHelper.parseJsonObject(result);
                        int code = json.getIntValue("code");
                        String msg = json.getString("msg");
                        if (code==0){
                            getAllControlConfig();
                            virtualKeyMapper.clean();
                        }else {
                            ToastUtils.show(msg);
                        }
                    }
                }));
    }

    /**
     * Returns the first entry flagged as chosen, or null when the adapter has no data or no entry
     * is flagged. On null, delete and use do nothing, and edit shows a toast.
     */
    private SaveConfigEntity getChoiceConfigEntity(){
        if (configAdapter==null||configAdapter.getData()==null){
            return null;
        }
        List<SaveConfigEntity> data = configAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChoice()){
                return data.get(i);
            }
        }
        return null;
    }

    /**
     * Flags only the entry at pos as chosen and clears every other flag, then redraws the preview
     * from that entry when its m_value is not empty. A pos outside the list clears all flags and
     * leaves the preview as it was.
     */
    public void selectConfig(int pos){
        List<SaveConfigEntity> data = configAdapter.getData();
        if (data==null||data.size()==0){
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (i==pos){
                SaveConfigEntity saveConfigEntity = data.get(i);
                saveConfigEntity.setChoice(true);
                String m_value = saveConfigEntity.getM_value();
                if (!TextUtils.isEmpty(m_value)){
                    List<KeyMapperEntity> serviceMapperEntities = getServiceMapperEntities(m_value);
                    setKeyMouseHandleData(serviceMapperEntities);
                }
            } else {
                data.get(i).setChoice(false);
            }
        }
        // A single notify after the loop lets the list show the new choice and the cleared flags
        // together.
        configAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses the confirming dialog if one is given, then asks the server to start the layout; a
     * null dialog is allowed.
     */
    public void confirmStartConfig(SaveConfigEntity configEntity, BaseDialog dialog){
        if (dialog!=null){
            dialog.dismiss();
        }
        startControlConfig(configEntity);
    }


    /**
     * Back defers to the owner. The tabs set currentModel and refresh. Create and edit open the
     * editor for the current mode in place of the default content. Delete, edit and use act on the
     * chosen layout.
     */
    @Override
    public void onClick(View v) {
        if (v==rl_back){
            if (this.controlCallBack!=null){
                controlCallBack.hideConfig();
            }
        } else if (rl_keyboard ==v){
            currentModel = 1;
            showViewStatus();
        } else if (rl_handle ==v){
            currentModel = 2;
            showViewStatus();
        } else if (tv_create_config==v){
            if (currentModel==1){
                ll_default.setVisibility(GONE);
                // An empty list, id -100 and an empty title make this a new layout;
                // saveControlConfig later leaves the id out of the request.
                create_key_mouse.setKeyMapperEntities(new ArrayList<>(),-100,"");
                create_key_mouse.setVisibility(VISIBLE);
            } else {
                ll_default.setVisibility(GONE);
                create_handle.setKeyMapperEntities(new ArrayList<>(),-100,"");
                create_handle.setVisibility(VISIBLE);
            }
        } else if (ll_del==v){
            SaveConfigEntity configEntity = getChoiceConfigEntity();
            if (configEntity==null)return;
            delControlConfig(configEntity.getId());
        } else if (ll_edit==v){
            SaveConfigEntity configEntity = getChoiceConfigEntity();
            if (configEntity==null){
                ToastUtils.show("没有可以编辑的配置");
                return;
            }
            if (currentModel==1){
                ll_default.setVisibility(GONE);
                // Editing passes the parsed keys with the real id and title, so the save sends the
                // id and the server can update that entry.
                create_key_mouse.setKeyMapperEntities(getServiceMapperEntities(configEntity.getM_value()),configEntity.getId(),configEntity.getTitle());
                create_key_mouse.setVisibility(VISIBLE);
            } else {
                ll_default.setVisibility(GONE);
                create_handle.setKeyMapperEntities(getServiceMapperEntities(configEntity.getM_value()),configEntity.getId(),configEntity.getTitle());
                create_handle.setVisibility(VISIBLE);
            }
        } else if (ll_use==v){
            SaveConfigEntity configEntity = getChoiceConfigEntity();
            if (configEntity==null)return;
            // Use asks for confirmation in a dialog titled with the layout name; its listener is
            // built from this view and the chosen entity.
            VirtualKeyDialog virtualKeyDialog = new VirtualKeyDialog(getContext(), configEntity.getTitle());
            virtualKeyDialog.listener = new ConfigSaveParams(this, configEntity);
            virtualKeyDialog.show();
        }
    }

    /**
     * Parses a JSON array of key entities with fastjson; callers such as setKeyMouseHandleData
     * tolerate a null result.
     */
    private List<KeyMapperEntity> getServiceMapperEntities(String m_value){
        return JSON.parseArray(m_value, KeyMapperEntity.class);
    }

    /**
     * The editor is closed and the default content restored before the request is made. Exceptions
     * thrown while building the request are printed rather than passed back to the editor.
     */
    @Override
    public void saveApplyKeyMouse(List<KeyMapperEntity> virtualList, String title, long id) {
        ll_default.setVisibility(VISIBLE);
        create_key_mouse.setVisibility(GONE);
        try {
            saveControlConfig(virtualList,title,id);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the editor only swaps the views back; nothing is saved or reloaded.
     */
    @Override
    public void hideCreateKeyMouse() {
        ll_default.setVisibility(VISIBLE);
        create_key_mouse.setVisibility(GONE);
    }

    /**
     * Same flow as saveApplyKeyMouse, but for the handle editor.
     */
    @Override
    public void saveApplyHandle(List<KeyMapperEntity> virtualList, String title, long id) {
        ll_default.setVisibility(VISIBLE);
        create_handle.setVisibility(GONE);
        try {
            saveControlConfig(virtualList,title,id);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the handle editor only restores the default content.
     */
    @Override
    public void hideHandle() {
        ll_default.setVisibility(VISIBLE);
        create_handle.setVisibility(GONE);
    }

    /**
     * Clears the preview, then adds one control per entity at its centerX and centerY, unchanged.
     * keyType selects the control family, and the keyword, matched case-insensitively, selects the
     * control within it. An unknown keyType or keyword adds nothing, and a null or empty list
     * leaves the preview empty.
     */
    public void setKeyMouseHandleData(List<KeyMapperEntity> serviceMapperEntities){
        try {
            virtualKeyMapper.clean();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (serviceMapperEntities==null|| serviceMapperEntities.size()==0){
            return;
        }
        for (KeyMapperEntity virtual : serviceMapperEntities) {
            int keyType = virtual.getKeyType();
            String keyword = virtual.getKeyword();
            float centerX = virtual.getCenterX();
            float centerY = virtual.getCenterY();
            int scancode = virtual.getScancode();
            // Type 1 picks a JoypadType from the keyword; for example, "SB_A" adds JoypadType.A
            // because equalsIgnoreCase ignores case.
            if (1==keyType){
                if (keyword.equalsIgnoreCase("sb_l")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.L_ROCKER,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_r")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.R_ROCKER,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_direction")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.DIRECTION,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_ls")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.LS,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_rs")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.RS,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_y")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.Y,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_x")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.X,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_b")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.B,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_a")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.A,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_lb")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.LB,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_rt")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.RT,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_lt")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.LT,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_rb")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.RB,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_back")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.BACK,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sb_start")){
                    virtualKeyMapper.addXboxJoypadButton(KeymapperView.JoypadType.START,centerX,centerY);
                }
            }
            else if (2==keyType){
                // Type 2 builds a keyboard button from the entity's own keyword and scancode.
                KeyBoardBut mKeyboardBut = new KeyBoardBut(keyword,scancode,true);
                virtualKeyMapper.addButton(mKeyboardBut,centerX,centerY);
            }
            else if (3==keyType){
                // Type 3 adds a rocker: "wsad" passes 2 and "sxzy" passes 1, so "WSAD" at (100,
                // 200) becomes addRocker(2, 100, 200).
                if (keyword.equalsIgnoreCase("wsad")){
                    virtualKeyMapper.addRocker(2,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sxzy")){
                    virtualKeyMapper.addRocker(1,centerX,centerY);
                }
            }
            else if (4==keyType){
                // Type 4 uses the same keyword-to-number choice as type 3, but adds a direction
                // pad.
                if (keyword.equalsIgnoreCase("wsad")){
                    virtualKeyMapper.addDirection(2,centerX,centerY);
                } else if (keyword.equalsIgnoreCase("sxzy")){
                    virtualKeyMapper.addDirection(1,centerX,centerY);
                }
            }
            else if (5==keyType){
                // Type 5 adds named buttons with fixed codes: left 1, center 2, right 3, up 4 and
                // down 5. The entity's scancode is ignored here.
                if (keyword.equalsIgnoreCase("left")){
                    virtualKeyMapper.addButton(new KeyBoardBut("left",1,false),centerX,centerY);
                } else if (keyword.equalsIgnoreCase("right")){
                    virtualKeyMapper.addButton(new KeyBoardBut("right",3,false),centerX,centerY);
                } else if (keyword.equalsIgnoreCase("center")){
                    virtualKeyMapper.addButton(new KeyBoardBut("center",2,false),centerX,centerY);
                } else if (keyword.equalsIgnoreCase("up")){
                    virtualKeyMapper.addButton(new KeyBoardBut("up",4,false),centerX,centerY);
                } else if (keyword.equalsIgnoreCase("down")){
                    virtualKeyMapper.addButton(new KeyBoardBut("down",5,false),centerX,centerY);
                }
            }
        }
    }
}
