/*
 * Shows a vertical list of games backed by Aria DownloadEntity items. Each entity's str field
 * carries a JSON object with the game's name, id, icon address, short introduction and size.
 * ClassifyViewHolder parses that JSON on each bind, fills the row, and derives an action label and
 * tag from the entity's download state and md5Code. The action view gets an
 * AppClassifyDownloadClickListener for the entity and position, and a tap on the row gets an
 * AppClassifyIdClickListener carrying the parsed game id.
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
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.AppClassifyDownloadClickListener;
import app.ui.adapter.item.AppClassifyIdClickListener;

public class AppClassifyAdapter extends MAdapter<DownloadEntity> {

    public OnItemActionListener itemListener;
    public OnIdClickListener idListener;

    public AppClassifyAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new ClassifyViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Rows stack top to bottom, not reversed; the layout manager is built from the adapter's
        // own context, not the argument.
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same ClassifyViewHolder, since parent and viewType are not
        // consulted.
        return createViewHolder();
    }

    public interface OnIdClickListener {
        void onIdClick(long id);
    }

    public interface OnItemActionListener {
        void onItemAction(DownloadEntity entity, int position, int action);
    }

    public final class ClassifyViewHolder extends ViewHolder {
        /**
         * Keeps the enclosing adapter, so code holding only this holder can reach itemListener and
         * idListener.
         */
        public final AppClassifyAdapter adapter = AppClassifyAdapter.this;

        public ImageView iconView;
        public TextView nameView;
        public TextView descView;
        public TextView sizeView;
        public TextView actionView;
        public RelativeLayout rootLayout;

        public ClassifyViewHolder() {
            super(2131427505);
            LinearLayout containerLayout = (LinearLayout) findViewById(2131231266);
            iconView = (ImageView) findViewById(2131231171);
            nameView = (TextView) findViewById(2131232004);
            descView = (TextView) findViewById(2131231916);
            sizeView = (TextView) findViewById(2131232079);
            actionView = (TextView) findViewById(2131231880);
            rootLayout = (RelativeLayout) findViewById(2131231555);
        }

        /**
         * Resets every bound view and both click listeners, so a row with no data looks blank and
         * does nothing when tapped.
         */
        private void clearRow() {
            nameView.setText("");
            descView.setText("");
            sizeView.setText("");
            actionView.setText("");
            iconView.setImageDrawable(null);
            actionView.setOnClickListener(null);
            rootLayout.setOnClickListener(null);
        }

        @Override
        public void onBindView(int position) {
            DownloadEntity entity = getItem(position);
            // A null entity or an empty str clears the row before returning, so a recycled
            // holder does not keep the previous row's text, icon and listeners.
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
            // parseObject throws on malformed text, so a non-empty str must be valid JSON. A
            // missing string key comes back null, and setText then shows nothing.
            JSONObject dataObject = JSON.parseObject(str);
            String name = dataObject.getString("game_name");
            // fastjson's getLongValue returns a primitive long, which is 0 when "game_id" is
            // absent.
            long gameId = dataObject.getLongValue("game_id");
            String iconUrl = dataObject.getString("url_addr");
            String desc = dataObject.getString("short_introduce");
            String size = dataObject.getString("game_size");

            nameView.setText(name);
            // The icon is loaded with a radius of 18 on each of its four corners.
            CoilHelper.Companion.get().loadImageRounded(iconView, iconUrl, 18f, 18f, 18f, 18f);
            descView.setText(desc);
            sizeView.setText(size);

            int percent = entity.getPercent();
            int state = entity.getState();

            // The tag on actionView records a code matching the label: 4 while the percent is
            // shown, 200, 201 or 202 for the finished cases, 0 and 2 for retry and resume, and 203
            // otherwise.
            if (4 == state) {
                actionView.setText(percent + "%");
                actionView.setTag(4);
            } else if (1 == state) {
                // In state 1, md5Code picks the label. "200" gives 更新 (update), "202" gives 打开
                // (open), and an empty or any other value gives 安装 (install).
                if (TextUtils.isEmpty(md5Code)) {
                    actionView.setText("安装");
                    actionView.setTag(201);
                } else {
                    if (md5Code.equals("200")) {
                        actionView.setText("更新");
                        actionView.setTag(200);
                    } else if (md5Code.equals("202")) {
                        actionView.setText("打开");
                        actionView.setTag(202);
                    } else {
                        actionView.setText("安装");
                        actionView.setTag(201);
                    }
                }
            } else if (state == 0) {
                actionView.setText("重新下载");
                actionView.setTag(0);
            } else if (2 == state) {
                actionView.setText("继续下载");
                actionView.setTag(2);
            } else {
                actionView.setText("下载");
                actionView.setTag(203);
            }
            // Both listeners are rebuilt on every bind, so they capture this row's entity,
            // position and id rather than a recycled row's.
            actionView.setOnClickListener(new AppClassifyDownloadClickListener(this, entity, position));

            // An entry whose JSON lacks game_id hands the listener an id of 0.
            rootLayout.setOnClickListener(new AppClassifyIdClickListener(this, gameId));

        }
    }
}
