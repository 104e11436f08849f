/*
 * Loads the non-deleted ChargeAssets as two lists split by type, 0 and 1, each leaving out the
 * asset whose id is excluded, and publishes both through LiveData. setExclude has to be called
 * before initAssets for the exclusion to apply.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeAssets_
import emmo.charge.app.util.database.ObjectBox

class ChooseAssetsViewModel : BaseChargeViewModel() {
    private val _cashAssetsList = MutableLiveData<List<ChargeAssets>>()
    val cashAssetsList: LiveData<List<ChargeAssets>>
            get() = _cashAssetsList
    private val _debtAssetsList = MutableLiveData<List<ChargeAssets>>()
    val debtAssetsList: LiveData<List<ChargeAssets>>
             get() = _debtAssetsList

    /**
     * The default is -1; ObjectBox ids start at 1, so no asset is excluded until setExclude is
     * called.
     */
    private var excludeAssetsId = -1L

    fun setExclude(excludeId: Long){
        excludeAssetsId = excludeId
    }

    //获取所有资产
    fun initAssets(){
        val assetsBox = ObjectBox.store.boxFor(ChargeAssets::class.java)
        val cashAssetsList = assetsBox.query(
            ChargeAssets_.type.equal(0).and(ChargeAssets_.isDelete.equal(false)).and(ChargeAssets_.id.notEqual(excludeAssetsId))
        ).build().find()
        _cashAssetsList.postValue(cashAssetsList)
        val debtAssetsList = assetsBox.query(
            ChargeAssets_.type.equal(1).and(ChargeAssets_.isDelete.equal(false)).and(ChargeAssets_.id.notEqual(excludeAssetsId))
        ).build().find()
        _debtAssetsList.postValue(debtAssetsList)
    }

}
