/*
 * Top level of the price data: an integer code and message wrapping Data, whose list holds the
 * entries.
 */
package emmo.charge.app.entity.net

data class GoldPriceResponse(
        val code: Int,
        val msg: String,
        val data: Data
)
