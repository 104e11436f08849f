package emmo.charge.app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /**
     * Draws the whole view into a bitmap. For a scrolling container the bitmap grows to its whole
     * content, so the part scrolled out of sight is drawn too.
     */
    fun getWholeViewBitmap(view: View): Bitmap {
        var width = view.width
        var height = view.height
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                width = maxOf(width, child.right + view.paddingRight)
                height = maxOf(height, child.bottom + view.paddingBottom)
            }
        }
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (view !is ViewGroup || (width == view.width && height == view.height)) {
            view.draw(canvas)
            return bitmap
        }
        // A container clips its drawing to its own size, so the background and the children are
        // drawn one by one at their laid-out places.
        view.background?.let {
            val bounds = it.copyBounds()
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
            it.bounds = bounds
        }
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            canvas.save()
            canvas.translate(child.left.toFloat(), child.top.toFloat())
            child.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
