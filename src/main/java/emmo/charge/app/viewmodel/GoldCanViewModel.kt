/*
 * Summarises the stored, non-deleted gold purchases into labelled display rows: count, total
 * weight, days held, yield, average per-gram cost, total paid, estimated value, profit and highest
 * per-gram price. initValueList reads the current price through getGoldPrice, so setGoldPrice
 * should run first; otherwise the price counts as 0. The yield and profit rows get the red colour
 * when non-negative and the green colour when negative. All values are set with setValue, so these
 * methods must be called on the main thread.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.GoldCanValueEntity
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.entity.db.GoldEntity_
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.crAmount
import emmo.charge.app.util.DateUtils
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.keep2AfterDotWithZero

class GoldCanViewModel : BaseChargeViewModel() {

    private val _valueList = MutableLiveData<List<GoldCanValueEntity>>()
    val valueList: LiveData<List<GoldCanValueEntity>> get() = _valueList

    private val _goldList = MutableLiveData<List<GoldEntity>>()

    val goldList: LiveData<List<GoldEntity>> get() = _goldList

    private val _goldPrice = MutableLiveData<Double>()
    val goldPrice: LiveData<Double> get() = _goldPrice

    /**
     * JvmName keeps this method from clashing on the JVM with the goldPrice property getter. It
     * returns 0.0 until a price has been set.
     */
    @JvmName("getGoldPriceValue") fun getGoldPrice(): Double {
        return _goldPrice.value ?: 0.0
    }

    fun setGoldPrice(price: Double) {
        _goldPrice.value = price
    }

    fun initValueList() {
        val mBox = ObjectBox.store.boxFor(GoldEntity::class.java)
        val list = mBox.query(GoldEntity_.isDelete.equal(false))
            .order(GoldEntity_.buyDate)
            .build()
            .find()
        _goldList.value = list
        // Purchases are ordered by buyDate, so list[0] is the earliest. The +1 counts the buy day
        // itself: if daysBetween returns 2, duration is 3. With no purchases, duration is 0.
        val duration = if (list.size > 0) {
            DateUtils.daysBetween(list[0].buyDate, System.currentTimeMillis()) + 1L
        } else {
            0L
        }
        var amountCount = 0.0
        var priceCount = 0.0
        var topPrice = 0.0
        list.forEach { goldEntity ->
            amountCount += goldEntity.weight
            priceCount += goldEntity.price
            // Keeps the largest price paid per gram, e.g. 1000 paid for 2 g gives 500.
            if (goldEntity.price / goldEntity.weight > topPrice) {
                topPrice = goldEntity.price / goldEntity.weight
            }
        }
        // A weighted per-gram cost. Example: 1000 for 2 g plus 1200 for 2 g gives 2200 / 4 = 550.
        val averagePrice = if (amountCount > 0) priceCount / amountCount else 0.0
        val valuePrice = amountCount * getGoldPrice()
        // Continuing the example at a price of 600: value is 4 × 600 = 2400, profit is 200, and
        // profitPercent is 200 / 2200 × 100 ≈ 9.09.
        val profit = valuePrice - priceCount
        val profitPercent = if (priceCount > 0) profit / priceCount * 100 else 0.0
        _valueList.value = mutableListOf(
            GoldCanValueEntity(loadStringRes(R.string.total_quantity), "${list.size}"),
            GoldCanValueEntity(loadStringRes(R.string.total_weight_gram), crAmount(amountCount)),
            GoldCanValueEntity(loadStringRes(R.string.holding_days), "$duration"),
            GoldCanValueEntity(
                loadStringRes(R.string.yield_rate),
                keep2AfterDotWithZero(profitPercent),
                if (profitPercent >= 0) loadColorRes(R.color.color_gold_red) else loadColorRes(R.color.color_gold_green),
            ),
            GoldCanValueEntity(loadStringRes(R.string.average_gold_price), keep2AfterDotWithZero(averagePrice)),
            GoldCanValueEntity(loadStringRes(R.string.purchase_gold_price), keep2AfterDotWithZero(priceCount)),
            GoldCanValueEntity(loadStringRes(R.string.estimated_value), keep2AfterDotWithZero(valuePrice)),
            GoldCanValueEntity(
                loadStringRes(R.string.estimated_profit),
                keep2AfterDotWithZero(profit),
                if (profit >= 0) loadColorRes(R.color.color_gold_red) else loadColorRes(R.color.color_gold_green),
            ),
            GoldCanValueEntity(loadStringRes(R.string.highest_gold_price_per_gram), keep2AfterDotWithZero(topPrice)),
        )
    }

}
