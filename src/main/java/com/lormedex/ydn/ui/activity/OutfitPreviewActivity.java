/*
 * Full-screen, read-only preview of a saved key layout. start() passes the KeyboardListEntity as a
 * serializable extra. initData reads it back, parses its m_value JSON into KeyMapperEntity items
 * and hands them, with the title and nickname, to PreviewView; the view's preview callback closes
 * this activity. The CustomAdapt methods scale the screen by height, as in the editor.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.KeyMapperEntity;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.widget.createView.PreviewView;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class OutfitPreviewActivity extends MActivity implements CustomAdapt {
    @BindView(2131230759)
    public PreviewView previewView;

    public KeyboardListEntity outfitEntity;
    public String title, nickname;

    public static void start(Context context, KeyboardListEntity entity) {
        Intent intent = new Intent(context, OutfitPreviewActivity.class);
        intent.putExtra("outfitEntity", entity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outfit_preview;
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void initData() {
        outfitEntity = (KeyboardListEntity) getIntent().getSerializableExtra("outfitEntity");
        // Without the extra the view gets no data and no callback, and the screen stays empty.
        if (outfitEntity == null) return;

        title = outfitEntity.getTitle();
        nickname = outfitEntity.getNickname();

        // m_value must be a JSON array of KeyMapperEntity objects; a two-element array gives a
        // list of two. Text that is not valid JSON makes fastjson throw here.
        List<KeyMapperEntity> entityList = JSON.parseArray(outfitEntity.getM_value(), KeyMapperEntity.class);
        previewView.setData(entityList, title, nickname);

        previewView.setPreviewCallback(this::finish);
    }

    @Override
    public void onRightClick(View v) {}

    @Override
    public void onTitleClick(View v) {}

    /**
     * Paired with isBaseOnWidth false, this makes AutoSize use the DensityUtil.screenHeight value
     * as the design height.
     */
    @Override
    public float getSizeInDp() {
        return DensityUtil.screenHeight(getContext());
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


}
