/*
 * Holds four read-only figures: total expend, income, balance and a count.
 */
package emmo.charge.app.entity

data class SettingBillEntity(
    val totalExpend: Double,
    val totalIncome: Double,
    val totalBalance: Double,
    val totalNum: Int
)
