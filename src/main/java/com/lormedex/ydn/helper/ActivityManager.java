/*
 * Keeps an ordered list of live activities by listening to the Application's lifecycle callbacks
 * once init has registered it. Created and resumed activities are appended and destroyed ones are
 * removed, so the last element is the most recently created or resumed activity, which
 * getTopActivity reads. Only the create, resume and destroy callbacks change the list. Until init
 * is called, the list stays empty and getApplication returns null.
 */
package com.lormedex.ydn.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理：通过生命周期回调记录所有存活的 Activity，最后创建或回到前台的在末尾
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly. Every caller of getInstance shares this one object and its list.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Order carries meaning: the element at index size - 1 is the top. Lifecycle callbacks arrive
     * on the main thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    private Application application;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        // Without this registration no callback arrives and the list never fills.
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return application;
    }

    /**
     * 栈顶的 Activity，没有时返回 null
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivities() {
        // 复制一份再逐个关闭，onActivityDestroyed 会修改原列表
        for (Activity activity : new ArrayList<>(activities)) {
            // finish only asks the system to close the activity. The entry is removed later, when
            // onActivityDestroyed fires for it.
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 回到前台的 Activity 移到栈顶
        activities.remove(activity);
        // Removing first keeps each activity in the list once. On the first resume after
        // onActivityCreated, the entry added there is simply moved to the end.
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
