/*
 * Keeps the user's gold holdings and the market gold price as LiveData for the UI. Holdings come
 * from the ObjectBox GoldEntity box, leaving out rows flagged as deleted. Delete and sort both
 * change that same list instance in place, then reassign it to the LiveData so observers redraw.
 * The price starts from the locally stored last price and is replaced when today's price request
 * answers; estimated-earnings sorting uses whichever price is current.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.entity.db.GoldEntity_
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.GoldPriceManager
import emmo.charge.app.util.database.ObjectBox

class GoldViewModel : BaseChargeViewModel() {
    private val box = ObjectBox.store.boxFor(GoldEntity::class.java)
    private val _goldList = MutableLiveData<MutableList<GoldEntity>>()
    val goldList: LiveData<MutableList<GoldEntity>> = _goldList

    private val _marketGoldPrice = MutableLiveData<Double>()
    val marketGoldPrice: LiveData<Double> = _marketGoldPrice

    fun initGoldData() {
        // Only rows whose isDelete flag is false are loaded, and the result replaces any earlier
        // list.
        val result = this.box.query( GoldEntity_.isDelete.equal(false)).build().find()
        _goldList.value = result
    }

    fun deleteGoldEntity(item : GoldEntity) {
        item.delete()
        showToast(loadStringRes(R.string.delete_success))
        // If initGoldData has not run, the value is null and nothing is removed.
        _goldList.value?.remove(item)
        // Reassigning the same instance is what notifies observers; the in-place removal alone
        // does not.
        _goldList.value = _goldList.value
    }

    fun initGoldPrice() {
        // 先获取本地最新价格，之后更新
        _marketGoldPrice.value = GoldPriceManager.getLastGoldPrice().close.toDouble()
        // The local price is shown at once, and this callback overwrites it when the request
        // delivers a price.
        GoldPriceManager.requestTodayGoldPrice {
            _marketGoldPrice.value = it.close.toDouble()
        }
    }

    /**
     * The empty fallback list is not stored, so sorting before initGoldData publishes an empty
     * list.
     */
    fun getSafeGoldList() = _goldList.value ?: arrayListOf()
    fun getSafeMarketPrice() = _marketGoldPrice.value ?: GoldPriceManager.getLastGoldPrice().close.toDouble()

    /**
     * Sorts in place on the list held by goldList. type "desc" sorts descending and any other
     * value ascending. pre picks the key; an unknown key leaves the order unchanged but still
     * republishes the list.
     */
    fun sortGoldList(type: String, pre: String) {
        val list = getSafeGoldList()
        if (type == "desc") {
            when (pre) {
                "purchase_amount" -> {
                    if (list.size > 1) list.sortByDescending { it.price }
                }
                "purchase_date" -> {
                    if (list.size > 1) list.sortByDescending { it.buyDate }
                }
                "weight" -> {
                    if (list.size > 1) list.sortByDescending { it.weight }
                }
                "create_date" -> {
                    if (list.size > 1) list.sortByDescending { it.createDate }
                }
                "estimated_earnings" -> {
                    // Earnings are weight times market price minus purchase price, e.g. weight 10
                    // at 500 with cost 4000 gives 1000. The market price is read inside the
                    // selector, so it is fetched on each evaluation.
                    if (list.size > 1) list.sortByDescending {
                        val marketPrice = getSafeMarketPrice()
                        it.weight * marketPrice - it.price
                    }
                }
                "average_price" -> {
                    // Average price is price over weight, e.g. 4000 / 10 = 400.
                    if (list.size > 1) list.sortByDescending {
                        it.price / it.weight
                    }
                }
                "purchase_channel" -> {
                    if (list.size > 1) list.sortByDescending { it.channel }
                }
            }
        } else {
            when (pre) {
                "purchase_amount" -> {
                    if (list.size > 1) list.sortBy { it.price }
                }
                "purchase_date" -> {
                    if (list.size > 1) list.sortBy { it.buyDate }
                }
                "weight" -> {
                    if (list.size > 1) list.sortBy { it.weight }
                }
                "create_date" -> {
                    if (list.size > 1) list.sortBy { it.createDate }
                }
                "estimated_earnings" -> {
                    if (list.size > 1) list.sortBy {
                        val marketPrice = getSafeMarketPrice()
                        it.weight * marketPrice - it.price
                    }
                }
                "average_price" -> {
                    if (list.size > 1) list.sortBy {
                        it.price / it.weight
                    }
                }
                "purchase_channel" -> {
                    if (list.size > 1) list.sortBy { it.channel }
                }
            }
        }
        // Republishes the list so observers see the new order, even when no sort ran.
        _goldList.value = list
    }
}
