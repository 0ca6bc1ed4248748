/*
 * Builds the fixed option lists that screens show as tabs, menus, sheets and pickers. Each method
 * returns a new ArrayList of entity objects, each holding an id, a label and either a color, a
 * drawable, a flag or a query key. The singleton keeps no state of its own. Lists that depend on
 * configuration read AppConfig or Constant flags at call time, so a list reflects those flags as
 * they are when it is built. Methods that take a Context resolve colors, drawables and strings
 * through it. Two overloads gather installed packages, and two checks read the stored token and
 * the pre-login state.
 */
package com.lormedex.ydn.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.base.R;
import com.base.https.Logger;
import com.g.bratanix.GYManager;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.CommonCategoryEntity;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.entity.ControlItemEntity;
import com.lormedex.ydn.entity.PayTypeEntity;
import com.lormedex.ydn.entity.QualityEntity;
import com.lormedex.ydn.entity.SplashBannerEntity;

import app.captcha.InstalledPackageLoader;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 数据帮助类
 */

public class CommonDataHelper {
    /**
     * Created on the first getInstance call and kept in a static field, so every later call
     * returns the same object.
     */
    private static CommonDataHelper instance;

    public static CommonDataHelper getInstance() {
        if (instance == null) {
            instance = new CommonDataHelper();
        }
        return instance;
    }

    /**
     * @return true 可以快速登录   false 不可以快速登录
     */
    public boolean checkOperatorType() {
        // Both conditions must hold. TextUtils.isEmpty treats a null or empty stored mobile as
        // missing, so either case gives false even when the pre-login result is valid.
        boolean validPhone = GYManager.getInstance().isPreLoginResultValid() && !TextUtils.isEmpty(Constant.GtUserMobile);
        return validPhone;
    }

    /**
     * 应用首页分类数据
     *
     * @return
     */
    public List<CommonCategoryEntity> getApplicationCategoryEntity() {
        // Ids 1 to 3 follow display order, and every entry passes 0L as its third argument.
        List<CommonCategoryEntity> list = new ArrayList<>();
        list.add(new CommonCategoryEntity(1, "推荐", 0L));
        list.add(new CommonCategoryEntity(2, "必备", 0L));
        list.add(new CommonCategoryEntity(3, "分类", 0L));
        return list;
    }

    /**
     * 余额明细
     *
     * @return
     */
    public List<CommonCategoryEntity> getBalanceDetailEntity() {
        List<CommonCategoryEntity> list = new ArrayList<>();
        list.add(new CommonCategoryEntity(1, "全部", 0L));
        list.add(new CommonCategoryEntity(2, "收入", 0L));
        list.add(new CommonCategoryEntity(3, "支出", 0L));
        return list;
    }

    /**
     * 拉照片和拍照
     *
     * @param context
     * @return
     */
    public List<CommonItemEntity> getCameraPhotoEntity(Context context) {
        List<CommonItemEntity> list = new ArrayList<>();
        // The header row uses id -1 and the lighter C801A1A1A color. The two choice rows use ids 1
        // and 2 and take their labels from string resources.
        list.add(new CommonItemEntity(-1, "获取图片", ContextCompat.getColor(context, R.color.C801A1A1A)));
        list.add(new CommonItemEntity(1, context.getString(R.string.from_photo), ContextCompat.getColor(context, R.color.C1A1A1A)));
        list.add(new CommonItemEntity(2, context.getString(R.string.from_camera), ContextCompat.getColor(context, R.color.C1A1A1A)));
        return list;
    }

    /**
     * 拉照片和拍照
     *
     * @param context
     * @return
     */
    public List<CommonItemEntity> getCameraPhotoNoTitleEntity(Context context) {
        // Uses the same ids 1 and 2 as getCameraPhotoEntity, but has no header row and uses inline
        // labels instead of string resources.
        List<CommonItemEntity> list = new ArrayList<>();
        list.add(new CommonItemEntity(1, "拍摄", ContextCompat.getColor(context, R.color.C1A1A1A)));
        list.add(new CommonItemEntity(2, "从手机相册选择", ContextCompat.getColor(context, R.color.C1A1A1A)));
        return list;
    }

    /**
     * 云圈类型数据
     *
     * @return
     */
    public List<CommonCategoryEntity> getCircleDetailEntity() {
        List<CommonCategoryEntity> list = new ArrayList<>();
        list.add(new CommonCategoryEntity(1, "全部", 0L));
        list.add(new CommonCategoryEntity(2, "视频", 0L));
        list.add(new CommonCategoryEntity(3, "热门", 0L));
        return list;
    }

    /**
     * 分类列表的item数据-平台
     *
     * @return
     */
    public List<CommonCategoryEntity> getCommonCategoryEntity() {
        // The ids repeat the 1 to 3 pattern of the other category lists, so an id only has meaning
        // together with the list it came from.
        List<CommonCategoryEntity> list = new ArrayList<>();
        list.add(new CommonCategoryEntity(1, "热门游戏", 0L));
        list.add(new CommonCategoryEntity(2, "游戏分类", 0L));
        list.add(new CommonCategoryEntity(3, "大会员游戏", 0L));
        return list;
    }

    /**
     * 获取右侧控制列表数据
     *
     * @return
     */
    public List<ControlItemEntity> getControlRightItemEntity(Context context) {
        List<ControlItemEntity> list = new ArrayList<>();
        // Drawables are looked up by raw resource id through the Context. Only this first entry is
        // built with its boolean flag set to true.
        list.add(new ControlItemEntity(1, "画面调整", ContextCompat.getDrawable(context, 2131165414), true));
        list.add(new ControlItemEntity(2, "控制管理", ContextCompat.getDrawable(context, 2131165416), false));
        list.add(new ControlItemEntity(3, "开启加速", ContextCompat.getDrawable(context, 2131165670), false));
        list.add(new ControlItemEntity(4, "窗口切换", ContextCompat.getDrawable(context, 2131165663), false));
        list.add(new ControlItemEntity(5, "暂时离开", ContextCompat.getDrawable(context, 2131165674), false));
        list.add(new ControlItemEntity(6, "后台挂机", ContextCompat.getDrawable(context, 2131165668), false));
        list.add(new ControlItemEntity(7, "重启游戏", ContextCompat.getDrawable(context, 2131165665), false));
        return list;
    }

    /**
     * 创建控制切应用数据
     *
     * @param context
     * @return
     */
    public List<ControlItemEntity> getCreateHandleEntity(Context context) {
        List<ControlItemEntity> list = new ArrayList<>();
        // The first entry has an empty label. It shares its drawable id with the first entry of
        // getCreateKeyMouseEntity, and the last two entries share both label and drawable with the
        // last two entries there, although their ids differ (3 and 4 here, 5 and 6 there).
        list.add(new ControlItemEntity(1, "", ContextCompat.getDrawable(context, 2131165593), false));
        list.add(new ControlItemEntity(2, "按键自定义", ContextCompat.getDrawable(context, 2131165491), false));
        list.add(new ControlItemEntity(3, "还原设置", ContextCompat.getDrawable(context, 2131165686), false));
        list.add(new ControlItemEntity(4, "保存切应用", ContextCompat.getDrawable(context, 2131165698), false));
        return list;
    }

    /**
     * 键盘鼠标控制数据
     *
     * @param context
     * @return
     */
    public List<ControlItemEntity> getCreateKeyMouseEntity(Context context) {
        List<ControlItemEntity> list = new ArrayList<>();
        list.add(new ControlItemEntity(1, "", ContextCompat.getDrawable(context, 2131165593), false));
        list.add(new ControlItemEntity(2, "键盘", ContextCompat.getDrawable(context, 2131165586), false));
        list.add(new ControlItemEntity(3, "方向", ContextCompat.getDrawable(context, 2131165547), false));
        list.add(new ControlItemEntity(4, "鼠标", ContextCompat.getDrawable(context, 2131165628), false));
        list.add(new ControlItemEntity(5, "还原设置", ContextCompat.getDrawable(context, 2131165686), false));
        list.add(new ControlItemEntity(6, "保存切应用", ContextCompat.getDrawable(context, 2131165698), false));
        return list;
    }

    /**
     * 删除消息
     *
     * @param context
     * @return
     */
    public List<CommonItemEntity> getDelMsgEntity(Context context) {
        List<CommonItemEntity> list = new ArrayList<>();
        list.add(new CommonItemEntity(1, "删除消息", ContextCompat.getColor(context, R.color.C1A1A1A)));
        return list;
    }

    /**
     * 游戏库的游戏分类类型
     *
     * @return
     */
    public List<CommonCategoryEntity> getGameLibCategoryEntity() {
        // The PC entry is always present. Ids 2 and 3 are fixed and added only when their flag is
        // on. With the store off and H5 on, the list is [1, 3], so a position does not map to an
        // id.
        List<CommonCategoryEntity> list = new ArrayList<>();
        list.add(new CommonCategoryEntity(1, "PC游戏", 0L));
        if (AppConfig.isShowAppStore()) {
            list.add(new CommonCategoryEntity(2, "手游", 0L));
        }
        if (AppConfig.isShowH5Game()) {
            list.add(new CommonCategoryEntity(3, "H5", 0L));
        }
        return list;
    }

    /**
     * 排序类型
     *
     * @return
     */
    public List<CommonCategoryEntity> getGameType() {
        List<CommonCategoryEntity> list = new ArrayList<>();
        list.add(new CommonCategoryEntity(1, "最热", 0L));
        list.add(new CommonCategoryEntity(2, "最贵", 0L));
        list.add(new CommonCategoryEntity(3, "最新", 0L));
        return list;
    }

    /**
     * 首页分类
     *
     * @return
     */
    public List<CommonCategoryEntity> getHomeCategoryEntity() {
        List<CommonCategoryEntity> list = new ArrayList<>();
        list.add(new CommonCategoryEntity(1, "首页", 0L));
        list.add(new CommonCategoryEntity(2, "游戏库", 0L));
        list.add(new CommonCategoryEntity(3, "云电脑", 0L));
        return list;
    }

    public void getInstallPackageList(Context context) {
        // The thread fills this list, and it is published only at the end of run().
        List<PackageInfo> list = new ArrayList<>();
        new Thread() {
            @Override
            public void run() {
                Process process = null;
                BufferedReader bufferedReader = null;
                try {
                    PackageManager pm = context.getPackageManager();
                    // Lists third-party packages, one per output line, for example
                    // "package:com.example.app".
                    process = Runtime.getRuntime().exec("pm list package -3");
                    bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        // Stripping the prefix leaves the bare package name, which is then used
                        // for the lookup.
                        String pkg = line.replace("package:", "");
                        // If a package cannot be found by this lookup, the exception jumps to the
                        // outer catch. The loop then ends and the remaining lines are skipped, so
                        // the list keeps only the entries read before that point.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 256);
                        list.add(packageInfo);
                        Logger.d("runCommand, line=" + line + "packageInfo.packageName:" + packageInfo.applicationInfo.loadLabel(pm).toString());
                    }
                } catch (Exception e) {
                    // Any failure, including the exec call itself, is only logged. Nothing is
                    // rethrown to the caller, who has already returned.
                    Logger.d("runCommand,e=" + e);
                } finally {
                    // The reader is closed and the child process destroyed on every path, whether
                    // the loop finished or threw.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (process != null) {
                        process.destroy();
                    }
                }

                // Runs after the cleanup on both the normal and the exception paths. The static is
                // therefore replaced by this list once reading stops, even if the list is partial
                // or empty.
                Constant.installPackageList = list;
            }
        }.start();


    }

    /**
     * 租赁订单状态
     */
    public List<CommonCategoryEntity> getLeaseOrderEntity() {
        List<CommonCategoryEntity> list = new ArrayList<>();
        list.add(new CommonCategoryEntity(1, "全部", 0L));
        list.add(new CommonCategoryEntity(2, "进行中", 0L));
        list.add(new CommonCategoryEntity(3, "已完成", 0L));
        return list;
    }

    /**
     * 配置的类型和响应的标志位
     *
     * @return
     */
    public List<CommonItemEntity> getLowerEntity() {
        List<CommonItemEntity> list = new ArrayList<>();
        // The third argument is a sort key, empty for the default entry. Every entry starts with
        // its flag false.
        list.add(new CommonItemEntity(1, "综合", "", false));
        list.add(new CommonItemEntity(2, "销量", "sales", false));
        list.add(new CommonItemEntity(3, "价格升序", "price_asc", false));
        list.add(new CommonItemEntity(4, "价格降序", "price_desc", false));
        return list;
    }

    /**
     * Ids start at 2. register adds ids 4 and 5, so without it the ids are 2, 3, 6, 7, 8. Entries
     * 3 and 7 use the same drawable id.
     */
    public List<CommonItemEntity> getMineItemEntity(Context context, boolean register) {
        List<CommonItemEntity> list = new ArrayList<>();
        list.add(new CommonItemEntity(2, "我的收藏", ContextCompat.getColor(context, R.color.C1A1A1A),
                ContextCompat.getDrawable(context, 2131165533)));
        list.add(new CommonItemEntity(3, "我的订单", ContextCompat.getColor(context, R.color.C1A1A1A),
                ContextCompat.getDrawable(context, 2131165643)));
        if (register) {
            list.add(new CommonItemEntity(4, "下载管理", ContextCompat.getColor(context, R.color.C1A1A1A),
                    ContextCompat.getDrawable(context, 2131165551)));
            list.add(new CommonItemEntity(5, "卸载管理", ContextCompat.getColor(context, R.color.C1A1A1A),
                    ContextCompat.getDrawable(context, 2131165738)));
        }
        list.add(new CommonItemEntity(6, "联系客服", ContextCompat.getColor(context, R.color.C1A1A1A),
                ContextCompat.getDrawable(context, 2131165708)));
        list.add(new CommonItemEntity(7, "租赁订单", ContextCompat.getColor(context, R.color.C1A1A1A),
                ContextCompat.getDrawable(context, 2131165643)));
        list.add(new CommonItemEntity(8, "兑换码", ContextCompat.getColor(context, R.color.C1A1A1A),
                ContextCompat.getDrawable(context, 2131165714)));
        return list;
    }

    /**
     * 支付类型
     *
     * @param context
     * @return
     */
    public List<PayTypeEntity> getPayTypeEntity(Context context, boolean isShowDiamond) {
        List<PayTypeEntity> list = new ArrayList<>();
        // Alipay is always first. The two WeChat options depend on Constant flags read at call
        // time and share one icon id. With both flags off and isShowDiamond false, the list holds
        // only the Alipay entry.
        list.add(new PayTypeEntity(2131165453, context.getString(2131755039), Constant.AliPay, false));
        if (Constant.isWXPayOpen) {
            list.add(new PayTypeEntity(2131165750, context.getString(2131755436), Constant.WxPay, false));
        }
        if (Constant.isH5PayOpen) {
            list.add(new PayTypeEntity(2131165750, context.getString(2131755435), Constant.WxPayH5, false));
        }
        if (isShowDiamond) {
            list.add(new PayTypeEntity(2131165544, "钻石支付", Constant.DiamondPay, false));
        }
        return list;
    }

    /**
     * 云圈帖子操作
     *
     * @param context
     * @return
     */
    public List<CommonItemEntity> getPostsEntity(Context context) {
        List<CommonItemEntity> list = new ArrayList<>();
        list.add(new CommonItemEntity(1, "复制评论", ContextCompat.getColor(context, R.color.C1A1A1A)));
        list.add(new CommonItemEntity(2, "删除评论", ContextCompat.getColor(context, R.color.C1A1A1A)));
        return list;
    }

    /**
     * 画质选项值
     *
     * @return
     */
    public List<QualityEntity> getQualityEntity() {
        List<QualityEntity> list = new ArrayList<>();
        // The values descend from 10000 to 1000, and only the 5000 entry is created with its flag
        // true.
        list.add(new QualityEntity(10000, "超清", false));
        list.add(new QualityEntity(5000, "高清", true));
        list.add(new QualityEntity(3000, "标准", false));
        list.add(new QualityEntity(1000, "流畅", false));
        return list;
    }

    public List<QualityEntity> getScaleEntity() {
        List<QualityEntity> list = new ArrayList<>();
        // Of the three scale modes, only the 16:9 entry, id 2, is created with its flag true.
        list.add(new QualityEntity(1, "全屏显示", false));
        list.add(new QualityEntity(2, "16:9", true));
        list.add(new QualityEntity(3, "画面缩放", false));
        return list;
    }

    /**
     * 搜索的大会员类型
     *
     * @return
     */
    public List<CommonItemEntity> getSearchBigMemberEntity() {
        List<CommonItemEntity> list = new ArrayList<>();
        // The query keys are hot, expensive and new. The default sort passes an empty string, as
        // in getLowerEntity.
        list.add(new CommonItemEntity(1, "综合排序", "", false));
        list.add(new CommonItemEntity(2, "选最热的", "hot", false));
        list.add(new CommonItemEntity(3, "选最贵的", "expensive", false));
        list.add(new CommonItemEntity(4, "选最新的", "new", false));
        return list;
    }

    /**
     * 个人中心修改性别
     *
     * @param context
     * @return
     */
    public List<CommonItemEntity> getSexEntity(Context context) {
        List<CommonItemEntity> list = new ArrayList<>();
        // Follows the same pattern as getCameraPhotoEntity: a header with id -1 in the lighter
        // color, then selectable rows 1 and 2.
        list.add(new CommonItemEntity(-1, "性别修改", ContextCompat.getColor(context, R.color.C801A1A1A)));
        list.add(new CommonItemEntity(1, "男", ContextCompat.getColor(context, R.color.C1A1A1A)));
        list.add(new CommonItemEntity(2, "女", ContextCompat.getColor(context, R.color.C1A1A1A)));
        return list;
    }

    /**
     * 启动页轮播数据
     *
     * @return
     */
    public List<SplashBannerEntity> getSplashBannerData(Context context) {
        List<SplashBannerEntity> list = new ArrayList<>();
        // The first two banners share the same title resource. Only the third is created with its
        // flag true.
        list.add(new SplashBannerEntity(2131165723, context.getString(2131755279),
                context.getString(2131755280), false));
        list.add(new SplashBannerEntity(2131165724, context.getString(2131755279),
                context.getString(2131755281), false));
        list.add(new SplashBannerEntity(2131165725, context.getString(2131755282),
                context.getString(2131755311), true));
        return list;
    }

    /**
     * 视频播放设置
     *
     * @return
     */
    public List<CommonItemEntity> getVideoPlaySetEntity(Context context) {
        List<CommonItemEntity> list = new ArrayList<>();
        // Only the first option gets the CF0B83D color, and the other two use C1A1A1A.
        list.add(new CommonItemEntity(1, "Wi-Fi/移动网络下自动播放", ContextCompat.getColor(context, R.color.CF0B83D)));
        list.add(new CommonItemEntity(2, "仅Wi-Fi下自动播放", ContextCompat.getColor(context, R.color.C1A1A1A)));
        list.add(new CommonItemEntity(3, "关闭自动播放", ContextCompat.getColor(context, R.color.C1A1A1A)));
        return list;
    }

    /**
     * 会员中心数据
     *
     * @return
     */
    public List<CommonCategoryEntity> getVipCenterEntity() {
        List<CommonCategoryEntity> list = new ArrayList<>();
        // Returns a list with one entry.
        list.add(new CommonCategoryEntity(1, "普通区", 0L));
        return list;
    }

    public boolean isLogin() {
        // The user counts as logged in when the stored token is non-empty. A null or empty value
        // gives false.
        return !TextUtils.isEmpty(MMKVUtils.get().getString(Constant.UserToken));
    }

    public void getInstallPackageList(Activity mContext) {
        // The list starts empty and is not kept here. It goes to InstalledPackageLoader together
        // with the Activity. runOnUiThread runs the loader at once if the caller is already on the
        // UI thread, and otherwise posts it to that thread.
        ArrayList<PackageInfo> list = new ArrayList<>();

        Runnable runnable = new InstalledPackageLoader(mContext, list);
        mContext.runOnUiThread(runnable);
    }
}
