/*
 * Holds the form state for creating or editing an asset account and writes it to the ObjectBox
 * store. setEditData loads a stored ChargeAssets by id into the LiveData fields, the setters
 * update those fields from the UI, and saveAssets reads them back into a new entity and saves it.
 * When the signed amount is nonzero, saveAssets also adds a BillRecord linked to that asset. The
 * setters use postValue, so a save that runs right after a setter may still read the old value.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.expand.getAppContext
import emmo.charge.app.expand.crAmount
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import kotlin.math.abs

class AddAssetsViewModel : BaseChargeViewModel() {

    /**
     * Zero means a new asset; a positive id makes saveAssets overwrite that record and keep its
     * sort index.
     */
    var editAssetsId: Long = 0

    private val _enterTotal = MutableLiveData(true)
    val enterTotal: LiveData<Boolean> = _enterTotal
    var mAmount: Double = 0.0

    private val _inputEt = MutableLiveData(0)
    val inputEt: LiveData<Int> = _inputEt

    private val _type = MutableLiveData(0)
    val type: LiveData<Int> = _type

    /**
     * -1 means no account type is chosen yet, and saveAssets refuses to save while it is negative.
     */
    private val _subType = MutableLiveData(-1)

    private val _name = MutableLiveData("")
    val name: LiveData<String> = _name

    private val _icon = MutableLiveData("wallet_0-0")
    val icon: LiveData<String> = _icon
    var mNote = ""

    var mSortIndex = 0

    fun setEditData(id: Long) {
        editAssetsId = id
        with(ObjectBox.store.boxFor(ChargeAssets::class.java).get(id)) {
            _type.postValue(type)
            _subType.postValue(subType)
            _icon.postValue(iconName)
            _name.postValue(name)
            _enterTotal.postValue(isEnterTotal)
            // Only the magnitude is kept here; saveAssets applies the sign again from the type.
            mAmount = abs(calTotalAmount())
            mNote = note
            mSortIndex = sortIndex
        }
    }

    fun switchEnterTotal() {
        // Never null, because the field starts as true.
        if (_enterTotal.value!!) {
            _enterTotal.postValue(false)
        } else {
            _enterTotal.postValue(true)
        }
    }

    fun setInputEt(position: Int) = _inputEt.postValue(position)

    fun setType(type: Int) = _type.postValue(type)
    fun setSubType(type: Int) = _subType.postValue(type)

    fun setName(name: String) = _name.postValue(name)
    fun setIcon(icon: String) = _icon.postValue(icon)

    fun saveAssets(): Boolean {
        val box = ObjectBox.store.boxFor(ChargeAssets::class.java)
        val enter = enterTotal.value!!
        val type = _type.value!!
        // Type 0 stores a positive amount and any other type a negative one, so mAmount 50 with
        // type 1 is saved as -50.
        val amount = if (type == 0) mAmount else -mAmount

        val subType = _subType.value!!
        if (subType < 0) {
            toastString.postValue("选择账户类型")
            return false
        }
        val name = _name.value!!
        val iconName = _icon.value!!

        // A new asset's sort index is the current count, so with 3 existing assets it gets 3 and
        // sorts last.
        val sortIndex = if (editAssetsId > 0) {
            mSortIndex
        } else {
            box.all.size
        }
        val entity = ChargeAssets(
            amount = amount,
            iconName = iconName,
            isEnterTotal = enter,
            name = name,
            note = mNote,
            sortIndex = sortIndex,
            type = type,
            subType = subType
        )
        // With an id set, put replaces the existing record instead of adding a new one.
        if (editAssetsId > 0) {
            entity.id = editAssetsId
        }
        box.put(entity)
        // A zero amount creates no bill record.
        if (amount != 0.0) {
            saveBillRecord(entity)
        }
        L.d("entity-->$entity")
        return true
    }

    private fun saveBillRecord(assets: ChargeAssets) {
        val record = ObjectBox.store.boxFor(BillRecord::class.java)

        val note = getAppContext().getString(R.string.set_amount) + mAmount.crAmount()
        // The bill records the unsigned mAmount, not the signed amount stored on the asset.
        val bill = BillRecord(
            amount = mAmount,
            name = getAppContext().getString(R.string.assets_change),
            iconName = "icon_141",
            note = note,
            type = 100
        )
        // Runs after put, so the asset already has an id when the bill links to it.
        bill.asset.target = assets
        record.put(bill)
    }
}
