/*
 * Holds a year and month with a count and expense and income sums, all starting at zero.
 */
package emmo.charge.app.entity

data class ReportMonthEntity(
    val year: Int,
    val month: Int,
    var num: Int = 0,
    var expendAmount: Double = 0.0,
    var incomeAmount: Double = 0.0
)
