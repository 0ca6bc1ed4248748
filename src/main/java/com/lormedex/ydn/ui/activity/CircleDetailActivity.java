/*
 * Shows one circle post, with its images and author header, above a paged list of comments that is
 * driven by pull-to-refresh and load-more. initData reads the post id from the launching intent,
 * attaches both adapters and the refresh listener, and then requests the post details and the
 * first comment page. A refresh resets page to 1 and reloads both, while a load-more advances page
 * and fetches only comments. Comment responses are handled by loadType. When a load-more fails or
 * returns nothing, page is stepped back, so the next attempt asks for the same page again.
 */
package com.lormedex.ydn.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.EasyHttp;
import com.base.https.listener.OnHttpListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.CirclePostsEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.CircleImageAdapter;
import com.lormedex.ydn.ui.adapter.CirclePostsAdapter;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

import java.util.HashMap;
import java.util.List;

import app.ui.listener.CircleDetailPostsListener;
import app.util.text.TextHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CircleDetailActivity extends MActivity implements OnRefreshLoadMoreListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Body text from the latest successful postInfo response, written just before it is shown in
     * tv_introduction.
     */
    public String content;
    @BindView(2131231168)
    public ImageView iv_head;
    /**
     * Receives the post's image paths, and each successful postInfo response replaces the whole
     * list.
     */
    public CircleImageAdapter imageAdapter;
    @BindView(2131231725)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Pages start at 1. onRefresh() resets page to 1, and onLoadMore() raises it before requesting.
     */
    public int page = 1;
    /**
     * Read once from the "postId" intent extra in initData and sent with both requests; it is null
     * if the extra was absent.
     */
    public String postId;
    /**
     * Comment rows: setData replaces them on the first load and on refresh, and addData appends
     * them on load more.
     */
    public CirclePostsAdapter postsAdapter;
    @BindView(2131231530)
    public RelativeLayout rl_back;
    @BindView(2131231961)
    public LastLineSpaceTextView tv_introduction;
    @BindView(2131232100)
    public TextView tv_time_addr;
    @BindView(2131232122)
    public TextView tv_user_name;

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * Post-decrement helper that lowers page by one and returns the value it had before; for
     * example, page 3 becomes 2 and 3 is returned. The callers ignore that result and use the call
     * only to undo the increment made by onLoadMore.
     */
    public static int decrementPage(CircleDetailActivity circleDetailActivity) {
        int i = circleDetailActivity.page;
        circleDetailActivity.page = i - 1;
        return i;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    /**
     * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added only in that case.
     */
    public static void start(Context context, String postId) {
        Intent intentWithExtra = TextHelper.intentWithExtra(context, CircleDetailActivity.class, "postId", postId);
        if (!(context instanceof Activity)) {
            intentWithExtra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intentWithExtra);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page must be reset before loadComments runs, because the request body reads page at the
        // moment it is built.
        this.page = 1;
        loadPostInfo();
        loadComments(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it, for example from 1 to 2; the callbacks
        // undo this if the load fails or comes back empty.
        this.page++;
        loadComments(3);
    }

    @Override
    public ImmersionBar getStatusBarConfig() {
        return ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true);
    }

    @Override
    public void initData() {
        // Both adapters are created before the requests below are sent, because the callbacks
        // write into them.
        this.postId = getIntent().getStringExtra("postId");
        this.imageAdapter = new CircleImageAdapter(getContext());
        this.imageAdapter.setHasStableIds(true);
        this.postsAdapter = new CirclePostsAdapter(getContext());
        // Item clicks on comment rows go to a CircleDetailPostsListener that holds this activity.
        this.postsAdapter.onItemClickListener = new CircleDetailPostsListener(this);
        this.postsAdapter.setHasStableIds(true);
        ((RecyclerView) findViewById(R.id.rv_image)).setAdapter(this.imageAdapter);
        ((RecyclerView) findViewById(R.id.rv_list)).setAdapter(this.postsAdapter);
        // One listener receives both refresh and load-more events.
        this.mRefreshLayout.setOnRefreshLoadMoreListener(this);
        setOnClickListener(this.rl_back);
        loadPostInfo();
        // The initial fetch uses loadType 1, which neither finishes a refresh nor changes page.
        loadComments(1);
    }

    @Override
    public void onClick(View view) {
        // rl_back is the only view registered for clicks, so every other click is ignored.
        if (view == this.rl_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // loadType: 1 first load, 2 pull to refresh, 3 load more
    public final void loadComments(final int loadType) {
        // The request body holds postId, the current page and a fixed limit of 20 rows, and it is
        // sent as JSON.
        HashMap hashMap = new HashMap();
        hashMap.put("postId", this.postId);
        hashMap.put("page", this.page);
        hashMap.put("limit", 20);
        EasyHttp.post(this).api(YdnApi.commentList).json(hashMap).request(new HttpCallback(new OnHttpListener<Object>() {
            @Override
            public void onFail(Exception exc) {
                CircleDetailActivity.this.toast(exc.getMessage());
                int i = loadType;
                if (i == 2) {
                    SmartRefreshLayout refreshLayout = CircleDetailActivity.this.mRefreshLayout;
                    // mRefreshLayout can be null once the view binding has been cleared, so each
                    // use of it is guarded.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                } else if (i == 3) {
                    CircleDetailActivity.decrementPage(CircleDetailActivity.this);
                    SmartRefreshLayout refreshLayout = CircleDetailActivity.this.mRefreshLayout;
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            @SuppressLint({"SetTextI18n"})
            public void onSucceed(Object obj) {
                JSONObject result = TextHelper.parseJsonObject(obj);
                // Only code 0 counts as success; any other code goes to the else branch below and
                // shows the server's msg.
                int code = result.getIntValue("code");
                String msg = result.getString("msg");
                if (code == 0) {
                    // The comment list is parsed from the JSON string found at data.list into
                    // CirclePostsEntity items.
                    List<CirclePostsEntity> list = JSON.parseArray(result.getJSONObject("data").getString("list"), CirclePostsEntity.class);
                    int i = loadType;
                    if (i == 1) {
                        // An empty first page empties the list.
                        CircleDetailActivity.this.postsAdapter.setData(list);
                    } else if (i == 2) {
                        // A refresh replaces the rows and then stops the spinner.
                        CircleDetailActivity.this.postsAdapter.setData(list);
                        SmartRefreshLayout refreshLayout = CircleDetailActivity.this.mRefreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        // A null or empty page on load more marks the end: page goes back by one
                        // and the layout stops offering more. For example, if page 4 returns
                        // nothing, page returns to 3.
                        if (list != null && list.size() != 0) {
                            CircleDetailActivity.this.postsAdapter.addData(list);
                            SmartRefreshLayout refreshLayout = CircleDetailActivity.this.mRefreshLayout;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            CircleDetailActivity.decrementPage(CircleDetailActivity.this);
                            SmartRefreshLayout refreshLayout = CircleDetailActivity.this.mRefreshLayout;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                } else {
                    // A non-zero code gets the same cleanup as onFail for types 2 and 3, followed
                    // by a toast of the server's msg.
                    int i = loadType;
                    if (i == 2) {
                        SmartRefreshLayout refreshLayout = CircleDetailActivity.this.mRefreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    } else if (i == 3) {
                        CircleDetailActivity.decrementPage(CircleDetailActivity.this);
                        SmartRefreshLayout refreshLayout = CircleDetailActivity.this.mRefreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    CircleDetailActivity.this.toast(msg);
                }
            }
        }));
    }

    /**
     * Fetches the post header and fills in the name, the time and area line, the body text, the
     * image list and the round avatar. A failure or a non-zero code only shows a toast.
     */
    public final void loadPostInfo() {
        HashMap hashMap = new HashMap();
        hashMap.put("postId", this.postId);
        EasyHttp.post(this).api(YdnApi.postInfo).json(hashMap).request(new HttpCallback(new OnHttpListener<Object>() {
            @Override
            public void onFail(Exception exc) {
                CircleDetailActivity.this.toast(exc.getMessage());
            }

            @Override
            @SuppressLint({"SetTextI18n"})
            public void onSucceed(Object obj) {
                JSONObject result = TextHelper.parseJsonObject(obj);
                int code = result.getIntValue("code");
                String msg = result.getString("msg");
                if (code == 0) {
                    JSONObject data = result.getJSONObject("data");
                    String nickname = data.getString("nickname");
                    // contentId and the like and comment counts are read but not shown
                    data.getString("contentId");
                    String timeStr = data.getString("timeStr");
                    String area = data.getString("area");
                    String avatarUrl = data.getString("figureurl");
                    data.getLongValue("like_num");
                    int defaultValue = DEFAULT_VALUE;
                    data.getLongValue("comment_num");
                    CircleDetailActivity.this.content = data.getString("content");
                    // files_path holds a JSON array string of image paths, which goes straight
                    // into imageAdapter.
                    List<String> files = JSON.parseArray(data.getString("files_path"), String.class);
                    CircleDetailActivity.this.imageAdapter.setData(files);
                    CircleDetailActivity.this.tv_user_name.setText(nickname);
                    // Time and area are joined by two tab characters on one line.
                    CircleDetailActivity.this.tv_time_addr.setText(timeStr + "\t\t" + area);
                    CircleDetailActivity.this.tv_introduction.setText(CircleDetailActivity.this.content);
                    // The avatar URL is loaded through CoilHelper's shared instance into iv_head
                    // as a circle.
                    CoilHelper.Companion.get().loadImageCircle(CircleDetailActivity.this.iv_head, avatarUrl);
                    // The early return keeps the success path from falling through to the error
                    // toast.
                    return;
                }
                CircleDetailActivity.this.toast(msg);
            }
        }));
    }
}
