package emmo.charge.app.entity

/**
 * 微信登录event
 */
data class WxLoginEvent(val state: Int, val code: String)
