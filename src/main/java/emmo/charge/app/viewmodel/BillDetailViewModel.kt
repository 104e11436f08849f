/*
 * Loads one bill by id into LiveData. deleteBill works on the bill that initBill has already
 * posted and does nothing before that.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.util.database.ObjectBox

class BillDetailViewModel:BaseChargeViewModel() {

    private val _bill = MutableLiveData<BillRecord>()
    val bill:LiveData<BillRecord> get() = _bill

    fun initBill(billId:Long){
        val billRecord = ObjectBox.store.boxFor(BillRecord::class.java).get(billId)
        _bill.postValue(billRecord)
    }

    fun deleteBill(){
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        bill.value?.let {
        // Unlike assets, which are only flagged with isDelete, the bill record is removed from the
        // box.
        billBox.remove(it)
        }
    }
}
