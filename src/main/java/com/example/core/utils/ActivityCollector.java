package com.example.core.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so that all of them can be closed at once (on logout).
 */
public class ActivityCollector {

    /**
     * Holds each activity until removeActivity. BaseActivity removes itself in onDestroy.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAll() {
        // Iterates over a copy, so the list may change while the activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied at once; later removeActivity calls find nothing to remove.
        activities.clear();
    }
}
