/*
 * Loads a paged two-column grid of products from the server, supports pull-to-refresh and
 * load-more on it, and shows a banner that opens a membership screen or the login screen. initData
 * wires up the refresh layout, the grid and the adapter, registers the fragment with ConnectHelper
 * and then requests page 1. onRefresh and onLoadMore change the shared page counter before they
 * call loadList, and loadList reverses that change when a load-more brings nothing back or fails.
 * showQueueDialog reads logoUrl and clusterId when the queue dialog opens.
 */
package com.lormedex.ydn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.activity.BigMemberActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.adapter.BigMemberAdapter;

import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.callback.BigMemberClickListener;
import app.ui.callback.OpenGgCallback;
import app.ui.dialog.LineUpCallback;
import app.ui.dialog.LineUpDialog;
import app.util.text.TextHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BigMemberFragment
	extends TitleBarFragment<MActivity> implements OnRefreshLoadMoreListener, ConnectHelper.ConnectCallBack {

	@BindView(R.id.recycleview)
	public WrapRecyclerView      recycleview;
	@BindView(R.id.refreshLayout)
	public SmartRefreshLayout    mRefreshLayout;
	@BindView(R.id.rl_open_vip)
	public RelativeLayout        rl_open_vip;
	public BigMemberAdapter adapter;
	public int              page = 1;

	/**
	 * Posts the item's product_id together with a fixed "hours" value of the string "4". The reply
	 * goes to an OpenGgCallback for the fragment, wrapped in HttpCallback.
	 */
	public static void launchSuperGroup(BigMemberFragment fragment, BigMemberEntity item) {
		HashMap<String, Object> param = new HashMap<>();
		param.put("product_id", item.getProduct_id());
		param.put("hours", "4");
		((PostRequest) EasyHttp.post(fragment).api(YdnApi.launchSuperGroup).json(param))
			.request(new HttpCallback<>(new OpenGgCallback(fragment)));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_bigmember;
	}

	@Override
	public void initData() {

		mRefreshLayout.setOnRefreshLoadMoreListener(this);
		// The item spacing decoration goes on before the two-column layout manager and the adapter
		// are set.
		TextHelper.addGridDecoration(25, false, recycleview);
		WGridLayoutManager gridLayoutManager = new WGridLayoutManager(getContext(), 2);
		recycleview.setLayoutManager(gridLayoutManager);
		adapter = new BigMemberAdapter(getContext());
		adapter.memberListener = new BigMemberClickListener(this);

		// This must run before setAdapter, because RecyclerView refuses to change stable-id mode
		// once the adapter has observers.
		adapter.setHasStableIds(true);

		recycleview.setAdapter(adapter);

		setOnClickListener(rl_open_vip);
		// Registers this fragment as the ConnectHelper callback, so that showQueueDialog calls
		// arrive here.
		ConnectHelper.getInstance().setConnectCallBack(this);
		loadList(1);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		loadList(2);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// The page is advanced before the request is sent, and loadList moves it back on an empty
		// reply or an error. For example, with page 3 shown, page becomes 4; if nothing comes back
		// it returns to 3, so the next load-more asks for page 4 again.
		page++;
		loadList(3);
	}

	// loadType: 1 initial load, 2 refresh, 3 load more
	public final void loadList(int loadType) {
		HashMap<String, Object> param = new HashMap<>();
		param.put("page", page);
		// Every request asks for 20 rows of the current page.
		param.put("limit", 20);

		EasyHttp.post(this).api(YdnApi.getBigMemberProductList).json(param)
			.request(new HttpCallback<>(new OnHttpListener<Object>() {

				@Override public void onSucceed(Object result) {
					Logger.d(result.toString());
					JSONObject res_bean = null;
					try {
						// A missing code or count makes unboxing throw a NullPointerException. Bad
						// JSON also throws, and both cases end in the catch below.
						res_bean = JSON.parseObject(result.toString());
						int code = res_bean.getInteger("code");
						String msg = res_bean.getString("msg");
						if (code == 0) {
							JSONObject data = res_bean.getJSONObject("data");

							int count = data.getInteger("count");
							List<BigMemberEntity> list =
								JSON.parseArray(data.getString("list"), BigMemberEntity.class);
							switch (loadType) {
								case 1:
									// An empty first load leaves the adapter untouched. No refresh
									// indicator needs finishing, because no gesture started this
									// load.
									if (list == null || list.size() == 0) {
										return;
									}
									adapter.setData(list);
									break;
								case 2:
									// Refresh replaces the data when rows came back. An empty
									// reply clears the old list.
									if (list == null || list.size() == 0) {
										adapter.clearData();

										if (mRefreshLayout != null) {
											mRefreshLayout.finishRefresh();
										}
									} else {
										adapter.setData(list);
										if (mRefreshLayout != null) {
											mRefreshLayout.finishRefresh();
										}
									}
									break;
								case 3:
									if (list == null || list.size() == 0) {
										// An empty load-more moves the page back and marks the
										// footer as having no more data.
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
							// Only a load-more moved the page forward, so only that load type
							// moves it back. Both indicators are finished, which stops whichever
							// gesture started the request.
							if (loadType == 3) {
								page--;
							}
							if (mRefreshLayout != null) {
								mRefreshLayout.finishLoadMore();
							}
							mRefreshLayout.finishRefresh();
							toast(msg);

						}
					} catch (Exception e) {
						// A parse error is cleaned up the same way as a non-zero code, but no
						// toast is shown.
						if (loadType == 3) {
							page--;
						}
						if (mRefreshLayout != null) {
							mRefreshLayout.finishLoadMore();
						}
						mRefreshLayout.finishRefresh();
						e.printStackTrace();
					}
				}

				@Override public void onFail(Exception e) {
					toast(e.getMessage());
					// A transport failure also restores the page for a load-more.
					if (loadType == 3) {
						page--;
					}
					if (mRefreshLayout != null) {
						mRefreshLayout.finishLoadMore();
					}
					mRefreshLayout.finishRefresh();
				}

			}));
	}

	@Override
	public void onClick(View v) {
		if (v == rl_open_vip) {
			if (CommonDataHelper.getInstance().isLogin()) {
				Context context = getContext();
				Intent intent = new Intent(context, BigMemberActivity.class);
				// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
				// activity.
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			} else {
				LoginActivity.start(getContext());
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner is hidden only when the user is logged in and the cached member assets report
		// gmember 1. A logout, missing member data or any other value shows it.
		if (CommonDataHelper.getInstance().isLogin()) {

			if (Constant.memberEntity != null && Constant.memberEntity.getAssets() != null) {
				if (1 == Constant.memberEntity.getAssets().getGmember()) {
					rl_open_vip.setVisibility(View.GONE);
				} else {
					rl_open_vip.setVisibility(View.VISIBLE);
				}
			} else {
				rl_open_vip.setVisibility(View.VISIBLE);
			}

		} else {
			rl_open_vip.setVisibility(View.VISIBLE);
		}
	}

	public String logoUrl;
	public String clusterId;

	@Override
	public void showQueueDialog(String queue_id) {
		LineUpDialog builder =
			new LineUpDialog(getContext(), TextUtils.isEmpty(logoUrl) ? System.getProperty("ydn.assethost", "http://img.assets.example/") + "anzhuo/20210715/logo.png" : logoUrl);
		builder.lineUpCallback = (new LineUpCallback() {
			@Override
			public void onShow(BaseDialog dialog) {

				if (dialog != null) {
					dialog.dismiss();
				}

				// The onShow path closes the dialog and opens the VIP center with
				// Constant.MainMemberCallback.
				VipCenterActivity.start(getContext(), 0,
										Constant.MainMemberCallback);
			}

			@Override
			public void onDismiss(BaseDialog dialog) {
				if (dialog != null) {
					dialog.dismiss();
				}

				// The onDismiss path closes the dialog and asks ConnectHelper for clusters again,
				// passing the game id, 2L, the stored clusterId and the queue id this dialog was
				// opened for.
				ConnectHelper.getInstance().getClusters(getAttachActivity(),
														AppConfig.getYdwGameId(),
														2L,
														clusterId, queue_id);

			}

		});
		builder.show();
	}

}
