/*
 * Exports gold holdings for the backup framework. getAllData loads every GoldEntity from the
 * ObjectBox store, and getTopList supplies GOLD_KEYS. getField maps each key to a string, and
 * getFileName names the table "gold". The entity has no links to other tables here, so every value
 * comes straight from the record.
 */
package emmo.charge.app.util.backup.tablebackups

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.util.backup.AbTableBackup
import emmo.charge.app.util.database.ObjectBox

class GoldTableBackup : AbTableBackup<GoldEntity>() {

    override fun getAllData(): List<GoldEntity> {
        return ObjectBox.store.boxFor(GoldEntity::class.java).all
    }

    override fun getTopList(): List<String> {
        return CRConstant.Backup.GOLD_KEYS
    }

    override fun getField(data: GoldEntity, fieldName: String): String {
        // weight and price use plain toString, not the keep2AfterDot helper that the amount fields
        // of other tables use, so their text follows the default conversion of their type. Unknown
        // keys give an empty string.
        return when (fieldName) {
            "remark" -> data.remark
            "weight" -> data.weight.toString()
            "isDelete" -> data.isDelete.toString()
            "updateDate" -> data.updateDate.toString()
            "icon" -> data.icon
            "uuid" -> data.uuid
            "price" -> data.price.toString()
            "buyDate" -> data.buyDate.toString()
            "channel" -> data.channel
            "createDate" -> data.createDate.toString()
            else -> ""
        }
    }

    override fun getFileName(): String {
        return "gold"
    }
}
