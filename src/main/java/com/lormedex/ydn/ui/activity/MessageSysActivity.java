/*
 * Shows a paged list of system messages from the msgList endpoint with type sys_msg, 20 per page.
 * Unlike the other message lists, initData only wires the adapter and refresh layout, and the
 * first page is requested in onResume, so the list is reloaded from page 1 each time the screen
 * resumes. Pull-to-refresh and load-more set page and call loadMessages, whose callback replaces
 * or appends rows by loadType. It also steps page back when a load-more page is empty or fails.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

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
import com.lormedex.ydn.entity.MessageSysEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.MessageSysAdapter;
import com.lormedex.ydn.widget.StatusLayout;

import java.util.HashMap;
import java.util.List;

import app.status.StatusHost;
import app.ui.listener.MessageItemClickListener;
import app.ui.listener.MessageSysAdapterListener;
import app.ui.listener.MessageSysTabClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The refresh layout calls onRefresh and onLoadMore through OnRefreshLoadMoreListener, and
 * StatusHost reads the status view from getStatusLayout.
 */
public class MessageSysActivity extends MActivity implements OnRefreshLoadMoreListener, StatusHost {

    @BindView(R.id.rv_item)
    public WrapRecyclerView rv_item;
    @BindView(R.id.srl_Layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.statusLayout)
    public StatusLayout statusLayout;

    /**
     * The 1-based page used by the next request; onResume and onRefresh set it to 1, onLoadMore
     * adds one, and the callback can take it back.
     */
    public int page = 1;

    public MessageSysAdapter sysAdapter;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_sys;
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before loadMessages, which reads page while building the request.
        page = 1;
        loadMessages(2);
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // From page 1 this requests page 2; if that page is empty or fails, the callback puts page
        // back to 1.
        page++;
        loadMessages(3);
    }

    @Override
    public void initData() {
        sysAdapter = new MessageSysAdapter(getContext());
        // The adapter listener is given this activity so adapter events reach it.
        sysAdapter.listener = new MessageSysAdapterListener(this);
        sysAdapter.setHasStableIds(true);
        rv_item.setAdapter(sysAdapter);
        // No request is made here; the first load happens in onResume, which runs after this
        // setup.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page means each resume reloads the first page, even after several load-more
        // pages.
        page = 1;
        loadMessages(1);
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }


    //loadType: 1 初次加载，2 下拉刷新，3 加载更多
    public final void loadMessages(final int loadType) {
        // The body asks for type sys_msg at the current page with 20 items per page.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", "sys_msg");
        paramMap.put("page", page);
        paramMap.put("limit", 20);
        //请求数据
        EasyHttp.post(this)
                .api(YdnApi.msgList)
                .json(paramMap)
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(Object result) {
                        // The result is re-encoded and parsed as a JSONObject so code, msg and
                        // data can be read by key.
                        JSONObject responseBody = JSON.parseObject(JSON.toJSONString(result));
                        int code = responseBody.getIntValue("code");
                        String msg = responseBody.getString("msg");
                        // Any code other than 0 goes to the error branch, which finishes
                        // indicators and shows msg.
                        if (code == 0) {
                            JSONObject data = responseBody.getJSONObject("data");
                            String string = data.getString("list");
                            // Null and empty lists are treated alike in every branch below.
                            List<MessageSysEntity> entities = JSON.parseArray(string, MessageSysEntity.class);
                            // On the initial or resume load, an empty reply calls hideStatus and
                            // leaves the adapter as it is; rows replace the data otherwise.
                            if (loadType == 1) {
                                if (entities == null || entities.size() == 0) {
                                    hideStatus();
                                } else {
                                    sysAdapter.setData(entities);
                                    // statusLayout is checked for null first, because this
                                    // callback can run after unbind has cleared the field.
                                    if (statusLayout != null && statusLayout.b())
                                        statusLayout.a();
                                }
                            } else if (loadType == 2) {
                                if (entities == null || entities.size() == 0) {
                                    // An empty refresh clears the adapter so stale rows are not
                                    // left on screen.
                                    sysAdapter.clearData();
                                    hideStatus();
                                } else {
                                    sysAdapter.setData(entities);
                                    if (statusLayout != null && statusLayout.b())
                                        statusLayout.a();
                                }
                                // The pull indicator is finished whether or not rows came back.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else {
                                if (entities == null || entities.size() == 0) {
                                    // An empty page is not counted: page 2 goes back to 1, and the
                                    // footer shows that no more data is available.
                                    page--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Non-empty pages are appended to the rows already loaded.
                                    sysAdapter.addData(entities);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            // Type 1 starts no indicator, so only types 2 and 3 need finishing
                            // here.
                            if (loadType == 2) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                            } else if (loadType == 3) {
                                // The failed page is given back so the next load-more requests it
                                // again.
                                page--;
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                            // The retry listener is constructed with this activity and the
                            // loadType of the failed call.
                            setRetryListener(new MessageSysTabClickListener(MessageSysActivity.this, loadType));
                            toast(msg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure toasts the exception message, then repeats the
                        // non-zero-code cleanup with a different retry listener class.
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
                        setRetryListener(new MessageItemClickListener(MessageSysActivity.this, loadType));
                    }
                }));
    }
}
