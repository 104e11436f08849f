package emmo.charge.app.entity.event

import emmo.charge.app.entity.db.ChargeAssets

/**
 * 选择资产卡
 */
data class ChooseAssetsEvent(val assets: ChargeAssets)
