/*
 * Pairs an integer code with an order-info string as one immutable value.
 */
package emmo.charge.app.entity.net

data class AliPayResEntity(
    val code: Int,
    val orderInfo: String
)
