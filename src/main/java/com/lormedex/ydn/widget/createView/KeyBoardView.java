/*
 * Inflates a full on-screen keyboard into this RelativeLayout and turns each key tap into one call
 * on a registered ControlCallBack, carrying a short code, an int raw value and a boolean flag.
 * init looks up every key, sizes the bottom panel from the screen height and wires the clicks. The
 * two delete keys get their own listeners, while the other keys and two blank areas all go to
 * onClick, which compares the clicked view against each field in turn. Two pairs of CardViews are
 * swapped to switch panels, and a tag on the case key holds the upper/lower state that caseSwitch
 * shows on the letter labels. Every key branch first calls startVibrator, which does nothing until
 * setVibrator(true) is called.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.base.action.ClickAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.DensityUtil;

/**
 * 标准键盘
 */
public class KeyBoardView extends RelativeLayout implements ClickAction {

    /**
     * Context from the constructor, kept for inflating the layout and for fetching the vibrator
     * service again in startVibrator if the first lookup gave null.
     */
    private Context mContext;


    /**
     * Key views filled in by init. Views whose names differ only by a trailing 1 or 2 send
     * identical arguments to the callback, so either copy of such a key behaves the same;
     * tv_kuohao_l and tv_kuohao_r are not such a pair and send different values.
     */
    private TextView tv_shu_fu, tv_da_xiao, tv_a, tv_b, tv_c, tv_d, tv_e, tv_f, tv_g, tv_h, tv_i, tv_j, tv_k,
            tv_l, tv_m, tv_n, tv_o, tv_p, tv_q, tv_r, tv_s, tv_t, tv_u, tv_v, tv_w, tv_x, tv_y, tv_z,
            tv_0_1, tv_0_2, tv_1_1, tv_1_2, tv_2_1, tv_2_2, tv_3_1, tv_3_2, tv_4_1, tv_4_2,
            tv_5_1, tv_5_2, tv_6_1, tv_6_2, tv_7_1, tv_7_2, tv_8_1, tv_8_2, tv_9_1, tv_9_2,
            tv_tab1, tv_tab2, tv_blank1, tv_blank2, tv_up1, tv_up2, tv_down1, tv_down2, tv_del1, tv_del2,
            tv_enter, tv_douhao1, tv_douhao2, tv_dianhao1, tv_dianhao2, tv_aite1, tv_aite2, tv_gantanhao1,
            tv_gantanhao2, tv_kuohao_l, tv_kuohao_r, tv_zhongkuohao_l, tv_zhongkuohao_r, tv_tuozifu,
            tv_dakuohao_l, tv_dakuohao_r, tv_xiaoyu, tv_dayu, tv_xiahengxian, tv_jinghao, tv_xinghao,
            tv_baifenhao, tv_meiyuanfu, tv_andefu, tv_xiegang, tv_fanxiegang, tv_chuixian, tv_danyinhao,
            tv_shuangyinhao, tv_maohao, tv_fenhao, tv_wenhao, tv_bolanghao, tv_kaidanyinhao, tv_jiahao,
            tv_jianhao, tv_dengyuhao, tv_zhong_ying, tv_hide_r1, tv_hide_r2, tv_fanhui;
    /**
     * onClick always sets the 1 cards and the 2 cards to opposite visibilities: tv_shu_fu shows
     * left2/right2 and hides left1/right1, and tv_fanhui does the reverse.
     */
    private CardView cv_left1, cv_left2, cv_right1, cv_right2;
    /**
     * Blank areas routed to onClick, where a tap on them does nothing at all, not even vibrate.
     */
    private View view_empty,view_empty2;
    /**
     * Receiver of key events; it may stay null, because every send in this class is guarded by a
     * null check, so taps before setControlCallBack only vibrate or change the local view state.
     */
    private ControlCallBack controlCallBack;
    /**
     * Looked up in init and fetched again lazily by startVibrator whenever it is null.
     */
    private Vibrator vibrator;
    /**
     * Screen height in pixels from DensityUtil, read once in init and used only to size rl_bottom.
     */
    private int screenHeight;
    private RelativeLayout rl_bottom;
    /**
     * False by default, so taps give no vibration until setVibrator(true) is called.
     */
    private boolean isVibratorOpen = false;

    /**
     * Each of the three constructors hands its context to init after the superclass constructor,
     * so the layout, field lookups and listeners exist however the view is created, from code or
     * from XML.
     */
    public KeyBoardView(Context context) {
        super(context);
        init(context);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 大小写切换
     *
     * @param change 需要更改为的大小写
     */
    private void caseSwitch(int change) {
        // A change of 1 gives uppercase labels and any other value lowercase. Only the labels
        // change: onClick sends the same code and raw value for a letter whichever case is shown,
        // for example tv_a always sends 4 and 97.
        tv_a.setText(1 == change ? "A" : "a");
        tv_b.setText(1 == change ? "B" : "b");
        tv_c.setText(1 == change ? "C" : "c");
        tv_d.setText(1 == change ? "D" : "d");
        tv_e.setText(1 == change ? "E" : "e");
        tv_f.setText(1 == change ? "F" : "f");
        tv_g.setText(1 == change ? "G" : "g");
        tv_h.setText(1 == change ? "H" : "h");
        tv_i.setText(1 == change ? "I" : "i");
        tv_j.setText(1 == change ? "J" : "j");
        tv_k.setText(1 == change ? "K" : "k");
        tv_l.setText(1 == change ? "L" : "l");
        tv_m.setText(1 == change ? "M" : "m");
        tv_n.setText(1 == change ? "N" : "n");
        tv_o.setText(1 == change ? "O" : "o");
        tv_p.setText(1 == change ? "P" : "p");
        tv_q.setText(1 == change ? "Q" : "q");
        tv_r.setText(1 == change ? "R" : "r");
        tv_s.setText(1 == change ? "S" : "s");
        tv_t.setText(1 == change ? "T" : "t");
        tv_u.setText(1 == change ? "U" : "u");
        tv_v.setText(1 == change ? "V" : "v");
        tv_w.setText(1 == change ? "W" : "w");
        tv_x.setText(1 == change ? "X" : "x");
        tv_y.setText(1 == change ? "Y" : "y");
        tv_z.setText(1 == change ? "Z" : "z");
    }


    /**
     * 初始化控件
     */
    private void init(Context context) {
        // Inflating with this as the root attaches the keyboard layout as children of this view,
        // so every findViewById below resolves inside it; all later field use depends on this
        // running first.
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_keyboard, this);

        view_empty = findViewById(R.id.view_empty);
        view_empty2 = findViewById(R.id.view_empty2);
        rl_bottom= findViewById(R.id.rl_bottom);

        cv_left1 = findViewById(R.id.cv_left1);
        cv_left2 = findViewById(R.id.cv_left2);
        cv_right1 = findViewById(R.id.cv_right1);
        cv_right2 = findViewById(R.id.cv_right2);
        tv_shu_fu = findViewById(R.id.tv_shu_fu);
        tv_da_xiao = findViewById(R.id.tv_da_xiao);
        tv_fanhui = findViewById(R.id.tv_fanhui);
        tv_hide_r1 = findViewById(R.id.tv_hide_r1);
        tv_hide_r2 = findViewById(R.id.tv_hide_r2);
        tv_a = findViewById(R.id.tv_a);
        tv_b = findViewById(R.id.tv_b);
        tv_c = findViewById(R.id.tv_c);
        tv_d = findViewById(R.id.tv_d);
        tv_e = findViewById(R.id.tv_e);
        tv_f = findViewById(R.id.tv_f);
        tv_g = findViewById(R.id.tv_g);
        tv_h = findViewById(R.id.tv_h);
        tv_i = findViewById(R.id.tv_i);
        tv_j = findViewById(R.id.tv_j);
        tv_k = findViewById(R.id.tv_k);
        tv_l = findViewById(R.id.tv_l);
        tv_m = findViewById(R.id.tv_m);
        tv_n = findViewById(R.id.tv_n);
        tv_o = findViewById(R.id.tv_o);
        tv_p = findViewById(R.id.tv_p);
        tv_q = findViewById(R.id.tv_q);
        tv_r = findViewById(R.id.tv_r);
        tv_s = findViewById(R.id.tv_s);
        tv_t = findViewById(R.id.tv_t);
        tv_u = findViewById(R.id.tv_u);
        tv_v = findViewById(R.id.tv_v);
        tv_w = findViewById(R.id.tv_w);
        tv_x = findViewById(R.id.tv_x);
        tv_y = findViewById(R.id.tv_y);
        tv_z = findViewById(R.id.tv_z);
        tv_0_1 = findViewById(R.id.tv_0_1);
        tv_0_2 = findViewById(R.id.tv_0_2);
        tv_1_1 = findViewById(R.id.tv_1_1);
        tv_1_2 = findViewById(R.id.tv_1_2);
        tv_2_1 = findViewById(R.id.tv_2_1);
        tv_2_2 = findViewById(R.id.tv_2_2);
        tv_3_1 = findViewById(R.id.tv_3_1);
        tv_3_2 = findViewById(R.id.tv_3_2);
        tv_4_1 = findViewById(R.id.tv_4_1);
        tv_4_2 = findViewById(R.id.tv_4_2);
        tv_5_1 = findViewById(R.id.tv_5_1);
        tv_5_2 = findViewById(R.id.tv_5_2);
        tv_6_1 = findViewById(R.id.tv_6_1);
        tv_6_2 = findViewById(R.id.tv_6_2);
        tv_7_1 = findViewById(R.id.tv_7_1);
        tv_7_2 = findViewById(R.id.tv_7_2);
        tv_8_1 = findViewById(R.id.tv_8_1);
        tv_8_2 = findViewById(R.id.tv_8_2);
        tv_9_1 = findViewById(R.id.tv_9_1);
        tv_9_2 = findViewById(R.id.tv_9_2);
        tv_tab1 = findViewById(R.id.tv_tab1);
        tv_tab2 = findViewById(R.id.tv_tab2);
        tv_blank1 = findViewById(R.id.tv_blank1);
        tv_blank2 = findViewById(R.id.tv_blank2);
        tv_up1 = findViewById(R.id.tv_up1);
        tv_up2 = findViewById(R.id.tv_up2);
        tv_down1 = findViewById(R.id.tv_down1);
        tv_down2 = findViewById(R.id.tv_down2);
        tv_del1 = findViewById(R.id.tv_del1);
        tv_del2 = findViewById(R.id.tv_del2);
        tv_enter = findViewById(R.id.tv_enter);
        tv_douhao1 = findViewById(R.id.tv_douhao1);
        tv_douhao2 = findViewById(R.id.tv_douhao2);
        tv_dianhao1 = findViewById(R.id.tv_dianhao1);
        tv_dianhao2 = findViewById(R.id.tv_dianhao2);
        tv_aite1 = findViewById(R.id.tv_aite1);
        tv_aite2 = findViewById(R.id.tv_aite2);
        tv_gantanhao1 = findViewById(R.id.tv_gantanhao1);
        tv_gantanhao2 = findViewById(R.id.tv_gantanhao2);
        tv_kuohao_l = findViewById(R.id.tv_kuohao_l);
        tv_kuohao_r = findViewById(R.id.tv_kuohao_r);
        tv_zhongkuohao_l = findViewById(R.id.tv_zhongkuohao_l);
        tv_zhongkuohao_r = findViewById(R.id.tv_zhongkuohao_r);
        tv_tuozifu = findViewById(R.id.tv_tuozifu);
        tv_dakuohao_l = findViewById(R.id.tv_dakuohao_l);
        tv_dakuohao_r = findViewById(R.id.tv_dakuohao_r);
        tv_xiaoyu = findViewById(R.id.tv_xiaoyu);
        tv_dayu = findViewById(R.id.tv_dayu);
        tv_xiahengxian = findViewById(R.id.tv_xiahengxian);
        tv_jinghao = findViewById(R.id.tv_jinghao);
        tv_xinghao = findViewById(R.id.tv_xinghao);
        tv_baifenhao = findViewById(R.id.tv_baifenhao);
        tv_meiyuanfu = findViewById(R.id.tv_meiyuanfu);
        tv_andefu = findViewById(R.id.tv_andefu);
        tv_xiegang = findViewById(R.id.tv_xiegang);
        tv_fanxiegang = findViewById(R.id.tv_fanxiegang);
        tv_chuixian = findViewById(R.id.tv_chuixian);
        tv_danyinhao = findViewById(R.id.tv_danyinhao);
        tv_shuangyinhao = findViewById(R.id.tv_shuangyinhao);
        tv_maohao = findViewById(R.id.tv_maohao);
        tv_fenhao = findViewById(R.id.tv_fenhao);
        tv_wenhao = findViewById(R.id.tv_wenhao);
        tv_bolanghao = findViewById(R.id.tv_bolanghao);
        tv_kaidanyinhao = findViewById(R.id.tv_kaidanyinhao);
        tv_jiahao = findViewById(R.id.tv_jiahao);
        tv_jianhao = findViewById(R.id.tv_jianhao);
        tv_dengyuhao = findViewById(R.id.tv_dengyuhao);
        tv_zhong_ying = findViewById(R.id.tv_zhong_ying);


        // Tag 0 means lowercase. onClick unboxes getTag() to int on each case-key tap, so the tag
        // has to be set here, before the first tap, or the unboxing of a null tag would throw a
        // NullPointerException.
        tv_da_xiao.setTag(0);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

        // Read once; a later change in screen size does not resize the panel.
        screenHeight= DensityUtil.screenHeightPx(getContext());

        // The cast holds only while rl_bottom's layout parameters are RelativeLayout.LayoutParams
        // in the inflated layout; otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
        // Integer arithmetic multiplies before dividing: a 2400 px screen gives 2400*6/10 = 1440
        // px, while computing 6/10 first would give 0.
        params.height=screenHeight*6/10;
        rl_bottom.setLayoutParams(params);

        // The delete keys use their own listeners rather than onClick, and both send code 42 with
        // raw 8 after vibrating. They are absent from the setOnClickListener list below, and
        // onClick has no branch for them.
        tv_del1.setOnClickListener(v -> {
            startVibrator();
            if (controlCallBack!=null) {
                controlCallBack.sendKeyboardView(true, (short) 42,8,false);
            }
        });
        tv_del2.setOnClickListener(v -> {
            startVibrator();
            if (controlCallBack!=null) {
                controlCallBack.sendKeyboardView(true, (short) 42,8,false);
            }
        });

        // Passes every remaining key and both blank areas to ClickAction's setOnClickListener;
        // onClick below then tells them apart by reference.
        setOnClickListener(view_empty, view_empty2,tv_fanhui, tv_shu_fu, tv_hide_r1, tv_hide_r2, tv_da_xiao,
                tv_a, tv_b, tv_c, tv_d, tv_e, tv_f, tv_g, tv_h, tv_i, tv_j, tv_k, tv_l, tv_m,
                tv_n, tv_o, tv_p, tv_q, tv_r, tv_s, tv_t, tv_u, tv_v, tv_w, tv_x, tv_y, tv_z,
                tv_0_1, tv_0_2, tv_1_1, tv_1_2, tv_2_1, tv_2_2, tv_3_1, tv_3_2, tv_4_1, tv_4_2,
                tv_5_1, tv_5_2, tv_6_1, tv_6_2, tv_7_1, tv_7_2, tv_8_1, tv_8_2, tv_9_1, tv_9_2,
                tv_tab1, tv_tab2, tv_blank1, tv_blank2, tv_up1, tv_up2, tv_down1, tv_down2,
                tv_enter, tv_douhao1, tv_douhao2, tv_dianhao1, tv_dianhao2, tv_aite1, tv_aite2,
                tv_gantanhao1, tv_gantanhao2, tv_kuohao_l, tv_kuohao_r, tv_zhongkuohao_l,
                tv_zhongkuohao_r, tv_tuozifu, tv_dakuohao_l, tv_dakuohao_r, tv_xiaoyu, tv_dayu, tv_xiahengxian,
                tv_jinghao, tv_xinghao, tv_baifenhao, tv_meiyuanfu, tv_andefu, tv_xiegang, tv_fanxiegang,
                tv_chuixian, tv_danyinhao, tv_shuangyinhao, tv_maohao, tv_fenhao, tv_wenhao, tv_bolanghao,
                tv_kaidanyinhao, tv_jiahao, tv_jianhao, tv_dengyuhao, tv_zhong_ying);


    }

    /*开启震动*/
    private void startVibrator() {
        // Does nothing while isVibratorOpen is false. With the Android Vibrator pattern API, {50,
        // 100} waits 50 ms and then vibrates for 100 ms, and a repeat index of -1 plays the
        // pattern once.
        if(isVibratorOpen) {
            // Fetches the service again if the lookup in init gave null, so a later tap can still
            // vibrate.
            if(vibrator==null){
               vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(new long[]{50, 100}, -1);
        }
    }

    /**
     * A chain of identity comparisons against the fields; the first match wins, and a view
     * matching no branch falls through with no effect. Every sendKeyboardView call here passes
     * true as its first argument, and none passes false.
     */
    @Override
    public void onClick(View view) {
        if (view==view_empty||view==view_empty2){
            // 空白区域点击不做处理
        }
        else if (tv_shu_fu == view) {
            // Switches to the second panel set by hiding left1/right1 and showing left2/right2; no
            // callback is sent for this switch.
            startVibrator();
            cv_left1.setVisibility(GONE);
            cv_left2.setVisibility(VISIBLE);
            cv_right1.setVisibility(GONE);
            cv_right2.setVisibility(VISIBLE);
        } else if (tv_fanhui == view) {
            startVibrator();
            // Restores the first panel set, the exact inverse of the tv_shu_fu branch; no callback
            // is sent.
            cv_left1.setVisibility(VISIBLE);
            cv_left2.setVisibility(GONE);
            cv_right1.setVisibility(VISIBLE);
            cv_right2.setVisibility(GONE);
        } else if (tv_hide_r2 == view || tv_hide_r1 == view) {
            // Both hide keys send code -888 with raw 0, the only negative code and the only zero
            // raw value this class sends.
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) -888,0,false);
            }
        } else if (tv_da_xiao == view) {
            startVibrator();
            // The tag flips 0 to 1 or 1 to 0, and the label names the case the next tap will
            // switch to: after moving to uppercase it reads 小写, after moving back it reads 大写.
            if (((int) tv_da_xiao.getTag() == 0)) {
                tv_da_xiao.setTag(1);
                ((TextView) view).setText("小写");
                caseSwitch(1);
            } else {
                tv_da_xiao.setTag(0);
                ((TextView) view).setText("大写");
                caseSwitch(0);
            }

            // The same pair goes out on both directions of the toggle, so the callback cannot tell
            // which case was chosen; that state lives only in the tag. Its raw value 0x40000039 is
            // 0x40000000 plus 57, the code it is sent with.
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 57,0x40000039,false);
            }

        } else if (tv_a == view) {
            // Letter code and raw both rise by one per letter from a to z: a sends 4 and 97, b 5
            // and 98, up to z with 29 and 122, and each raw value equals the Java char value of
            // the lowercase letter, such as 'a' == 97.
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 4,97,false);
            }
        } else if (tv_b == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 5,98,false);
            }
        } else if (tv_c == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 6,99,false);
            }
        } else if (tv_d == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 7,100,false);
            }
        } else if (tv_e == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 8,101,false);
            }
        } else if (tv_f == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 9,102,false);
            }
        } else if (tv_g == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 10,103,false);
            }
        } else if (tv_h == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 11,104,false);
            }
        } else if (tv_i == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 12,105,false);
            }
        } else if (tv_j == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 13,106,false);
            }
        } else if (tv_k == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 14,107,false);
            }
        } else if (tv_l == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 15,108,false);
            }
        } else if (tv_m == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 16,109,false);
            }
        } else if (tv_n == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 17,110,false);
            }
        } else if (tv_o == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 18,111,false);
            }
        } else if (tv_p == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 19,112,false);
            }
        } else if (tv_q == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 20,113,false);
            }
        } else if (tv_r == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 21,114,false);
            }
        } else if (tv_s == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 22,115,false);
            }
        } else if (tv_t == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 23,116,false);
            }
        } else if (tv_u == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 24,117,false);
            }
        } else if (tv_v == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 25,118,false);
            }
        } else if (tv_w == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 26,119,false);
            }
        } else if (tv_x == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 27,120,false);
            }
        } else if (tv_y == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 28,121,false);
            }
        } else if (tv_z == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 29,122,false);
            }
        } else if (tv_0_1 == view || tv_0_2 == view) {
            // Zero sends code 39 while digits 1 to 9 send 30 to 38, so zero's code comes after
            // nine even though its raw value 48, which is '0', comes before the raw values 49 to
            // 57 of 1 to 9.
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 39,48,false);
            }
        } else if (tv_1_1 == view || tv_1_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 30,49,false);
            }
        } else if (tv_2_1 == view || tv_2_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 31,50,false);
            }
        } else if (tv_3_1 == view || tv_3_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 32,51,false);
            }
        } else if (tv_4_1 == view || tv_4_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 33,52,false);
            }
        } else if (tv_5_1 == view || tv_5_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 34,53,false);
            }
        } else if (tv_6_1 == view || tv_6_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 35,54,false);
            }
        } else if (tv_7_1 == view || tv_7_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 36,55,false);
            }
        } else if (tv_8_1 == view || tv_8_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 37,56,false);
            }
        } else if (tv_9_1 == view || tv_9_2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 38,57,false);
            }
        } else if (tv_tab1 == view || tv_tab2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                // Tab sends 43 with raw 9 and the blank keys 44 with raw 32; raw values here match
                // the char values of '\t' and ' '.
                controlCallBack.sendKeyboardView(true,(short) 43,9,false);
            }
        } else if (tv_blank1 == view || tv_blank2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 44,32,false);
            }
        } else if (tv_up1 == view || tv_up2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                // The up raw value 1073741899 is 0x40000000 plus 75, its code; down follows the
                // same rule with 0x40000000 plus 78.
                controlCallBack.sendKeyboardView(true,(short) 75,1073741899,false);
            }
        } else if (tv_down1 == view || tv_down2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 78,1073741902,false);
            }
        } else if (tv_enter == view) {
            startVibrator();
            if(controlCallBack!=null){
                // Enter sends code 40 with raw 13, the char value of '\r'.
                controlCallBack.sendKeyboardView(true,(short) 40,13,false);
            }
        } else if (tv_douhao1 == view || tv_douhao2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 54,44,false);
            }
        } else if (tv_dianhao1 == view || tv_dianhao2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 55,46,false);
            }
        } else if (tv_aite1 == view || tv_aite2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                // From here on, keys passing true as the last argument reuse the exact code and
                // raw pair of another key that passes false, for example tv_aite reuses digit 2's
                // 31/50 and tv_gantanhao digit 1's 30/49. Changing one key's pair therefore
                // usually means changing its partner too.
                controlCallBack.sendKeyboardView(true,(short) 31,50,true);
            }
        } else if (tv_gantanhao1 == view || tv_gantanhao2 == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 30,49,true);
            }
        } else if (tv_kuohao_l == view) {
            startVibrator();
            if(controlCallBack!=null){
                // The parentheses reuse the pairs of digits 9 (38/57) and 0 (39/48) with true.
                controlCallBack.sendKeyboardView(true,(short) 38,57,true);
            }
        } else if (tv_kuohao_r == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 39,48,true);
            }
        } else if (tv_zhongkuohao_l == view) {
            startVibrator();
            if(controlCallBack!=null){
                // The square brackets send 47/91 and 48/93 with false; tv_dakuohao_l and
                // tv_dakuohao_r send the same pairs with true.
                controlCallBack.sendKeyboardView(true,(short) 47,91,false);
            }
        } else if (tv_zhongkuohao_r == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 48,93,false);
            }
        } else if (tv_tuozifu == view) {
            startVibrator();
            if(controlCallBack!=null){
                // tv_tuozifu reuses digit 6's pair 35/54 with true.
                controlCallBack.sendKeyboardView(true,(short) 35,54,true);
            }
        } else if (tv_dakuohao_l == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 47,91,true);
            }
        } else if (tv_dakuohao_r == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 48,93,true);
            }
        } else if (tv_xiaoyu == view) {
            startVibrator();
            if(controlCallBack!=null){
                // tv_xiaoyu and tv_dayu reuse the pairs of the comma keys (54/44) and the period
                // keys (55/46) with true.
                controlCallBack.sendKeyboardView(true,(short) 54,44,true);
            }
        } else if (tv_dayu == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 55,46,true);
            }
        } else if (tv_xiahengxian == view) {
            startVibrator();
            if(controlCallBack!=null){
                // Sends 45/45 with true, the pair tv_jianhao sends with false.
                controlCallBack.sendKeyboardView(true,(short) 45,45,true);
            }
        } else if (tv_jinghao == view) {
            startVibrator();
            if(controlCallBack!=null){
                // tv_jinghao, tv_xinghao, tv_baifenhao, tv_meiyuanfu and tv_andefu reuse the digit
                // pairs of 3, 8, 5, 4 and 7 with true.
                controlCallBack.sendKeyboardView(true,(short) 32,51,true);
            }
        } else if (tv_xinghao == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 37,56,true);
            }
        } else if (tv_baifenhao == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 34,53,true);
            }
        } else if (tv_meiyuanfu == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 33,52,true);
            }
        } else if (tv_andefu == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 36,55,true);
            }
        } else if (tv_xiegang == view) {
            startVibrator();
            if(controlCallBack!=null){
                // tv_xiegang sends 56/47 with false and tv_wenhao sends it with true;
                // tv_fanxiegang and tv_chuixian share 49/92 the same way.
                controlCallBack.sendKeyboardView(true,(short) 56,47,false);
            }
        } else if (tv_fanxiegang == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 49,92,false);
            }
        } else if (tv_chuixian == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 49,92,true);
            }
        } else if (tv_danyinhao == view) {
            startVibrator();
            if(controlCallBack!=null){
                // tv_danyinhao sends 52/39 with false and tv_shuangyinhao the same pair with true.
                controlCallBack.sendKeyboardView(true,(short) 52,39,false);
            }
        } else if (tv_shuangyinhao == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 52,39,true);
            }
        } else if (tv_maohao == view) {
            startVibrator();
            if(controlCallBack!=null){
                // tv_maohao sends 51/59 with true and tv_fenhao with false; the order of branches
                // in the chain does not matter because each compares a distinct view.
                controlCallBack.sendKeyboardView(true,(short) 51,59,true);
            }
        } else if (tv_fenhao == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 51,59,false);
            }
        } else if (tv_wenhao == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 56,47,true);
            }
        } else if (tv_bolanghao == view) {
            startVibrator();
            if(controlCallBack!=null){
                // tv_bolanghao sends 53/96 with true and tv_kaidanyinhao with false.
                controlCallBack.sendKeyboardView(true,(short) 53,96,true);
            }
        } else if (tv_kaidanyinhao == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 53,96,false);
            }
        } else if (tv_jiahao == view) {
            startVibrator();
            if(controlCallBack!=null){
                // tv_jiahao sends 46/61 with true and tv_dengyuhao with false.
                controlCallBack.sendKeyboardView(true,(short) 46,61,true);
            }
        } else if (tv_jianhao == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 45,45,false);
            }
        } else if (tv_dengyuhao == view) {
            startVibrator();
            if(controlCallBack!=null){
                controlCallBack.sendKeyboardView(true,(short) 46,61,false);
            }
        } else if (tv_zhong_ying == view) {
            // This key only vibrates: no callback is sent and no label or panel changes.
            startVibrator();

        }
    }


    /**
     * Implemented by the host to receive taps. In every call from this view isDown is true, and
     * the last argument is true only for keys whose code and raw pair another key also sends with
     * false.
     */
    public interface ControlCallBack{
        void sendKeyboardView(boolean isDown,short code,int raw,boolean ctrl);
    }


    /**
     * The field is read on each tap, so a replacement takes effect on the next tap, and passing
     * null stops all sends without error.
     */
    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    /**
     * 设置震动是否开启
     *
     * @param states 状态
     */
    public void setVibrator(boolean states) {
        // Read by startVibrator on each tap, so the change applies from the next tap on.
        this.isVibratorOpen = states;
    }


}
