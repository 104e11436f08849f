/*
 * Pairs a user id with an outTradeNo string, both fixed at construction.
 */
package emmo.charge.app.entity.net

data class PayStateReqEntity(
    val userId: String,
    val outTradeNo: String
)
