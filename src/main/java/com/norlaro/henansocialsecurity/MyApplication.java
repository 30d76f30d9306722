package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Application named in the manifest. Holds the application context for code that has none of its
 * own (presenters, toasts) and the list of open activities that BaseActivity keeps.
 */
public class MyApplication extends Application {
    private static Context context;
    private static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        // Set first: BasePresenter reads it in its static initializer.
        context = getApplicationContext();
        super.onCreate();
    }

    public static Context getContext() {
        return context;
    }

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }
}
