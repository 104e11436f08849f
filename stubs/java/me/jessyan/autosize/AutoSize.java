// A small replacement for AndroidAutoSize's AutoSize (me.jessyan.autosize), written for this build: scales each activity's density so the screen is AutoSizeConfig's design width wide.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }

    private static void autoConvertDensity(Activity activity) {
        // Only the activity's DisplayMetrics change here; AndroidAutoSize also rescales the
        // Application's metrics and skips activities marked CancelAdapt, which this stub neither
        // does nor checks.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int designWidth = AutoSizeConfig.getInstance().getDesignWidthInDp();
        if (designWidth <= 0 || metrics.widthPixels <= 0) {
            return;
        }
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = metrics.widthPixels / (float) designWidth;
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = metrics.density * fontScale;
    }
}
