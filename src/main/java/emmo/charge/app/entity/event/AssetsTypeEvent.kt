package emmo.charge.app.entity.event

/**
 * 资产种类发生变化
 */
data class AssetsTypeEvent(var name: String, var type: Int, var subType: Int, var icon: String)
