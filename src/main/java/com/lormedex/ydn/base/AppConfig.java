/*
 * Fixed build and environment values exposed as static getters: debug and log flags, cloud game
 * SDK identifiers, host URL, package name, version code and name, build type and platform tag.
 * Each returns a constant, and nothing is read at runtime.
 */
package com.lormedex.ydn.base;

/**
 * desc   : 项目配置类
 */
public final class AppConfig {

    /**
     * 是否为调试模式
     */
    public static boolean isDebug() {
        return false;
    }
    /**
     * 云游戏 SDK 的游戏 ID
     */
    public static String getYdwGameId(){
        return "YOUR_YDW_GAME_ID";
    }

    public static String getYdwAppId(){
        return "YOUR_YDW_APP_ID";
    }

    /**
     * 定义是否输出日志
     */
    public static boolean isLogEnable(){
        return false;
    }

    /**
     * Both display switches return a constant false, so changing either behaviour means editing
     * the return value here.
     */
    public static boolean isShowH5Game(){
        return false;
    }

    public static boolean isShowAppStore(){
        return false;
    }

    /**
     * 域名
     */
    public static String getHostUrl() {
        return "http://m.app.cloudplay.example/";
    }

    /**
     * 包名
     */
    public static String getPackageName(){
        return "com.lormedex.ydn";
    }

    /**
     * 当前版本号代码
     */
    public static int getVersionCode(){
        return 225;
    }

    /**
     * 当前版本名
     */
    public static String getVersionName(){
        return "2.1.18";
    }

    /**
     * 当前构建类型
     */
    public static String getBuildType(){
        return "release";
    }

    public static String getPlatform(){
        return "ydjvovo";
    }

}
