/*
 * Hosts an inflated layout whose jBox child gets a triangle-shaped body and a set of gold circle
 * images. Each circle is sized by its weight, and sensor readings are passed on to jBox.
 * setGoldList must run before the circles appear, and onSensorChanged forwards x and y unchanged.
 */
package emmo.charge.app.util

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import emmo.charge.app.R
import emmo.charge.app.databinding.ViewGoldCanBinding
import emmo.charge.app.entity.db.GoldEntity

/**
 * 半金罐
 */
class GoldCanView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Assigned once in init and set before any method can be called.
     */
    lateinit var binding: ViewGoldCanBinding

    init {
        // The layout is inflated without a parent and then added with MATCH_PARENT parameters,
        // centered.
        binding = ViewGoldCanBinding.inflate(LayoutInflater.from(context), null, false)
        val lp = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        lp.gravity = Gravity.CENTER
        addView(binding.root, lp)

    }

    fun setGoldList(goldList: List<GoldEntity>) {
        // The four dp values are turned into pixels with the system display metrics, not this
        // view's context.
        binding.jBox.setTriangleBody(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 53f, Resources.getSystem().displayMetrics).toInt()
        )

        // This is deferred until after layout, so that width holds the measured size instead of 0.
        post {
            val width = width

            // Each call appends images and removes none.
            goldList.forEach { item ->
                var size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt() +
                        (item.weight * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().displayMetrics)).toInt()
                // Size is 20dp plus 3dp per unit of weight, capped at 100dp. For example, a weight
                // of 10 gives 50dp, and a weight of 40 gives 140dp, which is cut to 100dp.
                if (size > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt()) {
                    size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt()
                }
                val view = ImageView(context)
                view.setImageResource(R.mipmap.ic_circle_gold)
                // The tag marks these images as circle views under the wd_view_circle_tag key.
                view.setTag(R.id.wd_view_circle_tag, true)
                // Only x is set, so each circle is centered horizontally within this view's width.
                view.x = (width / 2 - size / 2).toFloat()
                binding.jBox.addView(view, FrameLayout.LayoutParams(size, size))
            }
        }

    }

    /**
     * Forwards the x and y readings to jBox as they are.
     */
    fun onSensorChanged(x: Float, y: Float) {
        binding.jBox.onSensorChanged(x, y)
    }

}
