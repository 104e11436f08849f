/*
 * Exports budget records for the backup framework. getAllData loads every BudgetRecord from the
 * ObjectBox store, and getTopList supplies BUDGET_KEYS. getField maps each key to a string, and
 * getFileName names the table "budget". A budget links to its category item by that item's uuid
 * rather than by database id.
 */
package emmo.charge.app.util.backup.tablebackups

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.util.backup.AbTableBackup
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.keep2AfterDot

class BudgetTableBackup : AbTableBackup<BudgetRecord>() {

    override fun getAllData(): List<BudgetRecord> {
        return ObjectBox.store.boxFor(BudgetRecord::class.java).all
    }

    override fun getTopList(): List<String> {
        return CRConstant.Backup.BUDGET_KEYS
    }

    override fun getField(data: BudgetRecord, fieldName: String): String {
        // amount goes through keep2AfterDot, while the other numbers use toString. For itemUUID, a
        // negative typeItem targetId or a missing target both give an empty string. Unknown keys
        // also give an empty string.
        return when (fieldName) {
            "subType" -> data.subType.toString()
            "amount" -> keep2AfterDot(data.amount)
            "isDelete" -> data.isDelete.toString()
            "updateDate" -> data.updateDate.toString()
            "sortIndex" -> data.sortIndex.toString()
            "type" -> data.type.toString()
            "uuid" -> data.uuid
            "itemUUID" -> if (data.typeItem.targetId < 0) "" else if (data.typeItem.target != null) data.typeItem.target.uuid else ""
            "createDate" -> data.createDate.toString()
            else -> ""
        }
    }

    override fun getFileName(): String {
        return "budget"
    }
}
