/*
 * Drives the wallet screens under Robolectric and checks both the shown text and the stored
 * ObjectBox entities. Helpers build state the way a user would: openWallet goes through the main
 * page, addAccount goes through the add and kind screens, walletWithTwoCards gives a fixed
 * two-card fixture, and detail opens one account row. After each write the tests call
 * pause().resume() to make the wallet reload its data, and TestApp.idle to run pending main-looper
 * work before asserting.
 */
package emmo.charge.app

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import emmo.charge.app.activity.AddAssetsActivity
import emmo.charge.app.activity.AssetsActivity
import emmo.charge.app.activity.AssetsDetailActivity
import emmo.charge.app.activity.AssetsTypeActivity
import emmo.charge.app.activity.ChooseAssetsActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.TransferActivity
import emmo.charge.app.databinding.ActivityAssetsTypeBinding
import emmo.charge.app.databinding.BubbleAssetsMenuBinding
import emmo.charge.app.databinding.DialogDeleteBinding
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.expand.crAmount
import emmo.charge.app.util.database.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AssetsTest {

    /**
     * The assertions on exact lists, totals and orders assume every test starts from whatever
     * state TestApp.fresh leaves, with no accounts left over from other tests.
     */
    @Before
    fun fresh() = TestApp.fresh()

    /**
     * Because this is a getter, every access asks the current ObjectBox.store for the box instead
     * of holding one from an earlier store.
     */
    private val assetsBox get() = ObjectBox.store.boxFor(ChargeAssets::class.java)
    /**
     * Reads the stored account again on every call, so balances reflect the latest writes. It
     * throws NoSuchElementException when no account has that name.
     */
    private fun account(name: String) = assetsBox.all.first { it.name == name }

    /** Main page -> wallet. */
    private fun openWallet(): ActivityController<AssetsActivity> {
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvWallet.performClick()
        @Suppress("UNCHECKED_CAST")
        return TestApp.next(main) as ActivityController<AssetsActivity>
    }

    /** Wallet "+" -> kind (a named card when [name] is given) -> amount -> save. */
    private fun addAccount(
        wallet: AssetsActivity, amount: String, name: String? = null, row: (ActivityAssetsTypeBinding) -> View
    ) {
        // The kind screen must already be finishing once a row is picked, or once a name is
        // confirmed. Idling then lets the chosen kind reach the add screen before the amount is
        // typed.
        wallet.binding.imvCreateWallet.performClick()
        val add = TestApp.next(wallet).get() as AddAssetsActivity
        add.binding.rlAssetType.performClick()
        val kind = TestApp.next(add).get() as AssetsTypeActivity
        row(kind.binding).performClick()
        // Named cards open an input dialog on the kind screen. The name is confirmed there before
        // that screen closes.
        name?.let {
            kind.binding.dvAdd.binding.etInput.setText(it)
            kind.binding.dvAdd.binding.imvCheck.performClick()
        }
        assertTrue(kind.isFinishing)
        TestApp.idle()
        add.binding.etEnterAmount.setText(amount)
        add.binding.imvAddAssets.performClick()
        assertTrue(add.isFinishing)
    }

    /** A wallet with a bank card of 5000 and a credit card owing 1000, reloaded as on return. */
    private fun walletWithTwoCards(): ActivityController<AssetsActivity> {
        val wallet = openWallet()
        addAccount(wallet.get(), "5000", "Bank") { it.slCreateCardAssets }
        addAccount(wallet.get(), "1000", "Credit") { it.slCreditCardDebt }
        // Pausing and resuming stands in for coming back from the add screens, so the wallet lists
        // and totals reload.
        wallet.pause().resume()
        TestApp.idle()
        return wallet
    }

    private fun detail(wallet: Activity, list: RecyclerView, position: Int): ActivityController<Activity> {
        // The !! fails the test if the row at that position has not been laid out.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return TestApp.next(wallet)
    }

    private fun billRows(activity: AssetsDetailActivity) = activity.adapter.items.mapNotNull { it.bill }

    @Test
    fun twoAccounts_aBillOnOne_changesItsBalanceAndTheTotals() {
        val wallet = walletWithTwoCards()
        val a = wallet.get()
        // A bank card of 5000 minus a credit debt of 1000 gives total assets of 4000.
        assertEquals(4000.0, a.viewModel.allAssets.value!!, 0.001)
        // A bill of 100 on Bank lowers Bank to 4900 and the total to 4900 - 1000 = 3900. The debt
        // stays -1000. The expected strings go through crAmount so they match the screen's number
        // format.
        TestApp.bill(100.0, TestApp.type("餐饮"), asset = account("Bank"))
        wallet.pause().resume()
        TestApp.idle()
        assertEquals(4900.0, account("Bank").calTotalAmount(), 0.001)
        assertEquals(3900.0.crAmount(), a.binding.tvAllAssets.text.toString())
        assertEquals(4900.0.crAmount(), a.binding.tvCashNum.text.toString())
        assertEquals((-1000.0).crAmount(), a.binding.tvDebtNum.text.toString())
        // Bank is expected only in the cash list and Credit only in the debt list.
        assertEquals(listOf("Bank"), a.viewModel.cashAssetsList.value!!.map { it.name })
        assertEquals(listOf("Credit"), a.viewModel.debtAssetsList.value!!.map { it.name })
    }

    @Test
    fun aNegativeAmountTypedSignAndPointFirstIsTakenOnceItIsANumber() {
        val wallet = openWallet().get()
        wallet.binding.imvCreateWallet.performClick()
        val add = TestApp.next(wallet).get() as AddAssetsActivity
        // "-." is not yet a number. The test expects it to be passed over and the amount to be
        // taken once the text becomes "-.5".
        add.binding.etEnterAmount.setText("-.")
        add.binding.etEnterAmount.setText("-.5")
        assertEquals(-0.5, add.viewModel.mAmount, 0.0)
    }

    @Test
    fun transferFromTheBankCardToTheCreditCard_movesTheAmountAndShowsInBothDetails() {
        val wallet = walletWithTwoCards()
        val bank = detail(wallet.get(), wallet.get().binding.rvCash, 0).get() as AssetsDetailActivity
        bank.binding.tvTransform.performClick()
        val transfer = TestApp.next(bank).get() as TransferActivity
        transfer.binding.llSelectAccountTo.performClick()
        val choose = TestApp.next(transfer).get() as ChooseAssetsActivity
        // Bank is the only cash account and is also the transfer's source, so no cash account is
        // expected to be offered as the target.
        assertEquals(0, choose.binding.rvCash.adapter!!.itemCount)
        choose.binding.rvDebt.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling lets the chosen account come back to the transfer screen before its name is
        // checked.
        TestApp.idle()
        assertEquals("Credit", transfer.binding.tvSelectNameTo.text.toString())
        transfer.binding.etAmount.setText("200")
        transfer.binding.tvTransform.performClick()
        assertTrue(transfer.isFinishing)

        // A transfer of 200 gives Bank 5000 - 200 = 4800 and Credit -1000 + 200 = -800.
        assertEquals(4800.0, account("Bank").calTotalAmount(), 0.001)
        assertEquals(-800.0, account("Credit").calTotalAmount(), 0.001)
        // findUnique throws if more than one record matches. The transfer must be stored as
        // exactly one type-101 record that points at both accounts.
        val record = ObjectBox.store.boxFor(BillRecord::class.java).query(BillRecord_.type.equal(101)).build().findUnique()!!
        assertEquals(account("Bank").id, record.asset.targetId)
        assertEquals(account("Credit").id, record.toAsset.targetId)
        // The Bank detail stayed open under the transfer screen, so its data is reloaded by hand
        // before its rows are checked.
        bank.viewModel.initData(account("Bank").id)
        TestApp.idle()
        assertTrue(billRows(bank).any { it.type == 101 && it.amount == 200.0 })
        wallet.pause().resume()
        TestApp.idle()
        // The same record must also be listed in the Credit card's detail, not only in Bank's.
        val credit = detail(wallet.get(), wallet.get().binding.rvDebt, 0).get() as AssetsDetailActivity
        assertTrue(billRows(credit).any { it.id == record.id })
    }

    @Test
    fun aTransferWithAnEmptyAmountIsRefused() {
        val wallet = walletWithTwoCards()
        val bank = detail(wallet.get(), wallet.get().binding.rvCash, 0).get() as AssetsDetailActivity
        bank.binding.tvTransform.performClick()
        val transfer = TestApp.next(bank).get() as TransferActivity
        transfer.binding.llSelectAccountTo.performClick()
        val choose = TestApp.next(transfer).get() as ChooseAssetsActivity
        choose.binding.rvDebt.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.idle()
        // Typing an amount and then clearing it checks that clearing the field empties the stored
        // amount, not only a field that was never filled.
        transfer.binding.etAmount.setText("300")
        transfer.binding.etAmount.setText("")
        transfer.binding.tvTransform.performClick()
        TestApp.idle()
        assertFalse(transfer.isFinishing)
        assertEquals(transfer.getString(R.string.input_transform_amount), ShadowToast.getTextOfLatestToast())
        // A refused transfer must leave no type-101 record behind.
        assertEquals(0, ObjectBox.store.boxFor(BillRecord::class.java).query(BillRecord_.type.equal(101)).build().count())
    }

    @Test
    fun editingTheBalanceChangeRecordSetsANewBalance_billsAfterItStillCount() {
        val wallet = walletWithTwoCards()
        // The bill is dated one minute ahead so it falls after the account's balance change
        // record.
        TestApp.bill(100.0, TestApp.type("餐饮"), date = System.currentTimeMillis() + 60_000, asset = account("Bank"))
        val bank = detail(wallet.get(), wallet.get().binding.rvCash, 0).get() as AssetsDetailActivity
        val rows = bank.adapter.items
        // Finds the row whose bill has type 100, which is the balance change record this test
        // edits.
        val change = rows.indexOfFirst { it.bill?.type == 100 }
        // The row may be off screen. Scrolling and idling makes sure its view holder exists before
        // it is clicked.
        bank.binding.rvAssetsDetail.scrollToPosition(change)
        TestApp.idle()
        bank.binding.rvAssetsDetail.findViewHolderForAdapterPosition(change)!!.itemView
            .findViewById<View>(R.id.sl_root).performClick()
        bank.binding.dvEdit.binding.etInput.setText("6000")
        bank.binding.dvEdit.binding.imvCheck.performClick()
        TestApp.idle()
        val changes = ObjectBox.store.boxFor(BillRecord::class.java).query(BillRecord_.type.equal(100)).build().find()
            .filter { it.asset.targetId == account("Bank").id }
        // Exactly one type-100 record for Bank must remain, now holding 6000, so the edit changes
        // the record instead of adding another.
        assertEquals(listOf(6000.0), changes.map { it.amount })
        // The new balance of 6000 minus the later bill of 100 gives 5900.
        assertEquals(5900.0, account("Bank").calTotalAmount(), 0.001)
    }

    @Test
    fun deletingAnAccountHidesItButKeepsItsBills() {
        val wallet = walletWithTwoCards()
        val bill = TestApp.bill(100.0, TestApp.type("餐饮"), asset = account("Bank"))
        val bank = detail(wallet.get(), wallet.get().binding.rvCash, 0).get() as AssetsDetailActivity
        bank.binding.imvMore.performClick()
        // The menu is a dialog, so it is fetched through ShadowDialog rather than from the
        // activity's views.
        val menu = ShadowDialog.getLatestDialog() as emmo.charge.app.view.dialog.AssetsMenuDialog
        (menu.binding as BubbleAssetsMenuBinding).llDelete.performClick()
        (bank.binding.dvDelete.binding as DialogDeleteBinding).imvOk.performClick()
        assertTrue(bank.isFinishing)
        wallet.pause().resume()
        TestApp.idle()
        // The deleted Bank leaves the cash list empty, so total assets come only from Credit's
        // -1000.
        assertEquals(emptyList<ChargeAssets>(), wallet.get().viewModel.cashAssetsList.value)
        assertEquals((-1000.0).crAmount(), wallet.get().binding.tvAllAssets.text.toString())
        // The account is only flagged as deleted, and its bill still points at it.
        assertTrue(account("Bank").isDelete)
        assertEquals(account("Bank").id, ObjectBox.store.boxFor(BillRecord::class.java).get(bill.id).asset.targetId)
    }

    @Test
    fun exportingAnAccountWritesItsBillsToCsv_anEmptyOneSaysThereIsNoData() {
        val wallet = walletWithTwoCards()
        TestApp.bill(100.0, TestApp.type("餐饮"), note = "lunch", asset = account("Bank"))
        // Opens the first account of the given list, picks export from its menu and idles so the
        // export finishes. It returns the detail screen for later checks.
        val export = { list: RecyclerView ->
            val detail = detail(wallet.get(), list, 0).get() as AssetsDetailActivity
            detail.binding.imvMore.performClick()
            (ShadowDialog.getLatestDialog() as emmo.charge.app.view.dialog.AssetsMenuDialog).binding.llExport.performClick()
            TestApp.idle()
            detail
        }
        val bank = export(wallet.get().binding.rvCash)
        // A successful export is expected to start an activity whose intent carries the CSV file
        // path under "csv_path".
        val csv = java.io.File(org.robolectric.Shadows.shadowOf(bank).nextStartedActivity.getStringExtra("csv_path")!!)
        assertTrue(csv.readText().contains("lunch"))
        // Credit has no bills, so exporting it must produce the no-data toast instead.
        export(wallet.get().binding.rvDebt)
        assertEquals(bank.getString(R.string.no_data), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDraggedOrderIsSavedWhenTheWalletPauses() {
        val wallet = openWallet()
        // Unnamed accounts take their kind's default name, which is why the expected order below
        // is built from the string resources.
        addAccount(wallet.get(), "10") { it.slCashAssets }
        addAccount(wallet.get(), "20") { it.slWechatAssets }
        wallet.pause().resume()
        TestApp.idle()
        val list = wallet.get().binding.rvCash
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found among
        // the decorations.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .first { it is ItemTouchHelper } as ItemTouchHelper
        // ItemTouchHelper keeps its callback in the private field mCallback, read here by
        // reflection. The test breaks if the library renames that field.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        val first = list.findViewHolderForAdapterPosition(0)!!
        // Calls the callback in the order of a real gesture (select, move, moved, clear) to swap
        // rows 0 and 1 without touch events.
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG)
        val second = list.findViewHolderForAdapterPosition(1)!!
        assertTrue(drag.onMove(list, first, second))
        drag.onMoved(list, first, 0, second, 1, 0, 0)
        drag.clearView(list, first)
        // Only pause is called, with no resume, so the new order must already be saved when the
        // wallet pauses.
        wallet.pause()
        val order = assetsBox.all.sortedBy { it.sortIndex }.map { it.name }
        assertEquals(listOf(wallet.get().getString(R.string.wechat_wallet), wallet.get().getString(R.string.cash)), order)
    }
}
