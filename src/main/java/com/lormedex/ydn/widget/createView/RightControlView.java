/*
 * Builds a side control panel and turns its taps and drags into ControlCallBack calls. init
 * inflates the layout, sizes the control column to half the screen width, loads the item, scale
 * and quality lists from CommonDataHelper, and wires two single-choice grids and two seek bars. In
 * the item list, the first two entries act as tabs that swap between the quality panel and the
 * control manager panel, and the entries after them each fire one callback. onClick runs the
 * toggles, and the monitor flag is saved with MMKVUtils so that onVisibilityChanged can restore
 * it, along with the chosen tab, each time the panel appears.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.base.R;
import com.base.action.ClickAction;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.entity.ControlItemEntity;
import com.lormedex.ydn.entity.QualityEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.ControlItemRightAdapter;
import com.lormedex.ydn.ui.adapter.QualityControlAdapter;

import java.util.List;

import app.control.RightControlItemListener;
import app.util.text.TextHelper;

public class RightControlView extends RelativeLayout implements ClickAction {
    private WrapRecyclerView rv_item;
    private WrapRecyclerView rv_scale;
    private WrapRecyclerView rv_quality;
    private LinearLayout ll_control;
    private LinearLayout ll_quality;
    private View view_empty;
    private LinearLayout ll_mobile;
    private RadioButton rb_mobile;
    private LinearLayout ll_pc;
    private RadioButton rb_pc;
    private LinearLayout ll_shake;
    private RadioButton rb_shake;
    private ImageView iv_control_set;
    private TextView tv_control_name;
    private ControlItemRightAdapter itemAdapter;
    private QualityControlAdapter scaleAdapter;
    private QualityControlAdapter qualityAdapter;
    /**
     * The grid lambdas below flip choice flags on entries of these lists and then refresh the
     * adapter that was given the same list.
     */
    private List<ControlItemEntity> controlItemEntities;
    private List<QualityEntity> scaleEntities;
    private List<QualityEntity> qualityEntities;
    private SeekBar sb_progress_mouse;
    private SeekBar sb_progress_clarity;
    private TextView tv_progress_mouse;
    private TextView tv_progress_clarity;
    private RelativeLayout rl_monitor_switch;
    private RadioButton rb_monitor_switch;//控制状态的按钮
    private TextView tv_delay;
    private Context mContext;
    private LinearLayout ll_control_mannger;

    /**
     * Null-checked before every use, so the panel works without a listener; user actions then
     * change only local widgets and the stored monitor flag.
     */
    private ControlCallBack controlCallBack;


    public RightControlView(Context context) {
        super(context);
        init(context);
    }

    public RightControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RightControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131427662, this);
        rv_item = findViewById(R.id.rv_item);
        rv_scale = findViewById(R.id.rv_scale);
        rv_quality = findViewById(R.id.rv_quality);
        ll_control = findViewById(R.id.ll_control);
        ll_quality = findViewById(R.id.ll_quality);
        ll_control_mannger = findViewById(R.id.ll_control_mannger);
        view_empty = findViewById(R.id.view_empty);
        view_empty = findViewById(R.id.view_empty);
        rb_mobile = findViewById(R.id.rb_mobile);
        rb_pc = findViewById(R.id.rb_pc);
        rb_shake = findViewById(R.id.rb_shake);
        iv_control_set = findViewById(R.id.iv_control_set);
        tv_control_name = findViewById(R.id.tv_control_name);


        //进度
        sb_progress_mouse = findViewById(R.id.sb_progress_mouse);
        sb_progress_clarity = findViewById(R.id.sb_progress_clarity);
        tv_progress_mouse = findViewById(R.id.tv_progress_mouse);
        tv_progress_clarity = findViewById(R.id.tv_progress_clarity);
        tv_delay = findViewById(R.id.tv_delay);
        rl_monitor_switch = findViewById(R.id.rl_monitor_switch);
        rb_monitor_switch = findViewById(R.id.rb_monitor_switch);
        ll_mobile = findViewById(R.id.ll_mobile);
        ll_pc = findViewById(R.id.ll_pc);
        ll_shake = findViewById(R.id.ll_shake);

        // The control column is set to half the screen width in pixels. On a 1080 px screen it
        // becomes 540 px, and integer division drops an odd pixel, so 1081 also gives 540.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams)ll_control.getLayoutParams();
        int halfScreenWidthPx = DensityUtil.screenWidthPx(getContext()) / 2;
        layoutParams.width = halfScreenWidthPx;
        ll_control.setLayoutParams(layoutParams);

        controlItemEntities = CommonDataHelper.getInstance().getControlRightItemEntity(context);
        scaleEntities = CommonDataHelper.getInstance().getScaleEntity();
        qualityEntities = CommonDataHelper.getInstance().getQualityEntity();

        itemAdapter = new ControlItemRightAdapter(mContext);
        itemAdapter.onItemClickListener = new RightControlItemListener(this);
        rv_item.setAdapter(itemAdapter);
        itemAdapter.setData(controlItemEntities);

        // dp is reused: 60 for the three-column scale grid here and 30 for the four-column quality
        // grid below, each passed to TextHelper.addGridDecoration unchanged.
        int dp = 60;
        TextHelper.addGridDecoration(dp, false, rv_scale);
        rv_scale.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        scaleAdapter = new QualityControlAdapter(getContext());
        // Single choice: the tapped index is marked chosen, every other entry is cleared, and only
        // the tapped entry's value goes to imageScale. For example, tapping index 1 of three
        // entries leaves the flags false, true, false. The whole grid is redrawn because two rows
        // change.
        scaleAdapter.callback = (position) -> {
            for (int i = 0; i < scaleEntities.size(); i++) {
                if (position == i) {
                    QualityEntity qualityEntity = scaleEntities.get(i);
                    qualityEntity.setChoice(true);
                    if (controlCallBack != null) {
                        controlCallBack.imageScale(qualityEntity.getValue());
                    }
                } else {
                    scaleEntities.get(i).setChoice(false);
                }
            }
            scaleAdapter.notifyDataSetChanged();
        };
        rv_scale.setAdapter(scaleAdapter);
        scaleAdapter.setData(scaleEntities);

        // These defaults are set without calling the listener, so it is not told of them; mobile
        // and pc start as an exclusive pair with mobile on.
        rb_shake.setChecked(true);
        rb_mobile.setChecked(true);
        rb_pc.setChecked(false);

        dp = 30;
        TextHelper.addGridDecoration(dp, false, rv_quality);
        rv_quality.setLayoutManager(new WGridLayoutManager(getContext(), 4));
        qualityAdapter = new QualityControlAdapter(getContext());
        // Same single-choice pattern as the scale grid, reporting through imageQuality instead.
        qualityAdapter.callback = (position) -> {
            for (int i = 0; i < qualityEntities.size(); i++) {
                if (position == i) {
                    QualityEntity qualityEntity = qualityEntities.get(i);
                    qualityEntity.setChoice(true);
                    if (controlCallBack != null) {
                        controlCallBack.imageQuality(qualityEntity.getValue());
                    }
                } else {
                    qualityEntities.get(i).setChoice(false);
                }
            }
            qualityAdapter.notifyDataSetChanged();
        };
        rv_quality.setAdapter(qualityAdapter);
        qualityAdapter.setData(qualityEntities);


        // fromUser is ignored, so user drags and setProgress calls both report. For example,
        // progress 45 shows "45%" and sends 45 to mouseKeen. The tracking hooks are left empty.
        sb_progress_mouse.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_mouse.setText(progress + "%");
                if (controlCallBack != null) {
                    controlCallBack.mouseKeen(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Works like the mouse bar, but feeds keyClarity and its own label.
        sb_progress_clarity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_clarity.setText(progress + "%");
                if (controlCallBack != null) {
                    controlCallBack.keyClarity(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // These are the views that onClick tells apart.
        setOnClickListener(view_empty, ll_mobile, ll_pc, iv_control_set, ll_shake, rl_monitor_switch);

    }

    /**
     * description：操作项目
     */
    private void operateItem(int position) {
        // Positions 2 to 6 each fire one callback. Positions 0 and 1 are handled as tabs in
        // selectItem, and any other position does nothing here.
        switch (position) {
            case 2:
                if (controlCallBack != null) {
                    controlCallBack.openSpeed();
                }
                break;
            case 3:
                if (controlCallBack != null) {
                    controlCallBack.windowSwitch();
                }
                break;
            case 4:
                if (controlCallBack != null) {
                    controlCallBack.interimLeave();
                }
                break;
            case 5:
                if (controlCallBack != null) {
                    controlCallBack.backstageHang();
                }
                break;
            case 6:
                if (controlCallBack != null) {
                    controlCallBack.restartGame();
                }
                break;
        }
    }

    /**
     * description：选择项目
     */
    public void selectItem(int position) {
        // Index 0 shows the quality panel and index 1 shows the control manager panel, and each
        // marks itself chosen. A higher index runs its action through operateItem without being
        // marked, while every other entry is still cleared. So selecting 3 leaves no entry chosen,
        // and getChoicePos then falls back to 0. An index outside the list clears every entry.
        if (itemAdapter == null) {
            return;
        }
        List<ControlItemEntity> data = itemAdapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (position == i) {
                if (i == 0) {
                    data.get(i).setChoice(true);
                    ll_quality.setVisibility(View.VISIBLE);
                    ll_control_mannger.setVisibility(View.GONE);
                } else if (1 == i) {
                    data.get(i).setChoice(true);
                    ll_quality.setVisibility(View.GONE);
                    ll_control_mannger.setVisibility(View.VISIBLE);
                } else {
                    operateItem(position);
                }
            } else {
                data.get(i).setChoice(false);
            }
        }
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first chosen index. It returns 0 when the adapter or its data is missing or no
     * entry is chosen, so 0 stands for both the first tab and no choice.
     */
    private int getChoicePos() {
        if (itemAdapter == null) {
            return 0;
        }
        List<ControlItemEntity> list = itemAdapter.getData();
        if (list == null || list.size() == 0) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            ControlItemEntity adapterItem = list.get(i);
            if (adapterItem.isChoice()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Hands the delay label to the owner, who writes into it directly; this class never sets its
     * text.
     */
    public TextView getDelayTextview() {
        return tv_delay;
    }

    /**
     * Same for the control name label.
     */
    public TextView getTv_control_name() {
        return tv_control_name;
    }

    @Override
    public void onClick(View view) {
        if (view == view_empty) {
            if (controlCallBack != null) {
                controlCallBack.rightHide();
            }
        } else if (ll_mobile == view) {
            if (rb_mobile.isChecked()) {
                rb_mobile.setChecked(false);
                rb_pc.setChecked(true);
                if (controlCallBack != null) {
                    controlCallBack.keyboardModel(2);
                }
            } else {
                rb_mobile.setChecked(true);
                rb_pc.setChecked(false);
                if (controlCallBack != null) {
                    controlCallBack.keyboardModel(1);
                }
            }
        } else if (ll_pc == view) {
            if (rb_pc.isChecked()) {
                rb_pc.setChecked(false);
                rb_mobile.setChecked(true);
                if (controlCallBack != null) {
                    controlCallBack.keyboardModel(1);
                }
            } else {
                rb_pc.setChecked(true);
                rb_mobile.setChecked(false);
                if (controlCallBack != null) {
                    controlCallBack.keyboardModel(2);
                }
            }
        } else if (ll_shake == view) {
            // A plain toggle; keyShake receives the new state.
            if (rb_shake.isChecked()) {
                rb_shake.setChecked(false);
                //不震动
                if (controlCallBack != null) {
                    controlCallBack.keyShake(false);
                }
            } else {
                rb_shake.setChecked(true);
                //震动
                if (controlCallBack != null) {
                    controlCallBack.keyShake(true);
                }
            }
        } else if (iv_control_set == view) {
            if (controlCallBack != null) {
                controlCallBack.rightSet();
            }
        } else if (view == rl_monitor_switch) {
            // The new state is saved under "openMonitor" before the callback runs, so
            // onVisibilityChanged can restore it the next time the panel shows.
            if (rb_monitor_switch.isChecked()) {
                rb_monitor_switch.setChecked(false);
                //不监控
                MMKVUtils.get().putBoolean("openMonitor", false);
                if (controlCallBack != null) {
                    controlCallBack.openMonitor(false);
                }
            } else {
                rb_monitor_switch.setChecked(true);
                //监控
                MMKVUtils.get().putBoolean("openMonitor", true);
                if (controlCallBack != null) {
                    controlCallBack.openMonitor(true);
                }
            }
        }
    }

    /**
     * Runs when this view or an ancestor changes visibility, and acts only on VISIBLE. It reloads
     * the monitor button from storage, which reads true when nothing was saved. It then shows the
     * panel that matches getChoicePos and marks that entry chosen again, which restores item 0
     * after an action item has cleared every flag. The adapter is not notified of that flag change
     * here.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(visibility == VISIBLE){
            boolean openMonitor = MMKVUtils.get().getBoolean("openMonitor", true);
            rb_monitor_switch.setChecked(openMonitor);
        }
        if (visibility == VISIBLE && itemAdapter != null) {
            int choicePos = getChoicePos();
            if (choicePos == 0) {
                ll_quality.setVisibility(View.VISIBLE);
                ll_control_mannger.setVisibility(View.GONE);
            } else {
                ll_quality.setVisibility(View.GONE);
                ll_control_mannger.setVisibility(View.VISIBLE);
            }
            ControlItemEntity controlItemEntity = itemAdapter.getItem(choicePos);
            controlItemEntity.setChoice(true);
        }
    }

    /**
     * description：控制回调
     */
    public interface ControlCallBack {
        void rightHide();

        /**
         * type is 1 when mobile ends up checked and 2 when pc does.
         */
        void keyboardModel(int type);

        void keyShake(boolean shake);

        void rightSet();

        /**
         * imageScale and imageQuality receive the chosen entry's value, not its grid index.
         */
        void imageScale(int scale);

        void imageQuality(int quality);

        /**
         * mouseKeen and keyClarity receive the raw seek bar progress.
         */
        void mouseKeen(int keen);

        void keyClarity(int clarity);

        void openSpeed();  //打开网速

        void windowSwitch();  //窗口切换

        /**
         * operateItem calls interimLeave, backstageHang and restartGame for item positions 4, 5
         * and 6.
         */
        void interimLeave();

        void backstageHang();

        void restartGame();

        /**
         * Receives the new monitor state after it has been stored.
         */
        void openMonitor(boolean is);
    }

    /**
     * Replaces any earlier listener; passing null stops all notifications but leaves the controls
     * working.
     */
    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

}
