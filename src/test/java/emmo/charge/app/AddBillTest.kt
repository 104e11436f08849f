package emmo.charge.app

import android.app.Activity
import android.view.View
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.adapter.MainBillAdapter
import emmo.charge.app.entity.db.BillRecord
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

    @Before
    fun fresh() = TestApp.fresh()

    private val bills get() = ObjectBox.store.boxFor(BillRecord::class.java)

    /** AddBill opened from the main page's add button. */
    private fun openAdd(): Pair<ActivityController<MainActivity>, AddBillActivity> {
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>()
        main.get().binding.imvAdd.performClick()
        return main to TestApp.next(main.get()).get() as AddBillActivity
    }

    /** Taps keypad keys, e.g. "12+3." */
    private fun AddBillActivity.keys(keys: String) = keys.forEach {
        val key = when (it) {
            '+' -> binding.slPlus
            '-' -> binding.slSub
            '.' -> binding.slDot
            '<' -> binding.slDel
            else -> binding.root.findViewById<View>(R.id::class.java.getField("sl_$it").getInt(null))
        }
        key.performClick()
        TestApp.idle()
    }

    /** Taps the type tile with [title] in the grid on screen. */
    private fun AddBillActivity.tapType(title: String) {
        val i = itemTypeAdapter.items.indexOfFirst { it.title == title }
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

        val bill = bills.all.single()
        assertEquals(25.5, bill.amount, 0.001)
        assertEquals("交通", bill.typeItem.target.title)
        assertEquals(0, bill.type)
        assertEquals("taxi", bill.note)

        main.pause().resume()
        TestApp.idle()
        val rows = (TestApp.monthList(main.get().binding.vpMain).adapter as MainBillAdapter).items
        assertEquals(25.5, rows[0].header!!.expend, 0.001)
        assertEquals(bill.id, rows.single { it.bill != null }.bill!!.id)
    }
}
