/*
 * One row of a list mixing section, header and bill rows. Two flags and three nullable payloads
 * say which kind it is, and nothing checks that they agree.
 */
package emmo.charge.app.entity

import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeTypeItem

data class TypeDetailMultiData(
    val isSection: Boolean = false,
    val isHeader: Boolean = false,
    val header: Header? = null,
    val section: Section? = null,
    val bill: BillRecord? = null,
) {
    data class Header(var total: Double = 0.0, var num: Int = 0, val chargeType: ChargeTypeItem)
    data class Section(val time: String = "", var expand: Double = 0.0, var income: Double = 0.0)
}
