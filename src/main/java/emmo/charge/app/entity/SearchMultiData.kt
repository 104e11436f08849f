/*
 * Models one row of a mixed search list: either a header grouping several bills or a single bill.
 */
package emmo.charge.app.entity

import emmo.charge.app.entity.db.BillRecord

data class SearchMultiData(
    val isHeader: Boolean = false,
    val header: Header? = null,
    val bill: BillRecord? = null,
) {
    data class Header(
        val bills: List<BillRecord>
    )
}
