package emmo.charge.base.expand

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid
import com.fondesa.recyclerviewdivider.size.SizeProvider

/**
 * Grid spacing in dp: spaceXdp between columns, spaceYdp between rows.
 */
class GridSizeProvider(private val spaceXdp: Int, private val spaceYdp: Int) : SizeProvider {
    override fun getDividerSize(grid: Grid, divider: Divider, dividerDrawable: Drawable): Int {
        // A horizontal divider lies between two rows.
        val dp = if (divider.orientation.isHorizontal) spaceYdp else spaceXdp
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }
}
