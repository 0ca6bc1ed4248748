/*
 * Builds the privacy consent dialog from the privacy_dialog layout, centred, scale-animated and
 * dimmed to 0.5. Three titles are passed to the CssTextView's m method, each with its own link
 * listener built on this builder and the colour CF0B83D. The refuse and confirm buttons forward
 * one boolean decision to a PrivacyDialogListener, which alone can end the dialog.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.lormedex.ydn.widget.CssTextView;

import androidx.core.content.ContextCompat;

import app.ui.listener.PrivacyDialogListener;
import app.ui.dialog.UserAgreementLinkListener;
import app.ui.dialog.CollectFrequencyLinkListener;
import app.ui.dialog.PrivacyPolicyLinkListener;

public final class PrivacyProtocolDialog {

/**
 * Consent dialog that can only be left through refuse or confirm, since back and outside taps are
 * disabled.
 */
public static final class Builder
    extends BaseDialog.Builder<Builder> {
    public final TextView confirmButton;
    public final CssTextView protocolText;
    public final TextView refuseButton;
    /**
     * While this is null neither button does anything, and because back and outside taps are
     * disabled as well, the dialog then cannot be left at all.
     */
    public PrivacyDialogListener listener;

    @Override
    public void onClick(View view) {
        // Both buttons report to one callback, false for refuse and true for confirm. Nothing
        // closes the dialog here, so the listener must.
        if (view == this.refuseButton) {
            if (this.listener != null) {
                this.listener.onPrivacyDecision(this.getDialog(), false);
            }
        } else if (view == this.confirmButton) {
            if (this.listener != null) {
                this.listener.onPrivacyDecision(this.getDialog(), true);
            }
        }
    }

    public Builder(Context context) {
        super(context);
        // R here is com.base.R, so this layout, the view ids and the colour are looked up in that
        // library's resources.
        this.setContentView(R.layout.privacy_dialog);
        this.setAnimStyle(AnimAction.ANIM_SCALE);
        this.setGravity(Gravity.CENTER);
        this.setCancelable(false);
        this.setBackgroundDimAmount(0.5F);
        this.setCanceledOnTouchOutside(false);
        this.confirmButton = (TextView)this.findViewById(R.id.confirm_button);
        this.refuseButton = (TextView)this.findViewById(R.id.refuse_button);
        this.protocolText = (CssTextView)this.findViewById(R.id.protocol_text);
        // The same colour resource and the same false flag are passed for all three titles; only
        // the title and its listener differ.
        this.protocolText.m("《用户协议》",
            new UserAgreementLinkListener(this),
            false,
            ContextCompat.getColor(this.getContext(), R.color.CF0B83D));
        this.protocolText.m("《隐私政策》", new PrivacyPolicyLinkListener(this), false, ContextCompat.getColor(this.getContext(), R.color.CF0B83D));
        this.protocolText.m("《采集频率与触发说明》",
            new CollectFrequencyLinkListener(this),
            false,
            ContextCompat.getColor(this.getContext(), R.color.CF0B83D));
        this.setOnClickListener(new View[]{this.refuseButton, this.confirmButton});
    }
}
}
