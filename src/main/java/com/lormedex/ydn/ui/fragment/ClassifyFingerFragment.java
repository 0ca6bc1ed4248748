/*
 * Shows two linked lists: a menu of finger-game items and a paged list of games below it. initData
 * sets up both adapters and their click listeners, hooks up refresh and load-more for the lower
 * list, and sends a GET for the menu whose reply goes to a FingerListCallback. loadList pages
 * through the lower list for the current menuId, sharing the page counter with onRefresh and
 * onLoadMore.
 */
package com.lormedex.ydn.ui.fragment;

import android.annotation.SuppressLint;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.FingerGameEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.GameFingerAdapter;
import com.lormedex.ydn.ui.adapter.GameFingerItemAdapter;

import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.callback.ClassifyFingerAdapterListener;
import app.ui.callback.ClassifyFingerItemListener;
import app.ui.callback.FingerListCallback;
import app.util.text.TextHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassifyFingerFragment
	extends TitleBarFragment<MActivity>
	implements OnRefreshLoadMoreListener {

	@BindView(R.id.rv_item)
	public WrapRecyclerView          rv_item;
	@BindView(R.id.rv_sub)
	public WrapRecyclerView          rv_sub;
	@BindView(R.id.refreshLayout)
	public SmartRefreshLayout        mRefreshLayout;
	/**
	 * The adapter for the menu list in rv_item.
	 */
	public GameFingerItemAdapter itemAdapter;
	/**
	 * The adapter for the paged game list in rv_sub, filled by loadList.
	 */
	public GameFingerAdapter     subAdapter;
	public int                   page = 1;
	/**
	 * Sent as "menu_id" with every list request; it stays 0 until it is assigned.
	 */
	public int menuId;


	@Override
	public int getLayoutId() {
		return R.layout.fragment_classify_finger;
	}

	@Override
	public void initData() {
		itemAdapter = new GameFingerItemAdapter(getContext());
		itemAdapter.callback = new ClassifyFingerItemListener(this);
		rv_item.setAdapter(itemAdapter);

		subAdapter = new GameFingerAdapter(getContext());

		subAdapter.callback = new ClassifyFingerAdapterListener(this);

		// Stable ids are turned on before the adapter is attached, as RecyclerView requires.
		subAdapter.setHasStableIds(true);
		rv_sub.setAdapter(subAdapter);

		mRefreshLayout.setOnRefreshLoadMoreListener(this);

		// The menu request runs once, after both adapters and the refresh listener are in place.
		EasyHttp.get(this).api(YdnApi.fingerGameItem)
			.request(new HttpCallback<>(new FingerListCallback(this)));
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
	public final void loadList(int loadType) {
		HashMap<String, Object> param = new HashMap<>();
		param.put("page", page);
		param.put("limit", 20);
		// Every list request sends the page, a page size of 20 and the menu id.
		param.put("menu_id", menuId);

		EasyHttp.post(this).api(YdnApi.fingerGameList).json(param)
			.request(new HttpCallback<>(new OnHttpListener<Object>() {

				@SuppressLint("SetTextI18n") @Override public void onSucceed(Object result) {
					JSONObject resBean = TextHelper.parseJsonObject(result);
					int code = resBean.getIntValue("code");
					String msg = resBean.getString("msg");
					if (code == 0) {
						JSONObject data = resBean.getJSONObject("data");
						List<FingerGameEntity> list =
							JSON.parseArray(data.getString("list"), FingerGameEntity.class);
						switch (loadType) {
							case 1:
								// A first load and a refresh pass the parsed list to setData
								// without checking whether it is empty, unlike a load-more.
								subAdapter.setData(list);
								break;
							case 2:
								subAdapter.setData(list);
								if (mRefreshLayout != null) {
									mRefreshLayout.finishRefresh();
								}
								break;
							case 3:
								// An empty load-more moves the page back and marks the footer as
								// having no more data. For example, page 2 moves to 3 and then
								// back to 2.
								if (list == null || list.size() == 0) {
									page--;
									if (mRefreshLayout != null) {
										mRefreshLayout.finishLoadMoreWithNoMoreData();
									}
								} else {
									subAdapter.addData(list);
									if (mRefreshLayout != null) {
										mRefreshLayout.finishLoadMore();
									}
								}

								break;
						}
					} else {
						// A non-zero code finishes the active gesture's indicator and, for a
						// load-more, moves the page back before showing the server message.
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
						toast(msg);

					}
				}

				@Override public void onFail(Exception e) {

					// A transport failure is cleaned up the same way, and then the exception
					// message is shown.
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
					toast(e.getMessage());

				}

			}));
	}
}
