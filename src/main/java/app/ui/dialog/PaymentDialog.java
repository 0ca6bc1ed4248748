/*
 * Bottom payment sheet. The constructor picks which agreement rows show from mode and, in mode
 * 104, the product_type parsed from productJson. It fills the pay-type list from CommonDataHelper,
 * shows the price and starts a 15-minute countdown. PaymentCountdownListener uses that countdown
 * to update countdownText and to dismiss the sheet when time runs out. On pay, onClick checks the
 * agreement boxes required by mode and product type, then takes the first chosen pay type. It
 * hands the dialog, productJson and that type to listener. The timer starts at construction, not
 * when the sheet is shown.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.base.toast.ToastUtils;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.PayTypeEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.adapter.PayTypeAdapter;
import com.lormedex.ydn.widget.CssTextView;

import java.util.List;
import androidx.core.content.ContextCompat;

/**
 * 支付窗口
 */
public final class PaymentDialog extends BaseDialog.Builder<PaymentDialog> {
    /**
     * Toggled by taps on their rows and read only by the pay checks in onClick.
     */
    public final RadioButton gameAgreementBox;
    public final RadioButton accountAgreementBox;
    public final RadioButton sharedAgreementBox;
    public final TextView gameProtocolText;
    public final TextView accountProtocolText;
    public final TextView sharedProtocolText;
    public final TextView extraText;
    public final TextView payButton;
    public final CssTextView priceText;
    public final WrapRecyclerView recyclerView;
    // 代充值
    public final RelativeLayout gameRow;
    // 托管
    public final RelativeLayout accountRow;
    // 共享
    public final RelativeLayout sharedRow;
    /**
     * Shown or hidden in the constructor by mode and product type; in modes other than 104 and
     * 105, their visibility is left as the layout defines it.
     */
    public final LinearLayout productLayout;
    public final LinearLayout accountLayout;
    public final LinearLayout serviceLayout;
    public final RelativeLayout root;
    public final RelativeLayout extraLayout;
    public final TextView countdownText;
    /**
     * Holds the pay types; the choice flags it keeps are read when pay is tapped.
     */
    public PayTypeAdapter payTypeAdapter;
    /**
     * Assigned after construction; while null, a valid pay tap does nothing.
     */
    public DialogResultListener listener;
    /**
     * productType is set only in mode 104 and is read only in that mode; elsewhere it keeps Java's
     * default 0.
     */
    public int productType, mode;
    /**
     * Passed to listener unchanged when pay succeeds.
     */
    public String productJson;
    /**
     * Started in the constructor; PaymentCountdownListener reacts to its ticks and finish.
     */
    public CountDownTimerSupport countdownTimer;

    @SuppressLint({"MissingInflatedId", "NotifyDataSetChanged"})
    public PaymentDialog(Context context, String productJson, int mode, String realPrice, boolean checked, boolean immersionBar) {
        super(context);
        setContentView(2131427647);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.productJson = productJson;
        this.mode = mode;


        productLayout = findViewById(2131231242);
        accountLayout = findViewById(2131231243);
        serviceLayout = findViewById(2131231244);
        gameRow = findViewById(2131231252);
        accountRow = findViewById(2131231253);
        sharedRow = findViewById(2131231254);

        gameAgreementBox = findViewById(2131231470);
        accountAgreementBox = findViewById(2131231471);
        sharedAgreementBox = findViewById(2131231472);
        gameProtocolText = findViewById(2131232046);
        accountProtocolText = findViewById(2131232047);
        sharedProtocolText = findViewById(2131232048);

        root = findViewById(2131231538);
        extraLayout = findViewById(2131231580);
        priceText = findViewById(2131232040);
        recyclerView = findViewById(2131231642);
        payButton = findViewById(2131232016);
        extraText = findViewById(2131232021);
        countdownText = findViewById(2131232099);

        payTypeAdapter = new PayTypeAdapter(getContext());
        // PayTypeSelectListener receives this builder, so selection handling can reach the adapter
        // and views.
        payTypeAdapter.listener = new PayTypeSelectListener(this);
        payTypeAdapter.setHasStableIds(true);
        recyclerView.setAdapter(payTypeAdapter);
        // The checked flag is passed through to CommonDataHelper, which builds the initial
        // pay-type entries.
        payTypeAdapter.setData(CommonDataHelper.getInstance().getPayTypeEntity(getContext(),
                checked));
        // For example, product_type 1 shows only the service layout, while product_type 2 shows
        // the product and account layouts. If the key is missing, getIntValue yields 0, which
        // takes the second branch.
        if (104 == mode) {
            JSONObject jsonObject = JSON.parseObject(productJson);
            productType = jsonObject.getIntValue("product_type");
            if (1 == productType) {
                productLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.GONE);
                serviceLayout.setVisibility(View.VISIBLE);
            } else {
                productLayout.setVisibility(View.VISIBLE);
                accountLayout.setVisibility(View.VISIBLE);
                serviceLayout.setVisibility(View.GONE);
            }
            extraLayout.setVisibility(View.VISIBLE);
            extraText.setVisibility(View.GONE);
        } else if (105 == mode) {
            extraLayout.setVisibility(View.VISIBLE);
            extraText.setVisibility(View.VISIBLE);
            productLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.VISIBLE);
        } else {
            extraLayout.setVisibility(View.GONE);
            extraText.setVisibility(View.GONE);
        }

        // For a realPrice of "30.00", the text reads "¥30.00". Only the "30.00" part gets the
        // color, size 36 and style 1; the currency sign stays as laid out.
        priceText.setText("¥" + realPrice);
        priceText.setPartAppearance(String.valueOf(realPrice), ContextCompat.getColor(context, R.color.C1A1A1A), 36, 1);
        setOnClickListener(gameRow, accountRow, sharedRow, root, payButton, gameProtocolText, accountProtocolText, sharedProtocolText);
        // The immersionBar flag and context go to PaymentDialogDismissListener.
        addOnDismissListener(new PaymentDialogDismissListener(this, immersionBar, context));


        // 900000 ms is 15 minutes, giving 900 one-second ticks before onFinish dismisses the
        // sheet.
        countdownTimer = new CountDownTimerSupport(900000, 1000);
        PaymentCountdownListener listener = new PaymentCountdownListener(this);
        countdownTimer.setOnCountDownTimerListener(listener);
        countdownTimer.start();
    }


    /**
     * A tap on the root view dismisses. Row taps toggle their agreement boxes. Protocol texts open
     * the agreement page. The pay button runs the checks below.
     */
    @Override
    public void onClick(View view) {

        if (view == root) {
            dismiss();
        } else if (view == payButton) {
            // In mode 104 with product type 1, only the shared box is required. Otherwise the game
            // box is checked first, then the account box. For example, with the game box ticked
            // and the account box unticked, the account toast shows and pay stops.
            if (104 == mode) {
                if (productType == 1) {
                    if (!sharedAgreementBox.isChecked()) {
                        ToastUtils.show("请先阅读并同意游戏共享协议");
                        return;
                    }
                } else {

                    if (!gameAgreementBox.isChecked()) {
                        ToastUtils.show("请先阅读并同意游戏代充值协议");
                        return;
                    }
                    if (!accountAgreementBox.isChecked()) {
                        ToastUtils.show("请先阅读并同意虚拟账号托管协议");
                        return;
                    }
                }
            }
            // Mode 105 needs only the shared box; other modes skip all agreement checks.
            if (105 == mode) {
                if (!sharedAgreementBox.isChecked()) {
                    ToastUtils.show("请先阅读并同意游戏共享协议");
                    return;
                }
            }

            // The first entry with its choice flag set wins. A null or empty list leaves entity
            // null, and the pay-method toast shows.
            List<PayTypeEntity> data = payTypeAdapter.getData();
            PayTypeEntity entity = null;
            if (data != null && data.size() != 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChoice()) {
                        entity = data.get(i);
                        break;
                    }
                }
            }

            if (entity == null) {
                ToastUtils.show("请选择支付方式");
                return;
            }

            // The sheet is not dismissed here; the listener receives the dialog to close it.
            if (listener != null) {
                listener.onResult(getDialog(), productJson, entity.getPayType());
            }

        } else if (view == gameRow) {
            if (gameAgreementBox.isChecked()) gameAgreementBox.setChecked(false);
            else gameAgreementBox.setChecked(true);
        } else if (view == accountRow) {
            if (accountAgreementBox.isChecked()) accountAgreementBox.setChecked(false);
            else accountAgreementBox.setChecked(true);
        } else if (view == sharedRow) {
            if (sharedAgreementBox.isChecked()) sharedAgreementBox.setChecked(false);
            else sharedAgreementBox.setChecked(true);
        } else if (view == gameProtocolText) {
            CommonBrowserActivity.start(getContext(), "游戏代充值协议", Constant.DaiChongProtocol);
        } else if (view == accountProtocolText) {
            CommonBrowserActivity.start(getContext(), "虚拟账号托管协议", Constant.TuoGuanProtocol);
        } else if (view == sharedProtocolText) {
            CommonBrowserActivity.start(getContext(), "游戏共享协议", Constant.GongXiangProtocol);
        }
    }


}
