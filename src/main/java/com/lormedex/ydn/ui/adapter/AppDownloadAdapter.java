/*
 * Lists download tasks held as DownloadEntity items. Each row shows a game's name and icon, a
 * status button, and a secondary line that switches between speed, size and a state message.
 * DownloadViewHolder reads the game data from the JSON in the entity's str field. It then picks
 * the status label, its tag and the secondary text from the entity's state and md5Code. Each bound
 * row gets an AppDownloadStartClickListener on the status view and an
 * AppDownloadDeleteClickListener on the action layout, both built from the holder, entity and
 * position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.AppDownloadDeleteClickListener;
import app.ui.adapter.item.AppDownloadStartClickListener;

public class AppDownloadAdapter extends MAdapter {

    public OnDownloadActionListener appListener;
    public OnDownloadItemListener itemListener;

    public AppDownloadAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new DownloadViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Download rows stack vertically in a WLinearLayoutManager, not reversed.
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same DownloadViewHolder, since parent and viewType are not
        // consulted.
        return createViewHolder();
    }

    public interface OnDownloadActionListener {
    }

    public interface OnDownloadItemListener {
    }

    public final class DownloadViewHolder extends ViewHolder {
        /**
         * Keeps the enclosing adapter, so code holding only this holder can reach appListener and
         * itemListener.
         */
        public final AppDownloadAdapter adapter = AppDownloadAdapter.this;

        public ImageView iconView;
        public TextView nameView;
        public TextView sizeView;
        public TextView statusView;
        public LinearLayout actionLayout;

        public DownloadViewHolder() {
            super(2131427506);
            iconView = (ImageView) findViewById(2131231171);
            nameView = (TextView) findViewById(2131232004);
            sizeView = (TextView) findViewById(2131232080);
            TextView taskView = (TextView) findViewById(2131232079);
            statusView = (TextView) findViewById(2131231880);
            actionLayout = (LinearLayout) findViewById(2131231263);
            RelativeLayout rootLayout = (RelativeLayout) findViewById(2131231555);
        }

        @Override
        public void onBindView(int position) {
            // The cast requires every item to be a DownloadEntity; any other type throws
            // ClassCastException.
            DownloadEntity entity = (DownloadEntity) getItem(position);
            // Same early return as the other download lists. An entity with no JSON clears the
            // recycled row's views, drops the start listener (the status tag is stale) and rebinds
            // the delete listener to this entity.
            if (entity == null) return;
            String md5Code = entity.getMd5Code();
            String str = entity.getStr();
            if (TextUtils.isEmpty(str)) {
                nameView.setText("");
                sizeView.setText("");
                statusView.setText("");
                iconView.setImageDrawable(null);
                statusView.setOnClickListener(null);
                actionLayout.setOnClickListener(new AppDownloadDeleteClickListener(this, entity, position));
                return;
            }
            // parseObject throws on malformed text, so a non-empty str must be valid JSON; missing
            // keys give null strings and 0 for game_id.
            JSONObject dataObject = JSON.parseObject(str);
            String name = dataObject.getString("game_name");
            // getLongValue yields 0 if "game_id" is missing.
            long gameId = dataObject.getLongValue("game_id");
            String iconUrl = dataObject.getString("url_addr");
            String desc = dataObject.getString("short_introduce");
            String size = dataObject.getString("game_size");

            nameView.setText(name);
            CoilHelper.Companion.get().loadImageRounded(iconView, iconUrl, 18f, 18f, 18f, 18f);

            // The speed is read for every state but shown only while the state is 4.
            long speed = entity.getSpeed();

            int percent = entity.getPercent();
            int state = entity.getState();

            // In state 4 the secondary line shows the rate: the speed formatted by
            // Utils.formatFileSize with "/s" appended, next to the percent on the status view.
            if (4 == state) {
                statusView.setText(percent + "%");
                sizeView.setText(Utils.formatFileSize(speed) + "/s");
                statusView.setTag(4);
            } else if (1 == state) {
                if (TextUtils.isEmpty(md5Code)) {
                    statusView.setText("安装");
                    sizeView.setText(size);
                    statusView.setTag(201);
                } else {
                    if (md5Code.equals("200")) {
                        statusView.setText("更新");
                        sizeView.setText(size);
                        statusView.setTag(200);
                    } else if (md5Code.equals("202")) {
                        statusView.setText("打开");
                        sizeView.setText(size);
                        statusView.setTag(202);
                    } else {
                        statusView.setText("安装");
                        sizeView.setText(size);
                        statusView.setTag(201);
                    }
                }
            } else if (state == 0) {
                statusView.setText("重新下载");
                sizeView.setText("下载失败");
                statusView.setTag(0);
            } else if (2 == state) {
                sizeView.setText("已暂停");
                statusView.setText("继续下载");
                statusView.setTag(2);
            } else {
                statusView.setText("下载");
                sizeView.setText(size);
                statusView.setTag(203);
            }
            // Both listeners are rebuilt on every bind, so they capture this row's entity and
            // position, not a recycled one's.
            statusView.setOnClickListener(new AppDownloadStartClickListener(this, entity, position));
            actionLayout.setOnClickListener(new AppDownloadDeleteClickListener(this, entity, position));
        }
    }
}
