/*
 * Models one gold price entry, a single element of the list held by Data.
 */
package emmo.charge.app.entity.net

/**
 * Only type and day_time are numeric; every price, change and amount field stays a String.
 */
data class GoldPriceInfo(
        val product: String,
        val type: Int,
        val day: String,
        val day_time: Long,
        val openingprice: String,
        val maxprice: String,
        val minprice: String,
        val close: String,
        val changequantity: String,
        val changepercent: String,
        val amplitude: String,
        val amplitude_percent: String,
        val tradeamount: String,
        val k_status:  String
)
