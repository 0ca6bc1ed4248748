// Stand-in for SmartSwipe's SmartSwipeBack (jcenter only): swipe-back is cosmetic, so no gesture is added.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

public class SmartSwipeBack {
    public static final ArrayList<Activity> ACTIVITIES = new ArrayList<>();

    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter) {
    }

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }
}
