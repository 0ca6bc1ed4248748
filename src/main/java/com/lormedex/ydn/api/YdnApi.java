/*
 * Holds the server endpoint paths as public static strings that request classes read by name, as
 * UploadImageApi does with uploadImage in getApi. The class has no methods, and every entry is a
 * path fragment except heartbeat, which is a full WebSocket address. Entries ending in '=' are
 * prefixes that still need their parameter value appended, while some others carry fixed query
 * parameters. No field is final, so a reassignment anywhere changes what every later reader gets.
 */
package com.lormedex.ydn.api;

public class YdnApi {
    /**
     * This entry has no leading slash, while others such as getCluster and highMenu begin with
     * '/'; both forms sit side by side, so whatever joins these paths to a base address receives
     * either form.
     */
    public static String getClusters = "news_andorid/Index/getClusters";
    public static String getClustersCopy = "news_andorid/Index/getClustersCopy";
    /**
     * Ends in '?appId=' with no value; appending an id such as 7 yields
     * api_android/EasyPlay/getClustersAndroid?appId=7, and the other appId entries below work the
     * same way.
     */
    public static String getClustersAndroid = "api_android/EasyPlay/getClustersAndroid?appId=";
    /**
     * Starts with '/', unlike the entries around it, and targets the getClustersAndroidCopy action
     * with the same empty appId parameter.
     */
    public static String getCluster = "/api_android/EasyPlay/getClustersAndroidCopy?appId=";
    public static String easyGetClusters = "api_android/EasyPlay/getClusters?appId=";
    /**
     * Same empty appId form as the entries above, but under the yunjiwan/ydw path instead of
     * api_android/EasyPlay.
     */
    public static String easyGetClusterList  = "yunjiwan/ydw/getClusters3?appId=";
    public static String rewardAdvertCallback = "news_andorid/Index/adNotify";
    /**
     * The query already fixes limit=6, so this string is complete as it stands; any extra
     * parameter would have to follow with '&' rather than '?'.
     */
    public static String getEveryonePlaying = "/api_android/Index/getHotGame?limit=6";
    /**
     * type=1 is part of the constant, so a different type needs a different string rather than an
     * appended value; gameIdentification below fixes its parameter the same way.
     */
    public static String guessLike = "news_andorid/Shop/GuessLike?type=1";
    public static String recommendGame = "news_andorid/Shop/fungame";


    public static String getGGParam = "api_android/Index/getGGParam";

    //免费专区
    public static String freeZone = "revision_android/TaskCenter/FreeZone";
    /**
     * Begins with '/', as does checkOrder, while freeZone just above does not, although all three
     * sit in the same group.
     */
    public static String downReceive = "/revision_android/TaskCenter/downReceive";
    public static String checkOrder = "/revision_android/LuckyBox/checkOrder";

    //福袋抽奖相关
    public static String luckyMenu = "revision_android/LuckyBox/LuckyMenu";
    /**
     * luckyPay and luckyPayH5 name the separate appPay and webPay actions of LuckyBox; the other
     * H5 variants, such as payH5, gamePayH5, bossPayH5 and rentPayH5, likewise point to
     * web-prefixed actions rather than adding a parameter.
     */
    public static String luckyPay = "/revision_android/LuckyBox/appPay";
    public static String luckyPayH5 = "/revision_android/LuckyBox/webPay";
    public static String luckyDraw = "/revision_android/LuckyBox/luckyDraw";
    public static String virtualBuy = "/revision_android/LuckyBox/virtualBuy";
    /**
     * Shares the action name checkOrder with the checkOrder and h5payCallback entries, but each
     * sits under a different path, so the three strings name distinct endpoints.
     */
    public static String payCallback = "api_android/Pay/checkOrder";

    public static String payConfig = "news_andorid/Index/payConfig";
    public static String h5payCallback = "yunweb/GamePay/checkOrder";
    public static String payMenu = "news_andorid/Index/Menu";
    /**
     * The id goes right after 'id=', so appending 42 gives
     * news_andorid/Index/ClustersDetail?id=42; serviceIntroduction, delMessage, readMessage and
     * helpDetail take their id the same way.
     */
    public static String clustersDetail = "news_andorid/Index/ClustersDetail?id=";
    public static String serviceIntroduction = "news_andorid/Index/ServiceIntroduction?id=";
    public static String highMenu = "/news_andorid/Index/highMenu";
    /**
     * The type value is appended after 'type='; payH5, highMenuPay and highMenuPayH5 end in the
     * same empty type parameter, each on its own path.
     */
    public static String pay = "news_andorid/PayForm?type=";
    public static String payH5 = "news_andorid/PayForm/webPay?type=";
    public static String highMenuPayH5 = "/revision_android/HighlyPlay/webPlayPay?type=";
    public static String rentPayH5 = "/revision_android/BossMember/webRentPay";
    public static String buyKu = "/news_andorid/PayForm/buyKu";
    public static String getShareId = "/yjwRecharge/Activity/ICode";
    public static String useShareId = "/yjwRecharge/Activity/SCode";
    public static String huaZhongHighPlayJzC = "api_android/CloudPlay/highPlayJz";

    //登陆
    public static String accountLogin = "news_andorid/Login/AccountLogin";
    public static String oneClickLogin = "yunan/Login/CheckNumber";
    public static String qqLogin = "news_andorid/Login/QQLogin";
    /**
     * Needs the code value appended after 'code=' before use; unlike the other login entries, it
     * is a query prefix rather than a complete path.
     */
    public static String qqUnionid = "news_andorid/Login/QQUnionid?code=";
    public static String wechatLogin = "news_andorid/Login/WechatLogin";
    public static String checkUser = "yjwRecharge/CloudGame/checkUser";
    /**
     * Equal to applyConnect apart from applyConnect's leading slash.
     */
    public static String easyPlayApply = "yjwRecharge/Cloud/apply1";
    public static String easyPlayAConnect = "yjwRecharge/Cloud/connect";
    public static String easyUserConnectStatus = "yjwRecharge/CloudGame/getUserConnectStatus";
    public static String easySaveOrder= "yjwRecharge/Cloud/saveOrder";

    public static String easyQueue = "api_android/EasyPlay/getRank1";
    public static String easyQueueOut = "api_android/EasyPlay/queueOut";
    public static String easyRelease  = "api_android/EasyPlay/release";
    public static String easyReconnect  = "api_android/EasyPlay/reconnect";
    /**
     * Holds exactly the same string as billPlease.
     */
    public static String easyYGameJz = "yjwRecharge/CloudGame/YGameJz";


    public static String gameHistory = "news_andorid/MemberCenter/gameHistory";
    public static String appLaunchGroupOrder = "yunan/UGG/appLaunchGroupOrder";
    public static String launchSuperGroup = "/yunan/UGG/launchSuperGroup";

    public static String getGGMenu = "news_andorid/MemberCenter/getGGMenu";
    /**
     * Same path as getBigMemberProductList on the next line, except for the leading slash.
     */
    public static String chooseGame = "/yunan/GGSdk/getProductList";
    public static String getBigMemberProductList = "yunan/GGSdk/getProductList";

    //商城
    public static String storeData = "news_andorid/Shop?type=";
    public static String gameCenter = "news_andorid/Shop/gameCenter";
    /**
     * Appending a product id such as 15 gives news_andorid/Shop/gameInfo?product_id=15;
     * addConllection ends in the same 'product_id=' parameter.
     */
    public static String gameDetail = "news_andorid/Shop/gameInfo?product_id=";
    public static String gameMenu = "news_andorid/Shop/gameMenu";
    public static String gamePay = "news_andorid/PayForm/GamePay";
    public static String gamePayH5 = "news_andorid/PayForm/webGamePay";

    //h5游戏列表
    public static String h5GameList = "/revision_android/CloudGame/webMobileGames";


    public static String createCaptcha = "api_android/Login/verificationCode";
    /**
     * The phone number follows 'phoneNumber=' directly, and nothing in this class escapes or
     * checks that value.
     */
    public static String sendSms = "api_android/Login/sendVerifiCodeApi?phoneNumber=";
    public static String loginOut = "api_android/User/loginOut";
    public static String userInfo = "news_andorid/MemberCenter/UserInfo";
    public static String editUserInfo = "yunweb/User/saveUser";
    public static String addConllection = "news_andorid/MemberCenter/addConllection?product_id=";
    public static String delMessage = "news_andorid/MemberCenter/delMess?id=";
    public static String checkUpdate = "api_android/User/setUp";
    /**
     * UploadImageApi.getApi reads this on each call, so reassigning it changes the target of later
     * uploads; uploadImageNew on the next line is a different path that UploadImageApi does not
     * return.
     */
    public static String uploadImage = "api_android/Index/saveImgs";
    public static String uploadImageNew = "/revision_android/PostMessage/uploadFiles";
    public static String heartbeat = "ws://203.0.113.1:2345/";

    public static String readMessage = "news_andorid/MemberCenter/setRead?id=";
    public static String resetTask = "news_andorid/MemberCenter/ResetTask";
    public static String resetPwd = "news_andorid/Login/ResetPwd";
    public static String bindQQWechat = "news_andorid/MemberCenter/bindCenter";
    public static String bindPhone = "news_andorid/MemberCenter/bindPhone";
    public static String readAllTag = "news_andorid/MemberCenter/read_mess";
    /**
     * Ends in 'type=' with no value, so the type value has to be appended by whoever builds the
     * request.
     */
    public static String freeZoneReward = "news_andorid/MemberCenter/receive?type=";
    public static String memberCenter = "news_andorid/MemberCenter";
    public static String destroyAccount = "news_andorid/MemberCenter/cancellation";
    public static String feedback = "news_andorid/MemberCenter/feedback";

    /**
     * Matches cloudGameCollect except for the leading slash, while collectionList targets
     * MemberCenter/collect instead of CloudGame/collect.
     */
    public static String collect = "revision_android/CloudGame/collect";
    public static String collectionList = "/revision_android/MemberCenter/collect";
    //获取福袋奖励兑换列表
    public static String prizeList = "revision_android/LuckyBox/prizeList";
    public static String arb = "yunan/UGG/arb";
    public static String arbList = "api_android/User/getUserOrder";
    //取消授权
    public static String cancelArb = "yunan/UGG/cancelArb";
    public static String myOrder = "news_andorid/MemberCenter/MyOrder";
    /**
     * Appending an order id such as 1001 gives news_andorid/MemberCenter/OrderInfo?order_id=1001.
     */
    public static String myOrderDetail = "news_andorid/MemberCenter/OrderInfo?order_id=";
    public static String recentlyPlayed = "news_andorid/MemberCenter/getGame";
    public static String playingGame = "news_andorid/Index/PlayGame";
    /**
     * cloudGameList and pcGameCollect hold the same path, differing only in pcGameCollect's
     * leading slash.
     */
    public static String cloudGameList ="yunjiwan/NewsApi/cloudGame";
    public static String pcGameCollect ="/yunjiwan/NewsApi/cloudGame";
    public static String balanceList ="/revision_android/MemberCenter/balanceList";
    public static String keyBoardList = "/revision_android/MemberCenter/keyBoardList";
    //云游配置-----------
    public static String allControlConfig = "news_andorid/MemberCenter/lisMouse";
    /**
     * startControlConfig and delControlConfig both end in '?id='; appending 3 to the first gives
     * news_andorid/MemberCenter/setEnabled?id=3.
     */
    public static String startControlConfig = "news_andorid/MemberCenter/setEnabled?id=";
    public static String delControlConfig = "news_andorid/MemberCenter/delMouse?id=";
    public static String saveControlConfig = "news_andorid/MemberCenter/saveMouse";
    /**
     * limit=20 is fixed and the page number goes last, so appending 2 gives
     * yunan/GGSdk/helpCenter?limit=20&page=2.
     */
    public static String helpCenter = "yunan/GGSdk/helpCenter?limit=20&page=";
    public static String gameRanking = "yunan/GGSdk/GameOrder";
    public static String gameIdentification = "yunjiwan/ydw/cloudOrderCopy?game_identification=1";
    public static String helpDetail = "yunan/GGSdk/helpDetail?id=";
    public static String applyBanner = "revision_android/ApplyCenter/applyBanner";
    public static String recommendApps = "revision_android/ApplyCenter/recommend";
    public static String applyGroup = "revision_android/ApplyCenter/applyGroup";
    public static String applyConnect = "/yjwRecharge/Cloud/apply1";
    public static String appLyList = "revision_android/ApplyCenter/appLyList";
    public static String getApplyCate = "revision_android/ApplyCenter/getApplyCate";
    public static String getApplyDetail = "revision_android/ApplyCenter/getApplyDetail";
    public static String bossMember = "/revision_android/BossMember/centre";
    public static String bossPay = "/revision_android/BossMember/bossPay";
    public static String bossPayH5 = "/revision_android/BossMember/webBossPay";
    public static String getRentGoods = "/revision_android/BossMember/getRentGoods";
    public static String rentGoodsList = "/revision_android/BossMember/rentGoodsList";
    public static String goodsSku = "/revision_android/BossMember/goodsSku";
    public static String serAddress = "/revision_android/BossMember/addAddress";
    public static String rentPay = "/revision_android/BossMember/rentPay";
    public static String getRentList = "/revision_android/BossMember/getRentList";
    public static String rentOrderList = "/revision_android/BossMember/orderList";
    public static String rentOrderDetail = "/revision_android/BossMember/orderInfo";
    public static String delRent = "/revision_android/BossMember/delRent";
    public static String saveRentGoods = "/revision_android/BossMember/saveRentGoods";
    public static String oneKeySignUp = "/revision_android/BossMember/signUp";

    //高配置相关接口
    public static String highPlayJzC = "api_android/CloudPlay/highPlayJzC";
    /**
     * Begins with '/' and also ends in '?appId=', so it combines both of the variations seen in
     * the entries above.
     */
    public static String highArea = "/api_android/EasyPlay/getHighClusters?appId=";
    /**
     * Same empty type parameter as pay, but on the highPay action with a leading slash.
     */
    public static String highMenuPay = "/news_andorid/PayForm/highPay?type=";
    public static String setSmrz = "yunjiwan/Smrz/setSmrz";
    public static String huaZhongGame = "/api_android/CloudPlay/applyOrder";
    public static String huaZhongOpneGame = "/api_android/CloudPlay/openStream";

    public static String begincharging = "/revision_android/HighlyPlay/begincharging";
    public static String getchargeid = "/revision_android/HighlyPlay/getchargeid";
    public static String endcharging = "/revision_android/HighlyPlay/endcharging";
    public static String highlyPlayMenu = "/revision_android/HighlyPlay/playMenu";
    public static String highlyPlayPay = "/revision_android/HighlyPlay/playPay";


    public static String getH5Start = "api_android/Game/getH5Start";
    public static String restartGame = "api_android/EasyPlay/openApp";
    public static String fingerGameList = "/revision_android/CloudGame/clistGame";
    public static String fingerGameItem = "/revision_android/CloudGame/cloudGame";
    public static String bigMemberMenu = "/revision_android/CloudGame/memberMenu";
    public static String bigMemberPay = "/revision_android/CloudGame/memberOrder";
    public static String searchGame = "/revision_android/CloudGame/searchGame";
    public static String homeBanner = "/revision_android/CloudGame/homeBanner";
    public static String cloudGameCollect = "/revision_android/CloudGame/collect";
    public static String cloudGameDetail = "/revision_android/CloudGame/getGameDetail";
    public static String billPlease = "yjwRecharge/CloudGame/YGameJz";

    //社区接口
    public static String circleInfo = "/revision_android/PostMessage/circleInfo";
    public static String circleFollow = "/revision_android/PostMessage/circleFollow";
    public static String gamePostList = "/revision_android/PostMessage/gamePostList";
    public static String userPostList = "/revision_android/PostMessage/userPostList";
    public static String postInfo = "/revision_android/PostMessage/postInfo";
    public static String postPosts = "/revision_android/PostMessage/postMsg";
    public static String delPost = "/revision_android/PostMessage/delPost";
    public static String commentList = "/revision_android/PostMessage/commentList";
    public static String addComment = "/revision_android/PostMessage/addComment";
    public static String commentDle = "/revision_android/PostMessage/commentDle";
    public static String postLike = "/revision_android/PostMessage/postLike";
    /**
     * Uses the saveMouse action like saveControlConfig, but under /revision_android rather than
     * news_andorid, so the two strings are different paths; useOutfit and usingOutfit sit on that
     * same MemberCenter segment.
     */
    public static String saveOutfit = "/revision_android/MemberCenter/saveMouse";
    public static String useOutfit = "/revision_android/MemberCenter/keyBoardUse";
    public static String usingOutfit = "/revision_android/MemberCenter/useMouse";
    public static String shareOutfit = "/revision_android/MemberCenter/keyBoardShare";

    //投屏接口
    public static String startOutboard = "/revision_android/MemberMessage/startOutboard";

    //免费专区
    public static String freeZoneLuck = "/revision_android/LotteryDraw/luckyDraw";
    /**
     * A prizeList action under LotteryDraw, separate from the prizeList entry above, which sits
     * under LuckyBox.
     */
    public static String freeZoneLuckList = "/revision_android/LotteryDraw/prizeList";

    //消息中心
    public static String msgList = "/revision_android/MemberMessage/msgList";
    /**
     * msgList and messageList point to two different actions, msgList and msgCenter, on the same
     * MemberMessage path.
     */
    public static String messageList = "/revision_android/MemberMessage/msgCenter";

}
