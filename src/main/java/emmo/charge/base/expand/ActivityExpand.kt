package emmo.charge.base.expand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import emmo.charge.base.utils.SoftKeyboardUtils

/**
 * Starts cls with bundle as its extras. A context that is not an Activity starts it in a new task.
 */
fun Context.startActivity(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
@JvmName("startActivityOf") fun startActivity(aty: Context, cls: Class<*>, bundle: Bundle? = null) = aty.startActivity(cls, bundle)

/**
 * Transparent status and navigation bars with the content drawn under them; views add the bar
 * heights through fitStatusBar / fitNavigationBar.
 */
fun setStatusBar(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
    activity.window.navigationBarColor = Color.TRANSPARENT
}

/**
 * Dark status bar icons and text, for light pages.
 */
fun barTextColorBlack(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

fun Activity.listenKeyboardChanged(listener: SoftKeyboardUtils.OnSoftKeyBoardChangeListener) {
    SoftKeyboardUtils(this, listener)
}
