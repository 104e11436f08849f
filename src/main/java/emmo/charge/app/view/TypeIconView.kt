/*
 * Shows a category icon either as a mipmap image or as emoji text in the same frame. Both children
 * fill the frame, and each load call makes one visible and hides the other. load chooses by the
 * shape of the name, while loadImage always shows a resource id.
 */
package emmo.charge.app.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import emmo.charge.app.util.CRUtil
import emmo.charge.base.expand.loadImageWithName

class TypeIconView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    val imvIcon = ImageView(context).also {
        // -1 is MATCH_PARENT for both width and height.
        addView(it, -1, -1)
    }

    val tvIcon = TextView(context).apply {
        typeface = CRUtil.emojiTypeface
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        textSize = 25f
    }.also {
        // Added after the image view, so it sits on top; visibility alone decides which one shows.
        addView(it, -1, -1)
    }

    /**
     * A name of only letters, digits or underscores, such as "food_1", is looked up as a mipmap
     * resource. Anything else, such as an emoji, is shown as text, and an empty string fails the
     * regex and shows empty text.
     */
    fun load(imageName: String) {
        if (imageName.matches("^\\w+$".toRegex())) {
            imvIcon.visibility = View.VISIBLE
            tvIcon.visibility = View.GONE

            imvIcon.loadImageWithName(imageName, "mipmap")
        } else {
            imvIcon.visibility = View.GONE
            tvIcon.visibility = View.VISIBLE

            tvIcon.text = imageName
        }
    }

    fun loadImage(resId: Int) {
        tvIcon.visibility = View.GONE
        imvIcon.visibility = View.VISIBLE
        imvIcon.setImageResource(resId)
    }
}
