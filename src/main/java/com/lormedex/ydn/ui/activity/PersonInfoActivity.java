/*
 * Shows the user's profile and lets each row open a way to change it. Every onResume runs
 * loadUserInfo, which posts to the user-info endpoint and fills the avatar, nickname, account, sex
 * and age views. It also keeps the birthday and the QQ and WeChat bound flags, which later row
 * clicks pass on. choosePhoto starts an EasyPhotos camera or single-pick album with request code
 * 101, and onActivityResult hands each file returned under that code to Luban for compression,
 * with an upload listener built on this activity. updateUserInfo posts only the fields it is given
 * a value for, then reloads the profile.
 */
package com.lormedex.ydn.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.FileUtils;
import com.lormedex.ydn.helper.GlideEngine;
import com.lormedex.ydn.helper.HttpCallback;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.dialog.CommonItemDialog;
import app.ui.dialog.DatePickerDialog;
import app.ui.listener.AvatarSourceListener;
import app.ui.listener.AvatarUploadListener;
import app.ui.listener.TextFilter;
import app.ui.listener.PersonInfoCallback;
import app.ui.listener.SexSelectListener;
import app.util.text.TextHelper;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

import top.zibin.luban.Luban;

public class PersonInfoActivity extends MActivity {
    public static final int zero = 0;
    @BindView(R.id.rl_head)
    public RelativeLayout rl_head;

    @BindView(R.id.rl_nickname)
    public RelativeLayout rl_nickname;

    @BindView(R.id.rl_account)
    public RelativeLayout rl_account;

    @BindView(R.id.rl_sex)
    public RelativeLayout rl_sex;

    @BindView(R.id.rl_age)
    public RelativeLayout rl_age;

    @BindView(R.id.rl_bind)
    public RelativeLayout rl_bind;

    @BindView(R.id.rl_mobile)
    public RelativeLayout rl_mobile;

    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_nickname)
    public TextView tv_nickname;
    @BindView(R.id.tv_account)
    public TextView tv_account;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    public int sex = 1;
    /**
     * Birthday string from the last successful profile load, handed to the date picker as its
     * starting value; null until the first load succeeds.
     */
    public String birthday;
    /**
     * Set from is_wx and is_qq in loadUserInfo, true only when the server sends 1, and passed as
     * extras to the bind screen.
     */
    public boolean isWechatBound;
    public boolean isQqBound;

    public PersonInfoActivity() {
    }

    @Override
    public void initData() {
        // Routes all seven rows to onClick, which tells them apart by comparing the clicked view
        // with each field.
        setOnClickListener(rl_head, rl_nickname, rl_bind, rl_account, rl_sex, rl_age, rl_mobile);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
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
        // Only successful results are handled; a cancelled picker leaves the screen unchanged.
        if (Activity.RESULT_OK == resultCode) {
            // 101 is the request code choosePhoto passes to start(), so this branch sees only that
            // picker's results.
            if (requestCode == 101) {
                // EasyPhotos returns the picked photos under this extra key; the album branch of
                // choosePhoto limits the pick to one.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    for (Photo photo : photos) {
                        String path = photo.path;
                        showDialog();
                        ArrayList<String> compressPaths = new ArrayList<>();
                        compressPaths.add(path);
                        Luban.Builder builder = Luban.with(this);
                        builder.load(compressPaths);
                        // Luban leaves files under 100 KB uncompressed; larger ones are written,
                        // compressed, into the ydwCompress cache directory, and the trailing slash
                        // makes the path a directory prefix.
                        builder.ignoreBy(100);
                        builder.setTargetDir(FileUtils.crteaCancheFileRoot(AppApplication.instance, "ydwCompress") + "/");
                        builder.filter(TextFilter.INSTANCE);
                        // The listener is built with this activity, so compression results come
                        // back to this screen.
                        builder.setCompressListener(new AvatarUploadListener(this));
                        builder.launch();
                    }
                } else toast("图片格式不支持");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Avatar row: the item list comes from getCameraPhotoEntity and the dialog's listener is
        // built with this activity.
        if (v == rl_head) {
            CommonItemDialog dialog = new CommonItemDialog(this, CommonDataHelper.getInstance().getCameraPhotoEntity(getContext()), 0.3f);
            dialog.listener = new AvatarSourceListener(this);
            dialog.show();
        } else if (v == rl_nickname) {
            Context context = getContext();
            Intent intent = new Intent(context, ReviseNicknameActivity.class);
            // The nickname as shown is passed as the nickName extra; no result is requested, so a
            // change appears through the reload in onResume.
            intent.putExtra("nickName", tv_nickname.getText().toString());
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (v == rl_bind) {
            Context context = getContext();
            Intent intent = new Intent(context, BindAccountActivity.class);
            // Both flags come from the latest loadUserInfo and stay false until a load succeeds.
            intent.putExtra("isBindQQ", isQqBound);
            intent.putExtra("isBindWechat", isWechatBound);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (v == rl_account) {

        } else if (v == rl_sex) {
            CommonItemDialog dialog = new CommonItemDialog(this, CommonDataHelper.getInstance().getSexEntity(getContext()), 0.3f);
            dialog.listener = new SexSelectListener(this);
            dialog.show();
        } else if (v == rl_age) {
            // birthday is whatever the last load stored and may still be null if none has
            // succeeded.
            DatePickerDialog dialog = new DatePickerDialog(getContext(), birthday);
            dialog.resultListener = new PersonInfoCallback(this);
            dialog.show();
        } else if (v == rl_mobile) {
            BindMobileActivity.start(getContext(), "", "");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume fills the screen on first display and refreshes it after
        // returning from the nickname, bind and mobile screens.
        loadUserInfo();
    }

    /**
     * Starts the EasyPhotos picker with request code 101: the camera when isCompress is true, a
     * one-photo album otherwise. Each branch first checks its runtime permission. If the
     * permission is missing, it shows an explanatory tip and requests it, and only the granted
     * callback opens the picker.
     */
    public final void choosePhoto(boolean isCompress) {
        if (isCompress) {
            if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                AlbumBuilder picker = EasyPhotos.createCamera(this, true);
                // The static field is set before start(101) starts the picker.
                Setting.fileProviderAuthority = getPackageName() + ".provider";
                picker.start(101);
            } else {
                showPermissionTopTip(getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc), ContextCompat.getDrawable(this, R.drawable.permission_camera));
                XXPermissions permissionUtils = XXPermissions.with(this);
                permissionUtils.permission(Manifest.permission.CAMERA);
                permissionUtils.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        AlbumBuilder picker = EasyPhotos.createCamera(PersonInfoActivity.this, true);
                        // Same setup as the already-granted path, repeated inside the callback
                        // because the picker may open only after the request returns.
                        Setting.fileProviderAuthority = getPackageName() + ".provider";
                        picker.start(101);

                    }
                });
            }
        } else {
            // The album path needs both storage permissions; isGranted is true only when every
            // listed permission is granted.
            if (XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlbumBuilder picker = EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance());
                picker.setCount(1);
                // These Setting fields are static and shared by every EasyPhotos picker, so they
                // are set again on each start.
                Setting.showPuzzleMenu = false;
                Setting.showCleanMenu = false;
                picker.start(101);
            } else {
                showPermissionTopTip(getString(R.string.permission_storage_title), getString(R.string.permission_storage_desc), ContextCompat.getDrawable(this, R.drawable.permission_storage));
                XXPermissions permissionUtils = XXPermissions.with(this);
                permissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionUtils.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        AlbumBuilder picker = EasyPhotos.createAlbum(PersonInfoActivity.this, false, true, GlideEngine.getInstance());
                        picker.setCount(1);
                        Setting.showPuzzleMenu = false;
                        Setting.showCleanMenu = false;
                        picker.start(101);
                    }
                });
            }

        }
    }

    /**
     * Puts a field in the request only when it has a value: an empty avator or birthday is left
     * out, and a sex of -100 leaves sex out. For example, updateUserInfo("", 2, null) sends just
     * {sex: 2}. On a reply, the server's msg is toasted whatever its code, and the profile is
     * reloaded.
     */
    public final void updateUserInfo(String avator, int sex, String birthday) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(avator)) paramsMap.put("figureurl", avator);
        if (-100 != sex) paramsMap.put("sex", sex);
        if (!TextUtils.isEmpty(birthday)) paramsMap.put("birth", birthday);
        EasyHttp.post(this).api(YdnApi.editUserInfo).json(paramsMap).request(new HttpCallback<Object>(new OnHttpListener<Object>() {

            @Override
            public void onFail(Exception e) {
                Logger.d(e.getMessage());
                toast("当前网络不可用,请检查您的网络连接");
            }

            @Override
            public void onSucceed(Object result) {
                // A reply that fails to parse lands in the catch and shows a generic error toast
                // instead of crashing.
                try {
                    Logger.d(result.toString());
                    JSONObject resB = JSON.parseObject(result.toString());
                    int code = resB.getInteger("code");
                    String msg = resB.getString("msg");
                    toast(msg);
                    loadUserInfo();
                } catch (Exception e) {
                    toast("数据加载异常");
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Fetches the profile. Only a reply with code 0 updates the views and cached fields; any other
     * code just toasts msg.
     */
    public final void loadUserInfo() {
        EasyHttp.post(this).api(YdnApi.userInfo).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }

            @Override
            public void onSucceed(Object result) {
                JSONObject resJB = TextHelper.parseJsonObject(result);
                int code = resJB.getInteger("code");
                String msg = resJB.getString("msg");
                if (code == 0) {
                    JSONObject dataJB = resJB.getJSONObject("data");
                    String avator = dataJB.getString("figureurl");
                    String nickname = dataJB.getString("nickname");
                    String account = dataJB.getString("account");
                    // birthday and the two bound flags are kept on the activity for later row
                    // clicks; the other values only feed the views.
                    birthday = dataJB.getString("birth");
                    long age = dataJB.getLongValue("year");
                    int isMobile = dataJB.getIntValue("is_phone");
                    int isQQ = dataJB.getIntValue("is_qq");
                    int isWx = dataJB.getIntValue("is_wx");
                    // A flag is true only for the value 1; 0, a missing key or any other number
                    // all read as unbound, since getIntValue gives 0 for a missing key.
                    isWechatBound = 1 == isWx;
                    isQqBound = 1 == isQQ;
                    int sex = dataJB.getIntValue("sex");

                    // The circular avatar load is given a placeholder drawable and an error
                    // drawable.
                    CoilHelper.Companion.get().loadImageCircle(iv_head, avator, ContextCompat.getDrawable(getContext(), R.drawable.placeholder_head), ContextCompat.getDrawable(getContext(), R.drawable.image_error));
                    tv_nickname.setText(nickname);
                    tv_account.setText(account);
                    // Only sex 1 shows the first label; 2, 0 or a missing value all show the
                    // second.
                    if (1 == sex)
                        tv_sex.setText("男");
                    else
                        tv_sex.setText("女");
                    // year is read with getLongValue, so a missing key shows 0.
                    tv_age.setText(age + "");
                } else toast(msg);
            }
        }));
    }

}
