/*
 * Lets the user file a rights-protection complaint for an order passed in through the intent, with
 * a reason, a description, a handling type and photos. initData fills the header from the entity,
 * seeds the photo grid with one empty slot and draws the type selector, which the two type rows
 * toggle. Photos come from the camera or album picker started with request code 101 and come back
 * through onActivityResult, which hands each one to Luban for compression. Submitting checks both
 * text fields and opens a confirmation dialog that receives the entered texts.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.base.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.RightsProtectionEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.FileUtils;
import com.lormedex.ydn.helper.GlideEngine;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.UploadImageAdapter;

import app.ui.listener.TextFilter;
import app.ui.listener.ImageUploadListener;
import app.ui.listener.ProtectionOptionListener;
import app.ui.listener.RightsImageCompressCallback;
import app.ui.listener.RightsProtectionInput;
import app.ui.dialog.CommonItemDialog;
import app.ui.dialog.ComplaintDialog;

import androidx.core.content.ContextCompat;

import app.util.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class RightsProtectionActivity extends MActivity {
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.tv_order_id)
    public TextView tv_order_id;
    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;
    @BindView(R.id.et_cause)
    public AppCompatEditText et_cause;
    @BindView(R.id.et_des)
    public AppCompatEditText et_des;
    @BindView(R.id.rv_photos)
    public WrapRecyclerView rv_photos;
    @BindView(R.id.ll_type1)
    public LinearLayout ll_type1;
    @BindView(R.id.iv_type1)
    public ImageView iv_type1;
    @BindView(R.id.ll_type2)
    public LinearLayout ll_type2;
    @BindView(R.id.iv_type2)
    public ImageView iv_type2;
    @BindView(R.id.tv_account)
    public TextView tv_account;
    @BindView(R.id.tv_commit)
    public TextView tv_commit;

    /**
     * Handling type the user picked: 1 for the first row, 2 for the second. It starts at 1, and
     * refreshTypeSelection treats any value but 1 as the second row.
     */
    public int selectedType = 1;

    /**
     * Order data read from the "protectionEntity" intent extra in initData. Its order id and title
     * fill the header, and its title is passed to the complaint dialog.
     */
    public RightsProtectionEntity entity;
    public UploadImageAdapter imageAdapter;
    /**
     * Paths shown in the upload grid. initData adds an empty string as the first entry, and
     * getValidPhotos skips empty entries.
     */
    public List<String> photoPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131427420;
    }

    @Override
    public void initData() {
        entity = (RightsProtectionEntity) getIntent().getSerializableExtra("protectionEntity");
        setOnClickListener(tv_commit, ll_type1, ll_type2);
        TextHelper.addGridDecoration(30, false, rv_photos);
        rv_photos.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        imageAdapter = new UploadImageAdapter(getContext());
        imageAdapter.callback = new ImageUploadListener(this);

        tv_order_id.setText(entity.getOrder_id());
        tv_game_name.setText(entity.getTitle());
        imageAdapter.setHasStableIds(true);
        rv_photos.setAdapter(imageAdapter);
        // This empty entry carries no path; it is why a list of size one counts as having no
        // photos in getValidPhotos.
        photoPaths.add("");

        imageAdapter.setData(photoPaths);
        refreshTypeSelection();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 101 are handled, the code both branches of
        // openPicker use; anything else only reaches the superclass.
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                ArrayList<Photo> selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // A null or empty selection skips compression and shows the toast below.
                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    for (Photo photo : selectedPhotos) {
                        String imgPath = photo.path;
                        showDialog();
                        List<String> filePath = new ArrayList<>();
                        filePath.add(imgPath);

                        Luban.Builder builder = Luban.with(this);
                        builder.load(filePath);
                        // Luban leaves files smaller than this threshold, given in kilobytes,
                        // uncompressed.
                        builder.ignoreBy(100);
                        builder.setTargetDir(FileUtils.crteaCancheFileRoot(AppApplication.instance, "ydwCompress") + "/"); // 指定压缩后文件存储位置
                        builder.filter(TextFilter.INSTANCE);
                        // Each photo gets its own builder and its own RightsImageCompressCallback,
                        // which holds this activity and receives the compression result.
                        builder.setCompressListener(new RightsImageCompressCallback(this));
                        builder.launch(); // 启动压缩


                    }
                } else {
                    toast("\u56fe\u7247\u683c\u5f0f\u4e0d\u652f\u6301");
                }
            }
        }
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Submitting needs both the reason and the description to be non-empty; the first empty
        // field shows a toast and stops the submit.
        if (view == tv_commit) {
            Editable reason = et_cause.getText();
            if (reason == null || TextUtils.isEmpty(reason)) {
                toast("\u8bf7\u8f93\u5165\u7ef4\u6743\u539f\u56e0");
                return;
            }
            Editable descrize = et_des.getText();
            if (descrize == null || TextUtils.isEmpty(descrize)) {
                toast("\u8bf7\u63cf\u8ff0\u7ef4\u6743\u539f\u56e0");
                return;
            }
            // Nothing is sent here. The dialog shows the order title, and its submitCallback holds
            // this activity and both Editable texts.
            ComplaintDialog complaintDialog = new ComplaintDialog(getContext(), entity.getTitle());
            complaintDialog.submitCallback = new RightsProtectionInput(this, reason, descrize);
            complaintDialog.show();

        } else if (view == ll_type1) {
            selectedType = 1;
            refreshTypeSelection();
        } else if (view == ll_type2) {
            selectedType = 2;
            refreshTypeSelection();
        }
    }

    /**
     * Returns the non-empty paths in their order. A list of one entry is taken to be the empty
     * slot alone and gives an empty list; for example "", "/a.jpg", "/b.jpg" gives "/a.jpg",
     * "/b.jpg".
     */
    public final List<String> getValidPhotos() {
        List<String> validList = new ArrayList<>();

        if (photoPaths.size() <= 1) {
            return validList;
        }

        for (int i = 0; i < photoPaths.size(); i++) {
            String path = photoPaths.get(i);
            if (!TextUtils.isEmpty(path)) {
                validList.add(path);
            }
        }

        return validList;
    }

    /**
     * Picks the camera when useCamera is true and the album otherwise. The album allows one photo
     * per pick.
     */
    public final void openPicker(boolean useCamera) {
        // request code 101 is handled in onActivityResult
        if (useCamera) {
            AlbumBuilder builder = EasyPhotos.createCamera(this, true);
            // This static is assigned before the camera is launched by start(101). Its value is the
            // package name plus ".provider".
            Setting.fileProviderAuthority = getPackageName() + ".provider";
            builder.start(101);
        } else {
            AlbumBuilder builder = EasyPhotos.createAlbum(
                            this,
                            false,
                            true,
                            GlideEngine.getInstance()
                    );
            builder.setCount(1);
            // These Setting fields are static, so switching the puzzle and clean menus off here
            // also applies to any later picker in the same process.
            Setting.showPuzzleMenu = false;
            Setting.showCleanMenu = false;
            builder.start(101);
        }
    }

    /**
     * Redraws the selector from selectedType. The two icons swap between the same pair of
     * drawables, and tv_account gets the text and background that match the chosen row.
     */
    public final void refreshTypeSelection() {
        if (selectedType == 1) {
            iv_type1.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131165515));
            iv_type2.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131165514));
            tv_account.setText("\u6781\u901f\u9000\u6b3e\uff08\u91d1\u989d20\u5143\u4ee5\u4e0b\u65e0\u9700\u5ba1\u6838\u76f4\u63a5\u5230\u8d26\uff09");
            tv_account.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_in_f1a0b83d_radius_3));
        } else {
            iv_type2.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131165515));
            iv_type1.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131165514));
            tv_account.setText("48\u5c0f\u65f6\u5185\u5b8c\u6210\u5ba1\u6838");
            tv_account.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_in_eb1212_radius_3));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showPhotoSourceDialog() {
        CommonItemDialog dialog = new CommonItemDialog(
                this,
                CommonDataHelper.getInstance().getCameraPhotoEntity(getContext()),
                0.3f
        );
        dialog.listener = new ProtectionOptionListener(this);
        dialog.show();
    }
}
