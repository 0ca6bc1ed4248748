/*
 * Shows one category of balance history. newInstance stores the category in the fragment
 * arguments, and initData reads it back. initData seeds the adapter with a header row, then POSTs
 * the category as "type" to the balance list API, with BalanceHttpCallback handling the reply.
 */
package com.lormedex.ydn.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.BalanceEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.adapter.BalanceAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.callback.BalanceHttpCallback;

public class BalanceDetailFragment extends TitleBarFragment<MActivity> {
    @BindView(R.id.rv_balance)
    public WrapRecyclerView rv_balance;

    public int cateId;
    public BalanceAdapter balanceAdapter;

    @Override
    public int getLayoutId() {
        return 2131427468;
    }

    /**
     * Passing pos through the arguments bundle lets the category survive the fragment being
     * recreated by the system.
     */
    public static BalanceDetailFragment newInstance(int pos) {
        BalanceDetailFragment balanceDetailFragment = new BalanceDetailFragment();
        Bundle args = new Bundle();
        args.putInt("cateId", pos);
        balanceDetailFragment.setArguments(args);
        return balanceDetailFragment;
    }

    @Override
    public void initData() {
        // A missing argument gives category 0.
        cateId = getBundle().getInt("cateId", 0);
        balanceAdapter = new BalanceAdapter(getContext());
        balanceAdapter.setHasStableIds(true);
        rv_balance.setAdapter(balanceAdapter);

        ArrayList<BalanceEntity> list = new ArrayList<>();
        // The first row holds the column titles (time, source or destination, balance change), so
        // it stays at the top of the list.
        list.add(new BalanceEntity("时间", "来源/去处", "余额变化"));
        balanceAdapter.setData(list);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", cateId);

        EasyHttp.post(BalanceDetailFragment.this).api(YdnApi.balanceList).json(hashMap).request(new HttpCallback<>(new BalanceHttpCallback(BalanceDetailFragment.this)));
    }


}
