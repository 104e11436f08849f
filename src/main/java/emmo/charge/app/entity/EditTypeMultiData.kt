/*
 * Describes one list row: either a section header with text, or a charge type item.
 */
package emmo.charge.app.entity

import emmo.charge.app.entity.db.ChargeTypeItem

class EditTypeMultiData(
    val isSection:Boolean = false,
    val sectionStr:String = "",
    val typeItem:ChargeTypeItem ?= null
)
