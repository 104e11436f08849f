/*
 * Covers the main page's bill list under Robolectric: opening detail, deleting from detail and by
 * swipe, long-press batch selection with its date, book, type, asset and delete actions, and the
 * month jump through the calendar. Each test writes bills straight to ObjectBox through TestApp at
 * fixed days of the current or an earlier month, then launches MainActivity. It reads the data
 * items of the visible month page's MainBillAdapter. Rows are located by bill id and scrolled into
 * view so that their holders can be clicked. Custom pickers are driven by clicking day cells or by
 * calling the wheel's change listener directly. Batch mode is checked through MainBillEditState.
 */
package emmo.charge.app

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.activity.BillDetailActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.adapter.MainBillAdapter
import emmo.charge.app.entity.MainBillMultiData
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.util.MainBillEditState
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.view.dialog.CalendarDialog
import emmo.charge.app.view.dialog.ChooseAssetsDialog
import emmo.charge.app.view.dialog.ChooseBookDialog
import emmo.charge.app.view.dialog.ChooseTypeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/** Bills on the main page — detail, swipe delete, the batch edit bar and the calendar jump. */
@RunWith(RobolectricTestRunner::class)
class MainBillsTest {

    @Before
    fun fresh() = TestApp.fresh()

    /**
     * A getter, so each access asks the current store for the box.
     */
    private val bills get() = ObjectBox.store.boxFor(BillRecord::class.java)

    /** [day] of the month [monthsBack] months before this one, at 10:00. */
    private fun dayOf(day: Int, monthsBack: Int = 0): Long = Calendar.getInstance().apply {
        set(Calendar.DATE, 1); add(Calendar.MONTH, -monthsBack); set(Calendar.DATE, day)
        set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0)
    }.timeInMillis

    /**
     * Advances the main looper's clock by ms, 1000 by default, which runs delayed work due in that
     * window such as animations and posted refreshes.
     */
    private fun pass(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun rows(main: MainActivity): List<MainBillMultiData> {
        pass(50) // a layout pass after the pages were refreshed
        // These are the adapter's data items, both section headers and bills, for the month page
        // vpMain currently shows, not the bound views.
        return (TestApp.monthList(main.binding.vpMain).adapter as MainBillAdapter).items
    }

    private fun row(main: MainActivity, bill: BillRecord): MainBillAdapter.ItemVH {
        // indexOfFirst gives -1 for a bill outside the shown month, and the cast of the resulting
        // null holder then throws.
        val at = rows(main).indexOfFirst { it.bill?.id == bill.id }
        val list = TestApp.monthList(main.binding.vpMain)
        list.scrollToPosition(at)
        // Idling after the scroll lets the list bind the row before its holder is requested.
        TestApp.idle()
        return list.findViewHolderForAdapterPosition(at) as MainBillAdapter.ItemVH
    }

    /** The first view of type [V] under [root] (a ViewStub inflated by the activity). */
    private inline fun <reified V : View> find(root: View): V? = all(root).filterIsInstance<V>().firstOrNull()

    /**
     * Walks depth-first and lazily: the root first, then each child's whole subtree. find stops at
     * the first match.
     */
    private fun all(root: View): Sequence<View> =
        sequenceOf(root) + ((root as? ViewGroup)?.children?.flatMap { all(it) } ?: emptySequence())

    /** The day cell [day] of the month a date picker shows. */
    private fun dayCell(pager: ViewPager2, day: Int): View {
        // ViewPager2's only child is its internal RecyclerView, so the current page's holder is
        // found by currentItem.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
        val grid = page.itemView.findViewById<RecyclerView>(R.id.item_vp_month_rv_date)
        // The page index counts months from January 1970: index / 12 + 1970 is the year and index
        // % 12 the zero-based month. For example, 653 gives 54 + 1970 = 2024, and 653 % 12 = 5,
        // which is June.
        val first = Calendar.getInstance().apply { set(pager.currentItem / 12 + 1970, pager.currentItem % 12, 1) }
        // The formula assumes the grid begins with one cell for each weekday before the 1st,
        // counting from Sunday as DAY_OF_WEEK 1. If the 1st is a Wednesday (4), day 5 sits at 3 +
        // 4 = 7.
        return grid.findViewHolderForAdapterPosition(first[Calendar.DAY_OF_WEEK] - 1 + day - 1)!!.itemView
    }

    /** Turns wheel [index] (0 year, 1 month) of a date wheel to [value], as a finger would. */
    private fun turn(wheel: DateWheelLayout, index: Int, value: Int) {
        val numbers = wheel.getChildAt(index) as com.github.gzuliyujiang.wheelview.widget.NumberWheelView
        val old = numbers.value
        // setDefaultValue moves the wheel without a user event. Invoking its stored NumberPicker
        // listener with the old and new values then lets the date layout react as it would to a
        // finger.
        numbers.setDefaultValue(value)
        shadowOf(numbers as NumberPicker).onValueChangeListener.onValueChange(numbers, old, numbers.value)
    }

    private fun editMenu(main: MainActivity, item: Int) {
        main.binding.imvBottomEdit.performClick()
        // The menu is the newest dialog, and item is the id of the action to tap inside it.
        ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
        pass(100)
    }

    @Test
    fun aBillOpensInDetail_editOpensTheForm_deleteRemovesItAndTheTotalsFollow() {
        TestApp.agreePrivacy()
        // lunch on day 1 and taxi on day 2 of this month give two sections. The note is checked on
        // the detail page.
        val lunch = TestApp.bill(12.5, TestApp.type("餐饮"), dayOf(1), note = "noodles")
        val taxi = TestApp.bill(30.0, TestApp.type("交通"), dayOf(2))
        val mainController = TestApp.launch<MainActivity>()
        val main = mainController.get()
        row(main, lunch).viewBinding.slRoot.performClick()
        val detail = TestApp.next(main).get() as BillDetailActivity
        // Detail shows the expense with a minus sign, while the edit form below shows the bare
        // amount 12.5.
        assertEquals("-12.5", detail.binding.tvAmount.text.toString())
        assertEquals("noodles", detail.binding.tvNote.text.toString())

        detail.binding.imvEdit.performClick()
        val edit = TestApp.next(detail).get() as AddBillActivity
        assertEquals("12.5", edit.binding.tvNum.text.toString())

        // The detail screen is still driven after it started the edit form. Delete first shows a
        // confirmation view, and only OK removes the bill and finishes detail.
        detail.binding.imvDelete.performClick()
        assertEquals(View.VISIBLE, detail.binding.dvDelete.visibility)
        detail.binding.dvDelete.binding.imvOk.performClick()
        assertTrue(detail.isFinishing)
        assertNull(bills.get(lunch.id))
        // Pausing and resuming main makes it reload, after which only taxi remains and its day
        // header totals 30.
        mainController.pause().resume()
        TestApp.idle()
        assertEquals(listOf(taxi.id), rows(main).mapNotNull { it.bill?.id })
        assertEquals(30.0, rows(main)[0].header!!.expend, 0.001)
    }

    @Test
    fun swipingARowOpensItsMenu_deletingTheLastBillOfADayDropsTheDay() {
        TestApp.agreePrivacy()
        val lunch = TestApp.bill(12.5, TestApp.type("餐饮"), dayOf(1))
        TestApp.bill(30.0, TestApp.type("交通"), dayOf(2))
        TestApp.bill(8.0, TestApp.type("餐饮"), dayOf(2))
        val main = TestApp.launch<MainActivity>().get()
        // Day 1 holds lunch and day 2 holds the other two bills, so two section rows.
        assertEquals(2, rows(main).count { it.isSection })

        val swipe = row(main, lunch).viewBinding.swipeLayout
        val t = SystemClock.uptimeMillis()
        val y = swipe.height / 2f
        // Down at x 250, moves to 200 and then 20, up at 20: a 230 px drag to the left. A positive
        // scrollX afterwards means the row slid aside to reveal its buttons.
        listOf(MotionEvent.ACTION_DOWN to 250f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 20f,
            MotionEvent.ACTION_UP to 20f).forEach { (action, x) ->
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, x, y, 0))
        }
        pass()
        assertTrue(swipe.scrollX > 0)

        row(main, lunch).viewBinding.imvEdit.performClick()
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(AddBillActivity::class.java.name, edit.component!!.className)
        // The revealed edit button starts AddBillActivity with the bill's id under "bill_id". The
        // default 0 would show a missing extra.
        assertEquals(lunch.id, edit.getLongExtra("bill_id", 0))

        row(main, lunch).viewBinding.imvDelete.performClick()
        main.binding.dvDelete.binding.imvCancel.performClick()
        // Cancelling the confirmation leaves all three bills in the store.
        assertEquals(3L, bills.count())
        row(main, lunch).viewBinding.imvDelete.performClick()
        main.binding.dvDelete.binding.imvOk.performClick()
        TestApp.idle()
        assertNull(bills.get(lunch.id))
        // Lunch was day 1's only bill, so that section goes. The remaining day header sums 30 + 8
        // = 38.
        assertEquals(1, rows(main).count { it.isSection })
        assertEquals(38.0, rows(main)[0].header!!.expend, 0.001)
    }

    @Test
    fun longPressSelects_tapsToggle_selectAllAndNone_closeLeavesEditMode() {
        TestApp.agreePrivacy()
        val lunch = TestApp.bill(12.5, TestApp.type("餐饮"), dayOf(1))
        val taxi = TestApp.bill(30.0, TestApp.type("交通"), dayOf(2))
        TestApp.bill(8.0, TestApp.type("餐饮"), dayOf(2))
        val main = TestApp.launch<MainActivity>().get()

        // A real long press: the finger lifts after it, and that must not toggle the bill again.
        val root = row(main, lunch).viewBinding.slRoot
        val t = SystemClock.uptimeMillis()
        // The press is held past the long-press timeout by 100 ms before the up event, so the long
        // press fires first and the lift comes afterwards.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 10f, 0))
        pass(ViewConfiguration.getLongPressTimeout() + 100L)
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20f, 10f, 0))
        TestApp.idle()
        // Edit mode shows the bottom bar, hides the add button, counts one selection and shows
        // selection markers on the other rows too.
        assertTrue(MainBillEditState.isInEditState())
        assertEquals(View.VISIBLE, main.binding.slBottom.visibility)
        assertEquals(View.GONE, main.binding.imvAdd.visibility)
        assertEquals("1", main.binding.tvSelectNum.text.toString())
        assertEquals(View.VISIBLE, row(main, taxi).viewBinding.imvSelect.visibility)

        // A tap in edit mode toggles a bill: taxi is added (2), then removed, leaving only lunch.
        row(main, taxi).viewBinding.slRoot.performClick()
        assertEquals("2", main.binding.tvSelectNum.text.toString())
        row(main, taxi).viewBinding.slRoot.performClick()
        assertEquals(listOf(lunch), MainBillEditState.selectBillList)

        // Choose-all toggles: the first tap selects all three bills, the second clears the
        // selection to 0.
        main.binding.llChooseAll.performClick()
        assertEquals("3", main.binding.tvSelectNum.text.toString())
        main.binding.llChooseAll.performClick()
        assertEquals("0", main.binding.tvSelectNum.text.toString())

        // Closing the bar ends edit mode and hides the markers again.
        main.binding.imvBottomClose.performClick()
        assertFalse(MainBillEditState.isInEditState())
        assertEquals(View.GONE, main.binding.slBottom.visibility)
        assertEquals(View.GONE, row(main, taxi).viewBinding.imvSelect.visibility)
    }

    @Test
    fun batchEditMovesTwoBillsToAnotherDateThenToAnotherBook() {
        TestApp.agreePrivacy()
        // put returns the new id, so trip is the book's id, compared later against targetId.
        val trip = ObjectBox.store.boxFor(BillBooks::class.java).put(BillBooks(name = "Trip", sortIndex = 1))
        val lunch = TestApp.bill(12.5, TestApp.type("餐饮"), dayOf(1))
        val taxi = TestApp.bill(30.0, TestApp.type("交通"), dayOf(2))
        val rent = TestApp.bill(100.0, TestApp.type("住房"), dayOf(2))
        val main = TestApp.launch<MainActivity>().get()

        // A long press enters edit mode with lunch selected, and the tap adds taxi.
        row(main, lunch).viewBinding.slRoot.performLongClick()
        row(main, taxi).viewBinding.slRoot.performClick()
        editMenu(main, R.id.tv_edit_date)
        val calendar = find<CalendarDialog>(main.binding.root)!!
        assertEquals(View.VISIBLE, calendar.visibility)
        val pager = calendar.binding.datePicker.findViewById<ViewPager2>(R.id.date_picker_vp_day)
        // The previous-month button moves the date pager back one month, where day 3 is clicked
        // and confirmed.
        calendar.binding.datePicker.findViewById<View>(R.id.date_picker_btn_pre).performClick()
        pass()
        dayCell(pager, 3).performClick()
        calendar.binding.imvCheck.performClick()
        TestApp.idle()
        // dayOf(3, 1) gives the expected month: one month before this one.
        val moved = Calendar.getInstance().apply { timeInMillis = dayOf(3, 1) }
        listOf(lunch, taxi).map { Calendar.getInstance().apply { timeInMillis = bills.get(it.id).date } }.forEach {
            assertEquals(moved[Calendar.MONTH], it[Calendar.MONTH])
            assertEquals(3, it[Calendar.DATE])
        }
        assertFalse(MainBillEditState.isInEditState())
        // Both moved bills left this month, so only rent is listed and its header totals 100.
        assertEquals(listOf(rent.id), rows(main).mapNotNull { it.bill?.id })
        assertEquals(100.0, rows(main)[0].header!!.expend, 0.001)

        // Jumps main's pager back one month, without animation, to where the moved bills now sit.
        main.binding.vpMain.setCurrentItem(main.binding.vpMain.currentItem - 1, false)
        TestApp.idle()
        row(main, lunch).viewBinding.slRoot.performLongClick()
        row(main, taxi).viewBinding.slRoot.performClick()
        editMenu(main, R.id.tv_edit_book)
        val books = find<ChooseBookDialog>(main.binding.root)!!
        val list = books.binding.rvBook
        assertTrue(list.height > 0)
        // The Trip row is found by id among the book list's items, since the list also holds other
        // books.
        val tripRow = (0 until list.adapter!!.itemCount).first {
            (list.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items[it].let { b -> (b as BillBooks).id == trip }
        }
        list.findViewHolderForAdapterPosition(tripRow)!!.itemView.performClick()
        TestApp.idle()
        assertEquals(listOf(trip, trip), listOf(lunch, taxi).map { bills.get(it.id).book.targetId })
        // rent was not selected. ObjectBox's targetId 0 means it has no book.
        assertEquals(0L, bills.get(rent.id).book.targetId)
        assertFalse(MainBillEditState.isInEditState())
    }

    @Test
    fun batchDateOnThe31st_aShorterMonthFromTheWheelKeepsItsLastDay() {
        TestApp.agreePrivacy()
        val lunch = TestApp.bill(12.5, TestApp.type("餐饮"), dayOf(1))
        val main = TestApp.launch<MainActivity>().get()
        row(main, lunch).viewBinding.slRoot.performLongClick()
        editMenu(main, R.id.tv_edit_date)
        val picker = find<CalendarDialog>(main.binding.root)!!.binding.datePicker
        val wheel = picker.findViewById<DateWheelLayout>(R.id.dateWheel)
        // Last year is used so that January and February of that year are full months in the past.
        val year = Calendar.getInstance()[Calendar.YEAR] - 1
        // The year-month label toggles between the wheel and the day grid. The wheel turns to
        // January (months are 1-based here), and back in the grid day 31 is picked.
        picker.findViewById<View>(R.id.date_picker_tv_year_month).performClick()
        turn(wheel, 0, year)
        turn(wheel, 1, 1)
        picker.findViewById<View>(R.id.date_picker_tv_year_month).performClick()
        pass(100)
        dayCell(picker.findViewById(R.id.date_picker_vp_day), 31).performClick()
        // Reopening the wheel and switching to February, a month without a 31st, must clamp the
        // chosen day to that month's last day, 28 or 29.
        picker.findViewById<View>(R.id.date_picker_tv_year_month).performClick()
        turn(wheel, 1, 2)
        find<CalendarDialog>(main.binding.root)!!.binding.imvCheck.performClick()
        val date = Calendar.getInstance().apply { timeInMillis = bills.get(lunch.id).date }
        assertEquals(Calendar.FEBRUARY, date[Calendar.MONTH])
        assertEquals(date.getActualMaximum(Calendar.DATE), date[Calendar.DATE])
    }

    @Test
    fun batchDelete_cancelKeepsTheSelection_okDeletesIt() {
        TestApp.agreePrivacy()
        val lunch = TestApp.bill(12.5, TestApp.type("餐饮"), dayOf(1))
        val taxi = TestApp.bill(30.0, TestApp.type("交通"), dayOf(2))
        val rent = TestApp.bill(100.0, TestApp.type("住房"), dayOf(2))
        val main = TestApp.launch<MainActivity>().get()
        row(main, lunch).viewBinding.slRoot.performLongClick()
        row(main, taxi).viewBinding.slRoot.performClick()

        main.binding.imvBottomDelete.performClick()
        // Cancelling the batch delete keeps both the bills and edit mode.
        main.binding.dvDelete.binding.imvCancel.performClick()
        assertEquals(3L, bills.count())
        assertTrue(MainBillEditState.isInEditState())

        main.binding.imvBottomDelete.performClick()
        // OK deletes lunch and taxi. Day 1 loses its only bill and its section, while day 2 keeps
        // rent.
        main.binding.dvDelete.binding.imvOk.performClick()
        TestApp.idle()
        assertEquals(listOf(rent.id), bills.all.map { it.id })
        assertFalse(MainBillEditState.isInEditState())
        assertEquals(listOf(rent.id), rows(main).mapNotNull { it.bill?.id })
        assertEquals(1, rows(main).count { it.isSection })
    }

    @Test
    fun batchTypeChangeToIncomeMovesTheTotals_assetChangeAndNoAsset() {
        TestApp.agreePrivacy()
        val assets = ObjectBox.store.boxFor(ChargeAssets::class.java)
        // The test relies on card, with sortIndex 1, being second in the cash list that is clicked
        // at position 1 below.
        val cash = ChargeAssets(name = "Cash", iconName = "wallet_0-0").also { assets.put(it) }
        val card = ChargeAssets(name = "Card", iconName = "wallet_0-1", sortIndex = 1).also { assets.put(it) }
        val lunch = TestApp.bill(12.5, TestApp.type("餐饮"), dayOf(1), asset = cash)
        val taxi = TestApp.bill(30.0, TestApp.type("交通"), dayOf(2), asset = cash)
        val main = TestApp.launch<MainActivity>().get()

        row(main, lunch).viewBinding.slRoot.performLongClick()
        row(main, taxi).viewBinding.slRoot.performClick()
        editMenu(main, R.id.tv_edit_type)
        val types = find<ChooseTypeDialog>(main.binding.root)!!
        ((types.binding.tabRange as CommonTabLayout).getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        TestApp.idle()
        val salary = TestApp.type("工资", 1)
        val grid = types.binding.rvType
        assertTrue(grid.height > 0)
        val at = (grid.adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>).items.indexOfFirst {
            (it as emmo.charge.app.entity.db.ChargeTypeItem).id == salary.id
        }
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        TestApp.idle()
        assertEquals(listOf(1, 1), listOf(lunch, taxi).map { bills.get(it.id).type })
        // Both bills now have type 1, so the day's expense drops to 0 and its income becomes 12.5
        // + 30 = 42.5.
        assertEquals(0.0, rows(main)[0].header!!.expend, 0.001)
        assertEquals(42.5, rows(main)[0].header!!.income, 0.001)

        // Only lunch is selected this time, so the asset change must not touch taxi.
        row(main, lunch).viewBinding.slRoot.performLongClick()
        editMenu(main, R.id.tv_edit_assets)
        // The asset chooser is a fragment, so it is found in the fragment manager rather than in
        // the view tree.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<ChooseAssetsDialog>().single()
        TestApp.idle()
        val cashList = sheet.binding.rvCash
        cashList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestApp.idle()
        assertEquals(card.id, bills.get(lunch.id).asset.targetId)
        assertEquals(cash.id, bills.get(taxi.id).asset.targetId)

        row(main, taxi).viewBinding.slRoot.performLongClick()
        editMenu(main, R.id.tv_edit_assets)
        val again = main.supportFragmentManager.fragments.filterIsInstance<ChooseAssetsDialog>().single()
        TestApp.idle()
        // The no-asset option is offered, and choosing it clears taxi's asset to targetId 0 and
        // ends edit mode.
        assertEquals(View.VISIBLE, again.binding.tvChooseNo.visibility)
        again.binding.tvChooseNo.performClick()
        TestApp.idle()
        assertEquals(0L, bills.get(taxi.id).asset.targetId)
        assertFalse(MainBillEditState.isInEditState())
    }

    @Test
    fun calendarJumpsToMarchLastYearShowingEachDaysNet_andBackToThisMonth() {
        TestApp.agreePrivacy()
        val year = Calendar.getInstance()[Calendar.YEAR] - 1
        // An expense of 20 and an income of 50 on March 5 of last year should show their net, 50 -
        // 20 = 30, in that day's cell.
        val march = Calendar.getInstance().apply { set(year, Calendar.MARCH, 5, 10, 0) }.timeInMillis
        TestApp.bill(20.0, TestApp.type("餐饮"), march)
        TestApp.bill(50.0, TestApp.type("工资", 1), march)
        val main = TestApp.launch<MainActivity>().get()
        val thisMonth = main.binding.vpMain.currentItem
        // The month page's first row is its header, whose year-month label opens the calendar.
        val header = TestApp.monthList(main.binding.vpMain).findViewHolderForAdapterPosition(0)!!.itemView

        header.findViewById<View>(R.id.tv_year_month).performClick()
        pass()
        val dialog = main.binding.dvCalendar
        assertEquals(View.VISIBLE, dialog.visibility)
        val picker = dialog.binding.datePickerView
        picker.findViewById<View>(R.id.date_picker_tv_year_month).performClick()
        val wheel = picker.findViewById<DateWheelLayout>(R.id.dateWheel)
        assertTrue(wheel.isShown)
        turn(wheel, 0, year)
        turn(wheel, 1, 3)
        picker.findViewById<View>(R.id.date_picker_tv_year_month).performClick()
        TestApp.idle()
        val pager = picker.findViewById<ViewPager2>(R.id.date_picker_vp_day)
        // March is zero-based month 2. For 2023 that is (2023 - 1970) * 12 + 2 = 638.
        assertEquals((year - 1970) * 12 + 2, pager.currentItem)
        val day5 = dayCell(pager, 5)
        assertEquals("30", day5.findViewById<android.widget.TextView>(R.id.tv_charge).text.toString())
        day5.performClick()
        pass()
        // Picking a day moves main's pager to the same index, so both pagers count months the same
        // way, and the calendar hides.
        assertEquals((year - 1970) * 12 + 2, main.binding.vpMain.currentItem)
        assertEquals(View.GONE, dialog.visibility)
        assertEquals(2, rows(main).count { it.bill != null })

        TestApp.monthList(main.binding.vpMain).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tv_year_month).performClick()
        pass()
        // Reopened, the calendar still shows March of last year. The current-month button returns
        // it to the index main started on.
        assertEquals((year - 1970) * 12 + 2, pager.currentItem)
        picker.findViewById<View>(R.id.sl_current_month).performClick()
        TestApp.idle()
        assertEquals(thisMonth, pager.currentItem)
        dayCell(pager, 1).performClick()
        pass()
        assertEquals(thisMonth, main.binding.vpMain.currentItem)
    }
}
