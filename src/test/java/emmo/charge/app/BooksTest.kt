/*
 * Covers bill books and bill types: adding and switching books, the chooser on the main page, the
 * limit on a third book, deleting, drag ordering, and turning types on or off. Each test builds
 * its rows directly with book and TestApp.bill, or through the screens, then checks both the
 * ObjectBox rows and what the main page or add-bill grid shows. Lists refresh only after
 * pause().resume() and TestApp.idle, so the tests call these before reading adapters. Clicking a
 * list row goes through click, which scrolls to the row so its view holder exists.
 */
package emmo.charge.app

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.activity.AddBookActivity
import emmo.charge.app.activity.AddTypeActivity
import emmo.charge.app.activity.BookDetailActivity
import emmo.charge.app.activity.EditTypeActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.MyBookActivity
import emmo.charge.app.activity.VipActivity
import emmo.charge.app.adapter.ChooseBookAdapter
import emmo.charge.app.adapter.MainBillAdapter
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.databinding.BubbleBookMenuBinding
import emmo.charge.app.databinding.DialogDeleteBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.view.dialog.BookMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BooksTest {

    @Before
    fun fresh() = TestApp.fresh()

    /**
     * A getter, so each use reads from the current store.
     */
    private val books get() = ObjectBox.store.boxFor(BillBooks::class.java)

    /**
     * sortIndex is the current count, which puts each new book last. With two books stored, the
     * next one gets index 2.
     */
    private fun book(name: String, isOwn: Boolean = false) =
        BillBooks(name = name, isOwn = isOwn, sortIndex = books.count().toInt()).also { books.put(it) }

    /**
     * Passing id 0 clicks the whole row. Any other id clicks that child view of the row. Idling
     * before and after lets the scroll lay the row out and lets the click's effects run.
     */
    private fun click(list: RecyclerView, position: Int, id: Int = 0) {
        list.scrollToPosition(position)
        TestApp.idle()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) item else item.findViewById<View>(id)).performClick()
        TestApp.idle()
    }

    /**
     * Reads the bill amounts from the current month page's list. Rows without a bill are dropped
     * by mapNotNull.
     */
    private fun billAmounts(main: MainActivity) =
        (TestApp.monthList(main.binding.vpMain).adapter as MainBillAdapter).items.mapNotNull { it.bill?.amount }

    /**
     * Launches the add screen directly, so this path needs no book list to come from.
     */
    private fun addBook(name: String): AddBookActivity {
        val add = TestApp.launch<AddBookActivity>().get()
        add.binding.etName.setText(name)
        add.binding.imvAddBook.performClick()
        return add
    }

    @Test
    fun addABook_switchToIt_theMainPageShowsOnlyItsBills() {
        TestApp.agreePrivacy()
        TestApp.bill(10.0, TestApp.type("餐饮"))
        val mainController = TestApp.launch<MainActivity>()
        val main = mainController.get()
        main.binding.imvBook.performClick()
        val myBooks = TestApp.next(main).get() as MyBookActivity
        myBooks.binding.imvAddBook.performClick()
        val add = TestApp.next(myBooks).get() as AddBookActivity
        add.binding.etName.setText("Trip")
        add.binding.imvAddBook.performClick()
        assertTrue(add.isFinishing)
        val trip = books.query(BillBooks_.name.equal("Trip")).build().findFirst()!!
        // A newly added book is expected to get the background image named img_bg1.
        assertEquals("img_bg1", trip.bgImageName)

        main.binding.flBookName.performClick()
        TestApp.idle()
        // Row 1 of the chooser is Trip. Row 0 (used below) switches back to all books.
        click(main.findViewById(R.id.rv_book), 1)
        assertEquals(trip.id, CRConfig.currentBook.id)
        assertEquals("Trip", main.binding.tvBookName.text.toString())
        // The earlier bill of 10 was not saved in Trip, so Trip starts empty.
        assertEquals(emptyList<Double>(), billAmounts(main))
        main.binding.imvAdd.performClick()
        val addBill = TestApp.next(main).get() as AddBillActivity
        addBill.binding.llChooseBook.performClick()
        TestApp.idle()
        // Picks Trip in the add-bill screen's own book chooser so the new bill is saved in it.
        click(addBill.findViewById(R.id.rv_book), 1)
        // Pressing the keys 2 and 5 enters an amount of 25.
        addBill.binding.sl2.performClick()
        addBill.binding.sl5.performClick()
        addBill.binding.slOk.performClick()
        assertTrue(addBill.isFinishing)
        mainController.pause().resume()
        TestApp.idle()
        assertEquals(listOf(25.0), billAmounts(main))

        main.binding.flBookName.performClick()
        TestApp.idle()
        click(main.findViewById(R.id.rv_book), 0)
        assertTrue(CRConfig.isDefaultBook)
        // All books shows both bills: 10 and 25.
        assertEquals(2, billAmounts(main).size)
    }

    @Test
    fun aBookAddedFromTheMainPageChooserIsListedOnReturn() {
        TestApp.agreePrivacy()
        val mainController = TestApp.launch<MainActivity>()
        val main = mainController.get()
        main.binding.flBookName.performClick()
        TestApp.idle()
        // This add button sits inside the book chooser popup on the main page.
        main.findViewById<View>(R.id.imv_add_book).performClick()
        val add = TestApp.next(main).get() as AddBookActivity
        add.binding.etName.setText("Trip")
        add.binding.imvAddBook.performClick()
        // Resuming the main page reloads the chooser so the new book is listed.
        mainController.pause().resume()
        TestApp.idle()
        val chooser = main.findViewById<RecyclerView>(R.id.rv_book).adapter as ChooseBookAdapter
        assertTrue(chooser.items.any { it.name == "Trip" })
    }

    @Test
    fun aThirdBookMeetsTheVipGate_anEmptyNameIsNotSaved() {
        // An empty name saves nothing and leaves the screen open.
        val add = addBook("")
        assertFalse(add.isFinishing)
        assertEquals(0, books.count())
        book("Home")
        book("Trip")
        // With two books already stored, a third sends the user to VipActivity and is not saved.
        val gated = addBook("Third")
        assertEquals(VipActivity::class.java.name, shadowOf(gated).nextStartedActivity.component!!.className)
        assertEquals(2, books.count())
        // After setPaid, the same third book is saved and its screen closes.
        TestApp.setPaid()
        assertTrue(addBook("Third").isFinishing)
        assertEquals(3, books.count())
    }

    @Test
    fun deletingTheCurrentBookFromItsDetailFallsBackToAllBooks() {
        book("Home")
        val trip = book("Trip")
        val myBooks = TestApp.launch<MyBookActivity>().get()
        // Clicking Trip makes it the current book and opens its detail, which TestApp.next picks
        // up below.
        click(myBooks.binding.rvBook, 1)
        assertEquals(trip.id, CRConfig.currentBook.id)
        TestApp.bill(40.0, TestApp.type("餐饮"), book = trip)
        TestApp.bill(15.0, TestApp.type("餐饮"))
        val detail = TestApp.next(myBooks).get() as BookDetailActivity
        val header = detail.binding.rvDetail.findViewHolderForAdapterPosition(0)!!.itemView
        // The header counts only Trip's bill of 40. The bill of 15 is outside Trip.
        assertEquals("1", header.findViewById<TextView>(R.id.tv_bill_num).text.toString())
        assertTrue(header.findViewById<TextView>(R.id.tv_expend).text.startsWith("40"))
        detail.binding.imvMore.performClick()
        ((ShadowDialog.getLatestDialog() as BookMenuDialog).binding as BubbleBookMenuBinding).llDelete.performClick()
        (detail.binding.dvDelete.binding as DialogDeleteBinding).imvOk.performClick()
        // Deleting only flags the book, and the current book falls back to all books.
        assertTrue(books.get(trip.id).isDelete)
        assertTrue(CRConfig.isDefaultBook)
    }

    @Test
    fun dragOrderIsSaved_andAllBooksLeavesOutOwnBooks() {
        val home = book("Home")
        val own = book("Own", isOwn = true)
        TestApp.bill(10.0, TestApp.type("餐饮"), book = home)
        TestApp.bill(99.0, TestApp.type("餐饮"), book = own)
        val myBooks = TestApp.launch<MyBookActivity>().get()
        // Swapping rows 0 and 1 must be stored, as a newly launched screen lists Own before Home.
        myBooks.bookAdapter.dataMove(0, 1)
        assertEquals(listOf("Own", "Home"), TestApp.launch<MyBookActivity>().get().bookAdapter.items.map { it.name })

        TestApp.agreePrivacy()
        // All books on the main page shows Home's bill of 10 but leaves out the bill of 99 in the
        // isOwn book.
        assertEquals(listOf(10.0), billAmounts(TestApp.launch<MainActivity>().get()))

        val edit = TestApp.launch<EditTypeActivity>().get()
        // Records the titles and stored indexes of the rows at positions 1 and 2. After they are
        // moved, the two stored indexes must be swapped.
        val (first, second) = edit.adapter.items.subList(1, 3).map { it.typeItem!!.title to it.typeItem!!.index }
        edit.adapter.dataMove(1, 2)
        assertEquals(second.second, TestApp.type(first.first).index)
        assertEquals(first.second, TestApp.type(second.first).index)
    }

    @Test
    fun addAnExpenseTypeFromAddBill_itAppearsInTheGrid_disablingHidesIt() {
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvAdd.performClick()
        val addBillController = TestApp.next(main)
        val addBill = addBillController.get() as AddBillActivity
        val grid = addBill.binding.rvBillType
        // The grid's last cell opens the type editing screen.
        click(grid, grid.adapter!!.itemCount - 1)
        val editController = TestApp.next(addBill)
        val edit = editController.get() as EditTypeActivity
        edit.binding.imvAdd.performClick()
        val addType = TestApp.next(edit).get() as AddTypeActivity
        addType.binding.etTitle.setText("Pets")
        addType.binding.imvAdd.performClick()
        assertTrue(addType.isFinishing)
        // A new type starts with state 0. Switching it off sets state 1 and drops it from the
        // add-bill grid, and switching it on again brings it back.
        assertEquals(0, TestApp.type("Pets").state)

        // Resuming the editor reloads its list so the new Pets row can be found.
        editController.pause().resume()
        TestApp.idle()
        val row = edit.adapter.items.indexOfFirst { it.typeItem?.title == "Pets" }
        click(edit.binding.rvType, row, R.id.imv_switch)
        assertEquals(1, TestApp.type("Pets").state)
        fun titles() = addBill.itemTypeAdapter.items.map { it.title }
        addBillController.pause().resume()
        TestApp.idle()
        assertFalse(titles().contains("Pets"))
        click(edit.binding.rvType, edit.adapter.items.indexOfFirst { it.typeItem?.title == "Pets" }, R.id.imv_switch)
        addBillController.pause().resume()
        TestApp.idle()
        assertTrue(titles().contains("Pets"))

        val pets = edit.adapter.items.indexOfFirst { it.typeItem?.title == "Pets" }
        // Deleting goes through the row's delete button and a confirm dialog. The type is only
        // flagged as deleted, but it must leave the editor list.
        click(edit.binding.rvType, pets, R.id.tv_delete)
        edit.binding.dvDelete.binding.imvCheck.performClick()
        assertTrue(TestApp.type("Pets").isDelete)
        assertFalse(edit.adapter.items.any { it.typeItem?.title == "Pets" })
    }

    @Test
    fun iconsBeyondTheFirstSetMeetTheVipGate() {
        val addType = TestApp.launch<AddTypeActivity>().get()
        val flat = addType.adapter.items.indexOfFirst { it.icon?.imageName == "flat_1" }
        // Scrolls through the layout manager so the flat_1 icon's view holder exists before click
        // scrolls and clicks it.
        addType.layoutManager.scrollToPosition(flat)
        TestApp.idle()
        click(addType.binding.rvIcon, flat)
        // Picking an icon from beyond the first set opens VipActivity, and the selected icon stays
        // one whose name starts with item_icon.
        assertEquals(VipActivity::class.java.name, shadowOf(addType as Activity).nextStartedActivity.component!!.className)
        assertTrue(addType.viewModel.selectIconName.startsWith("item_icon"))
    }
}
