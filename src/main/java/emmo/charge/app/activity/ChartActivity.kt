/*
 * Shows one account book's income and spending statistics for a chosen month or year. The screen
 * has a summary header, a bar or line chart of per-period totals, a category pie chart, a category
 * ranking list and an amount ranking list. The activity holds no statistics of its own: the tabs,
 * arrows and date picker change fields on ChartViewModel and then call viewModel.initData(). Each
 * section observes its own LiveData (yearMonth, topInfo, dayList, typeList, amountRankList) and
 * redraws when it emits. Every observer reads viewModel.chargeType (0 spending, 1 income) and
 * viewModel.yearMonthType (0 month, 1 year) when it runs, so those fields must be set before data
 * is reloaded.
 */
package emmo.charge.app.activity

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityChartBinding
import emmo.charge.app.adapter.ChargeDetailRankAdapter
import emmo.charge.app.adapter.TypePercentAdapter
import emmo.charge.app.entity.DayBillEntity
import emmo.charge.app.entity.TextTabData
import emmo.charge.app.entity.ChargeTypeCalEntity
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toMonth
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.CRCurrency
import emmo.charge.app.util.CRDateHelper
import emmo.charge.app.util.CRUtil
import emmo.charge.app.view.chart.PieChartCustomRenderer
import emmo.charge.app.view.chart.PieMarkerView
import emmo.charge.app.view.chart.XYMarkerView
import emmo.charge.app.view.dialog.DatePickDialog
import emmo.charge.app.viewmodel.ChartViewModel
import emmo.charge.base.expand.addZero
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.keep1AfterDot
import emmo.charge.base.expand.loadLeftImage
import emmo.charge.base.expand.setTextColorCompat
import emmo.charge.base.expand.startActivity
import java.util.Calendar

/**
 * The generic arguments tie this screen to ActivityChartBinding for its views and to
 * ChartViewModel, which holds the selected period, the book id and the loaded statistics.
 */
class ChartActivity : BaseChargeActivity<ActivityChartBinding, ChartViewModel>() {

    /**
     * Assigned in initTypeRv and read by the typeList observer registered there, so it must not be
     * touched before initView has run.
     */
    lateinit var typeAdapter: TypePercentAdapter
    /**
     * Assigned in initDetailRv before the amountRankList observer that uses it is registered.
     */
    lateinit var detailAdapter: ChargeDetailRankAdapter

    override fun initData() {
        // The book id arrives as an intent extra. It falls back to 0 when the extra is missing,
        // and every query the view model makes is scoped by it.
        val bookId = intent.getLongExtra("book_id", 0L)
        viewModel.bookId = bookId
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, and not only once at creation, refreshes the statistics each time the
        // screen comes back to the front, for example after returning from TypeDetailActivity.
        viewModel.initData()
    }

    override fun initView() {
        // The order only decides the order in which listeners and observers are registered. Each
        // init method attaches its own observers, so none of them depends on another having drawn
        // first.
        fitStatusBar(binding.llRoot)
        initTop()
        initExpend()
        initChart()
        initPieChart()
        initTypeRv()
        initDetailRv()
    }

    private fun initTop() {
        binding.let { binding ->
            binding.imvBack.crClick {
                finish()
            }

            // Runs on every period change. Month numbers follow Calendar and are 0-based, so March
            // is 2.
            viewModel.yearMonth.observe(this) { yearMonth ->
                val ca = Calendar.getInstance()
                val curYear = ca[Calendar.YEAR]
                val curMonth = ca[Calendar.MONTH]
                if (viewModel.yearMonthType == 0) {
                    // When the shown month is the current month, the forward arrow is greyed and
                    // disabled, so the user cannot step into future months.
                    if (yearMonth.year == curYear && yearMonth.month == curMonth) {
                        binding.imvRight.setImageResource(R.mipmap.ic_white_arrow_right)
                        binding.imvRight.isEnabled = false
                    } else {
                        binding.imvRight.setImageResource(R.mipmap.ic_black_arrow_right)
                        binding.imvRight.isEnabled = true
                    }
                    binding.tvMonth.text = yearMonth.toDateString()
                } else {
                    // In year mode only the year is compared. Any month of the current year
                    // disables the forward arrow.
                    if (yearMonth.year == curYear) {
                        binding.imvRight.setImageResource(R.mipmap.ic_white_arrow_right)
                        binding.imvRight.isEnabled = false
                    } else {
                        binding.imvRight.setImageResource(R.mipmap.ic_black_arrow_right)
                        binding.imvRight.isEnabled = true
                    }
                    binding.tvMonth.text = yearMonth.toYearString()
                }
            }

            // Steps back one month or one year, depending on the mode, and then reloads. The view
            // model is expected to roll January back into December of the previous year.
            binding.imvLeft.crClick {
                if (viewModel.yearMonthType == 0) {
                    viewModel.preMonth()
                } else {
                    viewModel.preYear()
                }
                viewModel.initData()
            }

            // Pressing it is only possible when the observer above has enabled it, that is, when
            // the shown period is before the current one.
            binding.imvRight.crClick {
                if (viewModel.yearMonthType == 0) {
                    viewModel.nextMonth()
                } else {
                    viewModel.nextYear()
                }
                viewModel.initData()
            }

            binding.tvMonth.crClick {
                if (viewModel.yearMonthType == 0) {
                    binding.dvDate.showYearMonth()
                } else {
                    binding.dvDate.showYearOnly()
                }
                // Limits the picker to the range from 1970 up to the current year and month. The
                // picker uses 1-based months, so Calendar's 0-based month gets +1 here.
                binding.dvDate.setRange(
                    1970,
                    Calendar.getInstance()[Calendar.YEAR],
                    1,
                    Calendar.getInstance()[Calendar.MONTH] + 1
                )
                // Converts the 0-based month for the picker, for example mMonth 4 (May) becomes 5.
                binding.dvDate.setDefaultDate(viewModel.mYear, viewModel.mMonth + 1)
                binding.dvDate.onSelectListener = object : DatePickDialog.OnDateSelectListener {
                    override fun onDateSelect(year: Int, month: Int, day: Int) {
                        if (viewModel.yearMonthType == 0) {
                            // Turns the picker's 1-based month back into Calendar's 0-based form,
                            // for example 5 becomes 4 before it is stored.
                            viewModel.setYearMonth(year, month - 1)
                        } else {
                            viewModel.setYear(year)
                        }
                        viewModel.initData()
                    }
                }
                binding.dvDate.show()
            }

            var titleList = arrayListOf<CustomTabEntity>(
                TextTabData(loadStringRes(R.string.month_charge)),
                TextTabData(loadStringRes(R.string.year_charge))
            )

            binding.tabYearMonth.setTabData(titleList)
            binding.tabYearMonth.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    CRUtil.vibratorAndSound(mContext)
                    // Tab position 0 means month mode and 1 means year mode. This value is read by
                    // every observer and by the arrow and picker handlers above.
                    viewModel.yearMonthType = position
                    // Passes the current year and month back in after the mode changes, so that
                    // the period is set again under the new yearMonthType before the reload.
                    viewModel.setYearMonth(viewModel.mYear, viewModel.mMonth)
                    viewModel.initData()
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
    }

    private fun initExpend() {
        binding.let { binding ->
            var titleList = arrayListOf<CustomTabEntity>(
                TextTabData(loadStringRes(R.string.expend)),
                TextTabData(loadStringRes(R.string.income))
            )

            binding.tabExpend.setTabData(titleList)
            binding.tabExpend.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    CRUtil.vibratorAndSound(mContext)
                    // Tab 0 maps to chargeType 0 (spending) and tab 1 to chargeType 1 (income).
                    // The reload then refills every section for the chosen side.
                    if (position == 0) {
                        viewModel.chargeType = 0
                    } else {
                        viewModel.chargeType = 1
                    }

                    viewModel.initData()
                }

                override fun onTabReselect(position: Int) {

                }
            })

            // The large figures always show the side picked by tabExpend, and the smaller line
            // below shows the other side in that side's colour.
            viewModel.topInfo.observe(this) {
                if (viewModel.chargeType == 0) {
                    binding.tvTotalNum.setText(R.string.total_expend)
                    binding.tvMoney.setTextColorCompat(R.color.expend_color)
                    binding.tvTotalAmount.setTextColorCompat(R.color.expend_color)
                    binding.tvNum.text = it.expendNum.toString()
                    binding.tvTotalAmount.text = crAmount(it.expendTotal)
                    binding.tvTotalNumDown.text =
                        it.incomeNum.toString() + loadStringRes(R.string.income_num)
                    binding.tvMoneyDown.setTextColorCompat(R.color.income_color)
                    binding.tvMoneyNumDown.setTextColorCompat(R.color.income_color)
                    binding.tvMoneyNumDown.text = crAmount(it.incomeTotal)
                } else {
                    binding.tvTotalNum.setText(R.string.total_income)
                    binding.tvMoney.setTextColorCompat(R.color.income_color)
                    binding.tvTotalAmount.setTextColorCompat(R.color.income_color)
                    binding.tvNum.text = it.incomeNum.toString()
                    binding.tvTotalAmount.text = crAmount(it.incomeTotal)
                    binding.tvTotalNumDown.text =
                        it.expendNum.toString() + loadStringRes(R.string.expend_num)
                    binding.tvMoneyDown.setTextColorCompat(R.color.expend_color)
                    binding.tvMoneyNumDown.setTextColorCompat(R.color.expend_color)
                    binding.tvMoneyNumDown.text = crAmount(it.expendTotal)
                }
                // Balance is income minus spending whatever tab is chosen, for example income 500
                // and spending 800 show -300.
                binding.tvMoneyNumRemain.text = crAmount(it.incomeTotal - it.expendTotal)
            }
        }
    }

    private fun initChart() {
        binding.let { binding ->
            var titleList = arrayListOf<CustomTabEntity>(
                TextTabData(loadStringRes(R.string.histogram)),
                TextTabData(loadStringRes(R.string.line_chart))
            )

            binding.tabChart.setTabData(titleList)
            binding.tabChart.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    CRUtil.vibratorAndSound(mContext)
                    // Only switches which chart is visible and replays its animation. Both charts
                    // already hold the same data, so no reload is needed.
                    if (position == 0) {
                        binding.dayBarChart.visibility = View.VISIBLE
                        binding.dayBarChart.animateY(500)
                        binding.dayLineChart.visibility = View.GONE
                    } else {
                        binding.dayBarChart.visibility = View.GONE
                        binding.dayLineChart.visibility = View.VISIBLE
                        binding.dayLineChart.animateXY(1000, 1000)
                    }
                }

                override fun onTabReselect(position: Int) {
                }
            })

            // The title string depends on both chargeType and yearMonthType, giving four possible
            // captions.
            viewModel.dayList.observe(this) { billList ->
                if (viewModel.chargeType == 0) {
                    //支出
                    if (viewModel.yearMonthType == 0) {
                        binding.tvMonthChart.setText(R.string.month_expend_chart)
                    } else {
                        binding.tvMonthChart.setText(R.string.year_expend_chart)
                    }
                } else {
                    //收入
                    if (viewModel.yearMonthType == 0) {
                        binding.tvMonthChart.setText(R.string.month_income_chart)
                    } else {
                        binding.tvMonthChart.setText(R.string.year_income_chart)
                    }
                }

                // Sums the period's daily or monthly totals to work out the average.
                var totalAmount = 0.0
                for (billDay in billList) {
                    totalAmount += billDay.dayAmount
                }

                val ca = Calendar.getInstance()
                val curYear = ca[Calendar.YEAR]
                val curMonth = ca[Calendar.MONTH]
                val curDay = ca[Calendar.DAY_OF_MONTH]

                // The divisor is the number of elapsed periods. For the current month it is
                // today's day of month: 300 spent by the 15th gives an average of 20 per day. For
                // a past month or year it is the number of entries in billList.
                var days = 1.0
                if (viewModel.yearMonthType == 0) {
                    if (curYear == billList[0].year && curMonth == billList[0].month) {
                        days = curDay.toDouble()
                    } else {
                        days = billList.size.toDouble()
                    }
                } else {
                    // For the current year only the months so far count. In June, curMonth is 5,
                    // so the total is divided by 6.
                    if (curYear == billList[0].year) {
                        days = (curMonth + 1).toDouble()
                    } else {
                        days = billList.size.toDouble()
                    }
                }
                // The average is per day in month mode and per month in year mode, which the label
                // below reflects.
                var avg = totalAmount / days

                if (viewModel.yearMonthType == 0) {
                    binding.tvDayAvg.text = loadStringRes(R.string.day_avg) +
                            CRCurrency.symbol + crAmount(avg)
                } else {
                    binding.tvDayAvg.text = loadStringRes(R.string.month_avg) +
                            CRCurrency.symbol + crAmount(avg)
                }

                // Only the bar chart is reset before being restyled. setBarStyle is applied to
                // both charts, so their markers and axis labels use the new list.
                binding.dayBarChart.reset()
                setBarStyle(binding.dayBarChart, billList)
                setBarStyle(binding.dayLineChart, billList)

                val values = ArrayList<BarEntry>()
                val lineValues = ArrayList<Entry>()
                // Each entry's x value is its index in billList. The axis formatter in setBarStyle
                // maps that index back to a date. The y value is recomputed from the individual
                // bills, not taken from dayAmount.
                for ((i, item) in billList.withIndex()) {
                    var amount = 0.0
                    item.bills.forEach {
                        amount += it.amount
                    }
                    values.add(BarEntry(i.toFloat(), amount.toFloat()))
                    lineValues.add(Entry(i.toFloat(), amount.toFloat()))
                }

                val lineDataSet = LineDataSet(lineValues, "")
                // The chart colour follows chargeType, so the charts match the header colours.
                val color = loadColorRes(
                    if (viewModel.chargeType == 0) R.color.expend_color else R.color.income_color
                )
                lineDataSet.color = color
                lineDataSet.setCircleColor(color)
                lineDataSet.setCircleHoleColor(color)
                lineDataSet.setDrawCircleHole(true)
                lineDataSet.circleRadius = 4F
                lineDataSet.lineWidth = 1.5f
                lineDataSet.setDrawHighlightIndicators(false)
                val lineData = LineData(lineDataSet)
                // Per-point value labels are blanked. Amounts are shown only through the marker
                // when a point is tapped.
                lineData.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return ""
                    }
                })
                binding.dayLineChart.data = lineData
                binding.dayLineChart.animateXY(1000, 1000)

                val barDataSet = BarDataSet(values, "")
                barDataSet.color = color
                val data = BarData(barDataSet)
                // A bar width of 0.5 on a spacing of one x unit per entry leaves equal gaps
                // between bars.
                data.barWidth = 0.5f
                data.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return ""
                    }
                })
                binding.dayBarChart.data = data
                binding.dayBarChart.animateY(500)
            }
        }
    }

    /**
     * Shared setup for the bar and line charts. It captures dayBillEntities in the marker and the
     * x-axis formatter, so it must be called again whenever the list changes.
     */
    private fun setBarStyle(
        bar: BarLineChartBase<*>,
        dayBillEntities: List<DayBillEntity>
    ) {
        bar.description.isEnabled = false
        bar.legend.isEnabled = false
        // Vertical drag and zoom are disabled, so the user can only pan and zoom along the time
        // axis.
        bar.isDragYEnabled = false
        bar.isScaleYEnabled = false
        bar.setDoubleTapToZoomEnabled(false)
        val m = Matrix()
        // Pre-zooms the x axis: by 4 in month mode, so about a quarter of a month's entries fit on
        // screen, and by 1.5 in year mode. The user scrolls horizontally to see the rest.
        if (viewModel.yearMonthType == 0) {
            m.postScale(4f, 1f)
        } else {
            m.postScale(1.5f, 1f)
        }
        // Applies the matrix as the chart's viewport transform without invalidating, which resets
        // any zoom left over from the previous data.
        bar.getViewPortHandler().refresh(m, bar, false)
        bar.setExtraBottomOffset(10f)
        bar.setExtraTopOffset(25f)
        // Clears any highlighted point, so a marker from the earlier data is not left showing over
        // the new entries.
        bar.highlightValue(null)
        // The marker gets the same list and both mode flags, so the figures it shows follow the
        // chart's current period and side.
        val mv = XYMarkerView(
            mContext, dayBillEntities, viewModel.chargeType, viewModel.yearMonthType
        )
        mv.chartView = bar
        bar.marker = mv
        val xAxis = bar.xAxis
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Axis values are float x positions. Truncating one gives the billList index, and
                // indexes past the end get an empty label.
                val index = value.toInt()
                return if (index < dayBillEntities.size) {
                    val dayBill = dayBillEntities[index]
                    // In month mode the label is a 1-based MM.DD string, for example month 2 and
                    // day 7 become 03.07 if addZero pads single digits.
                    if (viewModel.yearMonthType == 0) {
                        "${(dayBill.month + 1).addZero()}.${dayBill.day.addZero()}"
                    } else {
                        // In year mode only whole-number positions are labelled, so fractional
                        // axis steps shown when zoomed do not repeat a month name.
                        if (value % 1 == 0f) {
                            dayBill.month.toMonth()
                        } else {
                            ""
                        }
                    }
                } else {
                    ""
                }
            }
        }
        xAxis.setDrawGridLines(false)
        xAxis.textColor = Color.parseColor("#696969")

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val leftAxis = bar.axisLeft
        // Bars start from zero even though the left axis is hidden. The right axis is turned off
        // as well, so no y scale is drawn.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLabels(false)
        leftAxis.isEnabled = false
        val rightAxis = bar.axisRight
        rightAxis.isEnabled = false
    }

    private fun initPieChart() {
        binding.let { binding ->
            viewModel.typeList.observe(this) { typeList ->
                if (typeList.isNotEmpty()) {
                    binding.pieChart.visibility = View.VISIBLE
                } else {
                    binding.pieChart.visibility = View.GONE
                }
                val values = ArrayList<PieEntry>()
                for ((i, item) in typeList.withIndex()) {
                    val value = item.percent
                    values.add(
                        PieEntry(value, typeEN(item.typeEntity.title))
                    )
                }

                binding.pieChart.run {
                    isDrawHoleEnabled = false //禁用中间圆圈
                    description.isEnabled = false
                    setDrawEntryLabels(false) //不在饼状图上直接显示文本信息
                    setExtraTopOffset(30f)
                    setExtraBottomOffset(25f)
                    legend.isEnabled = false
                    // Replaces the default pie renderer with the custom one, built on this chart's
                    // own animator and viewport handler.
                    renderer = PieChartCustomRenderer(
                        binding.pieChart,
                        binding.pieChart.animator, binding.pieChart.viewPortHandler
                    )
                    // Rebuilt on every emission, so a tapped slice shows data for the current list
                    // and mode.
                    val mv = PieMarkerView(
                        mContext,
                        typeList,
                        viewModel.chargeType,
                        viewModel.yearMonthType
                    )
                    mv.chartView = this
                    marker = mv
                }
                val pieDataSet = PieDataSet(values, "")
                //显示数字
                pieDataSet.setDrawValues(true)
                pieDataSet.valueTextSize = 14f
                pieDataSet.valueTextColor = Color.BLACK
                pieDataSet.valueTypeface = Typeface.DEFAULT_BOLD
                pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                pieDataSet.valueLinePart1Length = 1.2f
                pieDataSet.valueLinePart2Length = 0.3f
                pieDataSet.valueLinePart1OffsetPercentage = 80f
                pieDataSet.sliceSpace = 1f
                // This later assignment overrides the size 14 set above, so values are drawn at
                // size 10.
                pieDataSet.valueTextSize = 10f
                pieDataSet.isUsingSliceColorAsValueLineColor = true
                // 增加饼图点击效果
                pieDataSet.selectionShift = 5f

                // Five fixed slice colours. MPAndroidChart cycles through the colour list, so a
                // sixth category reuses the first colour.
                pieDataSet.colors = mutableListOf(
                    Color.parseColor("#1e90ff"),
                    Color.parseColor("#ef476f"),
                    Color.parseColor("#ffd066"),
                    Color.parseColor("#04d69f"),
                    Color.parseColor("#25547c")
                )

                val pieData = PieData(pieDataSet)

                pieData.setValueFormatter(object : ValueFormatter() {
                    // Treats the slice value as a fraction and scales it by 100, for example 0.253
                    // becomes 25.3, then joins it to the slice label with a full-width colon.
                    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                        var percent = ""
                        percent = value.times(100).keep1AfterDot().toString()

                        return "${pieEntry!!.label}：$percent%"
                    }
                })

                binding.pieChart.data = pieData
                binding.pieChart.animateXY(600, 600)
            }
        }
    }

    private fun initTypeRv() {
        binding.let { binding ->
            typeAdapter = TypePercentAdapter()
            binding.rvType.layoutManager = LinearLayoutManager(mContext)
            binding.rvType.adapter = typeAdapter
            // Item animations are switched off along with the adapter's own animation, so
            // resubmitting a list does not animate the rows.
            binding.rvType.itemAnimator = null
            // Shows an empty-state layout when the submitted list is empty.
            typeAdapter.setStateViewLayout(mContext, R.layout.layout_adapter_empty)
            typeAdapter.isStateViewEnable = true
            typeAdapter.animationEnable = false

            viewModel.typeList.observe(this) { typeList ->

                binding.tvTypeRank.setText(
                    if (viewModel.chargeType == 0) R.string.expend_type_rank_list else R.string.income_type_rank_list
                )
                // The expand toggle appears only for more than five categories. Collapsed, the
                // first five are shown; expanded, all of them.
                if (typeList.size > 5) {
                    binding.tvTypeExpand.visibility = View.VISIBLE
                    if (viewModel.showAllTypeData) {
                        //展示所有数据
                        typeAdapter.submitList(typeList)
                        binding.tvTypeExpand.text = loadStringRes(R.string.pack_up)
                        binding.tvTypeExpand.loadLeftImage(R.mipmap.ic_black_up)
                    } else {
                        //只展示前五数据
                        typeAdapter.submitList(typeList.subList(0, 5))
                        binding.tvTypeExpand.text = loadStringRes(R.string.show_all)
                        binding.tvTypeExpand.loadLeftImage(R.mipmap.ic_black_down)
                    }
                } else {
                    binding.tvTypeExpand.visibility = View.GONE
                    typeAdapter.submitList(typeList)
                }
            }

            // Opens the details of the tapped category for the same book and period, passed as
            // start and end timestamps.
            typeAdapter.crItemClick { typeEntity: ChargeTypeCalEntity, _, _ ->
                val ca = Calendar.getInstance()
                var timeBegin = 0L
                var timeEnd = 0L
                if (viewModel.yearMonthType == 0) {
                    // In month mode the bounds come from CRDateHelper.calMonthRange for the
                    // selected year and 0-based month.
                    val timeRange =
                        CRDateHelper.calMonthRange(viewModel.mYear, viewModel.mMonth)
                    timeBegin = timeRange.first.toLong()
                    timeEnd = timeRange.second.toLong()
                } else {
                    // Kotlin's indexed set here calls Calendar.set(year, month, day, hour, minute,
                    // second), so the year range runs from 1 January of mYear to 1 January of the
                    // next year.
                    ca[viewModel.mYear, Calendar.JANUARY, 1, 0, 0] = 0
                    timeBegin = ca.timeInMillis
                    ca[viewModel.mYear + 1, Calendar.JANUARY, 1, 0, 0] = 0
                    timeEnd = ca.timeInMillis
                }
                var bundle = Bundle()
                bundle.putLong("type_id", typeEntity.typeEntity.id)
                bundle.putLong("book_id", viewModel.bookId)
                bundle.putLong("start_timestamp", timeBegin)
                bundle.putLong("end_timestamp", timeEnd)

                startActivity(this@ChartActivity, TypeDetailActivity::class.java, bundle)
            }

            binding.tvTypeExpand.crClick {
                // Flipping the flag only re-runs the category query. The typeList observer then
                // chooses the five-item or full list.
                viewModel.showAllTypeData = !viewModel.showAllTypeData
                // initTypeBill reloads only the categories, so the other sections are not redrawn.
                viewModel.initTypeBill()
            }
        }
    }

    private fun initDetailRv() {
        binding.let { binding ->
            binding.rvDetail.layoutManager = LinearLayoutManager(mContext)
            detailAdapter = ChargeDetailRankAdapter()
            binding.rvDetail.adapter = detailAdapter
            binding.rvDetail.itemAnimator = null
            detailAdapter.setStateViewLayout(mContext, R.layout.layout_adapter_empty)
            detailAdapter.isStateViewEnable = true
            detailAdapter.animationEnable = false

            viewModel.amountRankList.observe(this) { detailList ->
                binding.tvDetailRank.setText(
                    if (viewModel.chargeType == 0) {
                        R.string.charge_detail_expend_rank
                    } else {
                        R.string.charge_detail_income_rank
                    }
                )
                // The toggle appears for more than six entries. Collapsed, the first six show.
                // Expanded, at most ten show: 8 entries show 8, and 15 entries show 10.
                if (detailList.size > 6) {
                    binding.tvDetailExpand.visibility = View.VISIBLE
                    if (viewModel.showAllDetail) {
                        //最多展示前十数据
                        detailAdapter.submitList(
                            detailList.subList(
                                0, if (detailList.size > 10) {
                                    10
                                } else {
                                    detailList.size
                                }
                            )
                        )
                        binding.tvDetailExpand.text = loadStringRes(R.string.pack_up)
                        binding.tvDetailExpand.loadLeftImage(R.mipmap.ic_black_up)
                    } else {
                        //只展示前六数据
                        detailAdapter.submitList(detailList.subList(0, 6))
                        binding.tvDetailExpand.text = loadStringRes(R.string.show_all)
                        binding.tvDetailExpand.loadLeftImage(R.mipmap.ic_black_down)
                    }
                } else {
                    binding.tvDetailExpand.visibility = View.GONE
                    detailAdapter.submitList(detailList)
                }
            }

            binding.tvDetailExpand.crClick {
                // Like the category toggle, it flips the flag and reloads only the amount ranking
                // through initDetailRank.
                viewModel.showAllDetail = !viewModel.showAllDetail
                viewModel.initDetailRank()
            }
        }
    }
}
