/*
 * Confirmation dialog for a rights-protection complaint; on confirm it dismisses itself and posts
 * the complaint to the server. The caller must first set submitCallback, which carries the
 * activity and its two input fields. The click handler reads the order, reason, detail, type and
 * photos from these and hands the response to RightsProtectionListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.https.request.PostRequest;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;

import java.util.HashMap;
import java.util.List;

import app.ui.listener.RightsProtectionInput;
import app.ui.listener.RightsProtectionListener;

public final class ComplaintDialog extends BaseDialog.Builder<ComplaintDialog> {

    public final TextView titleView;
    public final TextView cancelView;
    public final TextView confirmView;

    public RightsProtectionInput submitCallback;

    public ComplaintDialog(Context context, String title) {
        super(context);

        setContentView(R.layout.complaint_dialog_layout);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleView = findViewById(R.id.title_view);
        // A null or empty title falls back to the app name.
        titleView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);

        cancelView = findViewById(R.id.tv_message_cancel);
        confirmView = findViewById(R.id.tv_message_confirm);

        setOnClickListener(cancelView, confirmView);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            dismiss();
        } else if (v == confirmView) {
            // Without submitCallback, confirm does nothing and the dialog stays open.
            if (submitCallback != null) {
                BaseDialog dialog = getDialog();
                RightsProtectionActivity activity = submitCallback.activity;
                Editable eFirst = submitCallback.firstInput;
                Editable eSecond = submitCallback.secondInput;
                // The dialog is dismissed before the request is built, so it closes whatever the
                // request's outcome.
                if(dialog != null)
                    dialog.dismiss();
                String orderId = activity.entity.getOrder_id();
                String firstContent = eFirst.toString();
                String secondContent = eSecond.toString();
                int type = activity.selectedType;
                // The JSON body holds channel_order_no from the activity's order, reason and
                // detail as typed, and tktype from the activity's selected type.
                HashMap<String, Object> map = new HashMap<>();
                map.put("channel_order_no", orderId);
                map.put("reason", firstContent);
                map.put("detail", secondContent);
                map.put("tktype", type);
                List<String> photos = activity.getValidPhotos();
                // The image key is sent only when there is at least one valid photo; an empty list
                // leaves it out.
                if (photos.size() > 0) {
                    map.put("image", photos);
                }
                PostRequest request = EasyHttp.post(activity).api(YdnApi.arb).json(map);
                request.request(new HttpCallback<>(new RightsProtectionListener(activity)));
            }
        }
    }
}
