/*
 * Holds one calendar day's bill records together with that day's total amount.
 */
package emmo.charge.app.entity

import emmo.charge.app.entity.db.BillRecord

data class DayBillEntity(
    val year:Int,
    val month:Int,
    val day:Int,
    var dayAmount:Double = 0.0,
    var bills:MutableList<BillRecord> = mutableListOf()
)
