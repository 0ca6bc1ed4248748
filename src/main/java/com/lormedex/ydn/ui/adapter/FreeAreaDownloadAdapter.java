/*
 * Renders records from the Aria download library as rows with an icon, the game name, a subtitle
 * and one action button. Each record keeps the game's details as a JSON string in its str field,
 * which onBindView parses with fastjson to get the name, image address and short introduction. The
 * record's state, and for state 1 the string in its md5 code field, pick the button label,
 * background and a numeric view tag. One FreeAreaDownloadClickListener class is attached in every
 * case, built from the holder, the record and the position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.FreeAreaDownloadClickListener;

public class FreeAreaDownloadAdapter extends MAdapter {

    public FreeAreaDownloadAdapter(@NonNull Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new DownloadViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder();
    }


    public final class DownloadViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public ImageView iconView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView actionButton;

        public DownloadViewHolder() {
            super(R.layout.item_free_area_download);
            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.stv_title);
            subtitleView = findViewById(R.id.tv_subtitle);
            TextView sizeView = findViewById(R.id.tv_size);
            actionButton = findViewById(R.id.tv_action);
            RelativeLayout rootLayout = findViewById(R.id.rl_root);
        }

        @Override
        public void onBindView(int position) {

            // A null record returns before any view is set.
            DownloadEntity itemEntity = (DownloadEntity) getItem(position);

            if (itemEntity == null) {
                return;
            }
            // Here the md5 code string acts as a status marker: only "200", "202" and "204" are
            // matched below, and an empty or any other value falls back to the install label.
            final String download_state = itemEntity.getMd5Code();

            final String appJson = itemEntity.getStr();

            // An empty or null JSON string returns before any view is set, so the row keeps
            // whatever an earlier bind showed, including its old listener.
            if (TextUtils.isEmpty(appJson)) {
                return;
            }

            JSONObject objectFromJson = JSON.parseObject(appJson);

            final String gameName = objectFromJson.getString("game_name");

            objectFromJson.getString("package_name");

            final String downloadUrl = objectFromJson.getString("url_addr");

            final String shortIntroduce = objectFromJson.getString("short_introduce");

            objectFromJson.getString("game_size");

            titleView.setText(gameName);


            // The icon is loaded from the url_addr value, with 18 passed to each of the four
            // corner radius arguments.
            CoilHelper.Companion.get().loadImageRounded(iconView, downloadUrl, 18f, 18f, 18f, 18f);

            long downloadSpeed = itemEntity.getSpeed();
            final int progress = itemEntity.getPercent();

            final int downloadStatus = itemEntity.getState();

            // Each branch sets the subtitle, button text, background and tag together, so a
            // recycled row never mixes two states. Each label has its own tag number, and the
            // install label uses 201 on both of its paths.
            if (4 == downloadStatus) {

                // The button shows the percent, for example "42%", and the subtitle shows the
                // speed as formatted by Utils.formatFileSize, followed by "/s".
                actionButton.setText(progress + "%");

                subtitleView.setText(Utils.formatFileSize(downloadSpeed) + "/s");

                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_05cbfd_13));

                actionButton.setTag(4);
            } else if (1 == downloadStatus) {

                // An empty marker is handled like an unmatched one, giving the install label and
                // tag 201.
                if (TextUtils.isEmpty(download_state)) {

                    actionButton.setText("安装");

                    subtitleView.setText(shortIntroduce);

                    actionButton.setTag(201);

                    actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_05cbfd_13));

                } else {

                    if (download_state.equals("200")) {

                        actionButton.setText("更新");
                        subtitleView.setText(shortIntroduce);
                        actionButton.setTag(200);
                        actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_cf0b83d_r25));

                    } else if (download_state.equals("202")) {

                        subtitleView.setText(shortIntroduce);

                        actionButton.setText("打开");

                        actionButton.setTag(202);

                        actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_f0f0f0_r25));
                    } else if (download_state.equals("204")) {
                        actionButton.setText("领取");

                        subtitleView.setText(shortIntroduce);

                        actionButton.setTag(204);

                        actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_cf0b83d_r25));
                    } else {
                        actionButton.setText("安装");

                        subtitleView.setText(shortIntroduce);

                        actionButton.setTag(201);

                        actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_05cbfd_13));
                    }

                }

            } else if (downloadStatus == 0) {

                subtitleView.setText("下载失败");

                actionButton.setText("重新下载");

                actionButton.setTag(0);

                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_cf0b83d_r25));
            } else if (2 == downloadStatus) {

                subtitleView.setText("已暂停");

                actionButton.setText("继续下载");

                actionButton.setTag(2);

                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_05cbfd_13));
            } else {

                // Any state not matched above, such as 3, gets the download label, tag 203 and the
                // short introduction as subtitle.
                subtitleView.setText(shortIntroduce);

                actionButton.setText("下载");

                actionButton.setTag(203);

                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_solid_f0f0f0_r25));
            }


            actionButton.setOnClickListener(new FreeAreaDownloadClickListener(DownloadViewHolder.this,
                    itemEntity, position));

        }
    }
}
