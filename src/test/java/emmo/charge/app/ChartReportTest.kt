/*
 * Checks the chart page and the bill report page against bills put straight into ObjectBox on
 * chosen days. The chart tests read the bar and pie data sets, the type ranking, the bill detail
 * list and the per-type detail page opened from a ranking row. The report tests read the four
 * cells of each table row as text, or null when a cell is hidden. They also save the report image
 * through MediaStore under the storage permission flow, and share it via a chooser. Tab switches
 * and date pickers drive the views, and TestApp.idle() follows each one before anything is read.
 */
package emmo.charge.app

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.github.mikephil.charting.data.PieEntry
import emmo.charge.app.activity.BillReportActivity
import emmo.charge.app.activity.ChartActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.TypeDetailActivity
import emmo.charge.app.databinding.ItemBillTableBinding
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.CRCurrency
import emmo.charge.app.util.CRDateHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartReportTest {

    @Before
    fun fresh() = TestApp.fresh()

    private val now: Calendar = Calendar.getInstance()

    /** Noon of [day] in this month (or in [month], 0-based, of this year). */
    private fun day(day: Int, month: Int = now[Calendar.MONTH]): Long =
        Calendar.getInstance().apply { clear(); set(now[Calendar.YEAR], month, day, 12, 0) }.timeInMillis

    /**
     * Measures the list at a fixed width with up to 6000 px of height, then lays it out. Without
     * this the RecyclerView has bound no rows and findViewHolderForAdapterPosition returns null,
     * so the !! fails.
     */
    private fun holder(rv: RecyclerView, position: Int): RecyclerView.ViewHolder {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * The tab layout's first child holds one view per tab; clicking the one at index selects that
     * tab.
     */
    private fun tab(layout: CommonTabLayout, index: Int) {
        ((layout.getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
        TestApp.idle()
    }

    /**
     * Opens the chart through the main page's chart icon, so it starts with the main page's
     * default arguments.
     */
    private fun openChart(): ChartActivity {
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvChart.performClick()
        return TestApp.next(main).get() as ChartActivity
    }

    /**
     * The y values of the first bar data set, in entry order, so index 0 is day 1 in a month or
     * January in a year.
     */
    private fun ChartActivity.bars() = binding.dayBarChart.data.getDataSetByIndex(0).entries.map { it.y.toDouble() }
    private fun ChartActivity.pie() =
        binding.pieChart.data.getDataSetByIndex(0).entries.map { (it as PieEntry).label to it.y.toDouble() }

    /**
     * Clicking a ranking row starts TypeDetailActivity; the row is laid out first so it exists to
     * be clicked.
     */
    private fun typeDetail(chart: ChartActivity, row: Int): TypeDetailActivity {
        holder(chart.binding.rvType, row).itemView.performClick()
        return TestApp.next(chart).get() as TypeDetailActivity
    }

    /**
     * Header rows carry no bill and are skipped; the ids are sorted so the order of the list does
     * not matter.
     */
    private fun TypeDetailActivity.billIds() = adapter.items.mapNotNull { it.bill?.id }.sorted()

    @Test
    fun aMonthsChartsGivePieSharesRankingsAndDailyBars_andATypeOpensItsBills() {
        TestApp.agreePrivacy()
        val food = TestApp.type("餐饮")
        // Expenses this month are 购物 100, food 50 + 30 = 80 and 交通 20, for a total of 300. The 500
        // bill has kind 1, which the expense charts below leave out.
        val a = TestApp.bill(50.0, food, day(1))
        val b = TestApp.bill(30.0, food, day(2))
        TestApp.bill(20.0, TestApp.type("交通"), day(2))
        TestApp.bill(100.0, TestApp.type("购物"), day(1))
        TestApp.bill(500.0, TestApp.type("工资", 1), day(1))
        val chart = openChart()

        // The shares are 100/300, 80/300 and 20/300, rounded to two places as 0.5, 0.4 and 0.1,
        // largest first.
        assertEquals(listOf(typeEN("购物") to 0.5, typeEN("餐饮") to 0.4, typeEN("交通") to 0.1),
            chart.pie().map { it.first to Math.round(it.second * 100) / 100.0 })
        // The ranking sums per type, while the detail list holds single bills, largest first.
        assertEquals(listOf(100.0, 80.0, 20.0), chart.typeAdapter.items.map { it.amount })
        assertEquals(listOf(100.0, 50.0, 30.0, 20.0), chart.detailAdapter.items.map { it.amount })
        val bars = chart.bars()
        // There is one bar per day of the month. Day 1 holds 50 + 100 = 150 and day 2 holds 30 +
        // 20 = 50; every other day is 0.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), bars.size)
        assertEquals(listOf(150.0, 50.0), bars.take(2))
        assertEquals(0.0, bars.drop(2).sum(), 0.0)
        // Four expense bills totalling 300; the forward arrow is disabled because the current
        // month is shown.
        assertEquals("4", chart.binding.tvNum.text.toString())
        assertEquals("300", chart.binding.tvMoneyNumRemain.text.toString())
        assertFalse(chart.binding.imvRight.isEnabled)

        val detail = typeDetail(chart, 1)
        // The detail page gets the type and the month range in its extras. The range is compared
        // in whole seconds, so only sub-second differences are ignored.
        val range = CRDateHelper.calMonthRange(now[Calendar.YEAR], now[Calendar.MONTH])
        assertEquals(food.id, detail.intent.getLongExtra("type_id", 0))
        assertEquals(range.first / 1000, detail.intent.getLongExtra("start_timestamp", 0) / 1000)
        assertEquals(range.second / 1000, detail.intent.getLongExtra("end_timestamp", 0) / 1000)
        assertEquals(listOf(a.id, b.id).sorted(), detail.billIds())
        val header = detail.adapter.items[0].header!!
        // The header sums the two food bills: 2 bills, 50 + 30 = 80.
        assertEquals(2, header.num)
        assertEquals(80.0, header.total, 0.001)
    }

    @Test
    fun theYearAddsUpEachMonth_incomeShowsIncomeTypes_andAnEmptyMonthShowsNoPie() {
        TestApp.agreePrivacy()
        // Always a different month of the same year, so it feeds the year view but not the month
        // view.
        val other = if (now[Calendar.MONTH] == 0) 1 else 0
        val food = TestApp.type("餐饮")
        val here = TestApp.bill(10.0, food, day(1))
        val there = TestApp.bill(25.0, food, day(3, other))
        TestApp.bill(300.0, TestApp.type("工资", 1), day(1))
        val chart = openChart()
        // The month view sees only the 10 here; the 25 in the other month is excluded, and so is
        // the detail list opened from row 0.
        assertEquals(10.0, chart.bars().sum(), 0.0)
        assertEquals(listOf(here.id), typeDetail(chart, 0).billIds())

        // Tab 1 of tabYearMonth is the year. The date text, reduced to its digits, is the year,
        // and there are 12 bars with each month at its 0-based index.
        tab(chart.binding.tabYearMonth, 1)
        assertEquals(now[Calendar.YEAR].toString(), chart.binding.tvMonth.text.toString().filter { it.isDigit() })
        val bars = chart.bars()
        assertEquals(12, bars.size)
        assertEquals(10.0, bars[now[Calendar.MONTH]], 0.0)
        assertEquals(25.0, bars[other], 0.0)
        assertEquals(listOf(typeEN("餐饮") to 1.0), chart.pie())
        assertEquals(listOf(here.id, there.id).sorted(), typeDetail(chart, 0).billIds())

        // Tab 1 of tabExpend shows the income side, where the kind-1 type 工资 takes the whole pie
        // and the detail list holds its single 300.
        tab(chart.binding.tabExpend, 1)
        assertEquals(listOf(typeEN("工资") to 1.0), chart.pie())
        assertEquals(listOf(300.0), chart.detailAdapter.items.map { it.amount })

        tab(chart.binding.tabYearMonth, 0)
        chart.binding.tvMonth.performClick()
        // The picker is given month 6 and the view model then holds 5. The picked month has 30
        // bars, all zero, and the income tab is still chosen.
        chart.binding.dvDate.setDefaultDate(now[Calendar.YEAR] - 1, 6)
        chart.binding.dvDate.binding.imvCheck.performClick()
        TestApp.idle()
        assertEquals(5, chart.viewModel.mMonth)
        assertEquals(30, chart.bars().size)
        assertEquals(0.0, chart.bars().sum(), 0.0)
        // With nothing to show the pie is hidden and the ranking is empty. A past month enables
        // the forward arrow.
        assertEquals(View.GONE, chart.binding.pieChart.visibility)
        assertTrue(chart.typeAdapter.items.isEmpty())
        assertTrue(chart.binding.imvRight.isEnabled)
    }

    /**
     * Binds a laid-out row of the report table and returns its four cells, with null for each cell
     * that is not visible.
     */
    private fun BillReportActivity.cells(row: Int) = ItemBillTableBinding.bind(holder(binding.rvTable, row).itemView)
        .let { listOf(it.tvTab1, it.tvTab2, it.tvTab3, it.tvTab4) }
        .map { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun theMonthsReportTableListsTypesAndTotals_savesToTheAlbumOnceAllowed_andShares() {
        TestApp.agreePrivacy()
        val food = TestApp.type("餐饮")
        TestApp.bill(50.0, food, day(1))
        TestApp.bill(30.0, food, day(2))
        TestApp.bill(20.0, TestApp.type("交通"), day(2))
        TestApp.bill(500.0, TestApp.type("工资", 1), day(1))
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvReport.performClick()
        val report = TestApp.next(main).get() as BillReportActivity
        // Tab 1 of tabRange is the month report; tab 0 is a single day and tab 2 the year, as the
        // last test shows.
        tab(report.binding.tabRange, 1)

        val s = { id: Int -> report.getString(id) }
        // Row 0 holds the record count, 4 bills. Row 2 is the food type with 2 bills and −80. Row
        // 3 is the income type with 1 bill and +500.
        assertEquals(listOf(s(R.string.total_num_record), null, null, "4" + s(R.string.bill_num_1)), report.cells(0))
        assertEquals(listOf(typeEN("餐饮"), "2", null, "-80"), report.cells(2))
        assertEquals(listOf(typeEN("工资"), "1", null, "+500"), report.cells(3))
        // The last row is the month balance, income 500 minus expenses 100, prefixed with the
        // currency symbol.
        assertEquals(listOf(s(R.string.month_balance), null, null, CRCurrency.symbol + "400"),
            report.cells(report.adapter.items.size - 1))

        // Saving first shows the app's own permission view, and only its OK button makes the
        // system request.
        report.binding.slSave.performClick()
        assertEquals(View.VISIBLE, report.binding.dvPermission.visibility)
        report.binding.dvPermission.binding.imvOk.performClick()
        val asked = shadowOf(report).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // Feeds a denial back in, which must produce the storage permission toast and no image.
        report.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        TestApp.idle()
        assertEquals(s(R.string.open_storage_permission), ShadowToast.getTextOfLatestToast())
        // Counts the inserts so far, so the single insert from the next save can be told apart.
        val inserted = shadowOf(report.contentResolver).insertStatements.size

        // Once the permission is granted, a save writes straight away and toasts success.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        report.binding.slSave.performClick()
        TestApp.idle()
        assertEquals(s(R.string.save_success), ShadowToast.getTextOfLatestToast())
        val name = shadowOf(report.contentResolver).insertStatements.drop(inserted).single()
            .contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        assertTrue(name.startsWith("report_"))
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Looks the saved image up by display name in MediaStore and decodes it. It must be as
        // wide as the report view and at least as tall.
        val image = report.contentResolver.query(images, arrayOf("_id"), "_display_name = ?", arrayOf(name), null)!!
            .use { it.moveToFirst(); ContentUris.withAppendedId(images, it.getLong(0)) }
        val bitmap = BitmapFactory.decodeStream(report.contentResolver.openInputStream(image))
        assertEquals(report.binding.slReport.width, bitmap.width)
        assertTrue(bitmap.height >= report.binding.slReport.height)

        // Sharing starts a chooser whose inner intent carries the image as a stream Uri from the
        // app's FileProvider authority.
        report.binding.slShare.performClick()
        val chooser = shadowOf(report).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("emmo.charge.app.FileProvider", stream.authority)
    }

    @Test
    fun aPickedDaysReport_theYearReportHasARowPerMonthWithBills_andAnEmptyMonthOnlyTotals() {
        TestApp.agreePrivacy()
        // The other month holds an expense of 40 and an income of 100; this month holds only the
        // 10 on day 1.
        val other = if (now[Calendar.MONTH] == 0) 1 else 0
        TestApp.bill(40.0, TestApp.type("餐饮"), day(1, other))
        TestApp.bill(100.0, TestApp.type("工资", 1), day(2, other))
        TestApp.bill(10.0, TestApp.type("交通"), day(1))
        val report = TestApp.launch<BillReportActivity>().get()
        // The report starts on the single-day tab. Picking day 1 gives a date ending in -01, and
        // row 2 then holds the 10 expense.
        report.binding.flDate.performClick()
        report.binding.dvCalendar.setDefaultDate(day(1))
        report.binding.dvCalendar.binding.imvCheck.performClick()
        TestApp.idle()
        assertTrue(report.binding.tvDate.text.endsWith("-01"))
        assertEquals(listOf(typeEN("交通"), "1", null, "-10"), report.cells(2))

        tab(report.binding.tabRange, 1)
        report.binding.flDate.performClick()
        // The picked month shows as year-06. Having no bills, it keeps only the four summary rows,
        // with a count of 0.
        report.binding.dvChooseYearMonth.setDefaultDate(now[Calendar.YEAR] - 1, 6, 0)
        report.binding.dvChooseYearMonth.binding.imvCheck.performClick()
        TestApp.idle()
        assertEquals("${now[Calendar.YEAR] - 1}-06", report.binding.tvDate.text.toString())
        assertEquals(4, report.adapter.items.size)
        assertEquals("0" + report.getString(R.string.bill_num_1), report.cells(0)[3])

        // On the year tab, month rows are those whose second cell starts with "-", the expense
        // column. drop(1) removes the month label and leaves expense, income and balance: the
        // other month is 40 out, 100 in, 60 net; this month is 10 out, 0 in, −10 net.
        tab(report.binding.tabRange, 2)
        assertEquals(now[Calendar.YEAR].toString(), report.binding.tvDate.text.toString())
        val months = (0 until report.adapter.items.size).map { report.cells(it) }.filter { it[1]?.startsWith("-") == true }
        assertEquals(2, months.size)
        assertEquals(listOf("-40", "+100", "+60"), months.first { it[1] == "-40" }.drop(1))
        assertEquals(listOf("-10", "+0", "-10"), months.first { it[1] == "-10" }.drop(1))
    }
}
