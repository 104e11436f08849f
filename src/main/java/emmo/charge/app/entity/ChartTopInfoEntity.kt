package emmo.charge.app.entity

/**
 * 仪表盘头部统计类
 */
data class ChartTopInfoEntity(
    val expendNum: Int,
    val expendTotal: Double,
    val incomeNum: Int,
    val incomeTotal: Double
)
