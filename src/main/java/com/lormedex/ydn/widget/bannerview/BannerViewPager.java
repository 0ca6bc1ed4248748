/*
 * Builds a banner from a ViewPager2 with a dot indicator overlaid at the bottom center, and drives
 * paging, looping and auto-scroll. create() moves adapter into bannerAdapter, registers the page
 * callback and builds the page transformers from pageManager's config. On each page change,
 * ViewPager2 positions are converted to data positions, written into the shared indicator style
 * and passed on to pageChangeListener. Auto-scroll is one runnable posted on a main-thread
 * handler. startLoop always clears any pending post first, and attach, detach and lifecycle events
 * start or stop it.
 */
package com.lormedex.ydn.widget.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.lormedex.ydn.widget.bannerview.indicator.IndicatorView;
import com.lormedex.ydn.widget.bannerview.indicator.base.BaseIndicatorView;

import java.util.List;

import app.banner.BaseBannerAdapter;
import app.banner.BannerAutoScroller;
import app.banner.config.BannerConfig;
import app.banner.config.BannerPageManager;
import app.banner.util.BannerUtils;

/**
 * 轮播控件：ViewPager2 加底部的圆点指示器。先在 pageManager.getConfig() 中设置参数、给 adapter 赋值，
 * 再调用 create() 装配；数据由 BannerDataUpdater 放入。可循环、自动轮播，注册到页面 Lifecycle 后随页面暂停和恢复轮播
 */
public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {

    /** 页面样式：两侧页重叠 */
    public static final int PAGE_STYLE_OVERLAP = 4;
    /** 页面样式：两侧页缩小 */
    public static final int PAGE_STYLE_SCALE = 8;

    /**
     * Added first in the constructor, so the indicator added after it draws on top.
     */
    public final ViewPager2 viewPager;
    public final BaseIndicatorView indicatorView;
    /**
     * Holds the config read by create(), startLoop and the auto-play and loop accessors, plus the
     * transformer list that is set on the pager.
     */
    public final BannerPageManager pageManager = new BannerPageManager();
    /**
     * Main-looper handler for the auto-scroll runnable. stopLoop removes posts by identity, so
     * this same runnable instance must always be the one posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable loopRunnable = new BannerAutoScroller(this);

    /** 待装配的适配器，create() 时装入 */
    public BaseBannerAdapter<T> adapter;
    /** 正在使用的适配器 */
    public BaseBannerAdapter<T> bannerAdapter;

    /** 所在页面的生命周期；页面未恢复时不开始轮播 */
    public Lifecycle lifecycle;

    /** 当前页在数据中的位置 */
    public int currentPosition;

    /** 页面切换回调，位置为数据中的位置 */
    public ViewPager2.OnPageChangeCallback pageChangeListener;

    /**
     * Registered once per create(). It converts every ViewPager2 position to a data position
     * before pageChangeListener sees it.
     */
    public final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // After refreshIndicator, the indicator holds this same style object, so writing
            // currentPosition here and then notifying redraws the dot for the new page.
            currentPosition = realPosition(position);
            pageManager.getConfig().indicatorStyle.currentPosition = currentPosition;
            indicatorView.notifyDataChanged();
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(currentPosition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = BannerUtils.dpToPx(10);
        addView(indicatorView, params);
    }

    public boolean isAutoPlay() {
        return pageManager.getConfig().autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        pageManager.getConfig().autoPlay = autoPlay;
    }

    public boolean isCanLoop() {
        return pageManager.getConfig().infiniteLoop;
    }

    public void setCanLoop(boolean canLoop) {
        pageManager.getConfig().infiniteLoop = canLoop;
    }

    /**
     * 按当前参数装配：装入 adapter，设置两侧露出的宽度、页间距和页面样式
     */
    public void create() {
        // create() needs adapter to be set, because it is dereferenced right away. Calling
        // create() again replaces the adapter and resets the data position to 0.
        BannerConfig config = pageManager.getConfig();
        bannerAdapter = adapter;
        bannerAdapter.infiniteLoop = config.infiniteLoop;
        currentPosition = 0;
        viewPager.setAdapter(bannerAdapter);
        // Unregistering first stops repeated create() calls from registering the callback twice,
        // which would deliver every page event twice.
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        // -1000 表示未设置；设置后两侧留出 露出宽度 + 页间距，让相邻页显示在留白中
        if (config.leftOffset != -1000 || config.rightOffset != -1000) {
            // Child 0 is ViewPager2's internal RecyclerView, and padding it makes room for
            // neighboring pages. Example: leftOffset 40 and pageMarginPx 10 give 50px of left
            // padding; a negative sum is clamped to 0.
            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            int left = Math.max(0, config.leftOffset + config.pageMarginPx);
            int right = Math.max(0, config.rightOffset + config.pageMarginPx);
            recyclerView.setPadding(left, 0, right, 0);
            // Without this, pages would be clipped at the padding and the side pages would not
            // show.
            recyclerView.setClipToPadding(false);
        }

        if (pageManager.marginTransformer != null) {
            // Removes the margin transformer from an earlier create() so that margins do not stack
            // across repeated calls.
            pageManager.transformers.removeTransformer(pageManager.marginTransformer);
        }
        pageManager.marginTransformer = new MarginPageTransformer(config.pageMarginPx);
        pageManager.transformers.addTransformer(pageManager.marginTransformer);
        // Any other transformType keeps only the margin transformer.
        if (config.transformType == PAGE_STYLE_OVERLAP) {
            pageManager.applyTransformer(true, config.minScale);
        } else if (config.transformType == PAGE_STYLE_SCALE) {
            pageManager.applyTransformer(false, config.minScale);
        }
        viewPager.setPageTransformer(pageManager.transformers);
        // This only starts auto-scroll if the adapter already holds more than one item; otherwise
        // startLoop does nothing.
        startLoop();
    }

    /**
     * 切到数据中的第 item 页；还没有数据时记下，数据放入后由 resetCurrentItem 切过去
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Stored even when the pager cannot move yet, so it always holds the requested data
        // position.
        currentPosition = item;
        if (bannerAdapter != null && isCanLoop() && bannerAdapter.getDataCount() > 1) {
            int current = viewPager.getCurrentItem();
            // Moves within the current cycle of virtual pages: subtracting the current page's data
            // position gives the start of the cycle. Example: with 3 items, current page 500 and
            // data position 2, item 1 goes to page 499.
            viewPager.setCurrentItem(current - realPosition(current) + item, smoothScroll);
        } else {
            // Without looping, or with at most one item, ViewPager2 positions equal data
            // positions.
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }

    /**
     * 数据更换后直接（无动画）定位到数据中的第 item 页。循环时从虚拟页中段开始，两个方向都能滑
     */
    public void resetCurrentItem(int item) {
        // Requires bannerAdapter, so this must run after create(). A count of 0 or 1 takes the
        // else branch.
        int count = bannerAdapter.getDataCount();
        if (isCanLoop() && count > 1) {
            // 500 - 500 % count is the largest multiple of count not above 500, so the start is
            // aligned to whole cycles. Example: count 3 gives 498 + item, and item 2 lands on page
            // 500.
            viewPager.setCurrentItem(500 - 500 % count + item, false);
        } else {
            viewPager.setCurrentItem(item, false);
        }
    }

    /**
     * 按新数据更新指示器的圆点个数
     */
    public void refreshIndicator(List data) {
        // Only the dot count changes here. The style object itself is handed to the indicator, and
        // onPageSelected later updates it in place.
        pageManager.getConfig().indicatorStyle.pearls = data.size();
        indicatorView.setIndicatorOptions(pageManager.getConfig().indicatorStyle);
        indicatorView.initDrawer();
    }

    /**
     * 开启自动轮播；未开启自动播放或不足两页时不轮播
     */
    public void startLoop() {
        // Clearing first keeps at most one post pending, even when create, attach and ON_RESUME
        // call this in a row.
        stopLoop();
        if (isAutoPlay() && bannerAdapter != null && bannerAdapter.getDataCount() > 1) {
            // postDelayed takes interval in milliseconds.
            handler.postDelayed(loopRunnable, pageManager.getConfig().interval);
        }
    }

    public void stopLoop() {
        handler.removeCallbacks(loopRunnable);
    }

    private int realPosition(int position) {
        return BannerUtils.getRealPosition(position, bannerAdapter == null ? 0 : bannerAdapter.getDataCount());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a lifecycle, attaching always starts the loop. With one, it starts only if the
        // page is already resumed; otherwise ON_RESUME starts it.
        if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so that no scroll is posted for a view that has left the
        // window.
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            // Removes itself on destroy so the lifecycle no longer holds this view.
            source.getLifecycle().removeObserver(this);
        }
    }
}
