/*
 * Holds login fields: openid, nickname and avatarUrl stay mutable, and callback, which wraps one
 * code, may be null.
 */
package emmo.charge.app.entity.net

data class ThirdLoginReqEntity(
    val authSource: String,
    var openid: String,
    var nickname: String,
    var avatarUrl: String,
    var callback: ThirdCallBack?
) {
    data class ThirdCallBack(
        val code: String
    )
}
