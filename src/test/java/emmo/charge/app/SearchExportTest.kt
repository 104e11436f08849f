/*
 * Runs search and CSV export end to end through real screens under Robolectric, with bills written
 * to the database before each flow. Search tests type into the search box, then read the adapter
 * rows and the view holders the list lays out. Export tests press export and wait until the
 * background write starts the viewer or shows a toast. They then read the written file line by
 * line, where each row is comma-separated and a total line comes last. Every test first runs
 * TestApp.fresh() and then calls TestApp.agreePrivacy() before any screen opens.
 */
package emmo.charge.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import emmo.charge.app.activity.BillDetailActivity
import emmo.charge.app.activity.BookDetailActivity
import emmo.charge.app.activity.ExportActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.SearchActivity
import emmo.charge.app.activity.SettingActivity
import emmo.charge.app.activity.ViewCsvActivity
import emmo.charge.app.activity.VipActivity
import emmo.charge.app.adapter.SearchAdapter
import emmo.charge.app.databinding.BubbleBookMenuBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.view.dialog.BookMenuDialog
import emmo.charge.app.view.dialog.ChooseDateRangeDialog
import emmo.charge.app.view.dialog.DatePickDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SearchExportTest {

    @Before
    fun fresh() = TestApp.fresh()

    /**
     * Builds local epoch milliseconds from a 1-based month, because Calendar months start at 0.
     * clear() first zeroes the milliseconds and any leftover fields, so at(2025, 3, 9, 23, 59, 30)
     * is exactly 23:59:30.000 on 9 March 2025.
     */
    private fun at(year: Int, month: Int, day: Int, h: Int = 12, m: Int = 0, s: Int = 0): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, h, m, s) }.timeInMillis

    /** The export runs on the IO dispatcher: wait until [from] starts a screen (or a toast shows). */
    private fun awaitStart(from: Activity): Intent? {
        // Polls up to 300 rounds with a 10 ms sleep each, about three seconds plus idling time. It
        // stops early on the first started intent or as soon as any toast exists, and otherwise
        // returns null.
        repeat(300) {
            TestApp.idle()
            // peekNextStartedActivity leaves the intent queued, so TestApp.next or
            // nextStartedActivity can still take it afterwards.
            shadowOf(from).peekNextStartedActivity()?.let { return it }
            // Any toast counts, including one shown earlier in the same test, so a later call then
            // returns null at once.
            if (ShadowToast.getTextOfLatestToast() != null) return null
            Thread.sleep(10)
        }
        return null
    }

    /**
     * Opens search the way a user does: the main screen, then the search icon, then the screen
     * that click started.
     */
    private fun search(text: String): SearchActivity {
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvSearch.performClick()
        val search = TestApp.next(main).get() as SearchActivity
        search.binding.etSearch.setText(text)
        // Idling lets the search triggered by the text change finish, so callers read a filled
        // adapter.
        TestApp.idle()
        return search
    }

    private fun holder(rv: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // Under Robolectric the list has no size until it is measured. A 1080 px exact width and a
        // height of up to 4000 px lay out enough rows for these tests. The !! fails if the wanted
        // position was not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * CommonTabLayout holds its tab views inside its first child, so clicking child index selects
     * that tab as a tap would.
     */
    private fun tab(layout: CommonTabLayout, index: Int) =
        ((layout.getChildAt(0) as ViewGroup).getChildAt(index)).performClick()

    private fun csvRows(path: String) = File(path).readLines()

    @Test
    fun searchByNoteShowsTotalsOpensABillAndExportsTheResults() {
        TestApp.agreePrivacy()
        // Only the first two notes contain taxi: an expense of 12.5 and an income of 100 (type
        // with 1). The search therefore totals 100 - 12.5 = 87.5 over 2 bills.
        val taxi = TestApp.bill(12.5, TestApp.type("交通"), note = "taxi to airport")
        TestApp.bill(100.0, TestApp.type("工资", 1), note = "taxi refund")
        TestApp.bill(30.0, TestApp.type("餐饮"), note = "lunch")
        val search = search("taxi")

        val rows = search.searchAdapter.items
        assertEquals(listOf(true, false, false), rows.map { it.isHeader })
        val header = holder(search.binding.rvSearch, 0) as SearchAdapter.HeaderVH
        assertTrue(header.viewBinding.tvTotal.text.endsWith("87.5"))
        assertTrue(header.viewBinding.tvNum.text.endsWith("2"))

        // This test does not fix the result order, so the taxi row is found among positions 1 and
        // 2 by its id.
        val row = (1..2).first { rows[it].bill!!.id == taxi.id }
        holder(search.binding.rvSearch, row).itemView.findViewById<View>(R.id.sl_root).performClick()
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(BillDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(taxi.id, detail.getLongExtra("bill_id", 0))

        // Export from the search header writes the file in the background, and awaitStart waits
        // for the viewer intent carrying csv_path.
        header.viewBinding.slExport.performClick()
        val started = awaitStart(search)!!
        val path = started.getStringExtra("csv_path")!!
        assertEquals("taxi.csv", File(path).name)
        val csv = csvRows(path)
        // Four lines: a heading line, the two matching bills and the total line, with the file
        // named after the query.
        assertEquals(4, csv.size)
        // The first column is dropped before comparing, and the expense row then reads kind,
        // signed amount, English type title and note.
        assertEquals(listOf("Expense", "-12.5", typeEN("交通"), "taxi to airport"), csv.drop(1).first { "-12.5" in it }
            .split(",").drop(1))
        // The total line pads the remaining columns with empty fields, so it keeps five fields.
        assertEquals("Total,87.5,,,", csv.last())

        val view = TestApp.next(search).get() as ViewCsvActivity
        val web = shadowOf(view.binding.webView as WebView)
        // The viewer loads its table after it starts, so this polls up to 100 times, about one
        // second, until loadDataWithBaseURL has been called.
        repeat(100) { if (web.lastLoadDataWithBaseURL == null) { Thread.sleep(10); TestApp.idle() } }
        assertEquals("taxi", view.binding.tvTitle.text.toString())
        // Each note lands in its own cell of the HTML table built from the CSV.
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<td>taxi to airport</td>"))
        view.binding.imvShare.performClick()
        // Share goes through a chooser whose wrapped intent carries the file as a content URI
        // under the app's FileProvider authority.
        val chooser = shadowOf(view).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("emmo.charge.app.FileProvider", stream.authority)
    }

    @Test
    fun aNoteWithABackslashBeforeAQuoteDoesNotCrashTheCsvViewer() {
        val crashes = mutableListOf<Throwable>()
        // Collects uncaught throwables of the test thread, so a crash in the viewer shows up as a
        // failed equality check instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        TestApp.agreePrivacy()
        // The Kotlin literal yields a note with a backslash directly before a double quote, which
        // CSV quoting and the HTML rendering have to cope with.
        TestApp.bill(12.5, TestApp.type("交通"), note = "taxi x\\\"y")
        val search = search("taxi")
        (holder(search.binding.rvSearch, 0) as SearchAdapter.HeaderVH).viewBinding.slExport.performClick()
        awaitStart(search)
        TestApp.next(search)
        // About 300 ms of sleeping and idling gives the viewer time to parse and render before the
        // check.
        repeat(30) { Thread.sleep(10); TestApp.idle() }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun searchFindsAmountsAndTypeTitles_aBookFindsOnlyItsBills_andAnEmptyQueryShowsTheHint() {
        TestApp.agreePrivacy()
        val taxi = TestApp.bill(12.5, TestApp.type("交通"), note = "taxi")
        val lunch = TestApp.bill(30.0, TestApp.type("餐饮"), note = "lunch")

        val search = search("12.5")
        assertEquals(listOf(taxi.id), search.searchAdapter.items.mapNotNull { it.bill?.id })
        // A type title matches even though neither note contains it.
        search.binding.etSearch.setText("餐饮")
        TestApp.idle()
        assertEquals(listOf(lunch.id), search.searchAdapter.items.mapNotNull { it.bill?.id })

        // An empty query shows the hint and hides the list, and a query with no match shows the
        // hint as well.
        search.binding.etSearch.setText("")
        TestApp.idle()
        assertEquals(View.VISIBLE, search.binding.tvHint.visibility)
        assertEquals(View.GONE, search.binding.rvSearch.visibility)
        search.binding.etSearch.setText("nothing like this")
        TestApp.idle()
        assertEquals(View.VISIBLE, search.binding.tvHint.visibility)

        // ObjectBox put assigns the book its id, which the detail screen reads from book_id.
        val book = BillBooks(name = "Trip").also { ObjectBox.store.boxFor(BillBooks::class.java).put(it) }
        // This bill is the only one in the book, and the earlier taxi and lunch bills stay outside
        // it.
        val inBook = TestApp.bill(8.0, TestApp.type("交通"), note = "taxi", book = book)
        val detail = TestApp.launch<BookDetailActivity>(
            Intent(search, BookDetailActivity::class.java).putExtra("book_id", book.id)).get()
        detail.binding.imvSearch.performClick()
        val fromBook = TestApp.next(detail).get() as SearchActivity
        fromBook.binding.etSearch.setText("taxi")
        TestApp.idle()
        assertEquals(listOf(inBook.id), fromBook.searchAdapter.items.mapNotNull { it.bill?.id })
        // 12.5 matched only the taxi bill outside the book, so search inside the book finds
        // nothing and the list is hidden.
        fromBook.binding.etSearch.setText("12.5")
        TestApp.idle()
        assertEquals(View.GONE, fromBook.binding.rvSearch.visibility)
    }

    @Test
    fun exportFromSettingsWritesTheMonthsExpenses() {
        TestApp.agreePrivacy()
        // Marks the user as paid so export is not sent to the VIP screen, which the last test
        // shows happening for unpaid users.
        TestApp.setPaid()
        val now = Calendar.getInstance()
        TestApp.bill(20.0, TestApp.type("餐饮"), date = now.timeInMillis, note = "dinner")
        TestApp.bill(100.0, TestApp.type("工资", 1), date = now.timeInMillis, note = "pay")
        // Moves the shared Calendar two months back, so this 7.0 expense falls outside the current
        // month.
        TestApp.bill(7.0, TestApp.type("交通"), date = now.apply { add(Calendar.MONTH, -2) }.timeInMillis)
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvSetting.performClick()
        val setting = TestApp.next(main).get() as SettingActivity
        setting.binding.rlExportCsv.performClick()
        val export = TestApp.next(setting).get() as ExportActivity

        export.binding.rlTime.performClick()
        // The date-range dialog is a view inside the export screen, and the label check confirms
        // that its list item at position 3 is the this-month range.
        val ranges = (export.binding.dvDateRange as ChooseDateRangeDialog).binding.rvRange
        holder(ranges, 3).itemView.performClick()
        TestApp.idle()
        assertEquals(export.getString(R.string.this_month), export.binding.tvDateRange.text.toString())
        // Tab 1 keeps expenses only, so the 100 income bill is dropped too.
        tab(export.binding.tabType, 1)
        export.binding.slExport.performClick()

        val csv = csvRows(awaitStart(export)!!.getStringExtra("csv_path")!!)
        // Three lines: heading, the dinner row and the total. A whole amount is written without a
        // decimal part, -20 rather than -20.0.
        assertEquals(3, csv.size)
        assertTrue(csv[1].endsWith(",Expense,-20,${typeEN("餐饮")},dinner"))
        assertEquals("Total,-20,,,", csv[2])
    }

    @Test
    fun aCustomRangeKeepsItsFirstAndLastDay_incomeOnly_andAnEmptyRangeSaysNoData() {
        TestApp.agreePrivacy()
        TestApp.setPaid()
        val food = TestApp.type("餐饮")
        // The bills sit 30 seconds either side of the edges of a 10th to 20th range. The bills at
        // 9th 23:59:30 and 21st 00:00:30 fall outside, and those at 10th 00:00:30 and 20th
        // 23:59:30 fall inside.
        TestApp.bill(1.0, food, date = at(2025, 3, 9, 23, 59, 30))
        TestApp.bill(2.0, food, date = at(2025, 3, 10, 0, 0, 30))
        TestApp.bill(3.0, food, date = at(2025, 3, 20, 23, 59, 30))
        TestApp.bill(4.0, food, date = at(2025, 3, 21, 0, 0, 30))
        TestApp.bill(50.0, TestApp.type("工资", 1), date = at(2025, 3, 15))
        val export = TestApp.launch<ExportActivity>().get()

        export.binding.rlTime.performClick()
        val dialog = (export.binding.dvDateRange as ChooseDateRangeDialog).binding
        // Opens one of the range dialog's date pickers, sets a day in March 2025 and confirms it.
        fun pick(open: View, picker: DatePickDialog, d: Int) {
            open.performClick()
            picker.setDefaultDate(2025, 3, d)
            picker.binding.imvCheck.performClick()
        }
        pick(dialog.slStartDate, dialog.startPickDialog, 10)
        pick(dialog.slEndDate, dialog.endPickDialog, 20)
        dialog.imvCheck.performClick()
        TestApp.idle()
        tab(export.binding.tabType, 1)
        export.binding.slExport.performClick()
        val expenses = csvRows(awaitStart(export)!!.getStringExtra("csv_path")!!)
        // Heading and total lines are dropped, and field 2 holds the signed amount. Sorting
        // removes any dependence on row order.
        assertEquals(listOf("-2", "-3"), expenses.drop(1).dropLast(1).map { it.split(",")[2] }.sorted())
        // Consumes the viewer intent so the next awaitStart sees only the intent from the
        // following export.
        shadowOf(export).nextStartedActivity

        // Tab 2 keeps income only, and the salary bill is written with a plus sign.
        tab(export.binding.tabType, 2)
        export.binding.slExport.performClick()
        val income = csvRows(awaitStart(export)!!.getStringExtra("csv_path")!!)
        assertEquals(listOf("+50"), income.drop(1).dropLast(1).map { it.split(",")[2] })
        shadowOf(export).nextStartedActivity

        // The income tab stays selected. 22 to 25 March holds no bills, so export starts nothing
        // and shows the no-data toast.
        export.binding.rlTime.performClick()
        pick(dialog.slStartDate, dialog.startPickDialog, 22)
        pick(dialog.slEndDate, dialog.endPickDialog, 25)
        dialog.imvCheck.performClick()
        TestApp.idle()
        export.binding.slExport.performClick()
        assertNull(awaitStart(export))
        assertEquals(export.getString(R.string.no_data), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnpaidUserMeetsTheVipGateInSettingsAndInABook() {
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvSetting.performClick()
        val setting = TestApp.next(main).get() as SettingActivity
        // Without setPaid, export from settings starts the VIP screen instead of the export
        // screen.
        setting.binding.rlExportCsv.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)

        val book = BillBooks(name = "Trip").also { ObjectBox.store.boxFor(BillBooks::class.java).put(it) }
        val detail = TestApp.launch<BookDetailActivity>(
            Intent(main, BookDetailActivity::class.java).putExtra("book_id", book.id)).get()
        // The book menu is a dialog, and its export entry is gated the same way.
        detail.binding.imvMore.performClick()
        ((ShadowDialog.getLatestDialog() as BookMenuDialog).binding as BubbleBookMenuBinding).llExport.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
