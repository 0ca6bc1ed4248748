/*
 * Shows a list of image strings as full-screen swipeable pages. The static start method packs the
 * list and start index into a Bundle, and initData reads them back and closes at once if the list
 * is empty. For a multi-image list it adds either a dot indicator or a text counter, depending on
 * how many images there are. It then jumps to the requested index. Tapping any image closes the
 * screen, and the page-change listener keeps the text counter current.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.BaseAdapter;
import com.base.RecyclerPagerAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.ui.adapter.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.annotation.MethodMarker;
import app.annotation.DebugLog;
import app.ui.listener.ImagePreviewCloseListener;

import me.relex.circleindicator.CircleIndicator;

public final class ImagePreviewActivity extends MActivity implements ViewPager.OnPageChangeListener, BaseAdapter.OnItemClickListener {

    public ViewPager viewPager;
    public RelativeLayout closeButton;
    public CircleIndicator indicator;
    public ImagePreviewAdapter adapter;
    public TextView pageCountText;

    @MethodMarker
    @DebugLog
    public static void start(Context context, List<String> images, int index) {
        Bundle bundle = new Bundle();
        // The list must be an ArrayList at runtime, because it is cast before being stored in the
        // Bundle.
        bundle.putStringArrayList("picPreview", (ArrayList<String>) images);
        bundle.putInt("picIndex", index);
        Intent intent;
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent = new Intent(context, ImagePreviewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(context, ImagePreviewActivity.class);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    public void initView() {
        this.viewPager = findViewById(R.id.viewPager);
        this.closeButton = findViewById(R.id.closeButton);
        this.indicator = findViewById(R.id.indicator);
        this.pageCountText = findViewById(R.id.pageCountText);
    }

    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void initData() {
        this.closeButton.setOnClickListener(new ImagePreviewCloseListener(this));
        ArrayList<String> images = getStringArrayList("picPreview");
        // A null or empty list has nothing to show, so the screen finishes before any adapter is
        // created.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }

        this.adapter = new ImagePreviewAdapter(this);
        this.adapter.setData(images);
        this.adapter.setOnItemClickListener(this);
        this.viewPager.setAdapter(new RecyclerPagerAdapter(this.adapter));

        // 是否不显示 ViewPager 指示器
        if (images.size() == 1) {
            return;
        }

        // 如果是大于 N 张图片就不使用指示器
        if (images.size() < 10) {
            this.indicator.setVisibility(View.VISIBLE);
            // 将指示器绑定到 ViewPager
            this.indicator.setViewPager(this.viewPager);
        } else {
            this.pageCountText.setVisibility(View.VISIBLE);
            // 给 ViewPager 添加页改变回调
            this.viewPager.addOnPageChangeListener(this);
        }

        // 设置当前需要显示的图片下标
        int index = getInt("picIndex");
        // Only the upper bound is checked. With index 2 of 12 images the pager moves to page 2 and
        // the counter reads "3/12".
        if (index < images.size()) {
            // 切换到需要显示的图片
            this.viewPager.setCurrentItem(index);
            // Called directly so the counter is filled even when the pager reports no change, such
            // as index 0, which is already current.
            onPageSelected(index);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so one is added for display, and the total comes from the
        // adapter's item count.
        this.pageCountText.setText((position + 1) + "/" + this.adapter.getItemCount());
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Skips repeat taps that arrive while the screen is already closing.
        if (isFinishing()) {
            return;
        }

        finish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is only added in the ten-or-more branch; removing it when it was never
        // added leaves the pager unchanged.
        this.viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
