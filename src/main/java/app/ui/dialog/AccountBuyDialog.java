/*
 * Bottom sheet that lists purchasable account items and shows the chosen item's price next to its
 * struck-through original price. The buy button opens a payment dialog. The constructor marks the
 * first item as chosen and fills the price header from it. The adapter's item listener gets the
 * same list reference, and onClick later scans the adapter's data for the chosen flag. The caller
 * must set listener, whose fragment supplies the game id and the context for the payment step.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.toast.ToastUtils;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.AccountBuyEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.GridSpaceItemDecoration;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.ui.adapter.AccountBuyAdapter;
import com.lormedex.ydn.ui.fragment.GameGameFragment;
import com.lormedex.ydn.widget.CssTextView;

import java.util.HashMap;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.ui.callback.GamePayListener;
import app.ui.callback.GameFragmentHolder;
import app.util.text.TextHelper;

/**
 * 账号购买
 */
public final class AccountBuyDialog extends BaseDialog.Builder<AccountBuyDialog> {

    public final ImageView mIcon;
    public final CssTextView mPrice;
    public final TextView mOriginalPrice;
    public final RelativeLayout mCloseArea;
    public final WrapRecyclerView mGoodList;
    public final TextView mBuy;
    /**
     * Created and filled in the constructor; onClick reads its data to find the chosen item.
     */
    public AccountBuyAdapter adapter;
    /**
     * Set by the caller after construction; while it is null, the buy button goes no further than
     * the stock check.
     */
    public GameFragmentHolder listener;

    @SuppressLint({"MissingInflatedId", "NotifyDataSetChanged"})
    public AccountBuyDialog(Context context, List<AccountBuyEntity> entityList, String icon) {
        super(context);

        setContentView(R.layout.dialog_account_buy);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mIcon = findViewById(R.id.img_icon);
        mPrice = findViewById(R.id.tv_price);
        mOriginalPrice = findViewById(R.id.tv_original_price);
        mGoodList = findViewById(R.id.rv_goods);
        mBuy = findViewById(R.id.tv_buy);
        mCloseArea = findViewById(R.id.layout_close);
        CoilHelper.Companion.get().loadImage(mIcon,icon);

        //列表
        mGoodList.addItemDecoration(new GridSpaceItemDecoration(30,false));
        WGridLayoutManager layoutManager = new WGridLayoutManager(getContext(),2);
        mGoodList.setLayoutManager(layoutManager);
        adapter = new AccountBuyAdapter(context);
        // The item listener gets this builder and the same list reference that is later passed to
        // setData.
        adapter.itemListener = new AccountBuyClickListener(this, entityList, context);
        adapter.setHasStableIds(true);
        mGoodList.setAdapter(adapter);
        // With a null or empty list, the price fields keep their layout text and no data is set. A
        // later buy click then finds nothing chosen and shows the stock toast.
        if (entityList != null && entityList.size() > 0) {
            for (int i = 0; i < entityList.size(); i++) {
                // Only the first item starts as chosen; for example, three items get choice flags
                // true, false, false.
                entityList.get(i).setChoice(i == 0);
            }
            double value = entityList.get(0).getPrice();
            // For example, a first price of 19.9 gives the text ¥19.9.
            mPrice.setText("¥" + value);
            mPrice.setStyledText(TextHelper.concatDouble(value,""), ContextCompat.getColor(context,com.base.R.color.C1A1A1A), 30, 1);
            mOriginalPrice.setText(TextHelper.newBuilderOf("¥").append(entityList.get(0).getYprice()).toString());
            // setFlags replaces all of the paint's flags, so anti-aliasing is included here
            // alongside the strike-through to keep both.
            mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加删除线
            adapter.setData(entityList);
        }

        // 设置点击事件
        setOnClickListener(mCloseArea,mBuy);
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseArea){
            dismiss();
        } else if (v == mBuy){
            // The first item with its choice flag set is used; for example, flags false, true,
            // true pick the second item.
            List<AccountBuyEntity> data = adapter.getData();
            AccountBuyEntity buyEntity = null;
            if (data != null && data.size() != 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChoice()) {
                        buyEntity = data.get(i);
                        break;
                    }
                }
            }
            // If no item is chosen, including when the data is null or empty, the user sees a
            // stock-shortage toast and no payment dialog opens.
            if (buyEntity == null) {
                ToastUtils.show("库存不足");
                return;
            }
            if (listener != null){
                BaseDialog dialog = getDialog();
                int productType = buyEntity.getProduct_type();
                double price = buyEntity.getPrice();
                // listener.fragment must be non-null. Its gameId becomes product_id, and its
                // context hosts the payment dialog.
                GameGameFragment fragment = listener.fragment;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The order body is JSON with product_id, product_type and price; the price is
                // also passed to PaymentDialog as text.
                HashMap<String, Object> map = new HashMap<>();
                map.put("product_id", fragment.gameId);
                map.put("product_type", productType);
                map.put("price", price);
                PaymentDialog payDialog = new PaymentDialog(fragment.getContext(), JSON.toJSONString(map), 104,
                        TextHelper.concatDouble(price, ""), true, false);
                // Payment results go to a GamePayListener bound to the same fragment.
                payDialog.listener = new GamePayListener(fragment);
                payDialog.show();
            }
        }
    }
}
