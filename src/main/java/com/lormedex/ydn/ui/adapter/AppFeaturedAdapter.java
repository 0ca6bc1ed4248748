/*
 * Shows a horizontal strip of featured games, four to a screen width, from DownloadEntity items
 * whose str field holds the game's JSON. FeaturedViewHolder sizes its container and a square icon
 * once, when it is built. On each bind it fills the name, icon and size and maps the entity's
 * download state and md5Code to a status label and tag. The status view gets an
 * AppFeaturedInstallClickListener for the entity and position, and the container gets an
 * AppFeaturedDetailClickListener for the parsed game id.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.AppFeaturedDetailClickListener;
import app.ui.adapter.item.AppFeaturedInstallClickListener;

public class AppFeaturedAdapter extends MAdapter {

    public OnFeaturedItemListener itemListener;
    public OnFeaturedClickListener clickListener;

    public AppFeaturedAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new FeaturedViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Items run left to right in a WLinearLayoutManager, not reversed.
        return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same FeaturedViewHolder, since parent and viewType are not
        // consulted.
        return createViewHolder();
    }

    public interface OnFeaturedItemListener {
    }

    public interface OnFeaturedClickListener {
    }

    public final class FeaturedViewHolder extends ViewHolder {
        /**
         * Keeps the enclosing adapter, so code holding only this holder can reach itemListener and
         * clickListener.
         */
        public final AppFeaturedAdapter adapter = AppFeaturedAdapter.this;

        public ImageView iconView;
        public TextView nameView;
        public TextView sizeView;
        public TextView statusView;
        public LinearLayout container;

        public FeaturedViewHolder() {
            super(2131427507);
            LinearLayout resizeLayout = (LinearLayout) findViewById(2131231266);
            iconView = (ImageView) findViewById(2131231171);
            nameView = (TextView) findViewById(2131232004);
            sizeView = (TextView) findViewById(2131232079);
            statusView = (TextView) findViewById(2131231880);
            container = (LinearLayout) findViewById(2131231276);

            // Four items share the screen width minus the margins
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
            // The cast requires the container's params to be RecyclerView.LayoutParams. On a 1080
            // px screen at 3 px per dp, 75 dp is 225 px, so (1080 - 225) / 4 = 213 after integer
            // division.
            int width = (DensityUtil.screenWidthPx(AppFeaturedAdapter.this.getContext())
                    - DensityUtil.dp2px(AppFeaturedAdapter.this.getContext(), 75f)) / 4;
            params.width = width;
            container.setLayoutParams(params);

            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            // Giving the icon the item's width for both sides keeps it square. Its params must be
            // LinearLayout.LayoutParams for the cast to succeed.
            iconParams.width = width;
            iconParams.height = width;

            iconView.setLayoutParams(iconParams);

        }

        /**
         * Resets text, icon and both listeners, so an item with no data shows blank and ignores
         * taps.
         */
        private void clearRow() {
            nameView.setText("");
            sizeView.setText("");
            statusView.setText("");
            iconView.setImageDrawable(null);
            statusView.setOnClickListener(null);
            container.setOnClickListener(null);
        }

        @Override
        public void onBindView(int position) {
            // The cast requires every item to be a DownloadEntity; any other type throws
            // ClassCastException.
            DownloadEntity entity = (DownloadEntity) getItem(position);
            // A null entity or an empty str clears the recycled item before returning, so its
            // previous content does not stay in place.
            if (entity == null) {
                clearRow();
                return;
            }
            String md5Code = entity.getMd5Code();
            String str = entity.getStr();
            if (TextUtils.isEmpty(str)) {
                clearRow();
                return;
            }
            // parseObject throws on malformed text, so a non-empty str must be valid JSON; missing
            // string keys give null and show as empty text.
            JSONObject dataObject = JSON.parseObject(str);
            String name = dataObject.getString("game_name");
            // getLongValue yields 0 if "game_id" is absent.
            long gameId = dataObject.getLongValue("game_id");
            String iconUrl = dataObject.getString("url_addr");

            String size = dataObject.getString("game_size");

            nameView.setText(name);
            CoilHelper.Companion.get().loadImageRounded(iconView, iconUrl, 18f, 18f, 18f, 18f);
            sizeView.setText(size);

            int percent = entity.getPercent();
            int state = entity.getState();

            // The status tag records a code matching the label: 4 for progress, 200, 201 or 202
            // for update, install or open, 0 for retry, 2 for resume and 203 otherwise.
            if (4 == state) {
                statusView.setText(percent + "%");
                statusView.setTag(4);
            } else if (1 == state) {
                // equals is called on the literal, so a null or empty md5Code falls through to 安装
                // (install, tag 201) without its own emptiness check.
                if ("200".equals(md5Code)) {
                    statusView.setText("更新");
                    statusView.setTag(200);
                } else if ("202".equals(md5Code)) {
                    statusView.setText("打开");
                    statusView.setTag(202);
                } else {
                    statusView.setText("安装");
                    statusView.setTag(201);
                }
            } else if (state == 0) {
                statusView.setText("重新下载");
                statusView.setTag(0);
            } else if (2 == state) {
                statusView.setText("继续下载");
                statusView.setTag(2);
            } else {
                statusView.setText("下载");
                statusView.setTag(203);
            }
            statusView.setOnClickListener(new AppFeaturedInstallClickListener(this, entity, position));
            // A missing game_id reaches the detail listener as 0.
            container.setOnClickListener(new AppFeaturedDetailClickListener(this, gameId));

        }
    }

}
