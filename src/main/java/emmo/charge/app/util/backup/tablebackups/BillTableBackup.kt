/*
 * Exports bill records for the backup framework. getAllData loads every BillRecord from the
 * ObjectBox store, and getTopList supplies BILL_KEYS. getField turns one record's value for a key
 * into a string. Unlike the other table exporters, getField can write to the store, because a
 * record whose uuid is empty is given one and saved while it is exported.
 */
package emmo.charge.app.util.backup.tablebackups

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.util.backup.AbTableBackup
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.keep2AfterDot
import java.util.UUID

class BillTableBackup : AbTableBackup<BillRecord>() {

    override fun getAllData(): List<BillRecord> {
        return ObjectBox.store.boxFor(BillRecord::class.java).all
    }

    override fun getTopList(): List<String> {
        return CRConstant.Backup.BILL_KEYS
    }

    override fun getField(data: BillRecord, fieldName: String): String {
        // Linked objects are exported by their uuid, not their database id, so the toAsset, asset,
        // book and typeItem relations give an empty string when no target is set. For itemUUID, a
        // negative targetId also gives an empty string before the target is read. Unknown keys
        // return an empty string.
        return when (fieldName) {
            "amount" -> keep2AfterDot(data.amount)
            "medias" -> data.medias
            "iconName" -> data.iconName
            "isDelete" -> data.isDelete.toString()
            "updateDate" -> data.updateDate.toString()
            "date" -> data.date.toString()
            "name" -> data.name
            "note" -> data.note
            "type" -> data.type.toString()
            "uuid" -> {
                // Records without a uuid get one assigned and saved before export
                if (data.uuid.isEmpty()) {
                    // The new uuid is stored on the object before the put, so the return below
                    // yields it. Each later call sees a non-empty uuid and skips this branch.
                    val uuid = UUID.randomUUID().toString()
                    data.uuid = uuid
                    ObjectBox.store.boxFor(BillRecord::class.java).put(data)
                }
                data.uuid
            }
            "toAssetUUID" -> if (data.toAsset.target != null) data.toAsset.target.uuid else ""
            "itemUUID" -> if (data.typeItem.targetId < 0) "" else if (data.typeItem.target != null) data.typeItem.target.uuid else ""
            "assetUUID" -> if (data.asset.target != null) data.asset.target.uuid else ""
            "createDate" -> data.createDate.toString()
            "bookUUID" -> if (data.book.target != null) data.book.target.uuid else ""
            else -> ""
        }
    }

    override fun getFileName(): String {
        return "bill"
    }
}
