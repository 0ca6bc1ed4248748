/*
 * Shows a read-only preview of a saved key layout: a name label, a user label and one view per key
 * entity, placed inside dragLayout by its stored size and offsets. Callers pass the list and both
 * labels to setData. setData fills the labels and hands a non-empty list to setKeyMapperViewData,
 * which picks a drawable for each entry by key type and keyword and calls addXboxJoyPadButton to
 * build and add the view. Tapping the close area either hands closing to a PreviewCallback or,
 * with none set, clears the key views and hides the panel.
 */
package com.lormedex.ydn.widget.createView;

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
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.widget.drag.DragLayout;

import java.util.List;

public class PreviewView extends RelativeLayout implements ClickAction {
    private TextView tv_name, tv_user_name;
    private DragLayout dragLayout;
    private RelativeLayout rl_shot;
    private LinearLayout ll_guanbi;
    private Context mContext;
    /**
     * When set, a close tap goes only to this callback, and the view neither clears nor hides
     * itself; when null, onClick does both.
     */
    private PreviewCallback previewCallback;

    public PreviewView(Context context) {
        super(context);
        init(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this, so the view is built the same way however it is created.
     * The layout is inflated with this view as its parent, so the findViewById calls right after
     * find its children.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131427652, this);
        rl_shot = findViewById(R.id.rl_shot);
        dragLayout = findViewById(R.id.drag);
        ll_guanbi = findViewById(R.id.ll_guanbi);
        tv_name = findViewById(R.id.tv_name);
        tv_user_name = findViewById(R.id.tv_user_name);
        dragLayout.k = false;
        // Routes taps on the close area to onClick, and that area is the only view onClick checks.
        setOnClickListener(ll_guanbi);
    }


    @Override
    public void onClick(View view) {
        if (view == ll_guanbi) {
            if (previewCallback != null) {
                previewCallback.previewClose();
            } else {
                // Removing every child discards the key views added by setKeyMapperViewData, so a
                // later setData starts from an empty layout. The catch keeps a failure here from
                // stopping the hide below.
                try {
                    dragLayout.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setVisibility(GONE);
            }
        }
    }

    /**
     * Labels are updated before the list is checked, with fixed placeholder text for a null or
     * empty string, so an empty list still refreshes both names but adds no keys. entities must
     * not be null, since isEmpty is called on it directly. Earlier key views are not cleared here.
     */
    public void setData(List<KeyMapperEntity> entities, String name, String userName) {
        tv_name.setText(TextUtils.isEmpty(name) ? "无战备名称" : name);
        tv_user_name.setText(TextUtils.isEmpty(userName) ? "无用户昵称" : userName);
        if (entities.isEmpty()) {
            return;
        }
        setKeyMapperViewData(entities);
    }


    /**
     * Turns each entity into one view on dragLayout. Key types 1, 3, 4 and 5 pick a drawable from
     * a fixed keyword table, matched without regard to case; type 2 always uses the circle
     * background; any other type adds nothing. A keyword missing from its table leaves res at -77,
     * and that value is passed on unchanged. For example, type 3 with keyword "WSAD" matches
     * "wsad". keyWord must not be null for types 1, 3, 4 and 5, because equalsIgnoreCase is called
     * on it.
     */
    public void setKeyMapperViewData(List<KeyMapperEntity> keyMapperEntities) {
        for (KeyMapperEntity entity : keyMapperEntities) {
            int width = entity.getWidth();
            int height = entity.getHeight();
            int top = entity.getTop();
            int left = entity.getLeft();
            int keyType = entity.getKeyType();
            String keyWord = entity.getKeyword();
            int scanCode = entity.getScancode();
            if (1 == keyType) {//添加手柄按键
                int res = -77;
                if (keyWord.equalsIgnoreCase("sb_l")) {
                    res = 2131165760;
                } else if (keyWord.equalsIgnoreCase("sb_r")) {
                    res = 2131165761;
                } else if (keyWord.equalsIgnoreCase("sb_direction")) {
                    res = 2131165565;
                } else if (keyWord.equalsIgnoreCase("sb_ls")) {
                    res = 2131165611;
                } else if (keyWord.equalsIgnoreCase("sb_rs")) {
                    res = 2131165696;
                } else if (keyWord.equalsIgnoreCase("sb_y")) {
                    res = 2131165754;
                } else if (keyWord.equalsIgnoreCase("sb_x")) {
                    res = 2131165751;
                } else if (keyWord.equalsIgnoreCase("sb_b")) {
                    res = 2131165462;
                } else if (keyWord.equalsIgnoreCase("sb_a")) {
                    res = 2131165445;
                } else if (keyWord.equalsIgnoreCase("sb_lb")) {
                    res = 2131165592;
                } else if (keyWord.equalsIgnoreCase("sb_rt")) {
                    res = 2131165697;
                } else if (keyWord.equalsIgnoreCase("sb_lt")) {
                    res = 2131165612;
                } else if (keyWord.equalsIgnoreCase("sb_rb")) {
                    res = 2131165683;
                } else if (keyWord.equalsIgnoreCase("sb_back")) {
                    res = 2131165463;
                } else if (keyWord.equalsIgnoreCase("sb_start")) {
                    res = 2131165729;
                }
                addXboxJoyPadButton(keyWord, width, height, left, top, res, 1, scanCode);
            } else if (2 == keyType) {
                // 添加键盘按键
                int res = R.drawable.bg_in_2d3146_circle;
                addXboxJoyPadButton(keyWord, width, height, left, top, res, 2, scanCode);
            } else if (3 == keyType) {
                // 添加w(s,a,d)键按键
                int res = -77;
                if (keyWord.equalsIgnoreCase("wsad")) {
                    res = 2131165763;
                } else if (keyWord.equalsIgnoreCase("sxzy")) {
                    res = 2131165762;
                }
                addXboxJoyPadButton(keyWord, width, height, left, top, res, 3, scanCode);
            } else if (4 == keyType) {
                int res = -77;
                if (keyWord.equalsIgnoreCase("wsad")) {
                    res = 2131165567;
                } else if (keyWord.equalsIgnoreCase("sxzy")) {
                    res = 2131165566;
                }
                addXboxJoyPadButton(keyWord, width, height, left, top, res, 4, scanCode);
            } else if (5 == keyType) {
                // 添加方向键按键
                int res = -77;
                if (keyWord.equalsIgnoreCase("left")) {
                    res = 2131165625;
                } else if (keyWord.equalsIgnoreCase("right")) {
                    res = 2131165626;
                } else if (keyWord.equalsIgnoreCase("center")) {
                    res = 2131165622;
                } else if (keyWord.equalsIgnoreCase("up")) {
                    res = 2131165627;
                } else if (keyWord.equalsIgnoreCase("down")) {
                    res = 2131165624;
                }
                addXboxJoyPadButton(keyWord, width, height, left, top, res, 5, scanCode);
            }
        }
    }

    /**
     * Layout params start from this RelativeLayout's defaults and then take the entity's size and
     * offsets as pixels. For example, width 120, height 80, left 300 and top 40 give a 120 by 80
     * view with margins of 300 and 40. Only buttonType 2 makes a TextView that shows the keyword;
     * every other type makes an ImageView that shows drawableRes.
     */
    private void addXboxJoyPadButton(String text, int width, int height, int left, int top, int drawableRes,
                                     int buttonType, int scanCode) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams)generateDefaultLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        if (buttonType == 2) {
            // 键盘
            TextView textView = new TextView(mContext);
            // Type, keyword and scan code are stored as tags under fixed ids, so code that holds
            // only the view can read them back.
            textView.setTag(R.id.layout_type, buttonType);
            textView.setTag(R.id.layout_keyword, text);
            textView.setTag(R.id.layout_scancode, scanCode);
            // The size is in scaled pixels, the unit TextView.setTextSize uses when none is given.
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.CFAFAFA));
            textView.setText(text);
            textView.setBackgroundResource(drawableRes);
            dragLayout.addView(textView, layoutParams);
        } else {
            ImageView imageView = new ImageView(mContext);
            imageView.setTag(R.id.layout_type, buttonType);
            imageView.setTag(R.id.layout_keyword, text);
            imageView.setTag(R.id.layout_scancode, scanCode);
            imageView.setImageResource(drawableRes);
            dragLayout.addView(imageView, layoutParams);
        }
    }

    public void setPreviewCallback(PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    /**
     * Its single method, previewClose, runs in place of the default clear-and-hide when the close
     * area is tapped.
     */
    public interface PreviewCallback {
        public void previewClose();
    }

}
