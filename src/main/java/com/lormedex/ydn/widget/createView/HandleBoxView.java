/*
 * Inflates R.layout.ac_control_handlebox as a panel of buttons and reports each tapped button to
 * one ControlCallBack as a string key. init fills a tip line with three highlighted keywords, then
 * registers sixteen views for clicks: fifteen buttons and a close area. onClick matches the tapped
 * view by identity, and the close area hides the panel itself while every other match sends its
 * own fixed key. No other state is kept, so the same button can be reported any number of times.
 */
package com.lormedex.ydn.widget.createView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.base.action.ClickAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.CssTextView;

public class HandleBoxView extends RelativeLayout implements ClickAction {
    private Context mContext;
    private CssTextView tv_tips;
    private RelativeLayout rl_close;
    private ImageView iv_x, iv_y, iv_a, iv_b, iv_fx, iv_back, iv_start;
    private ImageView iv_lb, iv_rb, iv_lt, iv_rt, iv_ls, iv_rs, iv_yg_l, iv_yg_r;
    private ControlCallBack controlCallBack;

    public HandleBoxView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.ac_control_handlebox, this);
        tv_tips = findViewById(R.id.tv_tips);
        rl_close = findViewById(R.id.rl_close);
        iv_yg_l = findViewById(R.id.iv_yg_l);
        iv_yg_r = findViewById(R.id.iv_yg_r);
        iv_fx = findViewById(R.id.iv_fx);
        iv_ls = findViewById(R.id.iv_ls);
        iv_rs = findViewById(R.id.iv_rs);
        iv_y = findViewById(R.id.iv_y);
        iv_x = findViewById(R.id.iv_x);
        iv_b = findViewById(R.id.iv_b);
        iv_a = findViewById(R.id.iv_a);
        iv_lb = findViewById(R.id.iv_lb);
        iv_rt = findViewById(R.id.iv_rt);
        iv_lt = findViewById(R.id.iv_lt);
        iv_rb = findViewById(R.id.iv_rb);
        iv_back = findViewById(R.id.iv_back);
        iv_start = findViewById(R.id.iv_start);
        // Each of the three keywords colored below is a substring of this text, and all three use
        // the same color resource, C59A5DC.
        tv_tips.setText("点击单个按钮即可添加至手柄操控台");
        tv_tips.setKeywordColor("按钮", ContextCompat.getColor(context, com.base.R.color.C59A5DC));
        tv_tips.setKeywordColor("添加", ContextCompat.getColor(context, com.base.R.color.C59A5DC));
        tv_tips.setKeywordColor("手柄操控台", ContextCompat.getColor(context, com.base.R.color.C59A5DC));
        // Only the views listed here reach onClick; tv_tips is not among them, so taps on the tip
        // text report nothing.
        setOnClickListener(rl_close, iv_yg_l, iv_yg_r, iv_fx, iv_ls, iv_rs, iv_y, iv_x, iv_b, iv_a, iv_lb, iv_rt, iv_lt, iv_rb, iv_back, iv_start);
    }

    @Override
    public void onClick(View v) {
        if (v == rl_close) {
            // GONE hides the panel and frees its layout space without detaching it or clearing the
            // callback, so showing it again brings back working buttons; no key is sent for this
            // tap.
            setVisibility(GONE);
        } else if (v == iv_yg_l) {
            // Each button sends a fixed literal key with the sb_ prefix, e.g. iv_yg_l gives "sb_l"
            // and iv_fx gives "sb_direction"; keys are not derived from view ids, so renaming an
            // id does not change what the listener receives.
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_l");
            }
        } else if (v == iv_yg_r) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_r");
            }
        } else if (v == iv_fx) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_direction");
            }
        } else if (v == iv_ls) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_ls");
            }
        } else if (v == iv_rs) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_rs");
            }
        } else if (v == iv_y) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_y");
            }
        } else if (v == iv_x) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_x");
            }
        } else if (v == iv_b) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_b");
            }
        } else if (v == iv_a) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_a");
            }
        } else if (v == iv_lb) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_lb");
            }
        } else if (v == iv_rt) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_rt");
            }
        } else if (v == iv_lt) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_lt");
            }
        } else if (v == iv_rb) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_rb");
            }
        } else if (v == iv_back) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_back");
            }
        } else if (v == iv_start) {
            if (controlCallBack != null) {
                controlCallBack.operateBox("sb_start");
            }
        }
    }

    /**
     * The key string is the only data passed, so listeners tell buttons apart by comparing it
     * against the sb_ literals used in onClick.
     */
    public interface ControlCallBack {
        void operateBox(String type);
    }

    /**
     * Replaces any earlier callback; while it is null, button taps are ignored but the close area
     * still hides the panel, since that branch does not use the callback.
     */
    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    public HandleBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HandleBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
