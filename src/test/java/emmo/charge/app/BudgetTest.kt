/*
 * Drives the budget page through Robolectric and checks both what it stores and what it shows.
 * Each test starts from TestApp.fresh(), then acts through clicks on the activities' bindings and
 * puts bills straight into ObjectBox. Because those bills bypass the page, a test pauses and
 * resumes the page's controller to make it recount before asserting. The private helpers read the
 * default budget rows and type in amounts. They also read the remaining-amount text of the
 * year/month list or the per-type list.
 */
package emmo.charge.app

import android.graphics.Color
import android.view.View
import android.widget.TextView
import emmo.charge.app.activity.AddBudgetTypeActivity
import emmo.charge.app.activity.VipActivity
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.view.dialog.BudgetEditDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import emmo.charge.app.activity.BudgetActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.entity.db.BudgetRecord_
import emmo.charge.app.util.database.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BudgetTest {

    @Before
    fun fresh() = TestApp.fresh()

    /**
     * Returns the default budget row (type 0) with the given subType and fails the test through !!
     * if there is none. Here subType 1 is the month budget, shown at rvDefault position 1, and
     * subType 0 is the year budget at position 0.
     */
    private fun budget(subType: Int) = ObjectBox.store.boxFor(BudgetRecord::class.java).query()
        .equal(BudgetRecord_.type, 0).equal(BudgetRecord_.subType, subType.toLong()).build().findFirst()!!

    /**
     * Types into the page's budget input and confirms it with the check icon. TestApp.idle() runs
     * on both sides of the input, so the input is handled before the caller asserts on the store
     * or the list.
     */
    private fun enter(activity: BudgetActivity, text: String) {
        TestApp.idle()
        activity.binding.dvBudget.binding.etInput.setText(text)
        activity.binding.dvBudget.binding.imvCheck.performClick()
        TestApp.idle()
    }

    /**
     * Any list value other than 0 reads the per-type list instead of the default year/month list.
     * The view holder must already be laid out, or the !! fails.
     */
    private fun remainText(activity: BudgetActivity, list: Int, position: Int): String {
        val rv = if (list == 0) activity.binding.rvDefault else activity.binding.rvType
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_remain).text
            .toString()
    }

    @Test
    fun setTheMonthlyBudgetFromTheMainHeader_spentAndLeftShow() {
        TestApp.agreePrivacy()
        val mainController = TestApp.launch<MainActivity>()
        val main = mainController.get()
        val header = TestApp.monthList(main.binding.vpMain).findViewHolderForAdapterPosition(0)!!.itemView
        header.findViewById<View>(R.id.ll_budget).performClick()
        val budgetController = TestApp.next(main)
        val page = budgetController.get() as BudgetActivity

        // Position 1 is the month row and position 0 the year row; clicking a row opens the input
        // that enter() fills.
        page.binding.rvDefault.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        enter(page, "1000")
        assertEquals(1000.0, budget(1).amount, 0.001)
        page.binding.rvDefault.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        enter(page, "10000")
        assertEquals(10000.0, budget(0).amount, 0.001)

        // This bill is written directly, so only the pause/resume below makes the page recount.
        // Month 1000 − 300 leaves 700. Year 10000 − 300 leaves 9700, which may be shown with or
        // without a grouping comma.
        TestApp.bill(300.0, TestApp.type("餐饮"))
        budgetController.pause().resume()
        TestApp.idle()
        assertTrue(remainText(page, 0, 1), remainText(page, 0, 1).contains("700"))
        assertTrue(remainText(page, 0, 0).contains("9,700") || remainText(page, 0, 0).contains("9700"))
        // Back on the main page, the header shows the share of the month budget still left: 700 of
        // 1000 gives 70%.
        budgetController.pause().stop()
        mainController.resume()
        TestApp.idle()
        val budgetLine = TestApp.monthList(main.binding.vpMain).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tv_remain_budget).text.toString()
        assertTrue(budgetLine, budgetLine.contains("70%"))
    }

    @Test
    fun theYearSumsEveryMonth_theMonthOnlyItsOwn_ownBooksLeftOut_overspendInRed() {
        val box = ObjectBox.store.boxFor(BudgetRecord::class.java)
        // Only the month budget is changed, to 100; the year keeps its fresh amount.
        box.put(budget(1).also { it.amount = 100.0 })
        val now = Calendar.getInstance()
        // Picks February when this is January and January otherwise, so the bill always lands in
        // another month of the same year.
        val other = (now.clone() as Calendar).apply { set(Calendar.MONTH, if (now[Calendar.MONTH] == 0) 1 else 0) }
        val food = TestApp.type("餐饮")
        TestApp.bill(130.0, food)
        TestApp.bill(50.0, food, date = other.timeInMillis)
        // A book flagged isOwn; its 1000 bill is left out of both sums below.
        val own = BillBooks(name = "Own", isOwn = true).also { ObjectBox.store.boxFor(BillBooks::class.java).put(it) }
        TestApp.bill(1000.0, food, book = own)
        val page = TestApp.launch<BudgetActivity>().get()
        val (year, month) = page.viewModel.defaultBudget.value!!
        // The year adds both months, 130 + 50 = 180, while the month counts only its own 130.
        assertEquals(180.0, year.expendAmount, 0.001)
        assertEquals(130.0, month.expendAmount, 0.001)
        val rv = page.binding.rvDefault.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_remain)
        // The month row is 100 − 130: the text is the overspend label followed by 30, drawn in the
        // colour the test expects for overspending.
        assertTrue(rv.text.toString(), rv.text.startsWith(page.getString(R.string.overspend)) && rv.text.endsWith("30"))
        assertEquals(Color.parseColor("#F36257"), rv.currentTextColor)
    }

    @Test
    fun aTypeBudgetCountsOnlyItsType_andCanBeDeleted() {
        // Marks the user as paid, so imvAdd opens the add-type page instead of the VIP page seen
        // in the last test.
        TestApp.setPaid()
        val controller = TestApp.launch<BudgetActivity>()
        val page = controller.get()
        page.binding.imvAdd.performClick()
        val add = TestApp.next(page).get() as AddBudgetTypeActivity
        val food = TestApp.type("餐饮")
        // Clicks the row at the food type's index in the adapter, so the right type is chosen
        // whatever the list order.
        add.binding.rvAdd.findViewHolderForAdapterPosition(add.adapter.items.indexOf(food))!!.itemView.performClick()
        add.binding.dvAdd.binding.etInput.setText("200")
        add.binding.dvAdd.binding.imvCheck.performClick()
        // The add page only finishes when the 200 was accepted and saved.
        assertTrue(add.isFinishing)
        TestApp.bill(30.0, food)
        TestApp.bill(40.0, TestApp.type("交通"))
        controller.pause().resume()
        TestApp.idle()
        // single() also asserts that exactly one type budget exists. Only the food bill counts
        // against it, 200 − 30 = 170; the 40 in the other type is ignored.
        val typeBudget = page.typeAdapter.items.single()
        assertEquals(food.id, typeBudget.typeItem.targetId)
        assertEquals(200.0, typeBudget.amount, 0.001)
        assertEquals(30.0, typeBudget.expendAmount, 0.001)
        assertTrue(remainText(page, 1, 0).endsWith("170"))

        // A long press opens BudgetEditDialog, and its delete must remove every record of type 99
        // and empty the adapter.
        page.binding.rvType.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        (ShadowDialog.getLatestDialog() as BudgetEditDialog).binding.tvDelete.performClick()
        TestApp.idle()
        assertEquals(0, ObjectBox.store.boxFor(BudgetRecord::class.java).query().equal(BudgetRecord_.type, 99).build().count())
        assertTrue(page.typeAdapter.items.isEmpty())
    }

    @Test
    fun anUnpaidUserMeetsTheGateForTypeBudgets_anEmptyAmountIsRefused() {
        val page = TestApp.launch<BudgetActivity>().get()
        page.binding.imvAdd.performClick()
        // Without setPaid, the add button leads to VipActivity rather than the add-type page.
        assertEquals(VipActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        page.binding.rvDefault.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Confirming an empty amount keeps the month budget at the 10000 it has after fresh(), and
        // the input view stays open.
        enter(page, "")
        assertEquals(10000.0, budget(1).amount, 0.001)
        assertEquals(View.VISIBLE, page.binding.dvBudget.visibility)
    }
}
