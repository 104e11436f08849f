package emmo.charge.app.entity.event

/**
 * 微信支付结果code
 */
data class WxPayEvent(val code: Int)
