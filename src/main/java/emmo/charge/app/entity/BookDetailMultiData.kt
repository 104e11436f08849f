/*
 * Models one row of a grouped bill list; isSection and isHeader mark its kind, and the matching
 * nullable field holds header totals, a section or a bill.
 */
package emmo.charge.app.entity

import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord

/**
 * 账单记录分组 entity
 */
data class BookDetailMultiData(
    val isSection: Boolean = false,
    val isHeader: Boolean = false,
    val header: Header? = null,
    val section: Section? = null,
    val bill: BillRecord? = null
) {

    data class Header(
        val book: BillBooks? = null,
        val totalExpend: Double = 0.0,
        val totalIncome: Double = 0.0,
        val totalNum: Int = 0,
        val totalBalance: Double = 0.0
    )

    /**
     * Expand and income are mutable, so section sums can be added after the row is built.
     */
    data class Section(
        val time: String = "",
        var expand: Double = 0.0,
        var income: Double = 0.0
    )


}
