/*
 * Describes one row of a mixed list that is a section, a header, an asset or a bill, told apart by
 * the flags and which nullable field is set.
 */
package emmo.charge.app.entity

import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeAssets

data class AssetsDetailMultiData(val isSection: Boolean = false,
                                 val isHeader: Boolean = false,
                                 val section: Section? = null,
                                 val assets: ChargeAssets? = null,
                                 val bill: BillRecord? = null) {

    /**
     * The expand and income totals are var, so they can be added to after the section exists; both
     * start at 0.0.
     */
    data class Section(val time: String = "",
                       var expand: Double = 0.0,
                       var income: Double = 0.0)
}
