/*
 * Fills the game detail page from the detail response. On code 0 it maps data to GameDetailEntity,
 * stores it on the activity, and sets the texts, images, collect state, purchase options, tags,
 * banner and rich-text description. Finally it records a history entry with type 1. A nonzero code
 * shows msg and a null mapped detail stops with the page unchanged.
 */
package app.client.core.ui.activity;

import android.graphics.Paint;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.AccountBuyEntity;
import com.lormedex.ydn.entity.GameDetailEntity;
import com.lormedex.ydn.entity.ImageVideoEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.ui.activity.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.text.TextHelper;

/**
 * 商品详情：填充名称、封面、价格、购买选项、标签、轮播和富文本，并记一条浏览历史。code 非 0 时提示 msg
 */
public final class GameDetailCallback implements OnHttpListener {

    public final GameDetailActivity activity;

    public GameDetailCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject json = TextHelper.parseJsonObject(result);
        if (json.getIntValue("code") != 0) {
            activity.toast(json.getString("msg"));
            return;
        }
        GameDetailEntity detail = JSON.toJavaObject(json.getJSONObject("data"), GameDetailEntity.class);
        // Returns before anything is written, so gameDetail keeps its previous value.
        if (detail == null) return;
        // Stored first so later handlers such as the connect check can read is_support_share.
        activity.gameDetail = detail;
        activity.tv_title.setText(detail.getProduct_name());
        activity.tv_name.setText(detail.getProduct_name());
        activity.tv_name_sub.setText(detail.getSummary());
        activity.tv_score.setText("评分：" + detail.getScore());
        // Rounds all four cover corners by 8.
        CoilHelper.Companion.get().loadImageRounded(activity.iv_cover, detail.getCover_img(), 8f, 8f, 8f, 8f);
        CoilHelper.Companion.get().loadImage(activity.iv_image, detail.getBackground_img());
        // 原价划线显示
        activity.tv_yprice.setText("¥" + detail.getSource_price());
        // setFlags replaces every existing paint flag with exactly strike-through and anti-alias.
        activity.tv_yprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only is_sc equal to 1 counts as collected. Any other value shows the uncollected state.
        activity.collected = detail.getIs_sc() == 1;
        CollectCallback.showCollected(activity);

        // 购买选项：独享(2)、共享(1)、CDK(3)，价格为 0 的不显示，默认选中第一个
        List<AccountBuyEntity> types = new ArrayList<>();
        GameDetailEntity.StandardPrice standard = detail.getStandard_price();
        if (standard != null) {
            // Options are added in the order exclusive (2), shared (1), CDK (3), and each is
            // skipped when absent or priced 0 or less. For example, account 0, group 30 and cdk 20
            // gives [shared, CDK].
            if (standard.getAccount() != null && standard.getAccount().getPrice() > 0) {
                types.add(new AccountBuyEntity(standard.getAccount().getBase_game_id(), 2, "独享", "一人独享", standard.getAccount().getPrice(), standard.getAccount().getSource_price(), false));
            }
            if (standard.getGroup() != null && standard.getGroup().getPrice() > 0) {
                types.add(new AccountBuyEntity(standard.getGroup().getBase_game_id(), 1, "共享", "多人共享", standard.getGroup().getPrice(), standard.getGroup().getSource_price(), false));
            }
            if (standard.getCdk() != null && standard.getCdk().getPrice() > 0) {
                types.add(new AccountBuyEntity(standard.getCdk().getBase_game_id(), 3, "CDK", "可激活到自己账号", standard.getCdk().getPrice(), standard.getCdk().getSource_price(), false));
            }
        }
        // Exactly one option starts selected, the first kept one. In the example above that is the
        // shared option.
        if (types.size() > 0) types.get(0).setChoice(true);
        activity.typeAdapter.setData(types);
        // The shortage notice shows only when no option survives.
        activity.tv_inventory_shortage.setVisibility(types.size() == 0 ? View.VISIBLE : View.GONE);
        activity.tagAdapter.setData(detail.getTag());

        // 轮播：视频在前(type 1)，图片在后(type 2)
        List<ImageVideoEntity> banner = new ArrayList<>();
        if (detail.getDetail_video() != null) {
            // Videos are added before images, so when any video exists banner index 0 is a video.
            for (String url : detail.getDetail_video()) banner.add(new ImageVideoEntity(1, url));
        }
        if (detail.getDetail_img() != null) {
            for (GameDetailEntity.DetailImg img : detail.getDetail_img()) banner.add(new ImageVideoEntity(2, img.getUrl()));
        }
        // An empty banner is hidden and setupBanner is not called.
        if (banner.size() == 0) {
            activity.banner_view.setVisibility(View.GONE);
        } else {
            GameDetailActivity.setupBanner(activity, banner);
        }
        if (detail.getDescription() != null) {
            // The description is passed through formatImages before it is rendered.
            GameDetailActivity.showRichText(activity, GameDetailActivity.formatImages(detail.getDescription()));
        }
        GameDetailActivity.recordHistory(activity, 1L);
    }
}
