/*
 * Exports category items for the backup framework. getAllData loads every ChargeTypeItem from the
 * ObjectBox store, and getTopList supplies TYPE_ITEM_KEYS. getField maps each key to a string, and
 * getFileName names the table "item". The exported uuid is the value that bill, budget and word
 * exports use to point at an item.
 */
package emmo.charge.app.util.backup.tablebackups

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.util.backup.AbTableBackup
import emmo.charge.app.util.database.ObjectBox

class ItemTableBackup : AbTableBackup<ChargeTypeItem>() {

    override fun getAllData(): List<ChargeTypeItem> {
        return ObjectBox.store.boxFor(ChargeTypeItem::class.java).all
    }

    override fun getTopList(): List<String> {
        return CRConstant.Backup.TYPE_ITEM_KEYS
    }

    override fun getField(data: ChargeTypeItem, fieldName: String): String {
        // index and state are numbers or flags turned into text with toString. Any key without a
        // branch, such as a new TYPE_ITEM_KEYS entry, gives an empty string.
        return when (fieldName) {
            "imageName" -> data.imageName
            "isDelete" -> data.isDelete.toString()
            "updateDate" -> data.updateDate.toString()
            "type" -> data.type.toString()
            "uuid" -> data.uuid
            "index" -> data.index.toString()
            "state" -> data.state.toString()
            "title" -> data.title
            else -> ""
        }
    }

    override fun getFileName(): String {
        return "item"
    }
}
