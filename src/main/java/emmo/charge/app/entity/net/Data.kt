/*
 * Wraps a list of GoldPriceInfo records so it can nest inside GoldPriceResponse.
 */
package emmo.charge.app.entity.net

data class Data(
    val list: List<GoldPriceInfo>
)
