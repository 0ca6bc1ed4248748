/*
 * Serves as the pay-type adapter's item listener; it keeps a PaymentDialog back-reference and
 * declares no methods itself.
 */
package app.ui.dialog;

import com.lormedex.ydn.ui.adapter.PayTypeAdapter;

public final class PayTypeSelectListener implements PayTypeAdapter.ItemListener {

    public final PaymentDialog owner;

    public PayTypeSelectListener(PaymentDialog paymentDialog) {
        this.owner = paymentDialog;
    }
}
