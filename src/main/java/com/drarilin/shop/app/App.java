/*
 * Holds the process-wide singletons: the App instance and the Dagger AppComponent, both set in
 * onCreate, plus two lists of open activities. getInstance and getAppComponent return null until
 * onCreate has run, so they must not be used before it. BaseActivity adds itself to activityList
 * on create and removes itself on destroy, and exitApp walks that list to finish every screen.
 * twoListActivity is filled only through addActivityTwo and handed out as the live list.
 */
package com.drarilin.shop.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.drarilin.shop.injector.component.AppComponent;
import com.drarilin.shop.injector.component.DaggerAppComponent;
import com.drarilin.shop.injector.module.AppModule;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * The real application logic, run by SampleApplication through Tinker. It is not a Context itself;
 * callers reach the Application through getInstance().getApplication().
 */
public class App extends DefaultApplicationLike {

    private static App instance;
    private static AppComponent appComponent;

    // Every open BaseActivity, so exitApp can close them all.
    private List<Activity> activityList = new ArrayList<>();
    // The screens of one flow (login, authentication, buying) that are closed together.
    private List<Activity> twoListActivity = new ArrayList<>();

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The AppModule receives this App. The resulting graph is what ActivityComponent and
        // FragmentComponent take as their dependency.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(instance))
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public void addActivity(Activity act) {
        activityList.add(act);
    }

    public void removeActivity(Activity act) {
        activityList.remove(act);
    }

    public void addActivityTwo(Activity act) {
        twoListActivity.add(act);
    }

    /**
     * Returns the list itself, so the caller's changes show here.
     */
    public List<Activity> getTwoListActivity() {
        return twoListActivity;
    }

    /**
     * Closes every open screen.
     */
    public void exitApp() {
        // Loops over a copy, so removeActivity calls made from the screens' onDestroy never change
        // the list being walked.
        for (Activity act : new ArrayList<>(activityList)) {
            act.finish();
        }
        activityList.clear();
    }
}
