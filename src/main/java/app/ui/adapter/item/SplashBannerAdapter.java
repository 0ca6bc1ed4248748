/*
 * Binds splash banner pages, each showing a drawable, a title, and either a subtitle or an agree
 * button, depending on the entity's flag. Holders are inflated from the splash item layout by the
 * banner library's helper. Each holder wires its agree button to a SplashAgreeClickListener once,
 * when it is created.
 */
package app.ui.adapter.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.SplashBannerEntity;

import java.util.List;

public class SplashBannerAdapter extends BannerAdapter<SplashBannerEntity, SplashBannerAdapter.SplashBannerHolder> {
    public SplashBannerListener  listener;

    /**
     * Used to load each page's drawable, so it must be non-null before the first bind.
     */
    public Context       context;

    public SplashBannerAdapter(List<SplashBannerEntity> datas, Context context) {
        super(datas);
        this.context = context;
    }

    /**
     * Declares no methods.
     */
    public interface SplashBannerListener {
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindView(SplashBannerHolder holder, SplashBannerEntity data, int position, int size) {

        // Each page shows exactly one of the button and subtitle. Both branches set both views
        // because a recycled holder keeps the visibility from the page it showed last.
        if (data.isShowButton()) {
            holder.button.setVisibility(View.VISIBLE);
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.button.setVisibility(View.GONE);
            holder.subtitle.setVisibility(View.VISIBLE);
        }


        holder.title.setText(data.getTitle());
        // The subtitle text is set even when the subtitle is hidden.
        holder.subtitle.setText(data.getSubTitle());
        // getResourceId must name a drawable; ContextCompat.getDrawable throws
        // Resources.NotFoundException for an unknown id.
        holder.image.setImageDrawable(ContextCompat.getDrawable(context, data.getResourceId()));
    }

    @Override
    public SplashBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.item_splash_banner);

        return new SplashBannerHolder(view);
    }

    public final class SplashBannerHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing adapter, taken when the holder is built.
         */
        public final SplashBannerAdapter owner = SplashBannerAdapter.this;
        public ImageView image;
        public TextView  title;
        public TextView  subtitle;
        public TextView  button;

        public SplashBannerHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.splash_anim_image);
            title = itemView.findViewById(R.id.splash_item_title);
            subtitle = itemView.findViewById(R.id.splash_item_message);

            button = itemView.findViewById(R.id.splash_item_button_agree);
            // Attached once per holder rather than in onBindView, so the listener receives the
            // holder instead of a page's data.
            button.setOnClickListener(new SplashAgreeClickListener(SplashBannerHolder.this));
        }
    }
}
