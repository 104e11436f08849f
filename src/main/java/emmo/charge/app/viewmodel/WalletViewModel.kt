/*
 * Reads the non-deleted ChargeAssets records from ObjectBox as two groups, type 0 for cash and
 * type 1 for debt, each ordered by sortIndex. It publishes both lists and their totals through
 * LiveData. initAssets computes two sums per group: one over every asset and one over only those
 * flagged isEnterTotal. The overall figure adds the two flagged sums. updateAssetsIndex writes a
 * new order back to the same box, so a later initAssets call returns the lists in that order.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeAssets_
import emmo.charge.app.util.database.ObjectBox

class WalletViewModel:BaseChargeViewModel() {
    private val _allAssetsNum = MutableLiveData<Double>(0.0)
    val allAssets: LiveData<Double> = _allAssetsNum

    private val _allCashAssetsNum = MutableLiveData(0.0)
    val allCashAssetsNum: LiveData<Double> = _allCashAssetsNum

    private val _allDebtAssetsNum = MutableLiveData(0.0)
    val allDebtAssetsNum = _allDebtAssetsNum

    private val _cashAssetsNum = MutableLiveData(0.0)
    val cashAssetsNum: LiveData<Double> = _cashAssetsNum

    private val _debtAssetsNum = MutableLiveData(0.0)
    val debtAssetsNum = _debtAssetsNum

    private val _hasData = MutableLiveData<Boolean>(false)
    val hasData: LiveData<Boolean> = _hasData

    private val _cashAssetsList = MutableLiveData<List<ChargeAssets>>()
    val cashAssetsList: LiveData<List<ChargeAssets>> = _cashAssetsList

    private val _debtAssetsList = MutableLiveData<List<ChargeAssets>>()
    val debtAssetsList: LiveData<List<ChargeAssets>> = _debtAssetsList


    /**
     * Runs its queries synchronously on the calling thread and posts every result.
     */
    fun initAssets() {
        val assetsBox = ObjectBox.store.boxFor(ChargeAssets::class.java)
        ObjectBox.store.boxFor(BillRecord::class.java)
        val cashAssets = assetsBox.query(
            ChargeAssets_.type.equal(0).and(ChargeAssets_.isDelete.equal(false))
        ).order(ChargeAssets_.sortIndex)
            .build().find()
        _cashAssetsList.postValue(cashAssets)

        val debtAssets = assetsBox.query(
            ChargeAssets_.type.equal(1).and(ChargeAssets_.isDelete.equal(false))
        ).order(ChargeAssets_.sortIndex)
            .build().find()
        _debtAssetsList.postValue(debtAssets)
        // hasData is true when either group has at least one asset.
        if (cashAssets.size + debtAssets.size > 0) {
            _hasData.postValue(true)
        } else {
            _hasData.postValue(false)
        }
        // Example: cash assets of 100 with isEnterTotal and 50 without give cashAmount 150 and
        // allCashAssets 100.
        var allCashAssets = 0.0
        var cashAmount = 0.0
        cashAssets.forEach {
            val amount = it.calTotalAmount()
            cashAmount += amount
            if (it.isEnterTotal) {
                allCashAssets += amount
            }
        }
        _allCashAssetsNum.postValue(allCashAssets)
        _cashAssetsNum.postValue(cashAmount)

        var allDebtAssets = 0.0
        var debtAmount = 0.0
        debtAssets.forEach {
            val amount = it.calTotalAmount()
            debtAmount += amount
            if (it.isEnterTotal) {
                allDebtAssets += amount
            }
        }
        _allDebtAssetsNum.postValue(allDebtAssets)
        _debtAssetsNum.postValue(debtAmount)

        // The flagged debt sum is added rather than subtracted, so flagged cash of 100 and flagged
        // debt of 30 give 130.
        _allAssetsNum.postValue(allCashAssets + allDebtAssets)
    }

    /**
     * Numbers each list from 1 in its given order, restarting at 1 for the debt list. Each item's
     * updateDate is stamped with the time read at that iteration.
     */
    fun updateAssetsIndex(cashList:List<ChargeAssets>,debtList:List<ChargeAssets>) {
        cashList.forEachIndexed { index, chargeAssets ->
            chargeAssets.apply {
                sortIndex = index+1
                updateDate = System.currentTimeMillis()
            }
        }
        debtList.forEachIndexed { index, chargeAssets ->
            chargeAssets.apply {
                sortIndex = index+1
                updateDate = System.currentTimeMillis()
            }
        }
        // put writes the modified objects back into the box; the change is visible only after
        // initAssets runs again.
        val chargeAssetsBox = ObjectBox.store.boxFor(ChargeAssets::class.java)
        chargeAssetsBox.put(cashList)
        chargeAssetsBox.put(debtList)
    }
}
