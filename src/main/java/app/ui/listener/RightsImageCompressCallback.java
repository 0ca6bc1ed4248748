/*
 * Receives the Luban compression result for a rights-protection image. On success the compressed
 * file is uploaded with tofrom set to rights, and the response goes through HttpCallback to a
 * RightsListListener. On error the activity's dialog is hidden and a format-error toast is shown.
 */
package app.ui.listener;

import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.lormedex.ydn.api.UploadImageApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;

import java.io.File;

import app.util.text.TextHelper;

public class RightsImageCompressCallback implements top.zibin.luban.OnCompressListener {
  public final RightsProtectionActivity activity;

  public RightsImageCompressCallback(RightsProtectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(File file) {

    // The log prints a placeholder instead of a name when file is null.
    Logger.d("压缩成功" + (file != null ? file.getName() : "文件为空"));
    EasyHttp.post(activity)
        .api(new UploadImageApi().setTofrom("rights")
            .setImages(file)).request(new HttpCallback<>(new RightsListListener(activity)));
  }

  @Override
  public void onError(Throwable e) {
    Logger.d(TextHelper.newBuilderOf("压缩异常").append(e.getMessage()).toString());
    activity.hideDialog();
    activity.toast("文件格式不正确");
  }
}
