/*
 * Composes a post tied to a game id and type, with a title, body text and uploaded images, and
 * submits it to the post endpoint. launch passes gameId and gameType as extras, and initData reads
 * them before setting up a three-column grid adapter fed from imagePaths. imagePaths starts as one
 * empty placeholder. Picker results under request code 101 are uploaded directly when they are
 * videos and compressed with Luban first otherwise. uploadImage inserts each returned path just
 * before the last entry. On submit, the non-empty entries become files_path, and PostPostsListener
 * handles the reply.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.UploadImageApi;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.FileUtils;
import com.lormedex.ydn.helper.GlideEngine;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.UploadImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.dialog.CommonItemDialog;
import app.ui.listener.PostCompressListener;
import app.ui.listener.PostImageClickListener;
import app.ui.listener.PostPostsListener;
import app.ui.listener.PostTypeSelectListener;
import app.ui.listener.TextFilter;
import app.util.text.TextHelper;

import top.zibin.luban.Luban;

public class PostPostsActivity extends MActivity {
    /**
     * Passed to the adapter on every change; the empty placeholder from initData starts it, and
     * uploaded server paths are inserted before the last entry.
     */
    public List<String> imagePaths = new ArrayList<>();
    public UploadImageAdapter imageAdapter;
    public static final int zero = 0;

    public PostPostsActivity() {
    }

    @BindView(R.id.et_title)
    public AppCompatEditText et_title;

    @BindView(R.id.et_content)
    public AppCompatEditText et_content;

    @BindView(R.id.rv_photos)
    public WrapRecyclerView rv_photos;

    @BindView(R.id.tv_post)
    public TextView tv_post;

    /**
     * Read from the launch extras; gameType defaults to 0 when absent.
     */
    public String gameId;
    public int gameType;

    @BindView(R.id.rl_close)
    public RelativeLayout rl_close;


    /**
     * Starts this screen with the two extras initData reads; FLAG_ACTIVITY_NEW_TASK is added only
     * for non-Activity contexts, which need it to start an activity.
     */
    public static void launch(Context context, String gameId, int gameType) {
        Intent intent = new Intent(context, PostPostsActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameType", gameType);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        this.gameId = getIntent().getStringExtra("gameId");
        this.gameType = getIntent().getIntExtra("gameType", 0);

        TextHelper.addGridDecoration(20, false, rv_photos);
        rv_photos.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        setOnClickListener(rl_close, tv_post);
        imageAdapter = new UploadImageAdapter(getContext());
        imageAdapter.callback = new PostImageClickListener(this);
        imageAdapter.setHasStableIds(true);
        rv_photos.setAdapter(imageAdapter);

        // The empty string is the placeholder entry; with only this entry, getSelectedImages
        // returns nothing.
        imagePaths.add("");
        imageAdapter.setData(imagePaths);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_posts;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    for (Photo photo : photos) {
                        // Videos skip compression and go straight to uploadImage; every other file
                        // is compressed first, and PostCompressListener, built with this activity,
                        // receives the result.
                        if (photo.type.contains("video")) {
                            showDialog();
                            uploadImage(new File(photo.path));
                        } else {
                            String path = photo.path;
                            showDialog();
                            ArrayList<String> compressPaths = new ArrayList<>();
                            compressPaths.add(path);
                            Luban.Builder builder = Luban.with(this);
                            builder.load(compressPaths);
                            // Luban leaves files under 100 KB as they are; larger ones are
                            // written, compressed, into the ydwCompress cache directory.
                            builder.ignoreBy(100);
                            builder.setTargetDir(FileUtils.crteaCancheFileRoot(AppApplication.instance, "ydwCompress") + "/");
                            builder.filter(TextFilter.INSTANCE);
                            builder.setCompressListener(new PostCompressListener(this));
                            builder.launch();
                        }
                    }
                } else toast("图片格式不支持");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == rl_close) {
            finish();
        } else if (v == tv_post) {
            Editable titleEdt = et_title.getText();
            // Title and body are both required; the first empty one stops the submit with a toast,
            // and nothing is sent.
            if (null == titleEdt || TextUtils.isEmpty(titleEdt)) {
                toast("请写标题");
                return;
            }
            Editable contentEdt = et_content.getText();
            if (null == contentEdt || TextUtils.isEmpty(contentEdt)) {
                toast("写点什么，分享您此刻心情");
                return;
            }
            String title = et_title.getText().toString();
            String content = et_content.getText().toString();
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("game_id", gameId);
            paramsMap.put("game_type", gameType);
            paramsMap.put("title", title);
            paramsMap.put("content", content);
            List<String> paths = getSelectedImages();
            // files_path is sent only when at least one image is present, so a text-only post
            // omits the key.
            if (paths.size() > 0)
                paramsMap.put("files_path", paths);
            EasyHttp.post(this).api(YdnApi.postPosts).json(paramsMap).request(new HttpCallback<Object>(new PostPostsListener(this)));
        }
    }

    /**
     * Returns the adapter's non-empty entries in order. A list of size 0 or 1 yields nothing,
     * since a single entry is taken to be the placeholder; for ["a", "b", ""] the result is ["a",
     * "b"].
     */
    public final List<String> getSelectedImages() {
        List<String> results = new ArrayList<>();
        List<String> images = imageAdapter.getData();
        if (null == images || images.size() <= 1)
            return results;
        else {
            for (int i = 0; i < images.size(); i++) {
                if (TextUtils.isEmpty(images.get(i))) continue;
                results.add(images.get(i));
            }
            return results;
        }
    }

    public final void choosePhoto(boolean isCompress) {
        if (isCompress) {
            AlbumBuilder picker = EasyPhotos.createCamera(this, true);
            Setting.fileProviderAuthority = getPackageName() + ".provider";
            picker.start(101);
        } else {
            AlbumBuilder picker = EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance());
            // The album limit shrinks as the adapter count grows: a count of 4 leaves 6 picks, so
            // count plus picks comes to 10.
            picker.setCount(10 - imageAdapter.getCount());
            Setting.showPuzzleMenu = false;
            Setting.showCleanMenu = false;
            picker.start(101);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showPhotoDialog() {
        CommonItemDialog dialog = new CommonItemDialog(this, CommonDataHelper.getInstance().getCameraPhotoNoTitleEntity(getContext()), 0.3f);
        dialog.listener = new PostTypeSelectListener(this);
        dialog.show();
    }


    /**
     * Uploads one file tagged with the Posts source. With code 0 and a non-empty data path, the
     * path is inserted before the last entry of imagePaths and the adapter is refreshed; for [""],
     * an upload returning "p" gives ["p", ""]. Any other code toasts msg, and the progress dialog
     * is hidden after every outcome.
     */
    public final void uploadImage(File path) {
        EasyHttp.post(this).api(new UploadImageApi()
                .setTofrom("Posts")
                .setImages(path)).request(new HttpCallback<Object>(new OnHttpListener<Object>() {

            @Override
            public void onFail(Exception e) {
                Logger.d(e.getMessage());
                hideDialog();
                toast("当前网络不可用,请检查您的网络连接");
            }

            @Override
            public void onSucceed(Object result) {
                try {
                    Logger.d(result.toString());
                    JSONObject resB = JSON.parseObject(result.toString());
                    int code = resB.getInteger("code");
                    if (code == 0) {
                        String path = resB.getString("data");
                        if (TextUtils.isEmpty(path)) {
                            hideDialog();
                            return;
                        }
                        imagePaths.add(imagePaths.size() - 1, path);
                        imageAdapter.setData(imagePaths);
                    } else {
                        String msg = resB.getString("msg");
                        toast(msg);
                        Logger.d(msg);
                    }
                } catch (Exception e) {
                    hideDialog();
                    toast("数据加载异常");
                    e.printStackTrace();
                }
                hideDialog();
            }
        }));
    }
}
