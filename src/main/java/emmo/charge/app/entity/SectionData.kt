/*
 * Groups bills under one time label, with mutable timeStamp, expand and income fields beside the
 * list.
 */
package emmo.charge.app.entity

import emmo.charge.app.entity.db.BillRecord

data class SectionData(
    val time: String = "",
    var timeStamp: Long = 0L,
    var expand: Double = 0.0,
    var income: Double = 0.0,
    var bills: MutableList<BillRecord>
)
