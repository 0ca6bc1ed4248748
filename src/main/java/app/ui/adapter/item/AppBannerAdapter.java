/*
 * Banner adapter that shows one image per AppBannerEntity. The banner library calls onCreateHolder
 * to inflate the item layout and wrap it in a holder, then onBindView for each page. onBindView
 * loads that entity's banner image URL into the holder's image view through CoilHelper. The list
 * given to the constructor is handed to the base adapter, which owns it from then on.
 */
package app.ui.adapter.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.AppBannerEntity;
import com.lormedex.ydn.helper.CoilHelper;

import java.util.List;

public class AppBannerAdapter extends BannerAdapter<AppBannerEntity, AppBannerAdapter.BannerImageHolder> {

    /**
     * The image view is looked up once, when the holder is created, so binding a page does not
     * repeat findViewById.
     */
    public final class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerImageHolder(@NonNull View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image);
        }
    }

    public AppBannerAdapter(List<AppBannerEntity> mDatas, Context mContext) {
        super(mDatas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.item_app_banner);
        return new AppBannerAdapter.BannerImageHolder(view);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindView(BannerImageHolder holder, AppBannerEntity data, int position, int size) {
        String image = data.getBanner_img();
        CoilHelper.Companion.get().loadImage(holder.image, image);
    }
}
