/*
 * Process-wide static values shared across the app: names, payment, purchase, callback, share and
 * download codes, page URLs and several mutable slots. The mutable slots hold the
 * installed-package list, one-click login details, peripheral switches and the current member.
 * Most fields are non-final, so whatever one component assigns is seen by every other reader until
 * the process ends.
 */
package com.lormedex.ydn.base;

import android.content.pm.PackageInfo;

import com.lormedex.ydn.entity.MemberEntity;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * oaid
     */
    public static String oaid = "oaid";

    /**
     * These are non-final despite their constant-like names, so code elsewhere may overwrite the
     * initial text.
     */
    public static String AccessCode = "AccessCode";
    public static String UserToken = "userToken";
    public static String UserPhone = "UserPhone";

    /**
     * Starts empty and is a plain ArrayList, so filling it on one thread while another iterates
     * needs outside coordination.
     */
    public static List<PackageInfo> installPackageList = new ArrayList<>();

    /**
     * These start as empty strings rather than null, so any read before something assigns them
     * returns "".
     */
    public static String GtUserMobile = "";
    public static String GtOperatorType = "";
    public static String GtPrivacyName = "";
    public static String GtPrivacyUrl = "";

    /**
     * 支付开关与支付方式
     */
    public static boolean isWXPayOpen = true;
    /**
     * The payment method codes 1 to 4 are distinct, and the two open flags start true and can be
     * switched off at runtime.
     */
    public static int WxPay = 1;
    public static boolean isH5PayOpen = true;
    public static int AliPay = 2;
    public static int DiamondPay = 3;
    public static int WxPayH5 = 4;

    /**
     * 加载更多
     */
    public static final int LoadMoreData = 3;
    /**
     * 刷新
     */
    public static final int RefreshData = 2;
    /**
     * 加载
     */
    public static final int LoadData = 1;
    /**
     * 视频列表 播放设置
     */
    public static final String VideoPlaySet = "videoPlaySet";
    /**
     * Unlike the fields above, these names are final. The purchase codes that follow run from 101
     * to 108 with no repeats, and the load modes above are 1 for first load, 2 for refresh and 3
     * for load more.
     */
    public static final String FirstTimeEntry = "FirstTimeEntry";
    /**
     * 团长购买
     */
    public static final int BuyBoss = 107;

    /*************************************
     *              租号页-start
     ************************************/
    /**
     * 会员购买
     */
    public static final int BuyMember = 101;

    /**
     * 租用电脑
     */
    public static final int RentComputer = 106;
    /**
     * 大会员购买
     */
    public static final int BuyBigMember = 108;

    /**
     * 购买大V
     */
    public static final int BuyHighProfile = 102;
    /**
     * 购买钻石
     */
    public static final int BuyDiamond = 103;

    /**
     * 租用专属账号
     */
    public static final int BuyAccount = 104;
    /**
     * 开通抽奖权
     */
    public static final int BuyLottery = 105;

    /*************************************
     *              租号页-end
     ************************************/

    /**
     * 压缩图片
     */
    public final static String CompressImages = "ydwCompress";

    /**
     * These final string names can be used as compile-time constants, unlike the mutable fields
     * above.
     */
    public final static String IMAGE = "picPreview";
    public final static String INDEX = "picIndex";

    //普通会员购买
    public static String MemberProtocol = System.getProperty("ydn.gamehubhost", "https://h5.gamehub.example/") + "app/vip.html";
    //代充值协议
    public static String DaiChongProtocol = System.getProperty("ydn.gamehubhost", "https://h5.gamehub.example/") + "app/daichong.html";
    //托管协议
    public static String TuoGuanProtocol = System.getProperty("ydn.gamehubhost", "https://h5.gamehub.example/") + "app/tuoguan.html";
    //共享协议
    public static String GongXiangProtocol = System.getProperty("ydn.gamehubhost", "https://h5.gamehub.example/") + "app/gongxiang.html";
    //共享订单页面
    public static String GongXiangPage = System.getProperty("ydn.gamehubhost", "http://h5.gamehub.example/") + "app/order.html?order=";
    //联系客服
    public static String ContactService = System.getProperty("ydn.gamehubhost", "https://h5.gamehub.example/") + "app/kefu.html?token=";
    //隐私协议
    public static String Privacy = System.getProperty("ydn.gamehubhost", "https://h5.gamehub.example/") + "app/yinsi.html";
    //用户协议
    public static String Protocol = System.getProperty("ydn.gamehubhost", "https://h5.gamehub.example/") + "app/yonghu.html";

    //远程画面停止
    public static int RemoteViewStop = 10003;
    //免费会员
    public static int FreeMemberCallback = 10004;
    //试玩会员
    public static int PlayMemberCallback = 10005;
    //首页会员购买
    public static int MainMemberCallback = 10002;
    //首页试玩会员购买
    public static int MainPlayMemberCallback = 10006;
    //云挂机游戏
    public static int SelectBigMemberGameCallback = 10007;
    //云游戏下载
    public static int DownloadedCallback = 10008;
    //登录回调
    public static int LoginCallback = 10001;
    //QQ分享
    public static final int QqShare = 333;

    //微博分享
    public static final int WeiboShare = 888;
    //微信好友分享
    public static final int WxFriendShare = 666;
    //QQ空间分享
    public static final int QQZoneShare = 555;

    //微信朋友圈分享
    public static final int WxCircleShare = 777;

    //检测更新
    public static final int DownloadUpdate = 200;
    //执行安装
    public static final int DownloadInstall = 201;
    //打开游戏
    public static final int DownloadOpen = 202;
    //立即下载
    public static final int DownloadDown = 203;
    //立即领取
    public static final int DownloadReceive = 204;

    /**
     * Fixed host that ignores ydn.gamehubhost; callers append the game id, so id 12 gives
     * ...h5GameInfo?type=1&id=12.
     */
    public static final String H5GameUrl = "http://h5.gamehub.example/pages/h5GameInfo/h5GameInfo?type=1&id=";

    /**
     * The peripheral switches start off and are mutable, so any code can toggle them.
     */
    public static boolean youxishoubingSwitch = false;//游戏手柄
    public static boolean waishejianpanSwitch = false;//外设键盘
    public static boolean waisheshubiaoSwitch = false;//外设鼠标

    /**
     * Null until assigned, so readers must check before use.
     */
    public static MemberEntity memberEntity;
}
