/*
 * Restores gold rows from a backup: formatData parses weight, price and the date fields from text,
 * and storeData merges each entity with the local row of the same uuid.
 */
package emmo.charge.app.util.backup.tablerecovers

import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.entity.db.GoldEntity_
import emmo.charge.app.util.backup.AbTableRecover
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.Box

/**
 * 黄金表恢复
 */
class GoldTableRecover : AbTableRecover<GoldEntity>() {
    private val goldBox: Box<GoldEntity> = ObjectBox.store.boxFor(GoldEntity::class.java)

    override fun formatData(data: GoldEntity, field: String, value: String) {
        when (field) {
            "remark" -> data.remark = value
            "weight" -> data.weight = value.toDouble()
            "isDelete" -> data.isDelete = value.toBoolean()
            "updateDate" -> data.updateDate = value.toLong()
            "icon" -> data.icon = value
            "uuid" -> data.uuid = value
            "price" -> data.price = value.toDouble()
            "buyDate" -> data.buyDate = value.toLong()
            "channel" -> data.channel = value
            "createDate" -> data.createDate = value.toLong()
        }
    }

    override fun storeData(data: GoldEntity) {
        L.d("data:$data")
        val dbData = goldBox.query(GoldEntity_.uuid.equal(data.uuid))
            .build().findFirst()
        L.d("dbData:$dbData")
        if (dbData == null)
            goldBox.put(data)
        else if (data.updateDate > dbData.updateDate) {
            // Overwrites the local row only when the backup is strictly newer, reusing its id so
            // no duplicate uuid is added; equal dates keep the local data.
            data.id = dbData.id
            goldBox.put(data)
        }
    }

    override fun getFileName(): String {
        return "gold"
    }
}
