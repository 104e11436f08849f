/*
 * Holds one process-wide state for editing bills in bulk: an edit-mode flag, the full list of
 * bills shown, the selected subset and a list of listeners. Callers fill allBillList and call
 * startEditMode. The add, remove and select-all methods then change the selection, and each of
 * them tells every listener through onBillNumChanged. The update methods write a new date, book,
 * asset or type into every selected bill and save it to the ObjectBox store. deleteSelectBill
 * removes the selected bills through DbDataHelper, and exitEditMode clears the selection and calls
 * onEditExit.
 */
package emmo.charge.app.util

import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.util.database.ObjectBox
import java.util.Calendar

object MainBillEditState {

    private var isInEditState = false

    var allBillList: List<BillRecord> = mutableListOf()
    var selectBillList = mutableListOf<BillRecord>()


    var onEditStateChangeListenerList = mutableListOf<OnEditStateChangeListener>()

    fun isInEditState() = isInEditState

    /**
     * Only flips the flag; unlike startEditMode and exitEditMode it calls no listener and leaves
     * the selection as it is.
     */
    fun setInEditState(inEditState: Boolean) {
        isInEditState = inEditState
    }

    fun isBillSelect(bill: BillRecord): Boolean {
        return selectBillList.contains(bill)
    }

    fun addBill(bill: BillRecord) {
        selectBillList.add(bill)
        onEditStateChangeListenerList.forEach { it.onBillNumChanged() }
    }

    fun isSelectAll(): Boolean {
        // Compares counts only, so 5 selected of 5 shown gives true, and an empty list with
        // nothing selected also gives true.
        return allBillList.size == selectBillList.size
    }

    fun selectAll() {
        selectBillList.clear()
        selectBillList.addAll(allBillList)
        onEditStateChangeListenerList.forEach { it.onBillNumChanged() }
    }

    fun unSelectAll() {
        selectBillList.clear()
        onEditStateChangeListenerList.forEach { it.onBillNumChanged() }
    }

    fun removeBill(bill: BillRecord) {
        selectBillList.remove(bill)
        onEditStateChangeListenerList.forEach { it.onBillNumChanged() }
    }

    fun deleteSelectBill(){
        // Each selected bill is deleted one by one; the selection is cleared only afterwards, so
        // listeners then see a count of zero.
        selectBillList.forEach {
            DbDataHelper.deleteBill(it)
        }
        selectBillList.clear()
        onEditStateChangeListenerList.forEach { it.onBillNumChanged() }
    }

    /**
     * Sets both the bill date and updateDate to the picked time and saves each bill; neither this
     * nor the other update methods notify any listener.
     */
    fun updateDate(calendar: Calendar){
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        selectBillList.forEach {
            it.date=calendar.timeInMillis
            it.updateDate = calendar.timeInMillis
            billBox.put(it)
        }
    }

    fun updateBook(book:BillBooks){
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        selectBillList.forEach {
            // A book with id 0 clears the bill's book link instead of pointing at that book.
            if(book.id==0L){
                it.book.target=null
            }else{
                it.book.target=book
            }
            it.updateDate = System.currentTimeMillis()
            billBox.put(it)
        }
    }

    fun updateAssets(assets:ChargeAssets){
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        selectBillList.forEach {
            it.asset.target=assets
            it.updateDate = System.currentTimeMillis()
            billBox.put(it)
        }
    }

    fun updateAssetsNo(){
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        selectBillList.forEach {
            it.asset.target=null
            it.updateDate = System.currentTimeMillis()
            billBox.put(it)
        }
    }

    fun updateType(type: ChargeTypeItem){
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        selectBillList.forEach {
            it.type = type.type
            it.typeItem.target=type
            it.updateDate = System.currentTimeMillis()
            billBox.put(it)
        }
    }

    fun startEditMode() {
        isInEditState = true
        onEditStateChangeListenerList.forEach { it.onEditStart() }
    }

    fun exitEditMode() {
        isInEditState = false
        selectBillList.clear()
        onEditStateChangeListenerList.forEach { it.onEditExit() }
    }

    fun addListener(listener: OnEditStateChangeListener) {
        onEditStateChangeListenerList.add(listener)
    }

    fun removeListener(listener: OnEditStateChangeListener) {
        onEditStateChangeListenerList.remove(listener)
    }

    interface OnEditStateChangeListener {
        fun onEditStart()

        fun onEditExit()

        fun onBillNumChanged()
    }
}
