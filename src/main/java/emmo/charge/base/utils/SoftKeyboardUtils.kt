package emmo.charge.base.utils

import android.app.Activity
import android.graphics.Rect

/**
 * Follows the window's visible frame and reports the soft keyboard showing and hiding, with its
 * height in px.
 */
class SoftKeyboardUtils(activity: Activity, private val listener: OnSoftKeyBoardChangeListener) {
    private var keyboardHeight = 0

    init {
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            decorView.getWindowVisibleDisplayFrame(frame)
            // Space covered at the bottom; a quarter of the window or more counts as the keyboard.
            val covered = decorView.height - frame.bottom
            val height = if (covered > decorView.height / 4) covered else 0
            if (height != keyboardHeight) {
                if (height > 0) listener.keyBoardShow(height) else listener.keyBoardHide(keyboardHeight)
                keyboardHeight = height
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }
}
