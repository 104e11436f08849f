package emmo.charge.base.utils

import android.util.Log

/**
 * Debug log. Silent until initLog has run.
 */
object L {
    private const val TAG = "L"
    private var enabled = false

    fun initLog() {
        enabled = true
    }

    fun d(msg: Any?) {
        d(TAG, msg.toString())
    }

    fun d(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }
}
