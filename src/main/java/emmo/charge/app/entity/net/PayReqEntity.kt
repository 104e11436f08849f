/*
 * Pairs a user id with a goods id in one immutable value.
 */
package emmo.charge.app.entity.net

data class PayReqEntity(
    val userId: String,
    val goodsId: String
)
