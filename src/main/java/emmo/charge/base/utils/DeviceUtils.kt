package emmo.charge.base.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * Screen and system bar sizes in px.
 */
object DeviceUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int = getSystemDimen(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = getSystemDimen(context, "navigation_bar_height")

    /**
     * A framework dimension by name; 0 when the system has none.
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun getSystemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
