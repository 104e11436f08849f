/*
 * Holds the one gold purchase shown on a detail screen. goldEntity delegates to the backing
 * LiveData, and getGoldEntity returns its current value, which is null until setGoldEntity has
 * been called.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.GoldEntity

class GoldDetailViewModel : BaseChargeViewModel() {

    private val _goldEntry: MutableLiveData<GoldEntity> = MutableLiveData()

    val goldEntity: LiveData<GoldEntity> by this::_goldEntry

    fun setGoldEntity(goldEntity: GoldEntity) {
        _goldEntry.value = goldEntity
    }

    @JvmName("getGoldEntityValue") fun getGoldEntity(): GoldEntity? {
        return _goldEntry.value
    }
}
