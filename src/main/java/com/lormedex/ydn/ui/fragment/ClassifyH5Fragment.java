/*
 * Shows H5 games in a four-column grid, requesting them from YdnApi.h5GameList twenty per page,
 * with pull-to-refresh and load-more. initData sets up the grid and adapter and requests page 1.
 * onRefresh and onLoadMore move the shared page counter and call requestList with mode 2 or 3,
 * whose callback replaces or appends adapter data, closes the matching indicator and rolls page
 * back when a load-more brings nothing. The static openGameInfo builds a portal URL for one game
 * and opens it in GameBrowserViewActivity.
 */
package com.lormedex.ydn.ui.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.H5GameEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.activity.GameBrowserViewActivity;
import com.lormedex.ydn.ui.adapter.GameH5Adapter;

import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.callback.ClassifyH5Listener;
import app.util.text.TextHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassifyH5Fragment extends TitleBarFragment<MActivity>
        implements OnRefreshLoadMoreListener {

    /**
     * Set by ClassifyH5Fragment_ViewBinding and set back to null by its unbind, which is why the
     * callbacks below check mRefreshLayout for null before touching it.
     */
    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public GameH5Adapter gameH5Adapter;
    /**
     * Current page, starting at 1. onLoadMore raises it before the request, and the callback
     * lowers it again after an empty list, a nonzero code or a failure, so the next load-more asks
     * for the same page.
     */
    public int page = 1;

    /**
     * The base comes from the system property ydn.portalhost, or a default, and name is
     * percent-encoded by Uri.encode into the id parameter. With an empty id the URL ends there;
     * otherwise id is encoded into token and the access code stored under Constant.AccessCode into
     * code.
     */
    public static void openGameInfo(ClassifyH5Fragment fragment, String id, String name) {
        String url = "";
        if (TextUtils.isEmpty(id)) {
            url = TextHelper.concat2(System.getProperty("ydn.portalhost", "http://h5.portal.example/") + "pages/h5GameInfo/h5GameInfo?type=1&id=", Uri.encode(name));
        } else {
            final String accessCode = MMKVUtils.get().getString(Constant.AccessCode);
            url = TextHelper.newBuilder5(System.getProperty("ydn.portalhost", "http://h5.portal.example/") + "pages/h5GameInfo/h5GameInfo?type=1&id=", Uri.encode(name), "&token=", Uri.encode(id), "&code=")
                    .append(Uri.encode(accessCode)).toString();
        }
        GameBrowserViewActivity.start(fragment.getContext(), "", url);
    }

    @Override
    public int getLayoutId() {
        return 2131427471;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        TextHelper.addGridDecoration(20,false, rv_item);
        // Four columns against a limit of 20 means a full page adds five rows.
        rv_item.setLayoutManager(new WGridLayoutManager(getContext(), 4));

        gameH5Adapter = new GameH5Adapter(getContext());
        gameH5Adapter.callback = new ClassifyH5Listener(ClassifyH5Fragment.this);
        // RecyclerView rejects a change of stable-id mode once the adapter has observers, so this
        // has to run before setAdapter.
        gameH5Adapter.setHasStableIds(true);
        rv_item.setAdapter(gameH5Adapter);

        requestList(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestList(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestList(3);
    }

    /**
     * mode 1 is the first load from initData, 2 is pull-to-refresh and 3 is load-more; the
     * callback uses it to choose between replace and append and to pick which indicator to close.
     * The body is JSON such as {"page":3,"limit":20}.
     */
    public final void requestList(int mode) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("page", page);
        params.put("limit", 20);

        PostRequest postRequest = EasyHttp.post(this)
                .api(YdnApi.h5GameList)
                .json(params);

        postRequest.request(new HttpCallback(new OnHttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(Object result) {
                JSONObject jsonObject = TextHelper.parseJsonObject(result);

                final int code = jsonObject.getIntValue("code");
                final String msg = jsonObject.getString("msg");

                if (code == 0) {
                    final String listJson = jsonObject.getJSONObject("data").getString("list");
                    final List<H5GameEntity> datas = JSON.parseArray(listJson, H5GameEntity.class);

                    if (mode == 1) {
                        gameH5Adapter.setData(datas);
                    } else if (mode == 2) {
                        gameH5Adapter.setData(datas);
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishRefresh();
                        }
                    } else {
                        // Example: page was 2, onLoadMore made it 3, and the list comes back
                        // empty; page returns to 2 and the footer shows that no more data exists.
                        if (datas == null || datas.size() == 0) {
                            page--;
                            if (null != mRefreshLayout) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            gameH5Adapter.addData(datas);
                            if (null != mRefreshLayout) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                } else {
                    if (mode == 2) {
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishRefresh();
                        }
                    } else if (mode == 3) {
                        page--;
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                    toast(msg);
                }
            }

            @Override
            public void onFail(Exception ex) {
                if (mode == 2) {
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishRefresh();
                    }
                } else if (mode == 3) {
                    page--;
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                toast(ex.getMessage());
            }
        }));
    }
}
