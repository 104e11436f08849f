package emmo.charge.app.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/**
 * The bar chart of the chart page. reset() clears what the previous period left: the picked
 * bar and the zoom and scroll, before the chart is styled and filled again.
 */
class CRBarChart(context: Context, attrs: AttributeSet?) : BarChart(context, attrs) {

    fun reset() {
        highlightValue(null)
        viewPortHandler.refresh(Matrix(), this, true)
    }
}
