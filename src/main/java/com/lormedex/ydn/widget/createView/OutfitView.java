/*
 * Lets the user build a layout of on-screen controls by dragging button views inside a DragLayout,
 * then saves that layout as a list of KeyMapperEntity objects. Buttons come from three sources: a
 * fixed default set, the WindowKeyboardView listener, and the DirectionView and MouseView
 * callbacks, and all of them pass through addXboxJoyPadButton. Each added view carries three tags
 * (type, key text, sdl code), which isAddView and uploadKeyMapperEntity later read back. Saving
 * opens an InputConfigDialog; on confirm, the controls are converted and handed with a screenshot,
 * the mode value and editId to the registered OutfitCallback.
 */
package com.lormedex.ydn.widget.createView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.base.action.ClickAction;
import com.base.toast.ToastUtils;
import com.galririx.cloudgamesdk.view.keyboard.WindowKeyboardView;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.helper.BitmapUtils;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.widget.drag.DragLayout;

import app.ui.dialog.InputConfigDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener and as the callback for both picker panels, so every add
 * and mode change is routed through this class.
 */
public class OutfitView extends RelativeLayout implements ClickAction, DirectionView.ControlCallBack, MouseView.ControlCallBack {

    private Context mContext;
    public RelativeLayout rl_head, rl_keymouse, rl_shot;
    public LinearLayout ll_guanbi, ll_jianpan, ll_shoubing, ll_xuanxiang;
    public RelativeLayout rl_down;
    public ImageView iv_down_up;
    private TextView tv_jianpan, tv_shubiao, tv_yaogan, tv_baocun, tv_tianjia, tv_jianpan0, tv_shoubing, tv_click_add;
    private WindowKeyboardView windowKeyboardView;
    private DragLayout dragLayout;
    private DirectionView direction_view;
    private MouseView mouse_view;
    public ImageView iv_jianpan, iv_shoubing;

    private int screenWidth, screenHeight;
    private OutfitCallback outfitCallback;
    /**
     * Passed unchanged to uploadOutfit; it stays -100 unless setKeyMapperEntities supplies an id.
     */
    private long editId = -100L;
    private String editTitle;
    /**
     * Stored by setKeyMapperEntities; nothing shown in this class reads it.
     */
    private List<KeyMapperEntity> keyMapperEntities;
    /**
     * When set, the close control finishes this activity instead of only hiding the view.
     */
    private Activity outfitActivity;

    private int outfitValue = 0x02; //默认手柄模式

    /**
     * Each constructor calls init, so the layout is inflated and the default controls are placed
     * however the view is created.
     */
    public OutfitView(Context context) {
        super(context);
        init(context);
    }

    public OutfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OutfitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化视图
     */
    private void init(Context context){
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_operate_outfit, this);

        // Screen sizes are read once here and used for every later position and size calculation,
        // so they do not follow a later change of screen size.
        screenHeight = DensityUtil.getScreenHeight(mContext);
        screenWidth = DensityUtil.getScreenWidth(mContext);

        rl_keymouse = findViewById(R.id.rl_keymouse);
        windowKeyboardView = findViewById(R.id.window_keyboard);
        dragLayout = findViewById(R.id.drag_layout);
        direction_view = findViewById(R.id.direction_view);
        mouse_view = findViewById(R.id.mouse_view);
        tv_jianpan = findViewById(R.id.tv_jianpan);
        tv_shubiao = findViewById(R.id.tv_shubiao);
        tv_yaogan = findViewById(R.id.tv_yaogan);
        ll_guanbi = findViewById(R.id.ll_guanbi);
        rl_down = findViewById(R.id.rl_down);
        rl_shot = findViewById(R.id.rl_shot);
        iv_down_up = findViewById(R.id.iv_down_up);
        rl_head = findViewById(R.id.rl_head);
        ll_xuanxiang = findViewById(R.id.ll_xuanxiang);
        tv_baocun = findViewById(R.id.tv_baocun);
        tv_tianjia = findViewById(R.id.tv_tianjia);
        tv_jianpan0 = findViewById(R.id.tv_jianpan0);
        tv_shoubing = findViewById(R.id.tv_shoubing);
        iv_jianpan = findViewById(R.id.iv_jianpan);
        iv_shoubing = findViewById(R.id.iv_shoubing);
        ll_jianpan = findViewById(R.id.ll_jianpan);
        ll_shoubing = findViewById(R.id.ll_shoubing);
        tv_click_add = findViewById(R.id.tv_click_add);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_keymouse.getLayoutParams();
        // The picker area is set to 60 percent of the screen height, e.g. 1080 * 6 / 10 = 648 px.
        params.height= screenHeight *6/10;
        rl_keymouse.setLayoutParams(params);

        direction_view.setControlCallBack(this);
        mouse_view.setControlCallBack(this);

        setOnClickListener(tv_jianpan,tv_shubiao,tv_yaogan,ll_guanbi,rl_down,tv_baocun,ll_jianpan,ll_shoubing,tv_tianjia,tv_click_add);

        windowKeyboardView.setKeyboardActionListener((primaryCode, keyCodes, keyCount,keyBoardBut) -> {
            // Entered when primaryCode is true or keyCount is not -1, but a button is added only
            // when primaryCode is false, so in effect a key is added only when primaryCode is
            // false and keyCount is not -1.
            if (primaryCode || keyCount != -1) {
                //提取keyBoardBut里的键盘模拟器对应值
                String str = keyBoardBut.keyText;
                // The check compares the label text, ignoring case, so a key is refused by what it
                // shows rather than by its code.
                if (str.equalsIgnoreCase("Caps Lock")) {
                    ToastUtils.show("该键不可添加");
                    return;
                }
                if (!primaryCode) {
                    // Keyboard keys use type 2, so they are drawn as text, and the non-empty
                    // remark turns on the duplicate check by label.
                    addXboxJoyPadButton(str, 130, 130, 150, 150, R.drawable.bg_in_2d3146_circle, 2, keyBoardBut.sdlKeycode, "键盘");
                }
            }
        });

        //加载默认模版
        addDefaultKeyMapper();
    }

    /**
     * 添加手柄默认控制
     */
    public void addDefaultKeyMapper() {

        try {
            // Clears any previous controls first, so calling this again replaces the layout
            // instead of stacking a second default set on top.
            dragLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Positions are percentages of the screen, but the integer division happens before the
        // multiplication, e.g. 1920 / 100 * 8 = 19 * 8 = 152, not 153.6. The empty remark skips
        // the duplicate check.
        addXboxJoyPadButton("sb_lb", 150, 80, screenWidth / 100 * 8, (screenHeight / 100) * 10, R.drawable.bg_outfit_key_lb, 1, -1, "");
        addXboxJoyPadButton("sb_rt", 150, 80, screenWidth / 100 * 92, (screenHeight / 100) * 10, R.drawable.bg_outfit_key_rt, 1, -1, "");

        addXboxJoyPadButton("sb_lt", 150, 80, screenWidth / 100 * 13, (screenHeight / 100) * 20, R.drawable.bg_outfit_key_lt, 1, -1, "");
        addXboxJoyPadButton("sb_rb", 150, 80, screenWidth / 100 * 87, (screenHeight / 100) * 20, R.drawable.bg_outfit_key_rb, 1, -1, "");

        addXboxJoyPadButton("sb_l", 200, 200, screenWidth / 100 * 8, (screenHeight / 100) * 53, R.drawable.bg_outfit_direction, 1, -1, "");
        addXboxJoyPadButton("sb_ls", 130, 130, screenWidth / 100 * 8, (screenHeight / 100) * 87, R.drawable.bg_outfit_key_ls, 1, -1, "");

        addXboxJoyPadButton("sb_direction", 200, 200, screenWidth / 100 * 23, (screenHeight / 100) * 68, R.drawable.bg_key_direction, 1, -1, "");

        addXboxJoyPadButton("sb_start", 150, 50, screenWidth / 100 * 55, (screenHeight / 100) * 90, R.drawable.bg_in_2d3146_20a, 1, -1, "");

        addXboxJoyPadButton("sb_rs", 130, 130, screenWidth / 100 * 80, (screenHeight / 100) * 87, R.drawable.bg_outfit_key_rs, 1, -1, "");

        addXboxJoyPadButton("sb_r", 200, 200, screenWidth / 100 * 69, (screenHeight / 100) * 72, R.drawable.bg_outfit_direction2, 1, -1, "");

        addXboxJoyPadButton("sb_b", 130, 130, screenWidth / 100 * 95, (screenHeight / 100) * 65, R.drawable.bg_outfit_key_b, 1, -1, "");
        addXboxJoyPadButton("sb_x", 130, 130, screenWidth / 100 * 85, (screenHeight / 100) * 65, R.drawable.bg_outfit_key_x, 1, -1, "");
        addXboxJoyPadButton("sb_y", 130, 130, screenWidth / 100 * 90, (screenHeight / 100) * 53, R.drawable.bg_outfit_key_y, 1, -1, "");
        addXboxJoyPadButton("sb_a", 130, 130, screenWidth / 100 * 90, (screenHeight / 100) * 77, R.drawable.bg_outfit_key_a, 1, -1, "");
    }


    /**
     * 手柄按键添加
     *
     * @param key   按键键值
     * @param w     按键宽度
     * @param h     按键高度
     * @param left  按键左边距
     * @param top   按键上边距
     * @param drawable  按键图片
     * @param type  按键类型
     * @param sdlKeycode    按键sdlKeycode
     * @param remarks   默认备注
     */
    private void addXboxJoyPadButton(final String key, int w, int h, int left, int top, int drawable, int type, int sdlKeycode, String remarks) {
        // The duplicate check runs only when a remark is given, so the default set never checks
        // for duplicates, while picker-added keys are refused if any existing child has the same
        // key text, ignoring case.
        if (!TextUtils.isEmpty(remarks) && isAddView(key)) {
            ToastUtils.show("您已添加过此"+remarks+"了");
        } else {
            // Size and position are set as fixed pixel width, height and margins inside the
            // DragLayout, so a new button appears at the given left and top offsets until it is
            // dragged.
            RelativeLayout.LayoutParams ltParams = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();
            ltParams.width = w;
            ltParams.height = h;
            ltParams.leftMargin = left;
            ltParams.topMargin = top;
            //键盘按键以文字显示，其余按键以图片显示
            if (2 == type) {
                TextView textView = new TextView(mContext);
                // These three tags must be present on every DragLayout child, because isAddView
                // and uploadKeyMapperEntity cast them without checking.
                textView.setTag(R.id.tag_layout_type, type);
                textView.setTag(R.id.tag_button_key, key);
                textView.setTag(R.id.tag_sdlcode, sdlKeycode);
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.CFAFAFA));
                textView.setText(key);
                textView.setBackgroundResource(drawable);
                dragLayout.addView(textView, ltParams);
            } else {
                ImageView imageView = new ImageView(mContext);
                imageView.setTag(R.id.tag_layout_type, type);
                imageView.setTag(R.id.tag_button_key, key);
                imageView.setTag(R.id.tag_sdlcode, sdlKeycode);
                imageView.setImageResource(drawable);
                dragLayout.addView(imageView, ltParams);
            }
        }
    }

    /**
     * 获取所有控制器视图
     */
    private List<View> getAllViews() {
        // Returns a snapshot list of the DragLayout children in their current order; it is empty
        // if dragLayout is null or has no children.
        List<View> views = new ArrayList<View>();
        if (dragLayout != null) {
            int count = dragLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = dragLayout.getChildAt(i);
                views.add(view);
            }
        }
        return views;
    }

    /**
     * 判断是否已添加过按键
     * @param key
     * @return
     */
    private boolean isAddView(String key) {
        List<View> views = getAllViews();
        if (views.size() == 0) {
            return false;
        }
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            String keys = (String) view.getTag(R.id.tag_button_key);
            // Reads the key tag that addXboxJoyPadButton stores on each child and compares it with
            // the requested key, ignoring case.
            if (keys.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 上传时按键数据元包装
     * @param views
     * @return
     */
    private List<KeyMapperEntity> uploadKeyMapperEntity(List<View> views) {
        // Builds one entity per view, in the same order as the list it receives.
        List<KeyMapperEntity> list = new ArrayList<KeyMapperEntity>();
        for (View view : views) {
            int dragLayoutType = (int) view.getTag(R.id.tag_layout_type);
            int sdlKeycode = (int) view.getTag(R.id.tag_sdlcode);
            String key = (String) view.getTag(R.id.tag_button_key);
            // Size and offsets are read at the moment of conversion, so they reflect where each
            // button was dragged, measured from its parent's edges.
            int width = view.getWidth();
            int height = view.getHeight();
            int left = view.getLeft();
            int top = view.getTop();
            // The button centre is stored as a fraction of this view's width and height, e.g.
            // width 130, left 150, view width 1920 gives (65 + 150) / 1920, about 0.112.
            float x = (float) (width / 2 + left) / (float) getWidth();
            float y = (float) (height / 2 + top) / (float) getHeight();
            KeyMapperEntity keyMapperEntity = new KeyMapperEntity(key, x, y, sdlKeycode, dragLayoutType, width, height, left, top);
            list.add(keyMapperEntity);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // The three picker tabs each show one of the keyboard, mouse or direction panels, hide the
        // other two, and highlight the tab that was clicked.
        if (v == tv_jianpan) {
            windowKeyboardView.setVisibility(VISIBLE);
            mouse_view.setVisibility(GONE);
            direction_view.setVisibility(GONE);

            tv_jianpan.setTextColor(ContextCompat.getColor(mContext, R.color.C3588FF));
            tv_shubiao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_yaogan.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        } else if (v == tv_shubiao) {
            windowKeyboardView.setVisibility(GONE);
            mouse_view.setVisibility(VISIBLE);
            direction_view.setVisibility(GONE);

            tv_jianpan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_shubiao.setTextColor(ContextCompat.getColor(mContext, R.color.C3588FF));
            tv_yaogan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (v == tv_yaogan) {
            windowKeyboardView.setVisibility(GONE);
            mouse_view.setVisibility(GONE);
            direction_view.setVisibility(VISIBLE);

            tv_jianpan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_shubiao.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_yaogan.setTextColor(ContextCompat.getColor(mContext, R.color.C3588FF));
        } else if (v == ll_guanbi) {
            try {
                // The controls are removed before the view closes, so nothing from this session
                // stays in the DragLayout.
                dragLayout.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(outfitActivity != null){
                outfitActivity.finish();
            }else{
                setVisibility(GONE);
            }
        } else if (v == rl_down) {
            // The tag of rl_down holds the toggle state: null means rl_head is shown, and "1"
            // means it has been hidden.
            if (rl_down.getTag() == null) {
                //收起
                rl_down.setTag("1");
                rl_head.setVisibility(GONE);

                iv_down_up.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.outfit_xiang_shang));
            } else {
                //展开
                rl_down.setTag(null);
                rl_head.setVisibility(VISIBLE);

                iv_down_up.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.outfit_xiang_xia));
            }
        } else if (v == tv_baocun) {
            // The list of views is captured here, so views added while the dialog is open are not
            // saved, although the saved positions are read only when the user confirms.
            List<View> allViews = getAllViews();
            if (allViews.isEmpty() || dragLayout == null) {
                ToastUtils.show("战备配置为空");
                return;
            }
            InputConfigDialog dialog = new InputConfigDialog(mContext,editTitle);

            dialog.listener = (dialog1, load_name) -> {
                // The screenshot of rl_shot is taken before the dialog is dismissed and before the
                // entities are built.
                String screenshot = BitmapUtils.makeScreenshot(rl_shot);

                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                List<KeyMapperEntity> entities = uploadKeyMapperEntity(allViews);
                if (outfitCallback != null) {
                    // outfitValue goes along as the type, so the saved record shows which mode was
                    // active when it was saved.
                    outfitCallback.uploadOutfit(entities,outfitValue,load_name,editId,screenshot);
                }
            };

            // The dialog width is derived from the screen height, e.g. 1080 * 3 / 4 = 810 px.
            dialog.setWidth(screenHeight *3/4).show();

        } else if (v == tv_tianjia) {
            // The toggle works only when outfitValue is 0x01. It reads the current button text to
            // decide whether to show or hide the picker area and the option row, then swaps the
            // text.
            if (1 == outfitValue) {
                if (tv_tianjia.getText().equals("添加按钮")) {
                    rl_keymouse.setVisibility(VISIBLE);
                    ll_xuanxiang.setVisibility(VISIBLE);

                    tv_tianjia.setText("隐藏按钮");
                } else {
                    rl_keymouse.setVisibility(GONE);
                    ll_xuanxiang.setVisibility(GONE);

                    tv_tianjia.setText("添加按钮");

                }
            }
        } else if (v == ll_shoubing) {
            // Choosing this mode goes through setOutfitStatus, which rebuilds the default control
            // set.
            outfitValue = 0x02;
            setOutfitStatus(outfitValue);
        } else if (v == ll_jianpan) {
            // Choosing this mode updates the labels first and then clears every control, so the
            // user starts from an empty layout.
            outfitValue = 0x01;
            setOutfitStatus(outfitValue);
            try {
                dragLayout.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 方向盘控件操作监听
     *
     * @param type
     */
    @Override
    public void operateDirection(int type) {
        // Each case adds one direction control at a fixed 150, 150 offset. Cases 1 and 2 use type
        // 4 and cases 3 and 4 use type 3, and the sdl code is the value after the type. Any other
        // value adds nothing.
        switch (type) {
            case 0x01:
                // Because duplicates are matched by key text, a "wsad" control blocks any other
                // "wsad" variant, whatever its type or drawable.
                addXboxJoyPadButton("wsad", 200, 200, 150, 150, R.drawable.bg_key_directionv_wsad, 4, 0x02, "遥感");
                break;
            case 0x02:
                addXboxJoyPadButton("sxzy", 200, 200, 150, 150, R.drawable.bg_key_directionv_sxzy, 4, 0x01, "遥感");
                break;
            case 0x03:
                addXboxJoyPadButton("wsad", 200, 200, 150, 150, R.drawable.bg_key_directionh_wsad, 3, 0x02, "遥感");
                break;
            case 0x04:
                addXboxJoyPadButton("sxzy", 200, 200, 150, 150, R.drawable.bg_key_directionh_sxzy, 3, 0x01, "遥感");
                break;
        }
    }

    /**
     * 鼠标控件操作监听
     * @param type
     */
    @Override
    public void operateMouse(int type) {
        // Each case adds one type-5 button of size 150 by 130 at a fixed 150, 150 offset, with its
        // own key text and sdl code. Any other value adds nothing.
        switch (type) {
            case 0x01:
                addXboxJoyPadButton("left", 150, 130, 150, 150, R.drawable.key_left, 5, 0x01, "鼠标");
                break;
            case 0x02:
                addXboxJoyPadButton("right", 150, 130, 150, 150, R.drawable.key_right, 5, 0x03, "鼠标");
                break;
            case 0x03:
                addXboxJoyPadButton("center", 150, 130, 150, 150, R.drawable.key_center, 5, 0x02, "鼠标");
                break;
            case 0x04:
                addXboxJoyPadButton("up", 150, 130, 150, 150, R.drawable.key_up, 5, 0x04, "鼠标");
                break;
            case 0x05:
                addXboxJoyPadButton("down", 150, 130, 150, 150, R.drawable.key_down, 5, 0x05, "鼠标");
                break;
        }
    }
    /**
     * 需要初始化配置
     *
     * @param entities
     */
    public void setKeyMapperEntities(List<KeyMapperEntity> entities, long editId,String editTitle) {
        // Only stores the values; editId and editTitle are used later, when the user saves through
        // tv_baocun.
        this.keyMapperEntities = entities;
        this.editId = editId;
        this.editTitle = editTitle;
    }

    public void setOutfitActivity(Activity activity){
        this.outfitActivity = activity;
    }

    public void setOutfitCallback(OutfitCallback outfitCallback) {
        this.outfitCallback = outfitCallback;
    }


    /**
     * Any value other than 0x02 takes the else branch, which only changes the labels and icons and
     * shows the add toggle. With 0x02 the add toggle and picker are hidden and the default
     * controls are reloaded.
     */
    public void setOutfitStatus(int isHand) {

        if(0x02 == isHand){
            tv_tianjia.setVisibility(GONE);
            iv_jianpan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.no_choose_keybord));
            iv_shoubing.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.choose_handle_mode));
            tv_jianpan0.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_shoubing.setTextColor(ContextCompat.getColor(mContext, R.color.C3588FF));
            rl_keymouse.setVisibility(View.GONE);
            ll_xuanxiang.setVisibility(GONE);

            // The toggle text is reset so that the next time the add toggle is shown it starts in
            // the state where a click opens the picker.
            tv_tianjia.setText("添加按钮");
            addDefaultKeyMapper();
        }else{
            tv_tianjia.setVisibility(VISIBLE);
            iv_jianpan.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.choose_keyboard_mode));
            iv_shoubing.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.no_choose_handle));
            tv_jianpan0.setTextColor(ContextCompat.getColor(mContext, R.color.C3588FF));
            tv_shoubing.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * Receives the converted entities, the mode value, the name entered in the dialog, editId and
     * the screenshot result.
     */
    public interface OutfitCallback {
        //上传控制器数据
        void uploadOutfit(List<KeyMapperEntity> entities, int type, String mark,long editid,String screenshot);
    }
}
