/*
 * Shows the current gold market price, its percentage change and a line chart of closing prices
 * over one, three or twelve months. initView sets up the header counter, the range tabs and the
 * chart, then registers the observers that render the view model's LiveData. Data is requested
 * only from onResume through initObserverData, so each return to the screen refetches. The
 * tab-to-days mapping appears twice, at tab selection and at refetch, and both must stay in step.
 */
package emmo.charge.app.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityGoldTrendBinding
import emmo.charge.app.entity.TextTabData
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.AnimatedCounter
import emmo.charge.app.view.chart.GoldMarkerView
import emmo.charge.app.viewmodel.GoldTrendViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.keep2AfterDotWithZero
import emmo.charge.base.expand.tint

class GoldTrendActivity : BaseChargeActivity<ActivityGoldTrendBinding, GoldTrendViewModel>() {

    /**
     * Built in initHeader before the observers are registered, because the price observer uses it
     * on the first value.
     */
    lateinit var mAnimatedCounter: AnimatedCounter
    /**
     * Holds the animator from the first price display so later updates can tell whether the
     * count-up is still running.
     */
    var priceAnimator: ValueAnimator? = null

    override fun initView() {
        binding.run {
            llRoot.run {
                fitStatusBar()
                fitNavigationBar()
            }
            imvBack.crClick {
                finish()
            }
        }
        initHeader()
        initTab()
        initChart()
        initObserver()
    }

    private fun initHeader() {
        mAnimatedCounter = AnimatedCounter(binding.tvPrice)
    }

    private fun initTab() {
        binding.run {
            tabRange.setTabData(
                arrayListOf<CustomTabEntity>(
                    TextTabData(loadStringRes(R.string.last_one_month)),
                    TextTabData(loadStringRes(R.string.last_three_months)),
                    TextTabData(loadStringRes(R.string.last_one_year)),
                )
            )
            tabRange.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Maps tab positions to day counts: 0 to 30, 1 to 90 and 2 to 365.
                    // initObserverData must use the same mapping.
                    when (position) {
                        0 -> viewModel.requestGoldPriceList(30)

                        1 -> viewModel.requestGoldPriceList(90)

                        2 -> viewModel.requestGoldPriceList(365)
                    }
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
    }

    private fun initChart() {
        binding.run {
            lineChart.run {
                description.isEnabled = false
                legend.isEnabled = false

                // Y dragging, Y scaling and double-tap zoom are off, so the user can only pan and
                // zoom along the time axis.
                isDragYEnabled = false
                isScaleYEnabled = false
                isDoubleTapToZoomEnabled = false

                xAxis.isEnabled = false
                axisLeft.isEnabled = false
                axisRight.isEnabled = false
            }
        }
    }

    private fun initObserver() {
        binding.run {
            viewModel.marketGoldPrice.observe(this@GoldTrendActivity) {
                // Empty text means this is the first price, so it counts up over 500 ms instead of
                // jumping to the value.
                if (TextUtils.isEmpty(tvPrice.text)) {
                    priceAnimator = mAnimatedCounter.animateToValue(it, 500L)
                } else {
                    // The counter was built on tvPrice, so text set now could be overwritten by
                    // the animation's later frames. The value is applied at the animation's end
                    // instead.
                    if (priceAnimator != null && priceAnimator!!.isRunning) {
                        // Show the final value once the running animation has finished
                        priceAnimator!!.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Each update that arrives during the animation adds another
                                // listener, and they run in the order added, so the last value
                                // received is the one that stays.
                                tvPrice.text = keep2AfterDotWithZero(it)
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }
                        })

                    } else {
                        tvPrice.text = keep2AfterDotWithZero(it)
                    }

                }
            }

            viewModel.changePercent.observe(this@GoldTrendActivity) {
                tvPercent.text = it
                // The direction depends only on whether the string contains "-". For example,
                // "-1.20%" shows green with a down arrow, while "0.00%" shows red with an up
                // arrow.
                if (it.contains("-")) {
                    tvPercent.setTextColor(loadColorRes(R.color.color_gold_green))
                    llPercent.setBackgroundResource(R.drawable.bg_gold_trend_per_green)
                    imvTrend.setImageResource(R.mipmap.ic_gold_trend_down)
                    imvTrend.tint(loadColorRes(R.color.color_gold_green))
                } else {
                    tvPercent.setTextColor(loadColorRes(R.color.color_gold_red))
                    llPercent.setBackgroundResource(R.drawable.bg_gold_trend_per_red)
                    imvTrend.setImageResource(R.mipmap.ic_gold_trend_up)
                    imvTrend.tint(loadColorRes(R.color.color_gold_red))
                }
            }

            viewModel.priceList.observe(this@GoldTrendActivity) {

                val values = ArrayList<Entry>()
                // X is the item's position, not a date, and Y is its closing price. A 30-item list
                // gives x values 0 to 29 in list order.
                for ((index, item) in it.withIndex()) {
                    values.add(Entry(index.toFloat(), item.close.toFloat()))
                }

                val set1 = LineDataSet(values, "哈哈哈").run {
                    color = loadColorRes(R.color.color_gold)
                    // Converts 0.5 dp to pixels with the system display metrics; at a density of 3
                    // the line is 1.5 px wide.
                    lineWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0.5f,
                        Resources.getSystem().displayMetrics
                    )
                    setDrawValues(false)
                    setDrawCircles(false)
                    this
                }

                binding.lineChart.data = LineData(set1)

                // The marker is rebuilt with the new list on every update, so its x positions
                // match the items now in the chart.
                val mv = GoldMarkerView(mContext, it)
                mv.setChartView(binding.lineChart)
                binding.lineChart.marker = mv
                binding.lineChart.animateX(1000)
            }
        }
    }

    private fun initObserverData() {
        viewModel.initGoldPrice()
        viewModel.requestGoldPriceList(
            when (binding.tabRange.currentTab) {
                1 -> 90
                2 -> 365
                else -> 30
            }
        )
    }

    /**
     * Every return to the screen reloads the price and the list for the selected tab's range.
     */
    override fun onResume() {
        super.onResume()
        initObserverData()
    }

    override fun initData() {

    }
}
