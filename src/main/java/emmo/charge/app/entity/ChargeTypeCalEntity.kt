package emmo.charge.app.entity

import emmo.charge.app.entity.db.ChargeTypeItem

/**
 * 支出统计实体
 */
data class ChargeTypeCalEntity(
    val typeEntity: ChargeTypeItem,
    var num: Int = 0,
    var amount: Double,
    var percent: Float = 0.0F
)
