/*
 * Counts created and started activities through application lifecycle callbacks, so callers can
 * ask whether any activity is visible.
 */
package emmo.charge.app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import emmo.charge.app.CRApplication

object LifeCycleHelper {
    var mActivitySize = 0
    /**
     * Goes up in onActivityStarted and down in onActivityStopped.
     */
    var mForegroundCount = 0

    /**
     * Counts stay at 0 until this runs. Calling it twice registers two callbacks, and every count
     * then moves by two.
     */
    fun register() {
        CRApplication.instance
            .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    mActivitySize++
                }

                override fun onActivityStarted(activity: Activity) {
                    mForegroundCount++
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                    mForegroundCount--
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    mActivitySize--
                }
            })
    }

    /**
     * Also true before register has been called, since the counter starts at 0.
     */
    fun isInBackground(): Boolean {
        return mForegroundCount == 0
    }

}
