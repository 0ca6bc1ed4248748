/*
 * Shows one product's detail page, whose id arrives as an intent extra, and handles buying,
 * collecting and connecting to the game from it. initData wires the views and adapters, then
 * issues a GET whose callback receives the product detail; the static helpers setupBanner,
 * showRichText, pauseVideo and recordHistory take the activity as an argument and work on its
 * public fields. onClick turns away a repeat click with the same tag inside the interval of the
 * SingleClick annotation, then routes by view. Playback in the banner follows the activity
 * lifecycle through onPause, onResume and onDestroy.
 */
package com.lormedex.ydn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.GetRequest;
import com.base.https.request.PostRequest;
import com.base.toast.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.R;
import com.lormedex.ydn.aop.SingleClickAspect;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.AccountBuyEntity;
import com.lormedex.ydn.entity.GameDetailEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.ConnectGameHelper;
import com.lormedex.ydn.helper.GridSpaceItemDecoration;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.Timber;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.widget.VideoPlayer;
import com.lormedex.ydn.widget.XCollapsingToolbarLayout;

import app.client.core.aop.SingleClick;
import app.client.core.ui.activity.GameDetailCallback;
import app.client.core.ui.activity.BannerPageListener;
import app.client.core.ui.activity.RichTextListener;
import app.client.core.ui.activity.CollectCallback;
import app.client.core.ui.activity.BannerClickListener;
import app.client.core.ui.activity.ConnectCheckCallback;
import app.client.core.ui.activity.TypeItemListener;
import app.client.core.ui.activity.HistoryCallback;
import app.client.core.ui.activity.QueueOutCallback;
import app.client.core.ui.adapter.GameBannerAdapter;
import com.lormedex.ydn.ui.adapter.AccountBuyAdapter;
import app.client.core.ui.adapter.BannerIndicator;
import com.lormedex.ydn.ui.adapter.GameTagAdapter;
import app.client.core.widget.dialog.QueueDialog;
import app.client.core.widget.dialog.QueueDialogListener;
import app.client.core.widget.video.VideoViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressWarnings("ALL")
public class GameDetailActivity extends MActivity implements XCollapsingToolbarLayout.ScrimsListener, ConnectGameHelper.ConnectGameCallBack {

    @BindView(R.id.collapsingtoolbarlayout)
    public XCollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;
    @BindView(R.id.rl_buy)
    public RelativeLayout rl_buy;
    @BindView(R.id.rl_collect)
    public RelativeLayout rl_collect;
    @BindView(R.id.rl_connect)
    public RelativeLayout rl_connect;

    @BindView(R.id.tv_web)
    public TextView tv_web;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_buy)
    public TextView tv_buy;
    @BindView(R.id.tv_inventory_shortage)
    public TextView tv_inventory_shortage;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_name_sub)
    public TextView tv_name_sub;
    @BindView(R.id.tv_collect)
    public TextView tv_collect;
    @BindView(R.id.tv_yprice)
    public TextView tv_yprice;

    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.iv_collect)
    public ImageView iv_collect;

    @BindView(R.id.banner_view)
    public Banner banner_view;

    @BindView(R.id.rv_type)
    public WrapRecyclerView rv_type;

    @BindView(R.id.rv_tags)
    public WrapRecyclerView rv_tags;


    public VideoPlayer videoPlayer;
    public AccountBuyAdapter typeAdapter;
    public GameTagAdapter tagAdapter;

    /**
     * The product detail; buy and collect clicks do nothing while it is null, and recordHistory
     * and launchGroupOrder read it without a null check.
     */
    public GameDetailEntity gameDetail;

    /**
     * Set only in launchGroupOrder, from the "open_gg_id" of a response whose code is 0.
     */
    public String openGgId;

    /**
     * Chooses the collect status sent on a collect click: true sends 2, false sends 1.
     */
    public boolean collected;
    @Override
    public int getLayoutId() {
        return R.layout.activity_details_game;
    }

    /**
     * Opens the page for one product; the id travels as the "product_id" extra that initData reads
     * back.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("product_id", id);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Dark status bar text follows the scrim flag of the collapsing toolbar; before binding
        // the field is null and the answer is false.
        return null != mCollapsingToolbarLayout && mCollapsingToolbarLayout.mScrimsColorFlag;
    }

    @Override
    public void initData() {
        // Registers this activity as the callback of the shared ConnectGameHelper, so
        // showQueueGameDialog and disLoadGameDialog are called on it.
        ConnectGameHelper.getInstance().setConnectGameCallBack(this);
        // A missing extra leaves productId at 0, which still goes into the detail URL.
        productId = getIntent().getLongExtra("product_id", 0);

        setOnClickListener(rl_back,rl_buy,rl_collect,rl_connect);
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
        mCollapsingToolbarLayout.setOnScrimsListener(this);

        // Two-column grid with a spacing of 30 between items.
        rv_type.addItemDecoration(new GridSpaceItemDecoration(30,false));
        rv_type.setLayoutManager(new WGridLayoutManager(getContext(),2));
        typeAdapter=new AccountBuyAdapter(getContext());
        // The adapters exist before the detail request goes out, so its callback has somewhere to
        // put the data.
        typeAdapter.itemListener = new TypeItemListener(this);
        rv_type.setAdapter(typeAdapter);
        tagAdapter = new GameTagAdapter(getContext());
        rv_tags.setAdapter(tagAdapter);

        // The product id is appended directly to the detail path; GameDetailCallback handles the
        // response.
        EasyHttp.get(this)
                .api(YdnApi.gameDetail + productId)
                .request(new HttpCallback<GameDetailEntity>(new GameDetailCallback(this)));
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Builds the join point for this call from the static clickJoinPoint, which gives
            // access to its signature and arguments below.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            // The SingleClick annotation is looked up by reflection only on the first click and
            // cached in clickAnnotation.
            if (annotation == null) {
                annotation = GameDetailActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            SingleClick singleClick = (SingleClick) annotation;
            CodeSignature signature = (CodeSignature) proceedingJoinPoint.getSignature();
            String className = signature.getDeclaringType().getName();
            String methodName = signature.getName();
            // 以 类名.方法名(参数) 作为点击标记
            StringBuilder builder = new StringBuilder(className + "." + methodName);
            builder.append("(");
            Object[] args = proceedingJoinPoint.getArgs();
            // Arguments are joined with ", ", giving a tag like
            // "pkg.GameDetailActivity.onClick(view)"; clicks on different views give different
            // tags.
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (i == 0) {
                    builder.append(arg);
                } else {
                    builder.append(", ");
                    builder.append(arg);
                }
            }
            String tag = builder.append(")").toString();
            long currentTimeMillis = System.currentTimeMillis();
            // A click is rejected only when both the time and the tag match: with value 500, last
            // time 1000 and now 1300 on the same view, 300 < 500, so a toast is shown and nothing
            // else happens.
            if (currentTimeMillis - aspect.mLastTime < singleClick.value() && tag.equals(aspect.mLastTag)) {
                Timber.tag("SingleClick");
                Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), tag);
                ToastUtils.show("您点的太快啦");
            } else {
                // Time and tag are recorded before the action runs, so the next click is measured
                // from this one.
                aspect.mLastTime = currentTimeMillis;
                aspect.mLastTag = tag;
                if(view == rl_back) {
                    finish();
                } else if(view == rl_buy) {
                    if(CommonDataHelper.getInstance().isLogin()){
                        if(null != gameDetail){
                            List<AccountBuyEntity> list = typeAdapter.getData();

                            AccountBuyEntity choice = null;
                            // Takes the first item marked as chosen; a null or empty list, or no
                            // chosen item, gives the stock shortage toast.
                            for (int i = 0; list != null && i < list.size(); i++) {
                                if(list.get(i).isChoice()) {
                                    choice = list.get(i);
                                    break;
                                }
                            }
                            if(null==choice){
                                toast("库存不足");
                            } else {
                                Context context = getContext();
                                String cover = gameDetail.getList_img();
                                double price = choice.getPrice();
                                int product_type = choice.getProduct_type();
                                int platform = gameDetail.getPlatform();
                                long is_buy = gameDetail.getIs_buy();
                                // Hands the chosen option's price and type, together with the
                                // product's cover, platform and purchase flag, to the purchase
                                // screen.
                                Intent intent = new Intent(context, AccountBuyActivity.class);
                                intent.putExtra("product_id", productId);
                                intent.putExtra("coverImage", cover);
                                intent.putExtra("product_type", product_type);
                                intent.putExtra("platform", platform);
                                intent.putExtra("is_buy", is_buy);
                                intent.putExtra("price", price);
                                if (!(context instanceof Activity)) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                            }
                        }

                    }else{
                        LoginActivity.start(getContext());
                    }
                } else if(view == rl_collect) {
                    if(CommonDataHelper.getInstance().isLogin()){
                        if(null != gameDetail){
                            // For example, when collected is false the URL ends with the product
                            // id followed by "&status=1"; CollectCallback handles the reply.
                            GetRequest request=EasyHttp.get(this)
                                    .api(YdnApi.addConllection+productId+"&status="+(collected?2:1));
                            request.request(new HttpCallback<>(new CollectCallback(this)));
                        }

                    }else{
                        LoginActivity.start(getContext());
                    }
                } else if(view == rl_connect) {
                    if(CommonDataHelper.getInstance().isLogin()){
                        // Only game_type 1 is posted to the user check; ConnectCheckCallback
                        // decides what follows.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("game_type", 1);
                        PostRequest postRequest = (PostRequest) EasyHttp.post(this).api(YdnApi.checkUser).json(params);
                        postRequest.request(new HttpCallback<>(new ConnectCheckCallback(this)));

                    }else{
                        LoginActivity.start(getContext());
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows whatever was caught unchanged, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }
    @Override
    public void onDestroy() {
        // The player taken from the banner is released first, then every player the video manager
        // holds, before the activity is torn down.
        if(videoPlayer!=null){
            videoPlayer.release();
        }
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        if(videoPlayer!=null){
            videoPlayer.onVideoPause();
        }
        // Also pauses whatever player the video manager reports as its current listener, which may
        // be one other than videoPlayer.
        if(GSYVideoManager.instance().listener() != null){
            GSYVideoManager.instance().listener().onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(videoPlayer != null){
            videoPlayer.onVideoResume();
    }


        if(GSYVideoManager.instance().listener() != null){
            GSYVideoManager.instance().listener().onVideoResume();
        }
    }

    /**
     * Fills the banner with the given items without auto looping; BannerPageListener gets page
     * changes and BannerClickListener gets clicks on the same data.
     */
    public static void setupBanner(GameDetailActivity ctx, List data) {
        GameBannerAdapter adapter = new GameBannerAdapter(ctx.getContext(), data);
        BannerIndicator bannerIndicator = new BannerIndicator(data, ctx.getContext());
        ctx.banner_view
                .setAdapter(adapter)
                .addBannerLifecycleObserver(ctx)
                .isAutoLoop(false)
                .addOnPageChangeListener(new BannerPageListener(ctx))
                .setOnBannerListener(new BannerClickListener(ctx, data));
        ctx.banner_view.setBannerGalleryEffect(10,5,1f);
        ctx.banner_view.addPageTransformer(new AlphaPageTransformer());

    }

    public long productId;

    /**
     * 记录游戏详情,浏览历史
     */
    public static void recordHistory(GameDetailActivity activity, final long type){
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_name", activity.gameDetail.getProduct_name());
        params.put("game_id", activity.gameDetail.getGame_id());
        params.put("type", 1);
        params.put("cover_img", activity.gameDetail.getCover_img());
        params.put("product_id", activity.gameDetail.getProduct_id());
        PostRequest post = EasyHttp.post(activity).api(YdnApi.gameHistory).json(params);
        post.request(new HttpCallback<>(new HistoryCallback(activity, type)));
    }

    /**
     * 游戏富文本详情
     */
    public static void showRichText(GameDetailActivity ctx, String desc) {
        // Links inside the text only respond to taps with LinkMovementMethod set.
        ctx.tv_web.setMovementMethod(LinkMovementMethod.getInstance());
        // The cache directory is set up before the HTML is parsed.
        RichText.initCacheDir(ctx);
        RichTextConfig.RichTextConfigBuild builder = RichText.fromHtml(desc);
        builder.autoFix(true);
        builder.resetSize(true);
        builder.clickable(true);
        builder.imageClick(new RichTextListener(ctx));
        builder.into(ctx.tv_web);

    }

    /**
     * Finds the banner's video player the first time it is needed, from the adapter's view holder,
     * and pauses it on every page but 0. If the holder is not a VideoViewHolder, videoPlayer stays
     * null and the next call tries again.
     */
    public static void pauseVideo(GameDetailActivity ctx, int position) {
        if(ctx.videoPlayer == null) {
            RecyclerView.ViewHolder holder = ctx.banner_view.getAdapter().getViewHolder();
            if(holder instanceof VideoViewHolder) {
                VideoViewHolder videoHolder = (VideoViewHolder)holder;
                ctx.videoPlayer = videoHolder.player;
                if(position != 0) {
                    ctx.videoPlayer.onVideoPause();
                }
            }
        }else {
            if(position != 0) {
                ctx.videoPlayer.onVideoPause();
            }
        }
    }

    /**
     * Sets every img tag to full width with automatic height. Jsoup.parse wraps the input in a
     * full html, head and body document, and that whole document is what comes back.
     */
    public static String formatImages(String richTxt) {
        Document document = Jsoup.parse(richTxt);
        Elements elements = document.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");

        }
        return document.toString();
    }

    /**
     * 显示排队弹窗
     */
    @Override
    public void showQueueGameDialog(final Activity ctx) {
        // The logo host comes from the "ydn.imghost" system property, with a fixed fallback host
        // when it is not set.
        QueueDialog queueDialog = new QueueDialog(ctx, System.getProperty("ydn.imghost", "http://img.example/") + "anzhuo/20210715/logo.png");
        queueDialog.listener = new QueueDialogListener() {
            @Override
            public void onOpenMember(BaseDialog dialog) {
                if(null != dialog) {
                    dialog.dismiss();
                }
                MemberCenterActivity.launch(GameDetailActivity.this.getContext(), 0, Constant.MainMemberCallback);
            }

            @Override
            public void onJoin(BaseDialog dialog, boolean joined) {
                // Only a successful join closes the dialog and records history with type 2.
                if(joined){
                    if(null != dialog) {
                        dialog.dismiss();
                    }
                    recordHistory(GameDetailActivity.this, 2L);
                }
            }

            @Override
            public void onClose(BaseDialog dialog, boolean isClosed) {
                if(null != dialog) {
                    dialog.dismiss();
                }
                // Leaving without isClosed set asks the server to take the user out of the queue;
                // the dialog is dismissed either way.
                if(!isClosed){
                    GetRequest request = EasyHttp.get(GameDetailActivity.this)
                            .api(YdnApi.easyQueueOut);
                    request.request(new HttpCallback<>(new QueueOutCallback(GameDetailActivity.this)));
                }
            }
        };
        queueDialog.show();
    }

    @Override
    public void disLoadGameDialog() {
        // Hides the activity's loading dialog when ConnectGameHelper asks for it.
        hideDialog();
    }

    /**
     * Starts a shared-account session using the last order id of the product: for ids ["a", "b"]
     * it sends "b". A null or empty list, or an empty last id, shows the players-full toast and
     * sends nothing.
     */
    public void launchGroupOrder() {
        String gg="";
        if(gameDetail!=null){
            List<String> orderIds = gameDetail.getOrder_id();
            if(orderIds != null && orderIds.size() > 0){
                gg = orderIds.get(orderIds.size() - 1);
            }
        }
        if(TextUtils.isEmpty(gg)){
            toast("该共享游戏玩家已满, 预估在后有可用账号。");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_id", gameDetail.getGame_id());
        params.put("order_id", gg);
        params.put("hours", "8");
        // The request is bound to the application instance rather than to this activity; "hours"
        // is sent as the string "8".
        PostRequest post = (PostRequest) EasyHttp.post(AppApplication.instance).api(YdnApi.appLaunchGroupOrder).json(params);
        post.request(new HttpCallback<>(new OnHttpListener() {

            @Override
            public void onSucceed(Object result) {
                try{
                    Logger.d(result.toString());
                    JSONObject json = JSON.parseObject(result.toString());
                    // A missing "code" fails when it is unboxed to int, and that falls into the
                    // catch below along with any parse error.
                    int code = json.getInteger("code");
                    String msg = json.getString("msg");
                    if(code == 0) {
                        JSONObject data = json.getJSONObject("data");
                        openGgId=data.getString("open_gg_id");
                        recordHistory(GameDetailActivity.this, 2L);
                    }else{
                        toast(msg);
                    }
                }catch (Exception e){
                    toast("数据加载异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }

        }));
    }

    /**
     * Static description of onClick's execution, passed to Factory.makeJP on each click.
     */
    public static final JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory clickFactory = new Factory("GameDetailActivity.java", GameDetailActivity.class);
        clickJoinPoint = clickFactory.makeSJP("method-execution",
                clickFactory.makeMethodSig("1", "onClick",
                        "com.lormedex.ydn.ui.activity.GameDetailActivity", "android.view.View", "view", "",
                        "void"), 174);
    }

    public static Annotation clickAnnotation;

    /**
     * Because T is erased, this cast does no check, so any Throwable passes through a method that
     * declares only the unchecked type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
