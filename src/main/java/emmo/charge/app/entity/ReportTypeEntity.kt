package emmo.charge.app.entity

/**
 * 收入或者支出的 typeId、num和 金额
 *
 * */
data class ReportTypeEntity(
    val type: Long,
    val typeName: String,
    var num: Int,
    var total: Double
)
