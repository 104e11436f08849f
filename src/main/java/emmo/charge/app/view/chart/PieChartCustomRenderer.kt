package emmo.charge.app.view.chart

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The pie renderer of the chart page. The value labels sit outside the slices on lines coloured
 * like their slice (set on the data set); the base renderer draws them plainly that way.
 */
class PieChartCustomRenderer(
    chart: PieChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : PieChartRenderer(chart, animator, viewPortHandler)
