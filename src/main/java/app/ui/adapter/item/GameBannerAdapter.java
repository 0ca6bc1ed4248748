/*
 * Banner adapter for GameEntity pages that show an image, name, price and discount. onCreateHolder
 * inflates the item layout and caches its views in a holder. onBindView then fills them for each
 * page: it loads the cover with rounding values through CoilHelper, or the list image when the
 * cover is empty. It shows the price and the percentage saved against the value from getYprice.
 */
package app.ui.adapter.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.helper.CoilHelper;

import java.util.List;

public class GameBannerAdapter extends BannerAdapter<GameEntity, GameBannerAdapter.GameBannerHolder> {

    /**
     * The image and three text views are looked up once, at creation, so each bind reuses them.
     */
    public final class GameBannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nameView;
        public TextView priceView;
        public TextView discountView;

        public GameBannerHolder(@NonNull View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.priceView = (TextView) view.findViewById(R.id.tv_price);
            this.discountView = (TextView) view.findViewById(R.id.tv_discount);
            RelativeLayout root = (RelativeLayout) view.findViewById(R.id.lyt_root);
        }
    }

    public GameBannerAdapter(List<GameEntity> mDatas, Context mContext) {
        super(mDatas);
    }

    @Override
    public GameBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.item_game_banner);
        return new GameBannerAdapter.GameBannerHolder(view);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindView(GameBannerHolder holder, GameEntity data, int position, int size) {
        String name = data.getGame_name();
        String image = data.getCover();
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the list
        // image.
        if (TextUtils.isEmpty(image)) {
            image = data.getList_img();
        }
        // The four rounding values are 10, 10, 0 and 0, in the order CoilHelper's loadImageRounded
        // takes them.
        CoilHelper.Companion.get().loadImageRounded(holder.image, image, 10.0f, 10.0f, 0.0f, 0.0f);
        holder.nameView.setText(name);
        double price = data.getPrice();
        double yPrice = data.getYprice();
        // The price is shown in the double's default string form, so 30 appears as "¥ 30.0" and
        // 29.9 as "¥ 29.9".
        holder.priceView.setText("¥ " + price);
        // The percentage is the saving (yPrice minus price) divided by yPrice, times 100, truncated
        // toward zero. For example, price 30 and yPrice 40 give 25. If yPrice is 0, the division
        // gives infinity or NaN, and the cast turns these into Long.MIN_VALUE, Long.MAX_VALUE or 0.
        long discount = (long) (((yPrice - price) / yPrice) * 100.0);
        holder.discountView.setText("省" + (discount) + "%");
    }
}
