/*
 * Provides the market gold price, its change percent and a price history for a trend view.
 * initGoldPrice first shows the last known close from GoldPriceManager. When today's request calls
 * back, it replaces that price with today's close and sets the change percent.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.net.GoldPriceInfo
import emmo.charge.app.util.GoldPriceManager

class GoldTrendViewModel : BaseChargeViewModel() {

    private val _marketGoldPrice = MutableLiveData<Double>()

    val marketGoldPrice: LiveData<Double>
        get() = _marketGoldPrice

    private val _changePercent = MutableLiveData<String>()

    val changePercent: LiveData<String>
        get() = _changePercent

    private val _priceList = MutableLiveData<List<GoldPriceInfo>>()

    val priceList: LiveData<List<GoldPriceInfo>>
        get() = _priceList

    fun initGoldPrice() {
        _marketGoldPrice.value = GoldPriceManager.getLastGoldPrice().close.toDouble()
        GoldPriceManager.requestTodayGoldPrice {
            _marketGoldPrice.value = it.close.toDouble()
            _changePercent.value = it.changepercent
        }
    }

    fun requestGoldPriceList(limit: Int) {
        GoldPriceManager.requestGoldPriceList(limit) {
            // The list is reversed before it is stored, so observers get it in the opposite order
            // from the one GoldPriceManager delivers.
            _priceList.value = it.reversed()
        }
    }

    @JvmName("getMarketGoldPriceValue") fun getMarketGoldPrice(): Double {
        // Falls back to the last known close from GoldPriceManager when no price has been set yet.
        return _marketGoldPrice.value ?: GoldPriceManager.getLastGoldPrice().close.toDouble()
    }
}
