/*
 * Shows a list of entries fetched from the collectionList API, each entry carrying its own inner
 * list, and reloads it whenever the screen resumes. initData must run first: it creates the
 * adapter and the refresh listener that loadList and its callback use. onResume calls loadList(1),
 * and the retry listeners built in the callback are given the same mode, so a retry repeats the
 * same kind of load. Each successful load replaces the adapter contents rather than appending.
 * When the data is missing, empty, or every inner list is empty, the status layout is set instead
 * of the rows.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.CollectGameEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.GameCollectAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.List;

import app.status.StatusHost;
import app.ui.listener.CollectGameItemListener;
import app.ui.listener.CollectItemClick;
import app.ui.listener.CollectRefreshListener;
import app.ui.listener.CollectTabClick;

public class CollectActivity extends MActivity implements StatusHost {
    @BindView(R.id.recycleview)
    public WrapRecyclerView recycleview;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;

    public static final int FIRST_PAGE = 0;
    /**
     * Created in initData; loadList dereferences it without a null check, so a load must not start
     * before initData has run.
     */
    public GameCollectAdapter collectAdapter;


    @Override
    public int getLayoutId() {
        return 2131427374;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void initData() {
        collectAdapter = new GameCollectAdapter(getContext());
        collectAdapter.listener = new CollectGameItemListener(this);
        // Stable ids must be set before setAdapter, because RecyclerView.Adapter refuses to change
        // this flag once it has registered observers.
        collectAdapter.setHasStableIds(true);
        recycleview.setAdapter(collectAdapter);
        mRefreshLayout.setOnRefreshListener(new CollectRefreshListener(this));
        // Only the pull-to-refresh gesture is enabled. The list comes back in one request with no
        // paging.
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens. Mode 1 is used because
        // no refresh animation is running that would need finishing.
        loadList(1);
    }

    /**
     * mode picks how a result is applied. 1 and 2 replace the adapter contents, and 2 also calls
     * finishRefresh() on the refresh layout. 3 only matters on error paths, where finishLoadMore() is called. Any other
     * mode leaves the list untouched on success.
     */
    public final void loadList(int mode) {
        // A new request and callback are built on every call, so the mode captured by the callback
        // is always the one this call was given.
        GetRequest getRequest = EasyHttp.get(this).api(YdnApi.collectionList);
        getRequest.request(new HttpCallback<>(new OnHttpListener<Object>() {

            @Override
            public void onSucceed(Object result) {
                Logger.d(result.toString());
                try {
                    // The response is an envelope with code, msg and data. If "code" is absent,
                    // unboxing getInteger throws, and the catch below reports it as a load error.
                    JSONObject jsonObject = JSON.parseObject(result.toString());
                    int code = (int) jsonObject.getInteger("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        // data is parsed as an array of entries; the branches below treat a null
                        // result the same as an empty one.
                        List<CollectGameEntity> collectGameEntityList = JSON.parseArray(jsonObject.getString("data"), CollectGameEntity.class);
                        if (mode == 1) {
                            // Clearing first means stale rows never survive a reload, even when
                            // the new result ends up on the empty status.
                            collectAdapter.clearData();
                            if (collectGameEntityList != null && collectGameEntityList.size() != 0) {
                                // Only a list where every entry is empty is rejected. For inner
                                // sizes [0, 3], the count of empty entries is 1 of 2, so setData
                                // runs and both entries are shown.
                                if (isAllEmpty(CollectActivity.this, collectGameEntityList)) {
                                    setStatusBackground(2131755222);
                                } else {
                                    collectAdapter.setData(collectGameEntityList);
                                    if (statusLayout.isShow()) {
                                        statusLayout.hide();
                                    }
                                }
                            } else {
                                setStatusBackground(2131755222);
                            }
                        } else if (mode == 2) {
                            collectAdapter.clearData();
                            if (collectGameEntityList != null && collectGameEntityList.size() != 0) {
                                if (isAllEmpty(CollectActivity.this, collectGameEntityList)) {
                                    setStatusBackground(2131755222);
                                } else {
                                    collectAdapter.setData(collectGameEntityList);
                                    if (statusLayout != null && statusLayout.isShow()) {
                                        statusLayout.hide();
                                    }
                                }
                            } else {
                                setStatusBackground(2131755222);
                            }
                            // Runs on every mode-2 success path, whether rows or the empty status
                            // were shown, so the refresh animation always stops.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        }
                    } else {
                        // On a non-zero code, only the indicator that this mode started is
                        // stopped; mode 1 has none to stop.
                        if (mode == 2) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else if (mode == 3) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        // The retry listener keeps the failed mode, and msg from the server is
                        // shown as the toast.
                        setRetryListener(new CollectTabClick(CollectActivity.this, mode));
                        toast(msg);
                    }
                } catch (Exception e) {
                    // Reached by parse errors and a missing code. finishRefresh is called whatever
                    // the mode, and no retry listener is set on this path.
                    toast("数据加载异常");
                    e.printStackTrace();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Network or transport failures land here. As on the non-zero code path, the
                // matching indicator is stopped and a retry listener (CollectItemClick) keeps the
                // mode.
                toast(e.getMessage());
                if (mode == 2) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                } else if (mode == 3) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                setRetryListener(new CollectItemClick(CollectActivity.this, mode));
            }
        }));
    }

    // 所有分类下都没有游戏时返回 true
    public static boolean isAllEmpty(CollectActivity activity, List<CollectGameEntity> collectGameEntityList) {
        // Counts entries whose inner list is null or empty. For [empty, null, 2 items] the count
        // is 2 of 3, so the result is false. An empty outer list gives 0 == 0 and true, but
        // loadList checks the size before calling.
        int temp = 0;
        for (int i = 0; i < collectGameEntityList.size(); i++) {
            CollectGameEntity collectGameEntity = collectGameEntityList.get(i);
            if (collectGameEntity.getList() == null || collectGameEntity.getList().size() == 0) {
                temp++;
            }
        }

        return temp == collectGameEntityList.size();
    }

    /**
     * Title and right-side clicks do nothing on this screen.
     */
    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
