/*
 * Builds a controller-layout editor: a four-column grid of actions, a draggable area (dragLayout)
 * holding button images, and a HandleBoxView that reports which button keyword to add. Both
 * operateBox and the restore path in setKeyMapperViewData go through addXboxJoyPadButton, which
 * tags each ImageView with key type, keyword and scancode and refuses a keyword already placed.
 * Saving reads those tags and each view's current bounds back into KeyMapperEntity records and
 * hands them, with the typed name and editId, to the ControlCallBack. Edit state given through
 * setKeyMapperEntities is replayed when the view turns VISIBLE and wiped when it turns GONE.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.action.ClickAction;
import com.base.https.Logger;
import com.base.toast.ToastUtils;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.ControlItemEntity;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.CreateConfigAdapter;
import com.lormedex.ydn.widget.dialog.ReduceConfigDialog;
import com.lormedex.ydn.widget.drag.DragLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.InputConfigDialog;
import app.shared.ui.widget.drag.DragListener;

public class HandleView extends RelativeLayout implements ClickAction, HandleBoxView.ControlCallBack {

    private Context mContext;
    private WrapRecyclerView rv_create_item;
    private CreateConfigAdapter createConfigAdapter;
    private HandleBoxView handle_box;
    /**
     * Receiver for save and hide requests; it may stay null, so every use is guarded and the
     * action is then silently dropped.
     */
    private ControlCallBack controlCallBack;
    /**
     * Used only to size the save dialog, whose width is three quarters of this value.
     */
    private int screenHeight;
    private DragLayout dragLayout;
    /**
     * -100 when no saved layout is being edited; it is passed unchanged to saveApplyHandle, so the
     * callback receives -100 for a new layout.
     */
    private long editId=-100;
    private String editTitle;
    /**
     * Held by reference, not copied, so restoreSet(false) clearing it also empties the list the
     * caller handed to setKeyMapperEntities.
     */
    private List<KeyMapperEntity> keyMapperEntities;

    public HandleView(Context context) {
        super(context);
        init(context);
    }

    public HandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HandleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Runs from every constructor: inflates the layout, then looks up the three child views that
     * all later methods rely on, so none of them may be called before this finishes.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_handle, this);
        screenHeight = DensityUtil.getScreenHeight(mContext);
        rv_create_item = (WrapRecyclerView) findViewById(R.id.rv_create_item);
        handle_box = (HandleBoxView) findViewById(R.id.handle_box);
        dragLayout = (DragLayout) findViewById(R.id.dragLayout);
        // The action grid shows four items per row.
        rv_create_item.setLayoutManager(new WGridLayoutManager(getContext(),4));
        createConfigAdapter = new CreateConfigAdapter(mContext);
        // Single-choice selection: the clicked index is marked chosen, every other item is
        // unmarked, and the clicked item's value is dispatched to configItemClick while the loop
        // is still running.
        createConfigAdapter.itemClickListener = postion -> {
            if (createConfigAdapter != null) {
                List<ControlItemEntity> getData = createConfigAdapter.getData();
                if (getData != null && getData.size() != 0) {
                    for (int i = 0; i < getData.size(); i++) {
                        if (postion==i) {
                            getData.get(i).setChoice(true);
                            configItemClick(getData.get(postion).getValue());
                        } else {
                            getData.get(i).setChoice(false);
                        }
                    }
                    // One refresh after the loop covers both the selection change and any choice
                    // flag that configItemClick altered.
                    createConfigAdapter.notifyDataSetChanged();
                }
            }

        };
        rv_create_item.setAdapter(createConfigAdapter);
        // The action items come from CommonDataHelper; their values must be 1 to 4 for
        // configItemClick to act on them, other values do nothing.
        createConfigAdapter.setData(CommonDataHelper.getInstance().getCreateHandleEntity(context));
        // Makes this view receive operateBox calls when a button is picked in the handle box.
        handle_box.setControlCallBack(this);
        DragListener dragListener = new DragListener() {
            @Override
            public void onDragging(View view) {
                Logger.d("onDragging==" + view);
            }

            @Override
            public void onReleased(View view) {
                Logger.d("onReleased==" + view);
            }

            @Override
            public void onSettling(View view, int edge) {
                Logger.d("onSettling==" + view + " edge==" + edge);
            }
        };
        // 避免重复注册同一个拖动监听
        if (!dragLayout.dragListeners.contains(dragListener)) {
            dragLayout.dragListeners.add(dragListener);
        }
    }

    /***
     * 点击事件
     * @param type
     */
    private void configItemClick(int type) {
        switch (type) {
            case 1:
                try {
                    if (dragLayout != null) {
                        dragLayout.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (controlCallBack != null) {
                    controlCallBack.hideHandle();
                }

                break;
            case 2:
                // The choice flag of adapter item at index 1 is forced to match the box's new
                // visibility, overriding the flag the click loop just set, so the grid shows
                // whether the box is open.
                if (handle_box.getVisibility() == View.VISIBLE) {
                    handle_box.setVisibility(GONE);
                    if (createConfigAdapter != null) {
                        createConfigAdapter.getItem(1).setChoice(false);
                        createConfigAdapter.notifyDataSetChanged();
                    }
                } else {
                    handle_box.setVisibility(VISIBLE);
                    if (createConfigAdapter != null) {
                        createConfigAdapter.getItem(1).setChoice(true);
                        createConfigAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 3:
                showReduceConfigDialog();
                break;
            case 4:
                showSaveConfigDialog();
                break;
        }
    }

    /**
     * 添加映射图标
     *
     * @param _value
     * @param width
     * @param height
     * @param x
     * @param y
     * @param resId
     * @param scancode
     */
    private void addXboxJoyPadButton(String _value, int width, int height, int x, int y, int resId,int scancode) {
        // A keyword can appear at most once; a repeat only shows a toast and adds nothing.
        if (isAddView(_value)) {
            ToastUtils.show("您已添加过此手柄了");
            return;
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setTag(R.id.config_key_type, 1);
        imageView.setTag(R.id.config_value, _value);
        imageView.setTag(R.id.config_scan_code,scancode);
        imageView.setImageResource(resId);
        //添加到DragFrameLayout中，这样拖动的时候宿主布局才能正常显示拖动Item的效果
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();
        // 设置ImageView在父容器中的位置
        lp.width = width;
        lp.height = height;
        lp.leftMargin = x;
        lp.topMargin = y;
        dragLayout.addView(imageView, lp);
    }

    /***
     * 重置设置
     * @param isClickResChange
     */
    private void restoreSet(boolean isClickResChange){
        try {
            if (!isClickResChange){
                editId=-100;
                if (keyMapperEntities!=null){
                    keyMapperEntities.clear();
                }
                editTitle="";
            }
            // Removing views empties getAllViews, which is what makes reset and save see an empty
            // layout afterwards.
            dragLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 重置
     */
    private void showReduceConfigDialog() {
        // Nothing is asked when no button has been placed; unlike save, no toast is shown.
        List<View> views = getAllViews();
        if (views.size() == 0 || dragLayout ==null) {
            return;
        }
        ReduceConfigDialog.Builder builder = new ReduceConfigDialog.Builder(mContext);
        builder.listener = dialog -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Reset keeps the edit identity by passing true.
            restoreSet(true);
        };
        builder.show();
    }

    /***
     * 保存生成的控键配置
     */
    private void showSaveConfigDialog() {
        // The view list is captured before the dialog opens and reused in the listener, so buttons
        // added or removed while the dialog is up are not reflected in the saved data.
        List<View> views = getAllViews();
        if (views.size() == 0 || dragLayout ==null) {
            ToastUtils.show("手柄配置为空");
            return;
        }
        InputConfigDialog inputConfigDialog = new InputConfigDialog(mContext,editTitle);
        inputConfigDialog.listener=((dialog, gameName) -> {
            if (dialog!=null){
                dialog.dismiss();
            }
            if (controlCallBack!=null){
                controlCallBack.saveApplyHandle(uploadKeyMapperEntity(views),gameName,editId);
            }
        });
        // For example, a screen height of 1080 gives a dialog width of 810 pixels.
        inputConfigDialog.setWidth(screenHeight * 3 / 4).show();
    }

    /***
     * 拼凑当前手柄信息
     * @param views
     * @return
     */
    private List<KeyMapperEntity> uploadKeyMapperEntity(List<View> views) {
        List<KeyMapperEntity> handleList = new ArrayList<>();
        for (View imageView : views) {
            int keyType = (int) imageView.getTag(R.id.config_key_type);
            String keyword = (String) imageView.getTag(R.id.config_value);
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            int x = imageView.getLeft();
            int y = imageView.getTop();

            // Integer half-width is added before dividing: width 200 at left 150 in a 1000-wide
            // parent gives (100 + 150) / 1000 = 0.25; an odd width of 131 contributes 65.
            float centerX = 1.0f * (width / 2 + x) / getWidth();
            float centerY = 1.0f * (height / 2 + y) / getHeight();
            // The scancode tag is unboxed as int, so every child of dragLayout must carry all
            // three tags, which holds only for views added by addXboxJoyPadButton.
            handleList.add(new KeyMapperEntity(keyword, centerX, centerY, (int) imageView.getTag(R.id.config_scan_code), keyType, width,height,x,y));
        }
        return handleList;
    }

    /***
     * 获取dragLayout中所有的view
     * @return
     */
    private List<View> getAllViews() {
        List<View> views = new ArrayList<>();
        if (dragLayout == null) {
            return views;
        }
        int count = dragLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            views.add(dragLayout.getChildAt(i));
        }
        return views;
    }

    /***
     * 判断是否在掌控盘添加过了
     * @param value
     */
    private boolean isAddView(String value) {
        List<View> views = getAllViews();
        if (views.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < views.size(); i++) {
                String str = (String) views.get(i).getTag(R.id.config_value);
                if (str.equalsIgnoreCase(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 手柄变动回调
     */
    public interface ControlCallBack {

        /***
         * 保存配置
         *
         * @param keyMapperEntity
         * @param keyTitle
         * @param editId
         */
        void saveApplyHandle(List<KeyMapperEntity> keyMapperEntity, String keyTitle, long editId);

        /***
         * 隐藏掌控盘
         */
        void hideHandle();


    }

    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility== View.VISIBLE) {
            List<KeyMapperEntity> entityList = getKeyMapperEntities();
            // A null or empty stored list leaves the area untouched, so showing the editor for a
            // new layout adds nothing.
            if (entityList != null && entityList.size() != 0) {
                setKeyMapperViewData(entityList);
            }
        }else if (visibility==GONE) {
            restoreSet(false);
        }
    }

    public List<KeyMapperEntity> getKeyMapperEntities() {
        return keyMapperEntities;
    }

    public long getEditId() {
        return editId;
    }

    public String getEditTitle() {
        return editTitle;
    }

    /**
     * Must be called before the view becomes VISIBLE for the stored buttons to be rebuilt, because
     * the rebuild happens only in onVisibilityChanged.
     */
    public void setKeyMapperEntities(List<KeyMapperEntity> keyMapperEntities,long editId,String editTitle){
        this.keyMapperEntities=keyMapperEntities;
        this.editId=editId;
        this.editTitle=editTitle;

    }
    /***
     * 设置掌控盘控件按钮
     * @param keyMapperEntityList
     */
    public void setKeyMapperViewData(List<KeyMapperEntity> keyMapperEntityList){
        for (KeyMapperEntity keyMapperEntity : keyMapperEntityList) {
            int width = keyMapperEntity.getWidth();
            int height = keyMapperEntity.getHeight();
            int y = keyMapperEntity.getTop();
            int x = keyMapperEntity.getLeft();
            float centerX = keyMapperEntity.getCenterX();
            float centerY = keyMapperEntity.getCenterY();
            int keyType = keyMapperEntity.getKeyType();
            String keyword = keyMapperEntity.getKeyword();
            int scancode=keyMapperEntity.getScancode();
            // Each known keyword selects its matching drawable; the same keyword list is used by
            // operateBox.
            if (1==keyType) {
                int resId = -77;
                if (keyword.equalsIgnoreCase("sb_l")) {
                    resId = R.drawable.stb_l;
                } else if (keyword.equalsIgnoreCase("sb_r")) {
                    resId = R.drawable.stb_r;
                } else if (keyword.equalsIgnoreCase("sb_direction")) {
                    resId = R.drawable.stb_direction;
                } else if (keyword.equalsIgnoreCase("sb_ls")) {
                    resId = R.drawable.stb_ls;
                } else if (keyword.equalsIgnoreCase("sb_rs")) {
                    resId = R.drawable.stb_rs;
                } else if (keyword.equalsIgnoreCase("sb_y")) {
                    resId = R.drawable.stb_y;
                } else if (keyword.equalsIgnoreCase("sb_x")) {
                    resId = R.drawable.stb_x;
                } else if (keyword.equalsIgnoreCase("sb_b")) {
                    resId = R.drawable.stb_b;
                } else if (keyword.equalsIgnoreCase("sb_a")) {
                    resId = R.drawable.stb_a;
                } else if (keyword.equalsIgnoreCase("sb_lb")) {
                    resId = R.drawable.stb_lb;
                } else if (keyword.equalsIgnoreCase("sb_rt")) {
                    resId = R.drawable.stb_rt;
                } else if (keyword.equalsIgnoreCase("sb_lt")) {
                    resId = R.drawable.stb_lt;
                } else if (keyword.equalsIgnoreCase("sb_rb")) {
                    resId = R.drawable.stb_rb;
                } else if (keyword.equalsIgnoreCase("sb_back")) {
                    resId = R.drawable.stb_back;
                } else if (keyword.equalsIgnoreCase("sb_start")) {
                    resId = R.drawable.stb_start;
                }
                // Goes through the duplicate check, so a list holding the same keyword twice
                // produces only one button plus a toast.
                addXboxJoyPadButton(keyword, width, height, x, y, resId,scancode);
            }
        }
    }

    @Override
    public void operateBox(String keyword){
        if (keyword.equalsIgnoreCase("sb_l")) {
            addXboxJoyPadButton("sb_l", 200, 200, 150, 150, R.drawable.stb_l,-1);
        } else if (keyword.equalsIgnoreCase("sb_r")) {
            addXboxJoyPadButton("sb_r", 200, 200, 150, 150, R.drawable.stb_r,-1);
        } else if (keyword.equalsIgnoreCase("sb_direction")) {
            addXboxJoyPadButton("sb_direction", 200, 200, 150, 150, R.drawable.stb_direction,-1);
        } else if (keyword.equalsIgnoreCase("sb_ls")) {
            addXboxJoyPadButton("sb_ls", 200, 200, 150, 150, R.drawable.stb_ls,-1);
        } else if (keyword.equalsIgnoreCase("sb_rs")) {
            addXboxJoyPadButton("sb_rs", 200, 200, 150, 150, R.drawable.stb_rs,-1);
        } else if (keyword.equalsIgnoreCase("sb_y")) {
            addXboxJoyPadButton("sb_y", 130, 130, 150, 150, R.drawable.stb_y,-1);
        } else if (keyword.equalsIgnoreCase("sb_x")) {
            addXboxJoyPadButton("sb_x", 130, 130, 150, 150, R.drawable.stb_x,-1);
        } else if (keyword.equalsIgnoreCase("sb_b")) {
            addXboxJoyPadButton("sb_b", 130, 130, 150, 150, R.drawable.stb_b,-1);
        } else if (keyword.equalsIgnoreCase("sb_a")) {
            addXboxJoyPadButton("sb_a", 130, 130, 150, 150, R.drawable.stb_a,-1);
        } else if (keyword.equalsIgnoreCase("sb_lb")) {
            addXboxJoyPadButton("sb_lb", 150, 50, 150, 150, R.drawable.stb_lb,-1);
        } else if (keyword.equalsIgnoreCase("sb_rt")) {
            addXboxJoyPadButton("sb_rt", 150, 50, 150, 150, R.drawable.stb_rt,-1);
        } else if (keyword.equalsIgnoreCase("sb_lt")) {
            addXboxJoyPadButton("sb_lt", 150, 50, 150, 150, R.drawable.stb_lt,-1);
        } else if (keyword.equalsIgnoreCase("sb_rb")) {
            addXboxJoyPadButton("sb_rb", 150, 50, 150, 150, R.drawable.stb_rb,-1);
        } else if (keyword.equalsIgnoreCase("sb_back")) {
            addXboxJoyPadButton("sb_back", 150, 50, 150, 150, R.drawable.stb_back,-1);
        } else if (keyword.equalsIgnoreCase("sb_start")) {
            addXboxJoyPadButton("sb_start", 150, 50, 150, 150, R.drawable.stb_start,-1);
        }
    }

}
