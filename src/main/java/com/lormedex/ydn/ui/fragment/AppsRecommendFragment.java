/*
 * Shows a banner and two server-loaded app lists, recommended and featured, and keeps their rows
 * in step with downloads and installs. initData wires both adapters and their click listeners,
 * requests the banner and list types 1 and 2, and registers a receiver for package broadcasts.
 * onDestroy undoes each of these: the cache listener, pending handler posts and the receiver.
 * Every download state reported by CacheHelper goes to updateProgress, which replaces rows whose
 * package_name matches the task's. List responses reach the adapters through an AppListUpdateTask
 * posted on the shared handler 300 ms later.
 */
package com.lormedex.ydn.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.https.request.PostRequest;
import com.widget.layout.WrapRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.lormedex.ydn.R;
import com.lormedex.ydn.aop.PermissionsAspect;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.base.TitleBarFragment;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.helper.CacheHelper;
import com.lormedex.ydn.helper.CacheListener;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.ui.adapter.AppClassifyAdapter;
import com.lormedex.ydn.ui.adapter.AppFeaturedAdapter;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.annotation.MethodPermissions;
import app.receiver.PackageChangeReceiver;
import app.ui.callback.RecommendDownloadClickListener;
import app.ui.callback.AppFeaturedClickListener;
import app.ui.callback.AppItemClickListener;
import app.ui.callback.AppListUpdateTask;
import app.ui.callback.AppsBannerListener;
import app.ui.callback.AppsFeaturedListener;
import app.ui.callback.AppsInstallListener;
import app.ui.callback.AppDownloadActionTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppsRecommendFragment extends TitleBarFragment<MActivity> implements CacheListener{
    // 权限注解缓存，首次调用时通过反射读取
    public static Annotation buttonClickAnnotation;
    /**
     * Built once in the static initializer and reused by every call of d, so no call rebuilds the
     * join point signature.
     */
    public static final JoinPoint.StaticPart buttonClickStaticPart;
    @BindView(R.id.rl_recommend)
    public RelativeLayout rl_recommend;
    @BindView(R.id.rl_featured)
    public RelativeLayout rl_featured;
    @BindView(R.id.banner_view)
    public Banner banner_view;
    @BindView(R.id.rv_featured)
    public WrapRecyclerView rv_featured;
    @BindView(R.id.rv_recommend)
    public WrapRecyclerView rv_recommend;
    /**
     * Bound to the looper of the thread that constructs the fragment; it carries the delayed list
     * updates and is emptied in onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * Created in initData, so it is null before that, which is why onDestroy checks it before
     * unregistering.
     */
    public CacheHelper cacheHelper;
    /**
     * Registered in initData for package added and replaced broadcasts; its listener is an
     * AppsInstallListener holding this fragment.
     */
    public PackageChangeReceiver installReceiver;

    public AppClassifyAdapter classifyAdapter;
    public AppFeaturedAdapter featuredAdapter;

    // AspectJ 织入的 buttonClick 连接点信息
    static {
        Factory factory;
        // The signature records the parameter types "DownloadEntity:int:int" and names
        // "downloadEntity:tag:pos", the same order as the parameters of d.
        buttonClickStaticPart = (factory = new Factory("AppsRecommendFragment.java", AppsRecommendFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("2", "buttonClick", "com.lormedex.ydn.ui.fragment.AppsRecommendFragment",
                "com.arialyy.aria.core.download.DownloadEntity:int:int", "downloadEntity:tag:pos", "", "void"), 161);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apps_recommend;
    }

    @Override
    public void initData() {
        cacheHelper = new CacheHelper(getContext());
        // Setting this fragment as listener routes every download state change into updateProgress
        // through the callbacks below.
        cacheHelper.setCacheListener(this);

        classifyAdapter = new AppClassifyAdapter(getContext());
        classifyAdapter.itemListener = new RecommendDownloadClickListener(this);
        classifyAdapter.idListener = new AppItemClickListener(this);
        classifyAdapter.setHasStableIds(true);
        rv_recommend.setAdapter(classifyAdapter);

        featuredAdapter = new AppFeaturedAdapter(getContext());
        featuredAdapter.itemListener = new AppsFeaturedListener(this);
        featuredAdapter.clickListener = new AppFeaturedClickListener(this);
        featuredAdapter.setHasStableIds(true);
        rv_featured.setAdapter(featuredAdapter);

        banner_view.setBannerGalleryEffect(10, 10, 0.8f);
        banner_view.addPageTransformer(new AlphaPageTransformer());

        //轮播图
        PostRequest bannerPost = EasyHttp.post(this).api(YdnApi.applyBanner);
        // The banner response is handled by AppsBannerListener, not in this class.
        bannerPost.request(new HttpCallback<Object>(new AppsBannerListener(this)));
        // The two types are separate requests that can finish in either order; each result carries
        // its own type into AppListUpdateTask.
        loadRecommendApps(1);
        loadRecommendApps(2);

        installReceiver = new PackageChangeReceiver();
        installReceiver.listener = new AppsInstallListener(this);

        IntentFilter installFilter = new IntentFilter();
        // 接收安装广播
        installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, so a filter without this scheme would
        // match none of them.
        installFilter.addDataScheme("package");

        // A failed registration is only logged; unregisterReceiver in onDestroy then fails as well
        // and is caught there.
        try {
            requireActivity().registerReceiver(installReceiver, installFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        if (cacheHelper != null) {
            cacheHelper.unRegister();
        }
        if (handler != null) {
            // Dropping all pending posts stops an AppListUpdateTask queued by loadRecommendApps
            // from running on a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered; catching it lets super.onDestroy still run.
        try {
            requireActivity().unregisterReceiver(installReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 按钮响应，经 PermissionsAspect 按权限注解处理后执行
     */
    @MethodPermissions({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public final void d(DownloadEntity downloadEntity, int tag, int pos) {
        try {
            // The body does not act on the arguments directly: it packs them into a join point and
            // hands it to PermissionsAspect.
            JoinPoint.StaticPart staticPart = AppsRecommendFragment.buttonClickStaticPart;
            Object[] args = {downloadEntity, tag, pos};
            // The fragment is passed as both this and target, and args keep the parameter order.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, args);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The closure state is the fragment, then the three arguments, then the join point,
            // and AppDownloadActionTask receives it in that layout.
            Object[] closureState = {this, downloadEntity, tag, pos, joinPoint};
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new AppDownloadActionTask(closureState).linkClosureAndJoinPoint(69648);
            // A null cache means this is the first call; later calls reuse the stored annotation
            // and skip reflection.
            Annotation annotation = AppsRecommendFragment.buttonClickAnnotation;
            if (annotation == null) {
                Class<AppsRecommendFragment> type = AppsRecommendFragment.class;
                Class[] paramTypes = new Class[3];
                paramTypes[0] = DownloadEntity.class;
                // The chained assignment fills both int slots, giving (DownloadEntity, int, int);
                // if the parameters of d change, the lookup throws NoSuchMethodException, which
                // goes to rethrow.
                paramTypes[2] = paramTypes[1] = int.class;
                // 方法名须与声明一致，供反射查找
                annotation = type.getDeclaredMethod("d", paramTypes).getAnnotation(MethodPermissions.class);
                AppsRecommendFragment.buttonClickAnnotation = annotation;
            }
            // Whether and when the wrapped work runs is decided inside aroundJoinPoint, using the
            // permissions listed in the annotation.
            aspect.aroundJoinPoint(proceedingJoinPoint, (MethodPermissions) annotation);
        } catch (Throwable thrown) {
            // Anything thrown, including checked reflection exceptions, reaches the caller as is,
            // not wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onWait(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void onPre(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskStart(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskResume(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskStop(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskCancel(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void taskFail(DownloadTask task, Exception e) {
        updateProgress(task);
    }

    @Override
    public void taskComplete(DownloadTask task) {
        updateProgress(task);
    }

    @Override
    public void running(DownloadTask task) {
        updateProgress(task);
    }

    /**
     * Matches by the package_name in the JSON string each entity returns from getStr. For example,
     * if the task's string has package_name "x.y" and classify row 3 and featured row 0 have the
     * same, both rows are replaced with the task's entity. Neither loop breaks, so duplicates
     * inside one list are all replaced.
     */
    public final void updateProgress(final DownloadTask task) {
        if (task == null)
            return;
        DownloadEntity entity = task.getDownloadEntity();
        if (entity == null)
            return;
        // Both lists are checked independently, since the same app can sit in both.
        List<DownloadEntity> classifyList = classifyAdapter.getData();
        List<DownloadEntity> featureredList = featuredAdapter.getData();
        if (classifyList != null && classifyList.size() > 0) {
            for (int i = 0; i < classifyList.size(); i++) {
                DownloadEntity dl = classifyList.get(i);
                JSONObject json = JSON.parseObject(entity.getStr());
                JSONObject json2 = JSON.parseObject(dl.getStr());
                String packageName = json.getString("package_name");
                String packageName2 = json2.getString("package_name");
                if (packageName.equals(packageName2)) {
                    // Only state 1 sets the md5 code to "201" before the row is replaced; other
                    // states leave it as it is.
                    if (task.getState() == 1)
                        entity.setMd5Code("201");
                    entity.getPercent();
                    Logger.d("下载进度：  " + entity.getCurrentProgress() + "%");
                    // setItem stores the task's entity itself in the row, in place of the entity
                    // that was there.
                    classifyAdapter.setItem(i, entity);
                }
            }
        }
        if (featureredList != null && featureredList.size() > 0) {
            String packageName = JSON.parseObject(entity.getStr()).getString("package_name");
            for (int j = 0; j < featureredList.size(); j++) {
                JSONObject json3 = JSON.parseObject(featureredList.get(j).getStr());
                if (packageName.equals(json3.getString("package_name"))) {
                    if (task.getState() == 1)
                        entity.setMd5Code("201");
                    entity.getPercent();
                    Logger.d("下载进度：  " + entity.getCurrentProgress() + "%");
                    featuredAdapter.setItem(j, entity);
                }
            }
        }
    }

    /**
     * Passes the app's name, package, version, URL fields, short intro, size and id to
     * CacheHelper.start. A result of -1 counts as failure and only shows a toast.
     */
    public final void startDownload(AppEntity entity) {
        long result = cacheHelper.start(getAttachActivity(), entity.getGame_name(), entity.getPackage_name(), entity.getGame_version(),
                entity.getUrl_addr(), entity.getApk_url(), entity.getShort_introduce(), entity.getGame_size(), entity.getGame_id());
        if (-1 == result) {
            toast("下载失败");
        }
    }

    /**
     * When b is true the APK at filePath is installed; otherwise filePath is ignored and the
     * installed app with packageName is opened.
     */
    public final void installOrLaunchApp(String filePath, String packageName, boolean b) {
        if (b) {
            Utils.installApk(getContext(), new File(filePath));
        } else
            Utils.jumpApp(getContext(), packageName);
    }

    /**
     * Posts {"type": type} as JSON. For example, loadRecommendApps(2) sends {"type":2}, and on
     * code 0 the parsed list reaches AppListUpdateTask with type 2 after 300 ms.
     */
    public final void loadRecommendApps(int type) {
        Map<String, Integer> jsonMap = new HashMap<>();
        jsonMap.put("type", type);
        PostRequest post = EasyHttp.post(this).api(YdnApi.recommendApps).json(jsonMap);
        post.request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object response) {
                Logger.d(response.toString());
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    // A missing code unboxes null and throws, which the catch only logs; a
                    // non-zero code shows msg and leaves the lists untouched.
                    int code = jsonObject.getInteger("code");
                    String message = jsonObject.getString("msg");
                    if (code != 0) {
                        toast(message);
                        return;
                    }
                    String datas = jsonObject.getString("data");
                    List<AppEntity> datas2 = JSON.parseArray(datas, AppEntity.class);
                    // Posting through the shared handler is what lets onDestroy cancel this update
                    // before it runs.
                    handler.postDelayed(new AppListUpdateTask(AppsRecommendFragment.this, datas2, type), 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        }));
    }

    // 以非受检方式重新抛出切面调用中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable leaves unchanged;
        // the RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
