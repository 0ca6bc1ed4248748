/*
 * Downloads the update package from builder.downloadUrl with the shared OkHttp client into the
 * app's external downloads folder, and reports start, progress, failure, completion and end to a
 * DownloadListener built with the notification manager, id and notification builder. run takes the
 * builder from state[0], prepares the notification channel and builder, records the target file on
 * builder.apkFile, calls onStart, then enqueues the request and returns at once. The network
 * callbacks run off the main thread, so every later listener call is posted to the main looper. On
 * each path shown, onEnd is posted right after onComplete or onError.
 */
package app.ui.dialog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.base.https.EasyConfig;
import com.base.https.listener.OnDownloadListener;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.dialog.DownloadListener;
import com.lormedex.ydn.widget.dialog.UpdateDialog;

import org.aspectj.runtime.internal.AroundClosure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载安装包（UpdateDialog.Builder.a() 的方法体，网络检查和存储权限切面放行后执行）：
 * 进度同时显示在弹框和通知栏，下载完成后安装
 */
public class UpdateDownloadTask extends AroundClosure {

    /**
     * State is read by position in run: the builder, then the join point.
     */
    public UpdateDownloadTask(Object[] state) {
        super(state);
    }

    /**
     * The args array is not read; everything comes from the captured state, and the return value
     * is always null.
     */
    @Override
    public Object run(Object[] args) {
        UpdateDialog.Builder builder = (UpdateDialog.Builder) this.state[0];
        Context context = builder.getContext();
        NotificationManager manager = ContextCompat.getSystemService(context, NotificationManager.class);
        String channelId = "update";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 下载进度的通知不响铃不震动
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    builder.getString(R.string.update_status_start), NotificationManager.IMPORTANCE_LOW));
        }
        // The app's uid stays the same across downloads, so every notification posted with this id
        // targets one entry.
        int notificationId = context.getApplicationInfo().uid;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(builder.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_launcher)
                .setOnlyAlertOnce(true);
        // 安装包放在应用的下载目录（FileProvider 的 external-files-path）
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                builder.getString(R.string.app_name) + ".apk");
        // Stored before the request goes out, so the builder holds the path even when the download
        // later fails.
        builder.apkFile = file;
        OnDownloadListener listener = new DownloadListener(builder, manager, notificationId, notificationBuilder);
        // The listener touches views, so every callback is posted to the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // Called directly rather than posted, so it runs on the calling thread before any network
        // callback can post anything.
        listener.onStart(file);
        Request request = new Request.Builder().url(builder.downloadUrl).build();
        // enqueue returns immediately and the callbacks arrive later on an OkHttp worker thread.
        EasyConfig.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    listener.onError(file, e);
                    listener.onEnd(file);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The FileOutputStream is opened in the resource header, so any existing file is
                // truncated before the status check. Both the body and the stream close on every
                // exit from the block.
                try (ResponseBody body = response.body(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length.
                    long totalLength = body.contentLength();
                    long writeLength = 0;
                    int lastProgress = -1;
                    InputStream in = body.byteStream();
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        writeLength += read;
                        // An unknown length (-1) leaves the progress at 0 until the end.
                        int progress = totalLength > 0 ? (int) (writeLength * 100 / totalLength) : 0;
                        // Posts only when the whole percent changes: a 10 MB body read in
                        // 8192-byte chunks takes about 1280 reads but yields at most 101 posts (0
                        // to 100). writeLength is a long, so writeLength * 100 does not overflow
                        // for large files.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            handler.post(() -> listener.onProgress(file, progress));
                        }
                    }
                    // The handler runs posts in order, so completion always lands after every
                    // progress post queued above.
                    handler.post(() -> {
                        listener.onComplete(file);
                        listener.onEnd(file);
                    });
                } catch (IOException e) {
                    // Also catches the IOException thrown for a non-success status or missing
                    // body, so that case reaches onError just like a read failure.
                    handler.post(() -> {
                        listener.onError(file, e);
                        listener.onEnd(file);
                    });
                }
            }
        });
        return null;
    }
}
