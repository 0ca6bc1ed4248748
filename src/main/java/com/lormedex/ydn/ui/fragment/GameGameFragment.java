/*
 * Shows one cloud game's detail page and runs the actions that start, queue for or buy it.
 * initData reads gameId and gameType from the arguments, registers this fragment as the
 * ConnectHelper and PayUtils callback, and sets up the adapters and bottom menu builder. onResume
 * reloads member info and game detail on every return to the page, and the listener classes it
 * passes this fragment to receive the results. The two play rows branch on a tag string stored on
 * the view. Playing goes through checkPlayPermission and postGameHistory, and buying goes through
 * AccountBuyDialog and the payment callbacks. Most handlers read gameDetail, so they depend on the
 * detail request having completed.
 */
package com.lormedex.ydn.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.R;
import com.base.action.AnimAction;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.AccountBuyEntity;
import com.lormedex.ydn.entity.CloudGameDetailEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.transaction.PayCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.RentComputerListActivity;
import com.lormedex.ydn.ui.activity.VerifiedActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.adapter.CloudGameRecommendAdapter;
import com.lormedex.ydn.ui.adapter.GamePostImageAdapter;
import com.lormedex.ydn.ui.adapter.TagsAdapter;
import com.lormedex.ydn.widget.CssTextView;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.dialog.CoinShortDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.adapter.item.BannerVideoAdapter;
import app.ui.callback.GameGamePayCallback;
import app.ui.callback.GameInfoHttpListener;
import app.ui.callback.MemberInfoHttpListener;
import app.ui.callback.GameDetailHttpListener;
import app.ui.callback.GameConnectHttpListener;
import app.ui.callback.GameGamePopupDismissListener;
import app.ui.callback.PopupShowListener;
import app.ui.callback.HighPlaySwitchListener;
import app.ui.callback.GamePostImageListener;
import app.ui.callback.GameFragmentHolder;
import app.ui.callback.GameRecommendListener;
import app.ui.dialog.CoinShortDialogCallback;
import app.ui.dialog.AccountBuyDialog;
import app.ui.dialog.BottomMenuDialogBuilder;
import app.ui.dialog.HtmlPopupBuilder;
import app.ui.dialog.LineUpDialog;
import app.ui.dialog.LineUpCallback;
import androidx.core.content.ContextCompat;

/**
 * Implements the connect and payment callback interfaces so initData can register this fragment
 * with ConnectHelper and PayUtils; queue prompts arrive through showQueueDialog and payment
 * outcomes through success, failed and cancel.
 */
public class GameGameFragment  extends TitleBarFragment<MActivity>
        implements ConnectHelper.ConnectCallBack, PayCallback {

    /**
     * Expected value of the "code" field in server replies; checkPlayPermission and launchGame
     * treat 0 as success and show the "msg" field for anything else.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Read from the fragment arguments in initData and sent as "targetId" in the detail request on
     * every resume; null if the argument is absent.
     */
    public String gameId;
    
    /**
     * Defaults to 0 when the argument is absent; 0 hides the purchase tips, and the value is sent
     * as "type" in both the detail and game history requests.
     */
    public int gameType;

    @BindView(R.id.banner_view)
    public Banner banner_view;

    @BindView(R.id.iv_cover)
    public ImageView iv_cover;

    @BindView(R.id.ll_introduction)
    public LinearLayout ll_introduction;

    @BindView(R.id.rv_similar)
    public WrapRecyclerView rv_similar;

    @BindView(R.id.tv_score)
    public CssTextView tv_score;

    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;

    @BindView(R.id.tv_time_addr)
    public TextView tv_time_addr;

    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;

    @BindView(R.id.textCz)
    public TextView textcz;

    @BindView(R.id.textCz1)
    public TextView textcz1;

    @BindView(R.id.tv_introduction)
    public LastLineSpaceTextView tv_introduction;

    public CloudGameRecommendAdapter recommendAdapter;

    public GamePostImageAdapter postImageAdapter;

    @BindView(R.id.rv_image)
    public WrapRecyclerView rv_image;

    @BindView(R.id.rl_play_high)
    public RelativeLayout rl_play_high;

    @BindView(R.id.rl_play_common)
    public RelativeLayout rl_play_common;

    @BindView(R.id.rv_tags)
    public WrapRecyclerView rv_tags;

    @BindView(R.id.tv_play_high)
    public CssTextView tv_play_high;

    @BindView(R.id.tv_play_common)
    public CssTextView tv_play_common;

    @BindView(R.id.tv_play_high_sub)
    public TextView tv_play_high_sub;

    @BindView(R.id.tv_play_common_sub)
    public TextView tv_play_common_sub;

    @BindView(R.id.tv_tips)
    public CssTextView tv_tips;

    @BindView(R.id.iv_right_down)
    public ImageView iv_right_down;

    @BindView(R.id.ll_leaseNumber)
    public LinearLayout ll_leaseNumber;

    public TagsAdapter tagsAdapter;

    /**
     * Created once in initData with a HighPlaySwitchListener bound to this fragment, so menu
     * choices call back into this instance.
     */
    public BottomMenuDialogBuilder startHelper;

    /** 底部菜单选了华中高配：连接成功后申请华中连接，而不是取集群列表 */
    public boolean isPlaying;

    /**
     * Stays null until the detail request answers. The ImmediateCloudPlay branch and launchGame
     * check it for null, while the other readers (popup, queue dialog, purchase dialog,
     * postGameHistory) assume it is filled.
     */
    public CloudGameDetailEntity gameDetail;
    
    /**
     * Purchase options handed to AccountBuyDialog; a null or empty list makes the payment button
     * show an out-of-stock toast instead of the dialog.
     */
    public List<AccountBuyEntity> accountBuyList;

    /**
     * May be null; onPause and onDestroy forward playback events to it only when it is set.
     */
    public BannerVideoAdapter gameSession;

    /**
     * success sends whatever this holds to the pay callback endpoint, so it has to name the order
     * being confirmed before a payment result arrives.
     */
    public String orderNo;
    
    /**
     * The two texts differ in their last word, and onClick tells which one is showing by checking
     * whether the text ends with "收起 " including the trailing space. Editing either string must
     * keep those endings.
     */
    public String collapsedTips = "买前必看：本商品为PC正版游戏，购买游戏后如需在云电脑平台使用需消耗时长，如时长不足需额外购买钻石或者平台会员。 展开 ";
    public String expandedTips = "买前必看：本商品为PC正版游戏，购买游戏后如需在云电脑平台使用需消耗时长，如时长不足需额外购买钻石或者平台会员。成功购买游戏后，如在手机上玩，点击：连接云电脑，进入云电脑后，会自动打开加速器和相关游戏平台如：steam。  在先弹出来的加速器上先加速steam或者游戏，然后最小化加速器，steam会自动拉起并上号，然后在steam里面下载安装就即可，电脑上使用请下载云即玩游戏盒:www.gamebox.example。该游戏由网友上传分享，仅供玩家交流学习之用，免费试玩体验，游戏作品版权归原作者所有，本平台不拥有任何权利，不承担任何法律责任，如果您喜欢该游戏请购买官方版本。如果该游戏侵犯了您的版权，请将相关版权证明或授权证明发送邮箱：copyright@support.example 我们将在24小时删除该游戏 收起 ";

    /**
     * Holds the "open_gg_id" from a launch reply only for the getClusters call; launchGame resets
     * it to an empty string right afterwards.
     */
    public String openGroupId;

    public boolean introductionShowing = false;

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131427475;
    }

    @Override
    public void initData() {
        // getBundle() must return the arguments; missing keys give a null gameId and gameType 0.
        gameId = getBundle().getString("gameId");
        gameType=getBundle().getInt("gameType",0);
        // Registering here means connect events and payment results are delivered to this
        // fragment's overrides.
        ConnectHelper.getInstance().setConnectCallBack(this);
        // Receives the results of payments started from the purchase dialog.
        PayUtils.getInstance().setPayCallback(this);

        // Tips only appear for non-zero game types, and they start collapsed with the prefix
        // coloured and the expand word styled as a link.
        tv_tips.setVisibility(gameType==0?View.GONE:View.VISIBLE);
        if (gameType!=0){
            tv_tips.setText(collapsedTips);
            tv_tips.colorText("买前必看：", ContextCompat.getColor(getContext(), R.color.white75));
            tv_tips.styleText("展开", ContextCompat.getColor(getContext(), R.color.CF0B83D), true);
        }

        // All six views route to onClick, which tells them apart by reference comparison.
        setOnClickListener(new View[]{ll_introduction,rl_play_high,rl_play_common,tv_tips,textcz,textcz1});
        recommendAdapter = new CloudGameRecommendAdapter(getContext());
        recommendAdapter.onItemClickListener = new GameRecommendListener(this);
        // setHasStableIds must be called before setAdapter, because RecyclerView rejects the
        // change once an adapter has observers registered.
        recommendAdapter.setHasStableIds(true);
        rv_similar.setAdapter(recommendAdapter);

        postImageAdapter = new GamePostImageAdapter(getContext());
        postImageAdapter.setHasStableIds(true);
        postImageAdapter.listener = new GamePostImageListener(this);
        rv_image.setAdapter(postImageAdapter);

        tagsAdapter = new TagsAdapter(getContext());
        tagsAdapter.setHasStableIds(true);
        rv_tags.setAdapter(tagsAdapter);

        // The same listener instance is handed to the bottom menu builder below, tying menu
        // choices back to this fragment.
        HighPlaySwitchListener startCallback = new HighPlaySwitchListener(this);

        startHelper = new BottomMenuDialogBuilder(requireContext(),startCallback);
    }

    /**
     * Requires a loaded member with is_sm equal to 1; otherwise the user is sent to verification.
     * The request always sends game_type 1, regardless of gameType.
     */
    public final void checkPlayPermission() {
        if (Constant.memberEntity != null && Constant.memberEntity.getIs_sm()==1) {
            Map<String, Object> params = new HashMap<>();
            params.put("game_type", 1);
            EasyHttp.post(this)
                    .api(YdnApi.checkUser)
                    .json(params)
                    .request(new HttpCallback<>(new OnHttpListener() {
                        @Override
                        public void onSucceed(Object result) {
                            Logger.d(result.toString());
                            try {
                                Logger.d(result.toString());
                                JSONObject jsonObject = JSON.parseObject(result.toString());
                                // getInteger returns a boxed value, so a reply without "code"
                                // fails on unboxing and falls into the catch, which shows the data
                                // load error toast.
                                int code = jsonObject.getInteger("code");
                                String msg = jsonObject.getString("msg");
                                if (code == DEFAULT_FLAG) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // The fastjson *Value getters return 0 for missing keys, so
                                    // absent fields count as no permission or no remaining time.
                                    int is_play = data.getIntValue("is_play");
                                    long giveTime = data.getLongValue("give");
                                    long memberTime = data.getLongValue("member");
                                    long freeTime = data.getLongValue("infinite_time");
                                    // Decision order: is_play 0 or less shows a rest toast. If
                                    // is_play is positive and all three time balances are 0 or
                                    // less, the coin-short dialog opens. Otherwise game history is
                                    // posted. Example: give 0, member 0, infinite_time 120 leads
                                    // to postGameHistory.
                                    if (is_play>0){
                                        if (memberTime<=0&&freeTime<=0&&giveTime<=0){
                                            CoinShortDialog.Builder dialogBuilder = new CoinShortDialog.Builder(getContext());
                                            dialogBuilder.listener = new CoinShortDialogCallback() {
                                                @Override
                                                public void onConfirm(BaseDialog dialog) {
                                                    // Confirming the coin-short dialog opens the VIP
                                                    // center without dismissing the dialog here; only
                                                    // cancel dismisses it.
                                                    VipCenterActivity.start(getContext(),0, -1);
                                                  }
                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                    if (dialog!=null){
                                                        dialog.dismiss();
                                                    }
                                                }
                                            };
                                            dialogBuilder.show();
                                        }else {
                                            postGameHistory(GameGameFragment.this);
                                        }
                                    }else {
                                        toast("暂时不能玩游戏哦,不如读读书充实一下自己,让游戏也休息会");
                                    }
                                } else {
                                    toast(msg);
                                }
                            } catch (Exception e) {
                                toast("数据加载异常");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Network failures are only logged, so the user sees no message for
                            // this request.
                            Logger.d(e.getMessage());
                        }
                    }));
        }else {
            VerifiedActivity.start(getContext() );
        }
    }
    
    /**
     * Static and given the fragment explicitly; it reads gameDetail without a null check. The game
     * id is sent as both game_id and product_id, and GameConnectHttpListener continues the
     * connection once the history is saved.
     */
    public static void postGameHistory(GameGameFragment gameGameFragment) {
        Map<String, Object> params = new HashMap<>();
        params.put("game_name", gameGameFragment.gameDetail.getGame_name());
        params.put("game_id", gameGameFragment.gameDetail.getGame_id());
        params.put("type", gameGameFragment.gameType);
        params.put("cover_img", gameGameFragment.gameDetail.getCover());
        params.put("product_id", gameGameFragment.gameDetail.getGame_id());
        EasyHttp.post(gameGameFragment)
                .api(YdnApi.gameHistory)
                .json(params)
                .request(new HttpCallback<>(new GameConnectHttpListener(gameGameFragment)));
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so member balances and game state refresh after
        // returning from login, verification, VIP or payment screens.
        super.onResume();
        EasyHttp.get(this)
                .api(YdnApi.memberCenter)
                .request(new HttpCallback<>(new MemberInfoHttpListener(this)));

        // Detail is requested by the gameId and gameType taken from the arguments in initData.
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", gameId);
        params.put("type", gameType);
        EasyHttp.post(this)
                .api(YdnApi.cloudGameDetail)
                .json(params)
                .request(new HttpCallback<>(new GameDetailHttpListener(this)));
    }

    @Override
    public void onDestroy() {
        // The video adapter is released before the fragment's own teardown.
        if (gameSession != null) {
            gameSession.handlePlaybackEvent(3);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused after the superclass pause, and only if a video adapter has been set.
        if (gameSession != null) {
            gameSession.handlePlaybackEvent(2);
        }
    }

    @Override
    public void showQueueDialog(String queueType) {
            // The queue dialog shows the game cover, so gameDetail must already be loaded.
            LineUpDialog builder=  new LineUpDialog(getContext(), gameDetail.getCover());
            builder.lineUpCallback = new LineUpCallback() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                        // "highPlayC" is the queue type onClick passes to getClusters for the high
                        // premium path; that case opens the VIP center on a specific item, and any
                        // other type opens it with Constant.MainMemberCallback.
                        if ("highPlayC".equals(queueType)){
                            VipCenterActivity.startWithItem(getContext(), 0, -1,1);
                        }else{
                            VipCenterActivity.start(getContext(), 0, Constant.MainMemberCallback);
                        }
                    }
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                        // Dismissing the queue prompt still posts game history, so the connect
                        // flow continues after the user declines to upgrade.
                        postGameHistory(GameGameFragment.this);
                    }
                };
        builder.show();
    }

    @Override
    public void onClick(View v) {
        if (v == ll_introduction) {
            int[] location = new int[2];
            ll_introduction.getLocationOnScreen(location);
            // The introduction popup is anchored below its row; its show and dismiss listeners
            // receive this fragment.
            HtmlPopupBuilder builder = new HtmlPopupBuilder(getContext(), gameDetail.getGame_introduce(),0.4f);
            builder.setAnimStyle(AnimAction.ANIM_IOS)
                    .addOnDismissListener(new GameGamePopupDismissListener(this))
                    .addOnShowListener(new PopupShowListener(this))
                    .showAsDropDown(ll_introduction);

        }else if (v==rl_play_high){
            if (CommonDataHelper.getInstance().isLogin()){
                // The tag string is set on the view elsewhere; a tag matching none of the three
                // names, including null, makes the click do nothing.
                String tagName = (String) rl_play_high.getTag();
                if ("ConnectCloudComputer".equals(tagName)) {
                    checkPlayPermission();
                }else if ("EnterHighPremium".equals(tagName)) {
                    // The high premium path needs real-name verification (is_sm 1) before clusters
                    // are requested with queue type "highPlayC", which showQueueDialog later
                    // checks.
                    if (Constant.memberEntity.getIs_sm()==1){
                        ConnectHelper.getInstance().getClusters(getAttachActivity(),gameDetail.getGid(),"highPlayC");
                    }else{
                        VerifiedActivity.start(getContext() );
                    }
                }else if ("BuyHighPremium".equals(tagName)) {
                    VipCenterActivity.startWithItem(getContext(), 0, -1,1);
                }
            }else {
                LoginActivity.start(getContext() );
            }
        }
        else if (v == rl_play_common) {
            if (CommonDataHelper.getInstance().isLogin()){
                String tagName = (String) rl_play_common.getTag();
                if ("ImmediateCloudPlay".equals(tagName)) {
                    // Cloud play needs a loaded detail with a ydw id; otherwise the user gets a
                    // toast that the cloud play AppID does not exist, and nothing else happens.
                    if (gameDetail==null||TextUtils.isEmpty(gameDetail.getYdw_id())){
                        toast("云玩AppID不存在");
                        return;
                    }
                    checkPlayPermission();
                }else if ("ImmediatePayment".equals(tagName)) {
                    if (accountBuyList!=null&&accountBuyList.size()!=0){
                        AccountBuyDialog accountBuyDialog = new AccountBuyDialog(getContext(),accountBuyList,gameDetail.getCover());
                        // The chosen purchase option is handled by GameFragmentHolder bound to
                        // this fragment.
                        accountBuyDialog.listener = new GameFragmentHolder(this);
                        accountBuyDialog.show();
                    }else {
                        toast("库存不足");
                    }
                }
            }else{
                LoginActivity.start(getContext());
            }

        }else if (v==textcz){
            if (CommonDataHelper.getInstance().isLogin()){
                RentComputerListActivity.start(getContext());
            }else {
                LoginActivity.start(getContext() );
            }
        }
        else if (v==textcz1){
            if (CommonDataHelper.getInstance().isLogin()){
                RentComputerListActivity.start(getContext());
            }else {
                LoginActivity.start(getContext() );
            }
        }else if (v==tv_tips){
            // The toggle checks which text is showing by its ending, swaps to the other text and
            // reapplies the prefix colour and the link style, because setText drops the earlier
            // styling.
            if (tv_tips.getText().toString().endsWith("收起 ")){
                tv_tips.setText(collapsedTips);
                tv_tips.colorText("买前必看：", ContextCompat.getColor(getContext(), R.color.white75));
                tv_tips.styleText("展开", ContextCompat.getColor(getContext(), R.color.CF0B83D), true);
            }else {
                tv_tips.setText(expandedTips);
                tv_tips.colorText("买前必看：", ContextCompat.getColor(getContext(), R.color.white75));
                tv_tips.styleText("收起", ContextCompat.getColor(getContext(), R.color.CF0B83D), true);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data is inspected; other request codes or results are
        // ignored silently. A "state" of 1 confirms the payment through success with payment type
        // -1. Any other state, including the default -1 when the extra is missing, shows a payment
        // failure toast.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            int state = data.getIntExtra("state", -1);
            if (state == 1) {
                success(-1);
            } else
                toast("支付失败");
        }
    }

    @Override
    public void success(int paymentType) {
        Logger.d("支付方式: " + paymentType);

        Map<String, Object> params = new HashMap<>();
        params.put("orderno", orderNo);
        EasyHttp.post(this)
                .api(YdnApi.payCallback)
                .json(params)
                .request(new HttpCallback<>(new GameGamePayCallback(this)));
    }

    @Override
    public void failed(int paymentType, int code, String msg) {
        // Failure code and message are not shown; the user gets a generic payment failure toast.
        Logger.d("支付失败: " + paymentType);
        toast("支付失败");
    }

    @Override
    public void cancel(int paymentType) {
        Logger.d("支付取消: " + paymentType);
        toast("支付已取消");
    }

    /**
     * Uses the last entry of the detail's order id list: for ["A1", "B2"] the id is "B2". Without
     * an order id it launches through the super group endpoint; with one it launches through the
     * order-specific group endpoint, and both request 8 hours as a string.
     */
    public void launchGame() {
        String orderId=""; //订单号
        if (gameDetail!=null){
            List<String> order_id = gameDetail.getOrder_id();
            if (order_id!=null&&order_id.size()>0){
                orderId=order_id.get(order_id.size() - 1);
            }
        }

        // An empty id covers both a missing detail and a detail with no orders; only the missing
        // detail case is reported as a load error.
        if (TextUtils.isEmpty(orderId)){
            if (gameDetail==null){
                toast("数据加载异常");
            }else {
                Map<String, Object> params = new HashMap<>();
                params.put("product_id", gameDetail.getGg_game_id());
                params.put("hours", "8");
                EasyHttp.post(this)
                        .api(YdnApi.launchSuperGroup)
                        .json(params)
                        .request(new HttpCallback<>(new GameInfoHttpListener(this)));
            }
        }else {
            Map<String, Object> params = new HashMap<>();
            params.put("game_id", gameDetail.getGg_game_id());
            params.put("order_id", orderId);
            params.put("hours", "8");
            EasyHttp.post(this)
                    .api(YdnApi.appLaunchGroupOrder)
                    .json(params)
                    .request(new HttpCallback<>(new OnHttpListener() {
                        @Override
                        public void onSucceed(Object result) {
                            try {
                                Logger.d(result.toString());
                                JSONObject jsonObject = JSON.parseObject(result.toString());
                                int code = jsonObject.getInteger("code");
                                String msg = jsonObject.getString("msg");
                                if (code == DEFAULT_FLAG) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // The returned group id is passed to getClusters together with
                                    // the configured ydw game id and the "ydw" type.
                                    openGroupId=data.getString("open_gg_id");
                                    ConnectHelper.getInstance().getClusters(getAttachActivity(),AppConfig.getYdwGameId(),2L,openGroupId,"ydw");
                                    openGroupId="";
                                } else {
                                    toast(msg);
                                }
                            } catch (Exception e) {
                                toast("数据加载异常");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // The exception message is shown directly as the toast text.
                            toast(e.getMessage());
                        }
                    }));
        }
    }
}
