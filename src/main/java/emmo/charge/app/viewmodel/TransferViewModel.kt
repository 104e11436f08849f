/*
 * Holds the inputs of a transfer between two assets and saves it as one bill record plus updated
 * balances on both assets. initAssets must run before save, since save reads the current asset
 * with !!. transferType 0 moves money out of the current asset, and any other value, or none, is
 * treated as paying back.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.database.ObjectBox

class TransferViewModel : BaseChargeViewModel() {
    private var amount: Double = 0.0
    private val _transferType = MutableLiveData<Int>()
    val transferType: LiveData<Int> = _transferType
    private val _mAssets = MutableLiveData<ChargeAssets>()
    val mAssets: LiveData<ChargeAssets> = _mAssets
    private val _selectAssets = MutableLiveData<ChargeAssets>()
    val selectAssets: LiveData<ChargeAssets> = _selectAssets
    private val _timeStamp = MutableLiveData(System.currentTimeMillis())
    val timeStamp: LiveData<Long> = _timeStamp
    private var note: String = ""
    fun initAssets(id: Long, transferType: Int) {
        _transferType.postValue(transferType)
        val chargeAssets = ObjectBox.store.boxFor(ChargeAssets::class.java).get(id)
        _mAssets.postValue(chargeAssets)
    }

    fun setSelectAssets(assets: ChargeAssets) {
        _selectAssets.postValue(assets)
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setTimeStamp(time: Long) {
        _timeStamp.postValue(time)
    }

    fun setNote(note: String) {
        this.note = note
    }

    fun save(): Boolean {
        if (selectAssets.value == null) {
            //没有选择转账账户
            toastString.postValue(loadStringRes(R.string.choose_transform_account))
            return false
        }
        // Only exactly zero is refused here; any other amount, negative ones included, goes on to
        // be saved.
        if (amount == 0.0) {
            //请输入金额
            toastString.postValue(loadStringRes(R.string.input_transform_amount))
            return false
        }
        val inAssets = selectAssets.value!!
        val outAssets = mAssets.value!!
        val title = if (transferType.value != null && transferType.value == 0) {
            loadStringRes(R.string.transform) + "：" + outAssets.name + "->" + inAssets.name
        } else {
            loadStringRes(R.string.pay_back_money) + "：" + inAssets.name + "->" + outAssets.name
        }
        // Type 101 lies outside the 0 to 1 range that SearchViewModel's note query and
        // SettingViewModel's totals read, so these records are left out of both.
        val record = BillRecord(
            amount = amount,
            name = title,
            note = this@TransferViewModel.note,
            type = 101
        )
        timeStamp.value?.let { record.date = it }
        // asset always holds the account money leaves and toAsset the one it enters: the current
        // asset leaves on a transfer, the selected one on a pay back.
        if (transferType.value == null || transferType.value != 0) {
            record.asset.target = inAssets
            record.toAsset.target = outAssets
        } else {
            record.asset.target = outAssets
            record.toAsset.target = inAssets
        }
        // New balances start from calTotalAmount, not the stored amount field. For example, a
        // transfer of 50 from a current total of 300 to a selected total of 200 leaves 250 on
        // each.
        val assetsBox = ObjectBox.store.boxFor(ChargeAssets::class.java)
        // 还钱时被选择的账户减少金额，转账时增加金额
        if (transferType.value == null || transferType.value != 0) {
            inAssets.amount = inAssets.calTotalAmount() - amount
        } else {
            inAssets.amount = inAssets.calTotalAmount() + amount
        }
        assetsBox.put(inAssets)
        // 还钱时当前账户增加金额，转账时减少金额
        if (transferType.value == null || transferType.value != 0) {
            outAssets.amount = outAssets.calTotalAmount() + amount
        } else {
            outAssets.amount = outAssets.calTotalAmount() - amount
        }
        assetsBox.put(outAssets)
        val bills = ObjectBox.store.boxFor(BillRecord::class.java)
        bills.put(record)
        return true
    }
}
