/*
 * Restores category items from a backup, filling fields from text and merging by uuid with the
 * newer updateDate winning; bills, budgets and words look these rows up by uuid during their own
 * restore.
 */
package emmo.charge.app.util.backup.tablerecovers

import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.util.backup.AbTableRecover
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.Box

/**
 * 分类表恢复
 */
class ItemTableRecover : AbTableRecover<ChargeTypeItem>() {
    private val itemBox: Box<ChargeTypeItem> = ObjectBox.store.boxFor(ChargeTypeItem::class.java)

    override fun formatData(data: ChargeTypeItem, field: String, value: String) {
        // Ignores unknown field names; type, index and state throw if the text is not an integer.
        when (field) {
            "imageName" -> data.imageName = value
            "isDelete" -> data.isDelete = value.toBoolean()
            "updateDate" -> data.updateDate = value.toLong()
            "type" -> data.type = value.toInt()
            "uuid" -> data.uuid = value
            "index" -> data.index = value.toInt()
            "state" -> data.state = value.toInt()
            "title" -> data.title = value
        }
    }

    override fun storeData(data: ChargeTypeItem) {
        L.d("data:$data")
        val dbData = itemBox.query(ChargeTypeItem_.uuid.equal(data.uuid))
            .build().findFirst()
        L.d("dbData:$dbData")
        if (dbData == null)
            itemBox.put(data)
        else if (data.updateDate > dbData.updateDate) {
            // The local id is reused so put updates instead of inserting; e.g. updateDate 900
            // against 800 overwrites, while 800 against 900 is skipped.
            data.id = dbData.id
            itemBox.put(data)
        }
    }

    override fun getFileName(): String {
        return "item"
    }
}
