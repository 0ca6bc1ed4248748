/*
 * Fills the cloud game detail screen from the detail request's response. On code 0 the data object
 * is mapped to CloudGameDetailEntity and stored on the fragment. Each section is then filled in
 * order: title and cover, highlighted score, tags, purchase options, play buttons chosen by game
 * type and member status, community post, media banner and recommended games. Any other code shows
 * a confirm dialog with the server message, whose listener wraps this object. A failed request
 * only shows the exception message as a toast.
 */
package app.ui.callback;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.listener.OnHttpListener;
import com.youth.banner.indicator.RectangleIndicator;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.AccountBuyEntity;
import com.lormedex.ydn.entity.CloudGameDetailEntity;
import com.lormedex.ydn.entity.ImageVideoEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.ui.fragment.GameGameFragment;
import com.lormedex.ydn.widget.CssTextView;

import app.ui.adapter.item.BannerVideoAdapter;
import app.ui.dialog.ConfirmTextDialog;
import app.util.text.TextHelper;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class GameDetailHttpListener implements OnHttpListener {

    public final GameGameFragment fragment;

    public GameDetailHttpListener(GameGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        // The message is shown as is; nothing is retried and no view changes.
        fragment.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object o) {
        JSONObject jsonObject = TextHelper.parseJsonObject(o);
        // getIntValue yields 0 when "code" is absent, so a response without a code is treated as
        // success.
        int code = jsonObject.getIntValue("code");
        String msg = jsonObject.getString("msg");
        if (code == 0) {
            // The result is stored on the fragment before the null check, so a null mapping sets
            // gameDetail to null and leaves every view below untouched.
            fragment.gameDetail = JSON.toJavaObject(jsonObject.getJSONObject("data"), CloudGameDetailEntity.class);
            if (fragment.gameDetail != null) {
                fragment.tv_game_name.setText(fragment.gameDetail.getGame_name());
                CoilHelper.Companion.get().loadImageRounded(fragment.iv_cover, fragment.gameDetail.getCover(), 15f, 15f, 15f, 15f);

                String score = fragment.gameDetail.getScore();
                fragment.tv_score.setText("评分：" + score);
                // highlight the score value: colour and 25dp size
                CssTextView tv_score = fragment.tv_score;
                int scoreColor = ContextCompat.getColor(fragment.getContext(), R.color.CF0B83D);
                if (tv_score.getText().length() == 0) {
                    throw new NullPointerException("Please Set The textView Content!");
                }
                // The spans are applied to a copy of the current text, and the view is only reset
                // when the score is found.
                SpannableString spannable = new SpannableString(tv_score.getText());
                // A null score gives index -1, because indexOf(null) throws. With the 3-character
                // prefix, a score of "9.2" is found at index 3, so the spans cover [3, 6).
                int index = score != null ? ("" + tv_score.getText()).indexOf(score) : -1;
                if (index > -1) {
                    // The colour and the size span cover the same range.
                    spannable.setSpan(new ForegroundColorSpan(scoreColor), index, score.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(tv_score.getContext(), 25)), index,
                            score.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_score.setText(spannable, TextView.BufferType.SPANNABLE);
                }


                fragment.tagsAdapter.setData(fragment.gameDetail.getTags());

                //账号购买列表

                fragment.accountBuyList = new ArrayList<>();

                // The purchase list was just replaced with an empty one, so repeated responses do
                // not pile up entries. Options are added in the fixed order account, group, CDK,
                // with type codes 2, 1 and 3, and each is skipped when missing or priced at 0 or
                // less; for example account price 0 and group price 10 leave a single group entry.
                CloudGameDetailEntity.StandardPriceDTO standard_price = fragment.gameDetail.getStandard_price();
                if (standard_price != null) {
                    CloudGameDetailEntity.StandardPriceDTO.GroupDTO group = standard_price.getGroup();
                    CloudGameDetailEntity.StandardPriceDTO.AccountDTO account = standard_price.getAccount();
                    CloudGameDetailEntity.StandardPriceDTO.CdkDTO cdk = standard_price.getCdk();
                    if (account != null && account.getPrice() > 0) {
                        fragment.accountBuyList.add(new AccountBuyEntity(account.getBase_game_id(), 2, "独享", "一人独享", account.getPrice(), account.getSource_price(), false));
                    }
                    if (group != null && group.getPrice() > 0) {
                        fragment.accountBuyList.add(new AccountBuyEntity(group.getBase_game_id(), 1, "共享", "多人共享", group.getPrice(), group.getSource_price(), false));
                    }
                    if (cdk != null && cdk.getPrice() > 0) {
                        fragment.accountBuyList.add(new AccountBuyEntity(cdk.getBase_game_id(), 3, "CDK", "可激活到自己账号", cdk.getPrice(), cdk.getSource_price(), false));
                    }
                }
                // No member entity counts as 0, and only a value of exactly 1 changes the layout
                // below.
                int isBoos = Constant.memberEntity != null ?
                        Constant.memberEntity.getAssets().getIs_boss() : 0;
                if (isBoos == 1) {
                    fragment.ll_leaseNumber.setVisibility(View.GONE);
                }

                // Game type "0" always ends with the high button hidden and the common button
                // shown and tagged ImmediateCloudPlay; only when gid is empty are the common
                // button's labels rewritten.
                if ("0".equals(fragment.gameDetail.getType())) {

                    if (!TextUtils.isEmpty(fragment.gameDetail.getGid())) {
                        fragment.gameDetail.getPlayTime();
                        fragment.rl_play_high.setVisibility(View.GONE);
                        fragment.tv_play_high_sub.setVisibility(View.GONE);
                    } else {
                        fragment.rl_play_high.setVisibility(View.GONE);
                        fragment.tv_play_common.setText("开始连接");
                        fragment.tv_play_common_sub.setText("基础配置");
                    }
                    fragment.tv_play_common_sub.setVisibility(View.VISIBLE);
                    fragment.tv_play_high_sub.setVisibility(View.VISIBLE);
                    fragment.rl_play_common.setVisibility(View.VISIBLE);
                    fragment.rl_play_common.setTag("ImmediateCloudPlay");
                } else {
                    // For other types a boss always gets the high button, tagged
                    // ConnectCloudComputer with its labels set, and the common button is left as
                    // it was.
                    if (isBoos == 1) {
                        fragment.rl_play_high.setVisibility(View.VISIBLE);
                        fragment.rl_play_high.setTag("ConnectCloudComputer");

                        fragment.tv_play_high_sub.setText("RTX3060");
                        fragment.tv_play_high.setText("连接云电脑");
                    } else {
                        // Non-bosses see the high button only when is_buy is not 0; the common
                        // button becomes the purchase button tagged ImmediatePayment, and both
                        // subtitles are hidden.
                        if (fragment.gameDetail.getIs_buy() == 0) {
                            fragment.rl_play_high.setVisibility(View.GONE);
                        } else {
                            fragment.rl_play_high.setVisibility(View.VISIBLE);
                            fragment.rl_play_high.setTag("ConnectCloudComputer");
                            fragment.tv_play_high.setText("连接云电脑");
                        }

                        fragment.rl_play_common.setVisibility(View.VISIBLE);
                        fragment.tv_play_common.setText("立即购买");
                        fragment.rl_play_common.setTag("ImmediatePayment");
                        fragment.tv_play_common_sub.setVisibility(View.GONE);

                        fragment.tv_play_high_sub.setVisibility(View.GONE);
                    }
                }

                CloudGameDetailEntity.CommunityDTO community = fragment.gameDetail.getCommunity();
                // Without a community post the post views keep whatever they showed before; the
                // image list is only replaced when it has at least one path.
                if (community != null) {
                    CoilHelper.Companion.get().loadImageCircle(fragment.iv_head, community.getFigureurl());//头像

                    fragment.tv_user_name.setText(community.getNickname());
                    fragment.tv_time_addr.setText(community.getTimeStr() + "   " + community.getArea());
                    fragment.tv_introduction.setText(community.getContent());

                    List<String> filesPathList = community.getFiles_path();
                    if (filesPathList != null && filesPathList.size() > 0)
                        fragment.postImageAdapter.setData(filesPathList);
                }

                // Banner items list the video first (kind 1) and then each screenshot (kind 2), so
                // when a video exists it is page 0; a video with an empty URL is left out.
                ArrayList<ImageVideoEntity> dataList = new ArrayList<>();
                List<String> bannerList = fragment.gameDetail.getScreet();
                CloudGameDetailEntity.VideoDTO video = fragment.gameDetail.getVideo();
                //添加视频
                if (video != null && !TextUtils.isEmpty(video.getUrl())) {
                    dataList.add(new ImageVideoEntity(1, video.getUrl()));
                }
                //添加banner
                if (bannerList != null && bannerList.size() > 0) {
                    for (int i = 0; i < bannerList.size(); i++) {
                        dataList.add(new ImageVideoEntity(2, bannerList.get(i)));
                    }
                }
                // With no items the banner is hidden and gameSession is not reassigned.
                if (dataList.size() == 0) {
                    fragment.banner_view.setVisibility(View.GONE);
                } else {
                    fragment.banner_view.setVisibility(View.VISIBLE);

                    fragment.gameSession = new BannerVideoAdapter(fragment.getContext(), dataList);
                    // The item listener is given the same list instance the adapter was built
                    // with.
                    fragment.gameSession.listener = new GameGameItemListener(fragment, dataList);
                    fragment.banner_view.setAdapter(fragment.gameSession)
                            .addBannerLifecycleObserver(fragment)
                            .isAutoLoop(false)//是否开启轮播
                            .setIndicator(new RectangleIndicator(fragment.getContext()))
                            .addOnPageChangeListener(new GamePageChangeListener(fragment));

                    // Worked example: on a 1080px-wide screen where 36dp is 108px, availableWidth
                    // is 972; with a 10px gap and 4 items the gaps take 50px, so each indicator is
                    // (972 - 50) / 4 = 230px after integer division.
                    int spaceDimens = fragment.banner_view.getIndicator().getIndicatorConfig().getIndicatorSpace();

                    int availableWidth = DensityUtil.screenWidthPx(fragment.getContext()) - DensityUtil.dp2px(fragment.getContext(), 36.0F);

                    // indicators share the width left after the gaps between them
                    int spaceTotal = (dataList.size() + 1) * spaceDimens;

                    // Normal and selected indicators get the same width, so together with the gaps
                    // they span about availableWidth.
                    fragment.banner_view.setIndicatorNormalWidth((availableWidth - spaceTotal) / dataList.size());
                    fragment.banner_view.setIndicatorSelectedWidth((availableWidth - spaceTotal) / dataList.size());
                }

                List<CloudGameDetailEntity.RandomDTO> randomList = fragment.gameDetail.getRandom();

                // The random list is handed to the recommend adapter exactly as the entity returns
                // it.
                fragment.recommendAdapter.setData(randomList);
            }
        } else {
            // The dialog shows a fixed title with the server's msg and fully dims the background;
            // its listener receives this listener, not the fragment.
            ConfirmTextDialog confirmTextDialog = new ConfirmTextDialog(fragment.getContext(), "温馨提示", msg);
            confirmTextDialog.listener = new ExitDialogListener(this);
            confirmTextDialog.setBackgroundDimAmount(1f).show();
        }
    }
}
