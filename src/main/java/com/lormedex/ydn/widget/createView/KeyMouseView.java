/*
 * Runs an editor overlay where the user builds a key and mouse mapping by placing tagged child
 * views on dragLayout, then saves their sizes and positions. Clicks on the option grid go through
 * configItemClick, which shows or hides the on-screen keyboard, the direction picker and the mouse
 * picker, or opens the reset and save dialogs. Keyboard presses, the pickers' callbacks and
 * setKeyMapperViewData all place views through addXboxJoyPadButton, which refuses a keyword
 * already on the layout. Each placed view carries its type, keyword and keycode as view tags;
 * saving reads them back with its geometry into KeyMapperEntity objects for ControlCallBack. Edit
 * state given through setKeyMapperEntities is replayed when the view turns VISIBLE and wiped when
 * it turns GONE.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.base.action.ClickAction;
import com.base.toast.ToastUtils;
import com.widget.layout.WrapRecyclerView;
import com.galririx.cloudgamesdk.view.keyboard.WindowKeyboardView;
import com.lormedex.ydn.entity.ControlItemEntity;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.CreateConfigAdapter;
import com.lormedex.ydn.widget.dialog.ReduceConfigDialog;
import com.lormedex.ydn.widget.drag.DragLayout;

import app.ui.dialog.InputConfigDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both picker callback interfaces so that direction_view and mouse_view report the
 * user's choice back into operateDirection and operateMouse.
 */
public class KeyMouseView extends RelativeLayout implements ClickAction, DirectionView.ControlCallBack, MouseView.ControlCallBack {
    private DirectionView direction_view;
    private WrapRecyclerView rv_create_item;
    private MouseView mouse_view;
    private WindowKeyboardView windowKeyboardView;
    private DragLayout dragLayout;
    /**
     * Screen height in pixels, used to size the keyboard and the width of the save dialog.
     */
    private int screenHeight;
    private Context mContext;
    private CreateConfigAdapter createConfigAdapter;
    /**
     * Entities of a configuration being edited, handed in by setKeyMapperEntities and replayed
     * onto the layout in onVisibilityChanged.
     */
    private List<KeyMapperEntity> keyMapperEntities;
    /**
     * Id of the configuration being edited; -100 is the value it is reset to after a save and when
     * the view goes GONE, and it is passed unchanged to saveApplyKeyMouse.
     */
    private long editId = -100;
    private String editTitle;
    private ControlCallBack controlCallBack;

    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    public KeyMouseView(Context context) {
        super(context);
        init(context);
    }

    public KeyMouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyMouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The layout must be inflated into this view first, because every findViewById call below
        // looks up its children.
        LayoutInflater.from(context).inflate(2131427626, this);
        screenHeight = DensityUtil.getScreenHeight(context);
        rv_create_item = findViewById(R.id.rv_create_item);
        windowKeyboardView = findViewById(R.id.key_board);
        dragLayout = findViewById(R.id.drag_layout);
        direction_view = findViewById(R.id.direction_view);
        mouse_view = findViewById(R.id.mouse_view);
        // Registering this view as the listener routes picker selections to operateDirection and
        // operateMouse.
        direction_view.setControlCallBack(this);
        mouse_view.setControlCallBack(this);
        //将键盘的高度放大
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) windowKeyboardView.getLayoutParams();
        // The keyboard takes 70% of the screen height in integer math, e.g. a 1080 px screen gives
        // 1080 * 7 / 10 = 756 px.
        layoutParams.height = screenHeight * 7 / 10;
        windowKeyboardView.setLayoutParams(layoutParams);
        // A first press (pressedSecond false) with keyCode -1 closes the keyboard; any other press
        // is treated as a key to place.
        windowKeyboardView.setKeyboardActionListener((pressedSecond, primaryCode, keyCode, key) -> {
            if (!pressedSecond && keyCode == -1) {
                if (windowKeyboardView != null) windowKeyboardView.setVisibility(View.GONE);
                if (createConfigAdapter != null) {
                    // Clears the choice on the adapter's first grid item so the grid no longer
                    // shows it selected once the keyboard is closed.
                    ControlItemEntity item = createConfigAdapter.getItem(0);
                    item.setChoice(false);
                    createConfigAdapter.notifyDataSetChanged();
                }
            } else {
                String Keyword = key.keyText;
                // Caps Lock is rejected with a toast on any press; other keys are placed only on a
                // first press, so second presses add nothing.
                if (Keyword.equalsIgnoreCase("Caps Lock")) {
                    ToastUtils.show("该键不可添加");
                } else {
                    if (!pressedSecond) {
                        // Each key placed here is a type 2 text button sized 130 by 130 at margins
                        // 150, 150, so new keys start on the same spot.
                        addXboxJoyPadButton(Keyword, 130, 130, 150, 150, R.drawable.bg_in_2d3146_circle, 2, key.sdlKeycode);
                    }
                }
            }
        });

        // The option grid uses six spans per row.
        rv_create_item.setLayoutManager(new WGridLayoutManager(context, 6));
        createConfigAdapter = new CreateConfigAdapter(context);
        // Keeps a single selection: the clicked item is marked chosen and dispatched by its value
        // while every other item is unmarked, then the grid is redrawn once.
        createConfigAdapter.itemClickListener = position -> {
            if (createConfigAdapter != null) {
                List<ControlItemEntity> mData = createConfigAdapter.getData();
                if (mData != null && mData.size() != 0) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (position == i) {
                            mData.get(i).setChoice(true);
                            configItemClick(mData.get(position).getValue());
                        } else {
                            mData.get(i).setChoice(false);
                        }
                    }
                    createConfigAdapter.notifyDataSetChanged();
                }

            }
        };
        rv_create_item.setAdapter(createConfigAdapter);
        createConfigAdapter.setData(CommonDataHelper.getInstance().getCreateKeyMouseEntity(mContext));

    }

    /**
     * Dispatches on the clicked item's value: 1 closes the editor, 2 toggles the keyboard, 3 and 4
     * toggle the direction and mouse pickers, 5 opens reset and 6 opens save; other values do
     * nothing. Except for 2, each case first hides a visible keyboard.
     */
    private void configItemClick(int value) {
        switch (value) {
            case 1:
                if (windowKeyboardView != null && windowKeyboardView.getVisibility() == VISIBLE) {
                    windowKeyboardView.setVisibility(GONE);
                }
                try {
                    // Closing through option 1 drops every placed view without saving, then asks
                    // the owner to hide the editor.
                    dragLayout.removeAllViews();
                    if (controlCallBack != null) {
                        controlCallBack.hideCreateKeyMouse();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (windowKeyboardView != null) {
                    windowKeyboardView.setVisibility(windowKeyboardView.getVisibility() == VISIBLE ? GONE : VISIBLE);
                }
                break;
            case 3:
                if (windowKeyboardView != null && windowKeyboardView.getVisibility() == VISIBLE) {
                    windowKeyboardView.setVisibility(GONE);
                }
                if (direction_view != null)
                    direction_view.setVisibility(direction_view.getVisibility() == VISIBLE ? GONE : VISIBLE);
                break;
            case 4:
                if (windowKeyboardView != null && windowKeyboardView.getVisibility() == VISIBLE) {
                    windowKeyboardView.setVisibility(GONE);
                }
                if (mouse_view != null)
                    mouse_view.setVisibility(mouse_view.getVisibility() == VISIBLE ? GONE : VISIBLE);
                break;

            case 5:
                if (windowKeyboardView != null && windowKeyboardView.getVisibility() == VISIBLE) {
                    windowKeyboardView.setVisibility(GONE);
                }
                //重置
                showReduceConfigDialog();


                break;
            case 6:
                if (windowKeyboardView != null && windowKeyboardView.getVisibility() == VISIBLE) {
                    windowKeyboardView.setVisibility(GONE);
                }
                //保存

                showSaveConfigDialog();


                break;
        }
    }

    /**
     * With isCancel true only the placed views are removed and editId, editTitle and the stored
     * entities stay; with false the edit state is reset too. The reset dialog passes true, going
     * GONE passes false.
     */
    private void restoreSet(boolean isCancel) {
        try {
            if (!isCancel) {
                editId = -100;
                if (keyMapperEntities != null)
                    keyMapperEntities.clear();
                editTitle = "";
            }
            dragLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Nothing is shown when no view has been placed; on confirm the dialog closes and the layout
     * is cleared while the edit state is kept.
     */
    private void showReduceConfigDialog() {
        if (getAllViews().size() == 0 || dragLayout == null)
            return;
        ReduceConfigDialog.Builder builder = new ReduceConfigDialog.Builder(mContext);
        builder.listener = dialog -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            restoreSet(true);
        };
        builder.show();
    }

    //保存键鼠配置
    private void showSaveConfigDialog() {
        // The children are captured now, before the dialog opens; the confirm handler later reads
        // its tags and geometry from this list.
        List<View> allViews = getAllViews();
        if (allViews.size() == 0 || dragLayout == null) {
            ToastUtils.show("键盘配置为空");
            return;
        }
        final InputConfigDialog dialog = new InputConfigDialog(mContext, "");
        dialog.listener = (dialog1, content) -> {
            if (dialog1 != null) {
                dialog1.dismiss();
            }
            if (controlCallBack != null) {
                // The callback receives the entities, the typed title and the current editId
                // before the layout is cleared and editId is set back to -100.
                controlCallBack.saveApplyKeyMouse(uploadKeyMapperEntity(allViews), content, editId);
            }
            dragLayout.removeAllViews();
            //清空原来的id
            editId = -100;
        };
        // The dialog width is three quarters of the screen height, e.g. 1080 * 3 / 4 = 810 px.
        dialog.setWidth(screenHeight * 3 / 4).show();
    }

    /**
     * For each captured view, reads the three tags written by addXboxJoyPadButton and records its
     * size, left and top edges and its centre as a fraction of this view's size. The local list
     * shadows the field of the same name.
     */
    private List<KeyMapperEntity> uploadKeyMapperEntity(List<View> allViews) {
        List<KeyMapperEntity> keyMapperEntities = new ArrayList<>();
        for (View view : allViews) {
            int keyType = (int) view.getTag(R.id.tag_key_type);
            String keyWord = (String) view.getTag(R.id.tag_key_word);
            int sdlKeycode = (int) view.getTag(R.id.tag_key_sdlKeycode);
            int width = view.getWidth();
            int height = view.getHeight();
            int left = view.getLeft();
            int top = view.getTop();
            // Half the width uses integer division before the float cast, e.g. width 131, left 150
            // and parent width 2000 give (65 + 150) / 2000 = 0.1075.
            float xP = ((float) (width / 2 + left)) / ((float) getWidth());
            float yP = ((float) (height / 2 + top)) / ((float) getHeight());

            KeyMapperEntity keyMapperEntity = new KeyMapperEntity(keyWord, xP, yP, sdlKeycode, keyType, width, height, left, top);
            keyMapperEntities.add(keyMapperEntity);
        }
        return keyMapperEntities;
    }

    /**
     * 添加手柄按键
     */
    private void addXboxJoyPadButton(String keyword, int width, int height, int x, int y, int resId, int keyType, int sdlKeycode) {
        // Duplicates are matched on keyword ignoring case, so a second view with the same keyword
        // is refused even if its type or image differs.
        if (isAddView(keyword)) {
            ToastUtils.show("您已添加过此手柄了");
            return;
        }
        LayoutParams lp;
        // The cast holds because this view is a RelativeLayout; the size and margins set here
        // place the view inside dragLayout.
        lp = (LayoutParams) generateDefaultLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.leftMargin = x;
        lp.topMargin = y;
        // Type 2 becomes a TextView labelled with the keyword over resId as background; every
        // other type becomes an ImageView showing resId.
        if (keyType == 2) {
            TextView textView = new TextView(mContext);
            // These three tags are the only record of what the view maps to, and
            // uploadKeyMapperEntity and isAddView read them back.
            textView.setTag(R.id.tag_key_type, keyType);
            textView.setTag(R.id.tag_key_word, keyword);
            textView.setTag(R.id.tag_key_sdlKeycode, sdlKeycode);
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.CFAFAFA));
            textView.setText(keyword);
            textView.setBackgroundResource(resId);
            dragLayout.addView(textView, lp);
        } else {
            ImageView imageView = new ImageView(mContext);
            imageView.setTag(R.id.tag_key_type, keyType);
            imageView.setTag(R.id.tag_key_word, keyword);
            imageView.setTag(R.id.tag_key_sdlKeycode, sdlKeycode);
            imageView.setImageResource(resId);
            dragLayout.addView(imageView, lp);
        }

    }

    /**
     * 判断是否已添加过此view
     */
    private boolean isAddView(String keyword) {
        // Linear scan of the current children; e.g. operateDirection cases 1 and 3 both use
        // "wsad", so once one is placed the other is refused.
        List<View> allViews = getAllViews();
        if (allViews.size() == 0)
            return false;
        for (int i = 0; i < allViews.size(); i++) {
            String tag_word = (String) allViews.get(i).getTag(R.id.tag_key_word);
            if (tag_word.equalsIgnoreCase(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dragview获取所有子view
     */
    private List<View> getAllViews() {
        // A fresh list is built on every call, so callers get a snapshot of the children at that
        // moment, and an empty one when dragLayout is null.
        List<View> mData = new ArrayList<View>();
        if (dragLayout == null) return mData;
        int count = dragLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = dragLayout.getChildAt(i);
            mData.add(view);
        }

        return mData;
    }


    /**
     * On VISIBLE the stored entities are replayed, and keywords already on the layout are skipped
     * by the duplicate check; on GONE all views and edit state are cleared. INVISIBLE does
     * neither.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            List<KeyMapperEntity> keyMapperEntities = getKeyMapperEntities();
            if (keyMapperEntities == null || keyMapperEntities.size() == 0) return;
            setKeyMapperViewData(keyMapperEntities);
        } else if (visibility == GONE) {
            restoreSet(false);
        }

    }

    /**
     * 添加以前编辑过的view
     */
    public void setKeyMapperViewData(List<KeyMapperEntity> keyMapperEntities) {
        // Rebuilds views from saved entities, using each saved width, height, left and top as size
        // and margins and the saved scancode as the keycode tag. Types other than 1 to 5 are
        // skipped.
        for (KeyMapperEntity entity : keyMapperEntities) {
            int w = entity.getWidth();
            int h = entity.getHeight();
            int top = entity.getTop();
            int left = entity.getLeft();
            int keyType = entity.getKeyType();
            String keyword = entity.getKeyword();
            int scancode = entity.getScancode();
            switch (keyType) {
                case 1:

                    // Type 1 picks its image by keyword from this chain; a keyword not listed gets
                    // the chain's final value.
                    int id = keyword.equalsIgnoreCase("sb_l") ? 2131165760 :
                            keyword.equalsIgnoreCase("sb_r") ? 2131165761 :
                                    keyword.equalsIgnoreCase("sb_direction") ? 2131165565 :
                                            keyword.equalsIgnoreCase("sb_ls") ? 2131165611 :
                                                    keyword.equalsIgnoreCase("sb_rs") ? 2131165696 :
                                                            keyword.equalsIgnoreCase("sb_y") ? 2131165754 :
                                                                    keyword.equalsIgnoreCase("sb_x") ? 2131165751 :
                                                                            keyword.equalsIgnoreCase("sb_b") ? 2131165462 :
                                                                                    keyword.equalsIgnoreCase("sb_a") ? 2131165445 :
                                                                                            keyword.equalsIgnoreCase("sb_lb") ? 2131165592 :
                                                                                                    keyword.equalsIgnoreCase("sb_rt") ? 2131165697 :
                                                                                                            keyword.equalsIgnoreCase("sb_lt") ? 2131165612 :
                                                                                                                    keyword.equalsIgnoreCase("sb_rb") ? 2131165683 :
                                                                                                                            keyword.equalsIgnoreCase("sb_back") ? 2131165463 :
                                                                                                                                    keyword.equalsIgnoreCase("sb_start") ? 2131165729 : -77;
                    addXboxJoyPadButton(keyword, w, h, left, top, id, 1, scancode);
                    break;

                case 2:
                    addXboxJoyPadButton(keyword, w, h, left, top, R.drawable.bg_in_2d3146_circle, keyType, scancode);
                    break;

                case 3:
                    // The type 3 ids for "wsad" and "sxzy" are the ones operateDirection uses in
                    // its cases 3 and 4.
                    int wsadId = keyword.equalsIgnoreCase("wsad") ? 2131165763 :
                            keyword.equalsIgnoreCase("sxzy") ? 2131165762 : -77;
                    addXboxJoyPadButton(keyword, w, h, left, top, wsadId, 3, scancode);
                    break;

                case 4:
                    // The type 4 ids for "wsad" and "sxzy" are the ones operateDirection uses in
                    // its cases 1 and 2.
                    int arrowId = keyword.equalsIgnoreCase("wsad") ? 2131165567 :
                            keyword.equalsIgnoreCase("sxzy") ? 2131165566 : -77;
                    addXboxJoyPadButton(keyword, w, h, left, top, arrowId, 4, scancode);
                    break;

                case 5:

                    // These ids are the same ones operateMouse uses, so a restored mouse button
                    // gets the image it was created with.
                    int mouseId = keyword.equalsIgnoreCase("left") ? 2131165625 :
                            keyword.equalsIgnoreCase("right") ? 2131165626 :
                                    keyword.equalsIgnoreCase("center") ? 2131165622 :
                                            keyword.equalsIgnoreCase("up") ? 2131165627 :
                                                    keyword.equalsIgnoreCase("down") ? 2131165624 : -77;

                    addXboxJoyPadButton(keyword, w, h, left, top, mouseId, keyType, scancode);
                    break;


            }
        }
    }

    @Override
    public void operateMouse(int position) {
        // Positions 1 to 5 place type 5 buttons "left", "right", "center", "up" and "down" with
        // keycodes 1, 3, 2, 4 and 5, each 150 by 130, then hide the picker; position 6 only closes
        // the picker and clears the choice on grid item 3.
        switch (position) {
            case 1:
                addXboxJoyPadButton("left", 150, 130, 150, 150, 2131165625, 5, 1);
                mouse_view.setVisibility(GONE);
                break;
            case 2:
                addXboxJoyPadButton("right", 150, 130, 150, 150, 2131165626, 5, 3);
                mouse_view.setVisibility(GONE);
                break;
            case 3:
                addXboxJoyPadButton("center", 150, 130, 150, 150, 2131165622, 5, 2);
                mouse_view.setVisibility(GONE);
                break;
            case 4:
                addXboxJoyPadButton("up", 150, 130, 150, 150, 2131165627, 5, 4);
                mouse_view.setVisibility(GONE);
                break;
            case 5:
                addXboxJoyPadButton("down", 150, 130, 150, 150, 2131165624, 5, 5);
                mouse_view.setVisibility(GONE);
                break;
            case 6:
                if (mouse_view != null) {
                    mouse_view.setVisibility(GONE);
                }
                if (createConfigAdapter != null) {
                    ControlItemEntity item = createConfigAdapter.getItem(3);
                    item.setChoice(false);
                    createConfigAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void operateDirection(int position) {
        // Positions 1 and 2 place type 4 views, 3 and 4 type 3 views, each 200 by 200, with
        // keycode 2 for "wsad" and 1 for "sxzy"; position 5 closes the picker and clears the
        // choice on grid item 2.
        switch (position) {
            case 1:
                addXboxJoyPadButton("wsad", 200, 200, 150, 150, 2131165567, 4, 2);
                direction_view.setVisibility(GONE);
                break;
            case 2:
                addXboxJoyPadButton("sxzy", 200, 200, 150, 150, 2131165566, 4, 1);
                direction_view.setVisibility(GONE);
                break;
            case 3:
                addXboxJoyPadButton("wsad", 200, 200, 150, 150, 2131165763, 3, 2);
                direction_view.setVisibility(GONE);
                break;
            case 4:
                addXboxJoyPadButton("sxzy", 200, 200, 150, 150, 2131165762, 3, 1);
                direction_view.setVisibility(GONE);
                break;
            case 5:
                if (direction_view != null) {
                    direction_view.setVisibility(GONE);
                }
                if (createConfigAdapter != null) {
                    ControlItemEntity item = createConfigAdapter.getItem(2);
                    item.setChoice(false);
                    createConfigAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Implemented by the owner: hideCreateKeyMouse is called when option 1 closes the editor, and
     * saveApplyKeyMouse when the save dialog is confirmed.
     */
    public interface ControlCallBack {
        void hideCreateKeyMouse();

        void saveApplyKeyMouse(List<KeyMapperEntity> keyMapperEntities, String title, long editId);
    }

    //获取编辑id
    public long getEditId() {
        // Still -100 unless setKeyMapperEntities set another id and no save or GONE has reset it
        // since.
        return editId;
    }

    public String getEditTitle() {
        // Becomes an empty string after the view goes GONE, and stays null until
        // setKeyMapperEntities is called.
        return editTitle;
    }

    public List<KeyMapperEntity> getKeyMapperEntities() {
        // Returns the list held by the field, which is what onVisibilityChanged replays.
        return keyMapperEntities;
    }

    public void setKeyMapperEntities(List<KeyMapperEntity> keyMapperEntities, long editId, String editTitle) {
        // The list is kept by reference, so restoreSet(false) clears the caller's list as well;
        // call this before the view turns VISIBLE so that the entities are replayed.
        this.keyMapperEntities = keyMapperEntities;
        this.editId = editId;
        this.editTitle = editTitle;
    }
}
