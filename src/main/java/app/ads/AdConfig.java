/*
 * Supplies the ad settings the ads package reads: a map from ad slot keys to unit id strings, and
 * an ordered map from provider keys to priorities. getProviderPriorities builds a new map on each
 * call, so a caller may change what it gets without affecting later calls. SplashAdManager passes
 * these priorities, together with the "ad_splash" slot key, to the ad helpers.
 */
package app.ads;

import app.util.text.TextHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告配置
 */
public class AdConfig {
    public static AdConfig instance;

    /**
     * Creates the shared instance lazily on the first call. The field is public, so code can also
     * replace it directly.
     */
    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /**
     * 广告id设置 Ad id settings
     */
    public Map<String, String> getAdUnitIds() {
        // The first two slots come from the pairs helper and the rest are added with put. A key
        // repeated here would keep only its last value, and since this is a HashMap the returned
        // order is not the listing order.
        HashMap adUnitIds = TextHelper.pairsToMap(
                "ad_splash", "SPLASH_AD_UNIT_ID",                               //开屏广告
                "ad_native_express2_simple", ""                                 //新模板2.0信息流广告
        );
        adUnitIds.put("ad_native_express2_recyclerview", "");                  //新模板2.0Recyclerview信息流广告
        adUnitIds.put("ad_native_express_simple", "");                         //模板信息流广告
        adUnitIds.put("ad_native_express_recyclerview", "");                   //模板Recyclerview信息流广告
        adUnitIds.put("ad_native_simple", "");                                 //原生信息流广告
        adUnitIds.put("ad_native_recyclerview", "");                           //原生Recyclerview信息流广告
        adUnitIds.put("ad_banner", "");                                        //横幅广告
        adUnitIds.put("ad_inter", "");                                         //插屏广告
        adUnitIds.put("ad_reward", "REWARD_AD_UNIT_ID");                       //激励视频广告
        adUnitIds.put("ad_full_video", "");                                    //全面视频广告
        adUnitIds.put("ad_splash_and_native", "");                             //开屏和原生组合广告--开屏模板和原生界面模板广告
        adUnitIds.put("ad_express_hybrid", "");
        return adUnitIds;
    }

    /**
     * 获取广告提供商的优先级
     * Get the priority of the ad provider
     */
    public LinkedHashMap<String, Integer> getProviderPriorities() {
        // LinkedHashMap keeps insertion order, so the order of the put calls is the order in which
        // the providers are listed.
        LinkedHashMap<String, Integer> priorities = new LinkedHashMap<>();
        priorities.put(ProviderType.CSJ.getStr(), 1); //穿山甲广告的优先级priority 为 1
        return priorities;
    }

}
