/*
 * Builds a game content screen from four lists filled by network requests: a cover flow, a banner,
 * a horizontal feature row and a three-column recommendation grid. initData attaches each adapter
 * to its view with a click callback that holds this fragment. It then sends one GET for the cover
 * flow and three POSTs through loadStoreData with types 1, 2 and 3. Each store response is routed
 * by its type to the banner, the feature adapter or the recommendation adapter. The adapters are
 * created before any request is sent, so a response always finds its target in place.
 */
package com.lormedex.ydn.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.ui.activity.RecommendActivity;
import com.lormedex.ydn.ui.adapter.GameFeatureAdapter;
import com.lormedex.ydn.ui.adapter.GameRecomAdapter;
import com.lormedex.ydn.ui.adapter.GuessLikeAdapter;
import com.lormedex.ydn.widget.StatusLayout;
import com.lormedex.ydn.widget.recycleview.RecyclerCoverFlow;

import java.util.List;

import app.status.StatusHost;
import app.ui.adapter.item.GameBannerAdapter;
import app.ui.callback.BannerClickListener;
import app.ui.callback.CoverFlowSingletonListener;
import app.ui.callback.GameFeatureClickListener;
import app.ui.callback.GameHotListener;
import app.ui.callback.GameRecomListener;
import app.ui.callback.GuessLikeClickListener;
import app.util.text.TextHelper;

public class GameHotFragment extends TitleBarFragment<MActivity> implements StatusHost {

    /**
     * Feeds the cover flow cf_view. Its item clicks go to a GuessLikeClickListener built with this
     * fragment.
     */
    public GuessLikeAdapter guessLikeAdapter;
    /** 游戏特色适配器 */
    public GameFeatureAdapter featureAdapter;
    /** 推荐 */
    public GameRecomAdapter recomAdapter;

    /**
     * These view fields are set by GameHotFragment_ViewBinding and nulled by its unbind, so they
     * are usable only between binding and unbind.
     */
    @BindView(R.id.banner_view)
    public Banner banner_view;
    @BindView(R.id.cf_view)
    public RecyclerCoverFlow cf_view;
    @BindView(R.id.rv_featured)
    public WrapRecyclerView rv_featured;
    @BindView(R.id.rv_recommend)
    public WrapRecyclerView rv_recommend;
    @BindView(R.id.tv_more)
    public TextView tv_more;

    @Override
    public int getLayoutId() {
        return 2131427483;
    }

    @Override
    public void initData() {
        getBundle().getInt("menu_id", 0);

        // Routes taps on tv_more to this fragment's onClick.
        setOnClickListener(tv_more);

        guessLikeAdapter = new GuessLikeAdapter(getContext());
        guessLikeAdapter.listener = new GuessLikeClickListener(this);

        // Turns off nested scrolling so the cover flow's scrolls are not passed up to a scrolling
        // parent.
        cf_view.setNestedScrollingEnabled(false);
        // Stable ids are set before setAdapter because RecyclerView.Adapter.setHasStableIds throws
        // once the adapter has registered observers. The same order is kept for the other two
        // adapters.
        guessLikeAdapter.setHasStableIds(true);
        cf_view.setAdapter(guessLikeAdapter);
        // Every cover flow selection is reported to the one shared CoverFlowSingletonListener
        // instance.
        cf_view.getCoverFlowLayoutManager().selectedListener = CoverFlowSingletonListener.INSTANCE;

        // 游戏特色右边一行适配器
        rv_featured.setLayoutManager(new WLinearLayoutManager(getContext(), 0, false));
        featureAdapter = new GameFeatureAdapter(getContext());
        featureAdapter.callback = new GameFeatureClickListener(this);
        featureAdapter.setHasStableIds(true);
        rv_featured.setAdapter(featureAdapter);

        // 推荐
        recomAdapter = new GameRecomAdapter(getContext());
        recomAdapter.callback = new GameRecomListener(this);
        // The grid spacing decoration is added before the layout manager and adapter are attached.
        TextHelper.addGridDecoration(30, false, rv_recommend);

        // Lays the recommendations out in three columns.
        rv_recommend.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        recomAdapter.setHasStableIds(true);
        rv_recommend.setAdapter(recomAdapter);

        //猜你喜欢
        String url = YdnApi.guessLike;
        // The cover flow list is fetched with GET, and its result is handled by a GameHotListener
        // built with this fragment.
        EasyHttp.get(this).api(url).request(new HttpCallback<Object>(new GameHotListener(this)));

        // The three loads are independent and can finish in any order. Each one writes only to the
        // view or adapter chosen by its own type.
        loadStoreData(1);
        loadStoreData(2);
        loadStoreData(3);
    }

    /**
     * 加载店铺数据
     *
     * @param type  店铺类型 1-Banner 2-游戏特色 3-推荐
     */
    public final void loadStoreData(int type) {
        // The type number is appended to the base address as text, so type 2 posts to storeData
        // followed by "2".
        String url = YdnApi.storeData + type;
        EasyHttp.post(this).api(url).request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object result) {
                JSONObject object = TextHelper.parseJsonObject(result);
                int code = object.getIntValue("code");
                String msg = object.getString("msg");
                // Code 0 marks success, and the data field is then parsed as a list of GameEntity.
                // A type other than 1, 2 or 3 is parsed and then ignored.
                if (code == 0) {
                    List<GameEntity> datas = JSON.parseArray(object.getString("data"), GameEntity.class);
                    if (1 == type) {
                        GameBannerAdapter mBannerAdapter = new GameBannerAdapter(datas, getContext());
                        // Each successful type 1 response builds a new banner adapter.
                        // addBannerLifecycleObserver ties the banner to this fragment's lifecycle,
                        // and a RectangleIndicator and a BannerClickListener are attached in the
                        // same call chain.
                        banner_view.setAdapter(mBannerAdapter).addBannerLifecycleObserver(GameHotFragment.this).setIndicator(new RectangleIndicator(getContext())).setIndicatorGravity(2).setOnBannerListener(new BannerClickListener(GameHotFragment.this));
                    } else if (2 == type) {
                        //加载游戏特色
                        featureAdapter.setData(datas);
                    } else if (3 == type) {
                        //推荐
                        recomAdapter.setData(datas);
                    }
                } else {
                    // Any nonzero code shows the server's msg, and the views are left as they
                    // were.
                    toast(msg);
                }
            }

            @Override
            public void onFail(Exception e) {
                // A transport failure shows the exception message as a toast.
                toast(e.getMessage());
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == tv_more) {
            Context context = getContext();
            Intent intent = new Intent(context, RecommendActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

    }

    @Override
    public StatusLayout getStatusLayout() {
        return null;
    }


}
