package com.solravo.gagaliang.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the app's activities (weakly held, finished ones are skipped).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every activity but those of the given class; true when one of that class is alive.
     */
    public boolean notFinishActivity(Class<?> cls) {
        boolean kept = false;
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                activities.remove(ref);
            } else if (activity.getClass().equals(cls)) {
                kept = true;
            } else {
                activity.finish();
                activities.remove(ref);
            }
        }
        return kept;
    }
}
