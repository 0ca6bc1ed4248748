/*
 * Runs the game search screen, which has a stored search history shown as tags, a recommended list
 * fetched on open, and a result list. initData wires the adapters and listeners, loads the history
 * and requests the recommended games. searchGame sends the search, and SearchResultListener
 * handles the response. History is a JSON array of strings kept in MMKV under "searchRecord",
 * oldest first; searchGame and the clear button write it and loadSearchRecord reads it. Back from
 * the result or empty view first returns to the default panel, and only a later back leaves the
 * screen.
 */
package com.lormedex.ydn.ui.activity;

import com.lormedex.ydn.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.base.https.EasyHttp;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.adapter.PlayingGameAdapter;
import com.lormedex.ydn.ui.adapter.SearchResultAdapter;
import com.lormedex.ydn.widget.SearchEditText;
import com.lormedex.ydn.widget.flowlayout.FlowLayout2;

import app.ui.adapter.item.SearchHistoryAdapter;
import app.ui.listener.SearchActionListener;
import app.ui.listener.SearchGameSelectListener;
import app.ui.listener.SearchListener;
import app.ui.listener.SearchResultClickListener;
import app.ui.listener.EveryonePlayingListener;
import app.ui.listener.SearchResultListener;
import app.ui.listener.SearchSubmitListener;
import app.widget.list.ListRecyclerAdapter;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SearchActivity extends MActivity {

    @BindView(R.id.et_search) public SearchEditText et_search;
    @BindView(R.id.ll_record) public LinearLayout ll_record;
    @BindView(R.id.ll_default) public LinearLayout ll_default;
    @BindView(R.id.rl_back) public RelativeLayout rl_back;
    @BindView(R.id.flowlayout) public FlowLayout2 flowlayout;
    @BindView(R.id.iv_clear) public ImageView iv_clear;
    @BindView(R.id.iv_delete) public ImageView iv_delete;
    @BindView(R.id.rv_recommend) public WrapRecyclerView rv_recommend;
    @BindView(R.id.rv_result) public WrapRecyclerView rv_result;
    @BindView(R.id.ll_empty) public LinearLayout ll_empty;

    /**
     * Search text that searchGame sends in the request body and saves to history.
     */
    public String keyword;

    public PlayingGameAdapter recommendAdapter;
    public SearchResultAdapter resultAdapter;

    public SearchHistoryAdapter historyAdapter;

    /**
     * Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, because there
     * is no current task to place the screen in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return 2131427421;
    }

    @Override
    public void initData() {
        historyAdapter = new SearchHistoryAdapter();
        flowlayout.adapter = historyAdapter;
        historyAdapter.flowLayout = flowlayout;
        historyAdapter.refresh();
        historyAdapter.itemListener = new SearchListener(this);
        historyAdapter.listener = new SearchActionListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear-text icon and tags the back button "Search".
                // Empty text hides the icon and tags it "Cancel".
                if (s!=null&&!TextUtils.isEmpty(s)){
                    rl_back.setTag("Search");
                    iv_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_delete.setVisibility(View.GONE);
                    rl_back.setTag("Cancel");
                }
            }
        });

        et_search.setOnEditorActionListener(new SearchSubmitListener(this));

        resultAdapter = new SearchResultAdapter(getContext());
        resultAdapter.listener = new SearchResultClickListener(this);

        recommendAdapter = new PlayingGameAdapter(getContext());
        recommendAdapter.callback = new SearchGameSelectListener(this);
        recommendAdapter.setHasStableIds(true);
        rv_recommend.setAdapter(recommendAdapter);
        resultAdapter.setHasStableIds(true);
        rv_result.setAdapter(resultAdapter);
        setOnClickListener(rl_back,iv_clear,iv_delete);

        loadSearchRecord();

        // Requests the recommended games once on open; HttpCallback passes the response to
        // EveryonePlayingListener.
        EasyHttp.get(this).api(YdnApi.getEveryonePlaying).request(new HttpCallback<>(new EveryonePlayingListener(this)));


    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // If results or the empty state were showing, hideResultsIfShown has already switched back
        // to the default panel and returned false, so this press stays on the screen.
        if (!hideResultsIfShown())
            return;

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The back button follows the same rule as system back and calls finish only when nothing
        // had to be hidden.
        if (v == rl_back) {
            if (!hideResultsIfShown())
                return;
            finish();
        } else if (v == iv_clear) {
            // Clearing empties the adapter and stores an empty string, so later loads of the
            // history hide the panel. The panel is also hidden right away.
            ListRecyclerAdapter adapter = historyAdapter;
            if (adapter.items != null) {
                adapter.items.clear();
            }
            adapter.refresh();
            MMKVUtils.get().putString("searchRecord", "");
            ll_record.setVisibility(View.GONE);
        } else if (v == iv_delete) {
            et_search.setText("");
        }
    }

    /**
     * Returns true only when neither the empty view nor the result list is visible. Otherwise it
     * hides both, shows the default panel and returns false.
     */
    public final boolean hideResultsIfShown() {
        if (ll_empty.getVisibility() == View.VISIBLE) {
            ll_empty.setVisibility(View.GONE);
            ll_default.setVisibility(View.VISIBLE);
            rv_result.setVisibility(View.GONE);
            return false;
        }
        if (rv_result.getVisibility() == View.VISIBLE) {
            ll_empty.setVisibility(View.GONE);
            rv_result.setVisibility(View.GONE);
            ll_default.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Builds the game page URL from the portal host, read from the ydn.portalhost system property
     * with a default, and opens it with an empty string as the second argument. Without a token
     * the query is type=1&id=gameId. With token t and stored access code c, gameId 42 gives
     * type=1&id=42&token=t&code=c.
     */
    public static void openGameDetail(SearchActivity activity, String token, String gameId) {
        String url;
        if (TextUtils.isEmpty(token)) {
            url = System.getProperty("ydn.portalhost", "https://h5.portal.example/") + "pages/h5GameInfo/h5GameInfo?type=1&id=" + gameId;
        } else {
            String code = MMKVUtils.get().getString(Constant.AccessCode);
            url = new StringBuilder(System.getProperty("ydn.portalhost", "https://h5.portal.example/") + "pages/h5GameInfo/h5GameInfo?type=1&id=").append(gameId).append("&token=").append(token).append("&code=")
                    .append(code)
                    .toString();
        }
        GameBrowserViewActivity.start(activity.getContext(), "", url);
    }

    /**
     * Posts {"search": keyword} as JSON while a progress dialog shows. When param is true it also
     * saves the keyword to history and reloads the tags. The history write happens right after the
     * request is sent, not after the response.
     */
    public final void searchGame(boolean param) {
        rl_back.setTag("Cancel");
        showDialog(true);

        HashMap<String, String> params = new HashMap<>();
        params.put("search", keyword);

        EasyHttp.post(this)
                .api(YdnApi.searchGame)
                .json(params)
                .request(new HttpCallback<>(new SearchResultListener(this)));
        if (param) {
            // store the keyword in the search history only once
            String name = keyword;
            // Set when the keyword equals a stored record. The match is exact and case-sensitive.
            boolean i = false;
            String tmp = MMKVUtils.get().getString("searchRecord");
            if (!TextUtils.isEmpty(tmp)) {
                List<String> recordList = JSON.parseArray(tmp, String.class);
                if (recordList != null && recordList.size() != 0) {
                    for (String record : recordList) {
                        if (record.equals(name)) {
                            i = true;
                            break;
                        }
                    }
                }
            }
            if (!i) {
                tmp = MMKVUtils.get().getString("searchRecord");
                List<String> records;
                if (!TextUtils.isEmpty(tmp)) {
                    records = JSON.parseArray(tmp, String.class);
                } else {
                    records = new ArrayList<>();
                }
                // New keywords go at the end. With "a","b" stored, keyword "c" stores "a","b","c",
                // while keyword "a" leaves the history unchanged.
                records.add(keyword);
                MMKVUtils.get().putString("searchRecord", JSON.toJSONString(records));
            }
            loadSearchRecord();
        }
    }

    /**
     * Rebuilds the history tags from storage. The panel is hidden when nothing is stored or the
     * array is empty. Any exception, such as from parsing malformed stored text, is printed and
     * swallowed.
     */
    public final void loadSearchRecord() {
        try {
            String tmp = MMKVUtils.get().getString("searchRecord");
            if (TextUtils.isEmpty(tmp)) {
                ll_record.setVisibility(View.GONE);
            } else {
                List<String> recordList = JSON.parseArray(tmp, String.class);
                if (recordList == null || recordList.size() == 0) {
                    ll_record.setVisibility(View.GONE);
                } else {
                    // show at most the last ten records, newest first
                    if (recordList.size() >= 10) {
                        // With 12 records r1 to r12 this keeps r3 to r12, and the reverse below
                        // turns that into r12 to r3. The stored array is not trimmed.
                        recordList = recordList.subList(recordList.size() - 10, recordList.size());
                    }

                    ll_record.setVisibility(View.VISIBLE);
                    Collections.reverse(recordList);

                    // The old items are cleared and refreshed before the new list is assigned and
                    // refreshed again.
                    ListRecyclerAdapter adapter = historyAdapter;
                    if (adapter.items != null) {
                        adapter.items.clear();
                    }
                    adapter.refresh();
                    ListRecyclerAdapter adapter2 = historyAdapter;
                    Objects.requireNonNull(adapter2);
                    if (recordList == null) {
                        recordList = new ArrayList<>();
                    }
                    adapter2.items = recordList;
                    adapter2.refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
