/*
 * Shows a list of games from DownloadEntity items whose str field holds each game's JSON, with
 * only an icon, a name and a status button per entry. NecessaryViewHolder parses that JSON on
 * bind, loads the icon, and maps the entity's download state and md5Code to a status label and
 * tag. The status view gets an AppNecessaryInstallClickListener for the entity and position. The
 * container gets an AppNecessaryDetailClickListener for the parsed game id.
 * generateDefaultLayoutManager is not overridden here, so the inherited one is used.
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

import app.ui.adapter.item.AppNecessaryDetailClickListener;
import app.ui.adapter.item.AppNecessaryInstallClickListener;

public class AppNecessaryAdapter extends MAdapter<DownloadEntity> {

    public OnNecessaryItemListener itemListener;
    public OnContainerClickListener containerListener;

    public AppNecessaryAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new NecessaryViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same NecessaryViewHolder, since parent and viewType are not
        // consulted.
        return createViewHolder();
    }

    public interface OnNecessaryItemListener {
    }

    public interface OnContainerClickListener {
    }

    public final class NecessaryViewHolder extends ViewHolder {
        /**
         * Keeps the enclosing adapter, so code holding only this holder can reach itemListener and
         * containerListener.
         */
        public final AppNecessaryAdapter adapter = AppNecessaryAdapter.this;

        public ImageView iconView;
        public TextView nameView;
        public TextView statusView;
        public LinearLayout container;

        public NecessaryViewHolder() {
            super(2131427501);
            iconView = (ImageView) findViewById(2131231171);
            nameView = (TextView) findViewById(2131232004);
            statusView = (TextView) findViewById(2131231880);
            container = (LinearLayout) findViewById(2131231276);
        }

        /**
         * Resets text, icon and both listeners, so an entry with no data shows blank and ignores
         * taps.
         */
        private void clearRow() {
            nameView.setText("");
            statusView.setText("");
            iconView.setImageDrawable(null);
            statusView.setOnClickListener(null);
            container.setOnClickListener(null);
        }

        @Override
        public void onBindView(int position) {
            // The adapter's type parameter makes getItem return a DownloadEntity, so no cast is
            // needed here.
            DownloadEntity entity = getItem(position);
            // A null entity or an empty str clears the row before returning, so a recycled row
            // does not keep its old content and listeners.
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
            String iconUrl = dataObject.getString("url_addr");
            // getLongValue returns a primitive long, which is 0 when "game_id" is missing.
            long gameId = dataObject.getLongValue("game_id");

            nameView.setText(name);
            CoilHelper.Companion.get().loadImageRounded(iconView, iconUrl, 18f, 18f, 18f, 18f);

            int percent = entity.getPercent();
            int state = entity.getState();

            // The status tag records a code matching the label: 4 for progress, 200, 201 or 202
            // for the finished cases, 0 for retry, 2 for resume and 203 otherwise.
            if (4 == state) {
                statusView.setText(percent + "%");
                statusView.setTag(4);
            } else if (1 == state) {
                // In state 1, md5Code "200" gives 更新 (update) and "202" gives 打开 (open); an empty
                // or any other value gives 安装 (install).
                if (TextUtils.isEmpty(md5Code)) {
                    statusView.setText("安装");
                    statusView.setTag(201);

                } else {
                    if (md5Code.equals("200")) {
                        statusView.setText("更新");
                        statusView.setTag(200);
                    } else if (md5Code.equals("202")) {
                        statusView.setText("打开");
                        statusView.setTag(202);
                    } else {
                        statusView.setText("安装");
                        statusView.setTag(201);

                    }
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

            // Both listeners are rebuilt on every bind, so they capture this entry's entity,
            // position and id rather than a recycled one's.
            statusView.setOnClickListener(new AppNecessaryInstallClickListener(this, entity, position));
            container.setOnClickListener(new AppNecessaryDetailClickListener(this, gameId));

        }
    }
}
