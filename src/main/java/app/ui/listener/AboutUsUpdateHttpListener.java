/*
 * Checks the server's latest version against the running app. On code 0 it compares the "edition"
 * field with AppConfig's version name. When the server's version is newer, it fills and shows an
 * UpdateDialog with the title, change notes and download URL; otherwise it toasts that the app is
 * up to date. A nonzero code toasts the server's msg, and a request failure toasts the exception
 * message.
 */
package app.ui.listener;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.activity.AboutUsActivity;
import com.lormedex.ydn.widget.dialog.UpdateDialog;

import app.util.text.TextHelper;

public class AboutUsUpdateHttpListener implements OnHttpListener {

    public final AboutUsActivity activity;

    public AboutUsUpdateHttpListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject job = TextHelper.parseJsonObject(result);
        int code = job.getInteger("code");
        String msg = job.getString("msg");
        if (code == 0) {
            JSONObject jData = job.getJSONObject("data");
            String version = jData.getString("edition");
            String filePath = jData.getString("update_package");
            String url = jData.getString("apk_download");
            String patchPath = jData.getString("incremental_package");
            String need = jData.getString("content");
            int power = jData.getIntValue("update_status");
            // Only a compareVersion return of exactly 1 opens the dialog; every other return,
            // including equal versions, goes to the already-new toast.
            if (1 == Utils.compareVersion(version, AppConfig.getVersionName())) {
                // getIntValue yields 0 for a missing "update_status", so an absent field gives an
                // optional update; only 1 forces it.
                boolean forceUpdate = power == 1;
                UpdateDialog.Builder builder = new UpdateDialog.Builder(activity.getContext());
                builder.titleView.setText(builder.getString(R.string.update_version, version));
                builder.forceUpdate = forceUpdate;
                // A forced update hides the cancel button and makes the dialog non-cancelable, so
                // the user can only proceed with the update.
                builder.cancelButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
                builder.setCancelable(!forceUpdate);
                builder.contentView.setText(need);
                // Only a null "content" hides the notes view; an empty string still leaves it
                // visible.
                builder.contentView.setVisibility(need == null ? View.GONE : View.VISIBLE);
                // The dialog receives only the "apk_download" URL as its download source.
                builder.downloadUrl = url;
                builder.show();
            } else {
                activity.toast(activity.getString(R.string.already_new));
            }
        } else {
            activity.toast(msg);
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }
}
