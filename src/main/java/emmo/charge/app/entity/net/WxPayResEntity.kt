/*
 * Holds a payment response: a numeric code, an out-trade number and a nested WxPayInfoEntity order
 * payload.
 */
package emmo.charge.app.entity.net

import emmo.charge.app.entity.WxPayInfoEntity

data class WxPayResEntity(val code: Int, val outTradeNo: String, val orderInfo: WxPayInfoEntity)
