/*
 * Exports account books for the backup framework. getAllData loads every BillBooks object from the
 * ObjectBox store, and getTopList supplies BOOK_KEYS. getField maps each key to one string from
 * the record, and getFileName names the table "book".
 */
package emmo.charge.app.util.backup.tablebackups

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.util.backup.AbTableBackup
import emmo.charge.app.util.database.ObjectBox

class BookTableBackup : AbTableBackup<BillBooks>() {

    override fun getAllData(): List<BillBooks> {
        return ObjectBox.store.boxFor(BillBooks::class.java).all
    }

    override fun getTopList(): List<String> {
        return CRConstant.Backup.BOOK_KEYS
    }

    override fun getField(data: BillBooks, fieldName: String): String {
        // Text fields are returned as stored, and flags and numbers go through toString. Any key
        // not listed, including one added to BOOK_KEYS without a branch, gives an empty string.
        return when (fieldName) {
            "bgImageName" -> data.bgImageName
            "isDelete" -> data.isDelete.toString()
            "updateDate" -> data.updateDate.toString()
            "sortIndex" -> data.sortIndex.toString()
            "name" -> data.name
            "uuid" -> data.uuid
            "cover" -> data.cover
            "isOwn" -> data.isOwn.toString()
            "colorString" -> data.colorString
            else -> ""
        }
    }

    override fun getFileName(): String {
        return "book"
    }
}
