/*
 * Requires a userId; loginStatus defaults to 0 when omitted.
 */
package emmo.charge.app.entity.net

data class LogoutReqEntity (
    val userId: String,
    val loginStatus: Int = 0
)
