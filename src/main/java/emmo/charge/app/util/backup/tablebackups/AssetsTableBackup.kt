/*
 * Exports asset records for the backup framework. getAllData loads every ChargeAssets object from
 * the ObjectBox store, and getTopList returns the key names from CRConstant.Backup.ASSETS_KEYS.
 * getField turns one record's value for a key into a string, and getFileName names the table
 * "assets".
 */
package emmo.charge.app.util.backup.tablebackups

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.util.backup.AbTableBackup
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.keep2AfterDot

class AssetsTableBackup : AbTableBackup<ChargeAssets>() {

    override fun getAllData(): List<ChargeAssets> {
        return ObjectBox.store.boxFor(ChargeAssets::class.java).all
    }

    override fun getTopList(): List<String> {
        return CRConstant.Backup.ASSETS_KEYS
    }

    override fun getField(data: ChargeAssets, fieldName: String): String {
        // A key with no branch here, such as a new entry in ASSETS_KEYS, yields an empty string
        // rather than failing, so each added key needs a matching branch. Only amount goes through
        // keep2AfterDot; the other numbers and flags use plain toString.
        return when (fieldName) {
            "subType" -> data.subType.toString()
            "amount" -> keep2AfterDot(data.amount)
            "iconName" -> data.iconName
            "isDelete" -> data.isDelete.toString()
            "updateDate" -> data.updateDate.toString()
            "sortIndex" -> data.sortIndex.toString()
            "name" -> data.name
            "note" -> data.note
            "type" -> data.type.toString()
            "uuid" -> data.uuid
            "isEnterTotal" -> data.isEnterTotal.toString()
            "createDate" -> data.createDate.toString()
            else -> ""
        }
    }

    override fun getFileName(): String {
        return "assets"
    }
}
