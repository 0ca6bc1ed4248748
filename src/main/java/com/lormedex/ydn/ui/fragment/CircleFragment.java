/*
 * Shows a paged list of posts for one game, filtered by the game id, game type, order type and
 * sort passed to newInstance. initData reads those values back from the arguments and then
 * requests page 1, and refresh and load-more share the same page counter. Each reply decides
 * whether the status layout is hidden. When a request is rejected or fails, a retry listener is
 * set up with the load type that failed.
 */
package com.lormedex.ydn.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.CircleAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.status.StatusHost;
import app.ui.callback.CircleAdapterListener;
import app.ui.callback.CircleItemClickListener;
import app.ui.callback.CircleItemTapListener;
import app.util.text.TextHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CircleFragment
	extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener, StatusHost {

	/**
	 * The game type used when the arguments hold no "gameType".
	 */
	public static final int DEFAULT_VALUE = 0;
	@BindView(com.lormedex.ydn.R.id.rv_circle)
	public  WrapRecyclerView    rv_circle;
	@BindView(com.lormedex.ydn.R.id.refreshLayout)
	public  SmartRefreshLayout  mRefreshLayout;
	@BindView(com.lormedex.ydn.R.id.status_layout)
	public  StatusLayout        statusLayout;
	public  CircleAdapter       adapter;
	public  int                 page = 1;
	public  String              gameId, sort,orderType;
	public  int                 gameType;


	/**
	 * The values are kept in the argument bundle, so they come back when the fragment is
	 * recreated. initData reads them again under the same keys.
	 */
	public static CircleFragment newInstance(String gameId, int gameType, String orderType, String sort) {
		Bundle bundle = new Bundle();
		bundle.putString("gameId", gameId);
		bundle.putInt("gameType", gameType);
		bundle.putString("orderType", orderType);
		bundle.putString("sort", sort);
		CircleFragment fragment = new CircleFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public StatusLayout getStatusLayout() {
		return statusLayout;
	}

	@Override
	public int getLayoutId() {
		return com.lormedex.ydn.R.layout.fragment_circle;
	}

	@Override
	public ImmersionBar getStatusBarConfig() {
		// Sets a white status bar with dark icons.
		return ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true);
	}

	@Override
	public void initData() {
		// The arguments must be read before the first loadList call, because every request sends
		// these four values.
		gameId = getBundle().getString("gameId");
		sort = getBundle().getString("sort");
		gameType = getBundle().getInt("gameType", DEFAULT_VALUE);
		orderType = getBundle().getString("orderType");
		
		mRefreshLayout.setOnRefreshLoadMoreListener(this);
		adapter = new CircleAdapter(getContext());
		adapter.onItemClickListener = new CircleAdapterListener(this);
		adapter.setHasStableIds(true);
		
		rv_circle.setAdapter(adapter);
		
		loadList(1);
		
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		loadList(2);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		page++;
		loadList(3);
	}


	// loadType: 1 initial load, 2 refresh, 3 load more
	public final void loadList(final int loadType) {
		HashMap<String, Object> param = new HashMap<>();
		param.put("gameId", gameId);
		param.put("sort", sort);
		param.put("gameType", gameType);
		param.put("orderType",orderType);
		param.put("page", page);
		// Every request sends the filters and the current page, with a page size of 20.
		param.put("limit", 20);

		EasyHttp.post(this).api(YdnApi.gamePostList).json(param)
			.request(new HttpCallback<>(new OnHttpListener<Object>() {

				@SuppressLint("SetTextI18n") @Override public void onSucceed(Object result) {
					JSONObject res_bean = TextHelper.parseJsonObject(result);
					int code = res_bean.getIntValue("code");
					String msg = res_bean.getString("msg");
					if (code == 0) {
						JSONObject data = res_bean.getJSONObject("data");
						List<CircleEntity> list = JSON.parseArray(data.getString("list"), CircleEntity.class);
						switch (loadType) {
							case 1:
								// For an empty first load, the adapter is left as it is and
								// hideStatus() is called.
								if (list == null || list.size() == 0) {
									hideStatus();
								} else {
									adapter.setData(list);
									// Once rows exist, the status layout is hidden, but only if it
									// is currently showing.
									if (statusLayout.isShow()) {
										statusLayout.hide();
									}
								}
								break;
							case 2:
								if (list == null || list.size() == 0) {
									adapter.clearData();
									hideStatus();
								} else {
									adapter.setData(list);
									if (statusLayout.isShow()) {
										statusLayout.hide();
									}
								}
								// A refresh is finished whether the reply had rows or not.
								if (mRefreshLayout != null) {
									mRefreshLayout.finishRefresh();
								}
								break;
							case 3:
								// An empty load-more moves the page back, so the same page is
								// asked for next time, and the footer is marked as having no more
								// data.
								if (list == null || list.size() == 0) {
									page--;
									if (mRefreshLayout != null) {
										mRefreshLayout.finishLoadMoreWithNoMoreData();
									}
								} else {
									adapter.addData(list);
									if (mRefreshLayout != null) {
										mRefreshLayout.finishLoadMore();
									}
								}

								break;
						}
					} else {
						// A non-zero code finishes only the indicator of the gesture that started
						// the load, and moves the page back for a load-more. A first load (type 1)
						// has no indicator to finish.
						if (loadType == 2) {
							if (mRefreshLayout != null) {
								mRefreshLayout.finishRefresh();
							}
						} else if (loadType == 3) {
							page--;
							if (mRefreshLayout != null) {
								mRefreshLayout.finishLoadMore();
							}
						}
						// The retry listener is given this fragment and the failing loadType.
						setRetryListener(new CircleItemClickListener(CircleFragment.this, loadType));
						toast(msg);

					}
				}

				// A transport failure is handled like a rejected reply, except that it shows the
				// exception message and uses a CircleItemTapListener.
				@Override public void onFail(Exception e) {
					toast(e.getMessage());
					if (loadType == 2) {
						if (mRefreshLayout != null) {
							mRefreshLayout.finishRefresh();
						}
					} else if (loadType == 3) {
						page--;
						if (mRefreshLayout != null) {
							mRefreshLayout.finishLoadMore();
						}
					}
					setRetryListener(new CircleItemTapListener(CircleFragment.this,loadType));
				}

			}));

	}
}
