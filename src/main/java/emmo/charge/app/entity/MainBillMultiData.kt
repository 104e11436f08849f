/*
 * Represents one row of a mixed list. isHeader and isSection mark which kind of row it is, and
 * header, section or bill holds that row's data; each defaults to false or null.
 */
package emmo.charge.app.entity

import emmo.charge.app.entity.db.BillRecord

data class MainBillMultiData(
    val isSection: Boolean = false,
    val isHeader: Boolean = false,
    val header: Header? = null,
    val section: Section? = null,
    val bill: BillRecord? = null
) {
    data class Header(
        val expend: Double,
        val income: Double,
        val yearMonth: YearMonthEntity
    )

    /**
     * Timestamp and both totals are var and start at zero, so they can be summed after the section
     * is created.
     */
    data class Section(
        val time: String = "",
        var timestamp: Long = 0,
        var expand: Double = 0.0,
        var income: Double = 0.0
    )
}
