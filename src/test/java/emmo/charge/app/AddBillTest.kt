/*
 * Robolectric tests of the bill entry screen, reached from the main page's add button, from a
 * bill's detail page or from the recent-bills panel. They press keypad keys through TestApp.keys
 * and pick types, assets, books and dates by tapping real list cells. The result is checked
 * straight in the ObjectBox BillRecord box and in other stored entities. The keypad tests show
 * that typing a second operator folds the pending one into a number. They also show how many
 * digits an amount may have, and that a zero result can't be saved. Each test starts from
 * TestApp.fresh; tests that seed data do so before launching the main page.
 */
package emmo.charge.app

import android.app.Activity
import android.view.View
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.adapter.MainBillAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import emmo.charge.app.activity.BillDetailActivity
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.view.dialog.ChooseAssetsDialog
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit
import emmo.charge.app.util.database.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AddBillTest {

    /**
     * Resets stored data before each test, so counts such as bills.count() start from zero.
     */
    @Before
    fun fresh() = TestApp.fresh()

    /**
     * A getter, so each use looks up the box in whatever store ObjectBox.store holds at that
     * moment rather than one captured before the reset.
     */
    private val bills get() = ObjectBox.store.boxFor(BillRecord::class.java)

    /** AddBill opened from the main page's add button. */
    private fun openAdd(): Pair<ActivityController<MainActivity>, AddBillActivity> {
        // The main page's controller is returned too, so a test can pause and resume it to refresh
        // its list.
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>()
        main.get().binding.imvAdd.performClick()
        return main to TestApp.next(main.get()).get() as AddBillActivity
    }

    /**
     * In these key strings '<' deletes one character: "0123<" first shows "123" with the leading
     * zero dropped, then "12".
     */
    private fun AddBillActivity.keys(keys: String) = TestApp.keys(this, keys)

    /** Taps the type tile with [title] in the grid on screen. */
    private fun AddBillActivity.tapType(title: String) {
        // A title that isn't in the grid gives -1, and the !! below then fails the test.
        val i = itemTypeAdapter.items.indexOfFirst { it.title == title }
        // A view holder only exists for a laid-out row, so the grid is scrolled to the tile and
        // allowed to lay out before the tap.
        binding.rvBillType.scrollToPosition(i)
        TestApp.idle()
        binding.rvBillType.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        TestApp.idle()
    }

    @Test
    fun anExpenseFromTheAddButtonIsStoredAndShownOnTheMainPage() {
        val (main, add) = openAdd()
        add.keys("25.5")
        add.tapType("交通")
        add.binding.etNote.setText("taxi")
        add.binding.slOk.performClick()
        TestApp.idle()
        assertTrue(add.isFinishing)

        // single() also checks that exactly one record was stored.
        val bill = bills.all.single()
        assertEquals(25.5, bill.amount, 0.001)
        assertEquals("交通", bill.typeItem.target.title)
        // Expenses are stored with type 0; the income test below expects 1.
        assertEquals(0, bill.type)
        assertEquals("taxi", bill.note)

        // Pausing and resuming the main page makes it reload the month list, whose header row sums
        // the month's expenses and whose other rows carry bills.
        main.pause().resume()
        TestApp.idle()
        val rows = (TestApp.monthList(main.get().binding.vpMain).adapter as MainBillAdapter).items
        assertEquals(25.5, rows[0].header!!.expend, 0.001)
        assertEquals(bill.id, rows.single { it.bill != null }.bill!!.id)
    }

    @Test
    fun theKeypadFoldsPendingOperationsAndWritesOnlyNumbersItCanSave() {
        val (_, add) = openAdd()
        // Typing "-" after "5+3" folds the pending sum to 8, leaving "8-2".
        add.keys("5+3-2")
        assertEquals("8-2", add.binding.tvNum.text.toString())
        // "+" folds 8-2 into 6 and a leading "." becomes "0.5"; saving then evaluates 6+0.5 to
        // 6.5.
        add.keys("+.5")
        assertEquals("6+0.5", add.binding.tvNum.text.toString())
        add.binding.slOk.performClick()
        TestApp.idle()
        assertEquals(6.5, bills.all.single().amount, 0.001)
    }

    @Test
    fun aNegativeResultKeepsItsSignWhenPlusFollows() {
        val (_, add) = openAdd()
        // The second "-" folds 5-8 into -3, and the following "+" replaces that pending "-" while
        // the minus sign of -3 stays.
        add.keys("5-8-+")
        assertEquals("-3+", add.binding.tvNum.text.toString())
        // -3+3 is zero, so the save is refused with the zero-amount toast and nothing is stored.
        add.keys("3")
        add.binding.slOk.performClick()
        TestApp.idle()
        assertEquals(0, bills.count())
        assertEquals(add.getString(R.string.amount_can_not_be_zero), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun digitsAreDeletedOneByOneOrAllAndAmountsStayWithinTheLimit() {
        val (_, add) = openAdd()
        val num = add.binding.tvNum
        add.keys("0123<")
        assertEquals("12", num.text.toString())
        // A long press on delete clears the whole entry back to "0".
        add.binding.slDel.performLongClick()
        assertEquals("0", num.text.toString())
        // The tenth digit is ignored: the whole part stops at nine digits.
        add.keys("1234567891")
        assertEquals("123456789", num.text.toString())
        add.binding.slDel.performLongClick()
        // A third decimal is ignored, so at most two digits follow the point.
        add.keys("1.234")
        assertEquals("1.23", num.text.toString())
        // Four deletes remove "3", "2", "." and "1"; an empty entry shows as "0".
        add.keys("<<<<")
        assertEquals("0", num.text.toString())
    }

    @Test
    fun aZeroAmountIsRefused() {
        val (_, add) = openAdd()
        // The first save is tried with the untouched "0"; the pending "5-5" also evaluates to
        // zero, so both are refused and the screen stays open.
        add.binding.slOk.performClick()
        add.keys("5-5")
        add.binding.slOk.performClick()
        TestApp.idle()
        assertFalse(add.isFinishing)
        assertEquals(0, bills.count())
        assertEquals(add.getString(R.string.amount_can_not_be_zero), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNoteBecomesANoteWordThatFillsTheNextNoteAndCanBeDeleted() {
        val (main, add) = openAdd()
        add.keys("30")
        add.tapType("交通")
        add.binding.etNote.setText("taxi")
        add.binding.slOk.performClick()
        TestApp.idle()
        val words = ObjectBox.store.boxFor(BillRecordWord::class.java)
        // Saving a note with a type stores it as a note word tied to that type.
        val word = words.all.single { it.text == "taxi" }
        assertEquals("交通", word.typeItem.target.title)

        main.get().binding.imvAdd.performClick()
        val next = TestApp.next(main.get()).get() as AddBillActivity
        val notes = next.binding.rvNote
        // The next entry screen lists that word first: a tap copies it into the note field, and a
        // long press shows its delete button.
        notes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("taxi", next.binding.etNote.text.toString())
        notes.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        TestApp.idle()
        val delete = notes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imv_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        TestApp.idle()
        assertTrue(words.all.none { it.text == "taxi" })
    }

    @Test
    fun saveAndNextStoresTheBillAndClearsTheFormForAnother() {
        val (_, add) = openAdd()
        add.keys("12")
        add.binding.etNote.setText("lunch")
        // Save-and-next keeps the screen open and clears the amount and note. Its label shows the
        // saving text until one second of main-looper time has passed.
        add.binding.slSaveWithReset.performClick()
        TestApp.idle()
        assertFalse(add.isFinishing)
        assertEquals("0", add.binding.tvNum.text.toString())
        assertEquals("", add.binding.etNote.text.toString())
        assertEquals(add.getString(R.string.is_saving_bill), add.binding.tvSaveWithReset.text.toString())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(add.getString(R.string.save_record_latter), add.binding.tvSaveWithReset.text.toString())

        add.keys("8")
        add.binding.slOk.performClick()
        TestApp.idle()
        // Sorting by id gives the save order: the second bill has an empty note, showing that the
        // cleared note did not carry over.
        assertEquals(listOf(12.0 to "lunch", 8.0 to ""), bills.all.sortedBy { it.id }.map { it.amount to it.note })
    }

    @Test
    fun editingABillFromItsDetailUpdatesIt() {
        // A bill from an hour ago with a note and a wallet asset is seeded before the main page
        // opens, so it appears in the month list.
        val wallet = ChargeAssets(name = "Wallet").also { ObjectBox.store.boxFor(ChargeAssets::class.java).put(it) }
        val old = TestApp.bill(12.5, TestApp.type("餐饮"), date = System.currentTimeMillis() - 3600_000, note = "noodles", asset = wallet)
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>().get()
        val list = TestApp.monthList(main.binding.vpMain)
        val row = (list.adapter as MainBillAdapter).items.indexOfFirst { it.bill != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.sl_root).performClick()
        val detail = TestApp.next(main).get() as BillDetailActivity
        detail.binding.imvEdit.performClick()
        val add = TestApp.next(detail).get() as AddBillActivity
        assertEquals("12.5", add.binding.tvNum.text.toString())
        assertEquals("noodles", add.binding.etNote.text.toString())
        // Four deletes empty "12.5" back to "0", and then 4 is typed.
        add.keys("<<<<4")
        add.binding.slOk.performClick()
        TestApp.idle()

        val bill = bills.all.single()
        // The same id and uuid show the record was updated in place rather than added, and its
        // date is kept.
        assertEquals(old.id, bill.id)
        assertEquals(old.uuid, bill.uuid)
        assertEquals(4.0, bill.amount, 0.001)
        assertEquals(old.date, bill.date)
        assertEquals("noodles", bill.note)
        // The wallet ends at -4.0, which matches only the edited amount booked as an expense.
        assertEquals(-4.0, ObjectBox.store.boxFor(ChargeAssets::class.java).get(wallet.id).amount, 0.001)
    }

    @Test
    fun theChosenTypeAssetBookAndDateReachTheRecord() {
        val asset = ChargeAssets(name = "Wallet", iconName = "wallet_0-0").also { ObjectBox.store.boxFor(ChargeAssets::class.java).put(it) }
        val book = BillBooks(name = "Trip").also { ObjectBox.store.boxFor(BillBooks::class.java).put(it) }
        val (_, add) = openAdd()
        // Switching to income shows the income type grid before the type is picked.
        add.binding.tvIncome.performClick()
        TestApp.idle()
        add.tapType("工资")

        add.binding.slChooseAssets.performClick()
        TestApp.idle()
        val sheet = add.supportFragmentManager.fragments.filterIsInstance<ChooseAssetsDialog>().single()
        // The first cell of the cash list in the asset sheet is the wallet created above.
        sheet.binding.rvCash.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.idle()
        assertEquals("Wallet", add.binding.tvChooseAssets.text.toString())

        add.binding.llChooseBook.performClick()
        TestApp.idle()
        val books = add.dvBook!!.binding.rvBook
        // The book list's second cell is the "Trip" book created above.
        books.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestApp.idle()
        assertEquals("Trip", add.binding.tvBookName.text.toString())

        add.binding.tvDate.performClick()
        TestApp.idle()
        val calendar = add.dvCalendar!!
        // Goes back one month in the date picker and picks day 10 there.
        calendar.findViewById<View>(R.id.date_picker_btn_pre).performClick()
        TestApp.idle()
        dayCell(calendar.findViewById(R.id.date_picker_vp_day), "10").performClick()
        calendar.binding.imvCheck.performClick()
        TestApp.idle()

        add.keys("100")
        add.binding.slOk.performClick()
        TestApp.idle()
        val bill = bills.all.single()
        assertEquals(1, bill.type)
        assertEquals("工资", bill.typeItem.target.title)
        assertEquals(asset.id, bill.asset.targetId)
        // As income, the bill raises the asset to 100.
        assertEquals(100.0, ObjectBox.store.boxFor(ChargeAssets::class.java).get(asset.id).amount, 0.001)
        assertEquals(book.id, bill.book.targetId)
        // Picking a book while entering a bill also makes it the current book in CRConfig.
        assertEquals(book.id, CRConfig.currentBook.id)
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val date = Calendar.getInstance().apply { timeInMillis = bill.date }
        assertEquals(lastMonth[Calendar.MONTH], date[Calendar.MONTH])
        assertEquals(10, date[Calendar.DAY_OF_MONTH])
    }

    @Test
    fun aBlankCellBeforeTheFirstOfTheMonthPicksNoDate() {
        val (_, add) = openAdd()
        add.binding.tvDate.performClick()
        TestApp.idle()
        val calendar = add.dvCalendar!!
        val pager = calendar.findViewById<ViewPager2>(R.id.date_picker_vp_day)
        // A month whose first day is not in the first column, so its page opens with blank cells
        while (runCatching { dayCell(pager, "") }.isFailure) {
            calendar.findViewById<View>(R.id.date_picker_btn_pre).performClick()
            TestApp.idle()
        }
        dayCell(pager, "").performClick()
        calendar.binding.imvCheck.performClick()
        TestApp.idle()
        add.keys("12")
        add.binding.slOk.performClick()
        TestApp.idle()
        val date = Calendar.getInstance().apply { timeInMillis = bills.all.single().date }
        // Tapping a blank cell and confirming leaves the date at today.
        assertEquals(Calendar.getInstance()[Calendar.DAY_OF_YEAR], date[Calendar.DAY_OF_YEAR])
    }

    /** The day cell showing [day] on the calendar's month page on screen. */
    private fun dayCell(pager: ViewPager2, day: String): View {
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; the page shown
        // is the holder at currentItem.
        val pages = pager.getChildAt(0) as RecyclerView
        val page = pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val days = page.findViewById<RecyclerView>(R.id.item_vp_month_rv_date)
        // Scans only the day cells currently attached; first() throws when none shows that text,
        // and the click target is each cell's rl_root.
        return (0 until days.childCount).map { days.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_vp_day_tv_day).text == day }.findViewById(R.id.rl_root)
    }

    @Test
    fun aRecentBillIsReusedWithItsAmountOnTapAndWithoutOnLongPress() {
        // A bill from two days ago is seeded so the recent-bills panel has an entry to reuse.
        val old = TestApp.bill(18.0, TestApp.type("餐饮"), date = System.currentTimeMillis() - 86400_000L * 2, note = "pizza")
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>().get()
        // A long press on the add button opens the recent-bills panel instead of the entry screen.
        main.binding.imvAdd.performLongClick()
        TestApp.idle()
        val recent = main.binding.dvRectCharge
        assertEquals(View.VISIBLE, recent.visibility)
        recent.binding.rvRecent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val add = TestApp.next(main).get() as AddBillActivity
        // A tap reuses the amount, shown as "18" without decimals, together with the note and
        // type.
        assertEquals("18", add.binding.tvNum.text.toString())
        add.binding.slOk.performClick()
        TestApp.idle()
        val copy = bills.all.single { it.id != old.id }
        assertEquals(18.0, copy.amount, 0.001)
        assertEquals("pizza", copy.note)
        assertEquals("餐饮", copy.typeItem.target.title)
        // The copy gets a new, later date instead of the old bill's date.
        assertTrue(copy.date > old.date)

        main.binding.imvAdd.performLongClick()
        TestApp.idle()
        // A long press on the recent entry reuses the note but leaves the amount at "0".
        recent.binding.rvRecent.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val noAmount = TestApp.next(main).get() as AddBillActivity
        assertEquals("0", noAmount.binding.tvNum.text.toString())
        assertEquals("pizza", noAmount.binding.etNote.text.toString())
    }
}
