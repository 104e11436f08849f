/*
 * Loads the non-deleted asset accounts from ObjectBox into two lists, one for type 0 and one for
 * type 1, each ordered by sortIndex, and keeps the account the user picks. Call initAssets before
 * reading the lists or hasData. Every update goes through postValue, so observers see it on the
 * main thread only after a later dispatch.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeAssets_
import emmo.charge.app.util.database.ObjectBox

class DialogChooseAssetsViewModel : BaseChargeViewModel() {

    /**
     * Starts false. initAssets sets it to true when at least one of its two queries returns a row.
     */
    private val _hasData = MutableLiveData<Boolean>(false)
    val hasData: LiveData<Boolean> get() = _hasData

    // 记录用户选择的账户
    private val _selectAssets = MutableLiveData<ChargeAssets>()
    val selectAssets: LiveData<ChargeAssets> get() = _selectAssets

    private val _cashAssetsList = MutableLiveData<List<ChargeAssets>>()
    val cashAssetsList: LiveData<List<ChargeAssets>>
        get() = _cashAssetsList

    private val _debtAssetsList = MutableLiveData<List<ChargeAssets>>()
    val debtAssetsList: LiveData<List<ChargeAssets>>
        get() = _debtAssetsList

    /**
     * 初始化账户
     */
    fun initAssets() {
        val box = ObjectBox.store.boxFor(ChargeAssets::class.java)
        val cashList = box.query(
            ChargeAssets_.type.equal(0).and(ChargeAssets_.isDelete.equal(false))
        ).order(ChargeAssets_.sortIndex).build().find()

        _cashAssetsList.postValue(cashList)

        val debtList = box.query(
            ChargeAssets_.type.equal(1).and(ChargeAssets_.isDelete.equal(false))
        ).order(ChargeAssets_.sortIndex).build().find()
        _debtAssetsList.postValue(debtList)

        // Example: 0 type-0 accounts and 2 type-1 accounts give 0 + 2 > 0, so hasData becomes
        // true. It stays false only when both queries come back empty.
        if (cashList.size + debtList.size > 0)
            _hasData.postValue(true)
        else
            _hasData.postValue(false)

    }

    fun setAssets(assets: ChargeAssets) {
        _selectAssets.postValue(assets)
    }

}
