/*
 * Luban compression callback for PostPostsActivity. A compressed file goes to uploadImage, while a
 * failure hides the activity's dialog and tells the user the file format is wrong.
 */
package app.ui.listener;

import com.base.https.Logger;
import com.lormedex.ydn.ui.activity.PostPostsActivity;

import java.io.File;

import app.util.text.TextHelper;

/**
 * 图片压缩回调
 *
 */
public class PostCompressListener implements top.zibin.luban.OnCompressListener {

    public final PostPostsActivity activity;

    public PostCompressListener(PostPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {

        // A null file is logged as such but is still passed on to uploadImage.
        Logger.d("压缩成功" + (file != null ? file.getName() : "文件为空"));
        activity.uploadImage(file);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.d(TextHelper.newBuilderOf("压缩异常").append(throwable.getMessage()).toString());
        activity.hideDialog();
        activity.toast("文件格式不正确");
    }
}
