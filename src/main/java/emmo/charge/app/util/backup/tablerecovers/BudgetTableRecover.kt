/*
 * Restores budget rows from a backup, linking each to its category item by uuid. storeData picks
 * the local row to compare against according to type, then keeps whichever copy has the later
 * updateDate.
 */
package emmo.charge.app.util.backup.tablerecovers

import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.entity.db.BudgetRecord_
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.util.backup.AbTableRecover
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.Box

/**
 * 预算表恢复
 */
class BudgetTableRecover : AbTableRecover<BudgetRecord>() {
    private val budgetBox: Box<BudgetRecord> = ObjectBox.store.boxFor(BudgetRecord::class.java)
    private val itemBox: Box<ChargeTypeItem> = ObjectBox.store.boxFor(ChargeTypeItem::class.java)

    override fun formatData(data: BudgetRecord, field: String, value: String) {
        // Fields not named here are ignored; subType, type and sortIndex throw on text that is not
        // an integer.
        when (field) {
            "subType" -> data.subType = value.toInt()
            "amount" -> data.amount = value.toDouble()
            "isDelete" -> data.isDelete = value.toBoolean()
            "updateDate" -> data.updateDate = value.toLong()
            "sortIndex" -> data.sortIndex = value.toInt()
            "type" -> data.type = value.toInt()
            "uuid" -> data.uuid = value
            "itemUUID" -> {
                // The item must already be in the local store, so categories are restored first;
                // an unknown uuid leaves typeItem unset.
                val item = itemBox.query(ChargeTypeItem_.uuid.equal(value))
                    .build().findFirst()
                if (item != null)
                    data.typeItem.target = item
            }
            "createDate" -> data.createDate = value.toLong()
        }
    }

    override fun storeData(data: BudgetRecord) {
        L.d("data:$data")
        // A type 0 budget is matched by type and subType, not uuid, so only one such budget per subType is
        // kept. A newer backup row with the same subType overwrites it even if its uuid differs.
        val dbData = if (data.type == 0)
            budgetBox.query(BudgetRecord_.subType.equal(data.subType).and(BudgetRecord_.type.equal(data.type)))
                .build().findFirst()
        else
            budgetBox.query(BudgetRecord_.uuid.equal(data.uuid))
                .build().findFirst()
        L.d("dbData:$dbData")
        if (dbData == null)
            budgetBox.put(data)
        else if (data.updateDate > dbData.updateDate) {
            // Reusing the matched id overwrites that row; for a type 0 budget this can replace a
            // row holding another uuid, e.g. backup updateDate 500 over local 400 under the same
            // subType.
            data.id = dbData.id
            budgetBox.put(data)
        }
    }

    override fun getFileName(): String {
        return "budget"
    }
}
