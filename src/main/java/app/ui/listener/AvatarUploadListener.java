/*
 * Receives the result of compressing an avatar image. A successful compression uploads the file as
 * an avatar, and PersonInfoLoadListener handles the reply. A failed compression closes the
 * activity's dialog and shows a format error.
 */
package app.ui.listener;

import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.lormedex.ydn.api.UploadImageApi;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.PersonInfoActivity;

import app.util.text.TextHelper;
import top.zibin.luban.OnCompressListener;

import java.io.File;

public class AvatarUploadListener implements OnCompressListener {

    public final PersonInfoActivity activity;

    public AvatarUploadListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {

        // Logs a placeholder instead of the name when the compressed file is null.
        Logger.d("压缩成功" + (file != null ? file.getName() : "文件为空"));

        // The "avatar" tag marks the upload as a profile picture, and HttpCallback wraps the
        // listener that handles the server reply.
        EasyHttp.post(activity).api(new UploadImageApi().setTofrom("avatar").setImages(file))
                .request(new HttpCallback<Object>(new PersonInfoLoadListener(activity)));
    }

    @Override
    public void onError(Throwable e) {
        Logger.d(TextHelper.newBuilderOf("压缩异常").append(e.getMessage()).toString());
        // Hides the dialog before the toast so it does not stay open once no upload will follow.
        activity.hideDialog();
        activity.toast("文件格式不正确");
    }

    @Override
    public void onStart() {
    }
}
