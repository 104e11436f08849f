/*
 * Exports saved bill words for the backup framework. getAllData loads every BillRecordWord from
 * the ObjectBox store, and getTopList supplies WORD_KEYS. getField maps each key to a string, and
 * getFileName names the table "word".
 */
package emmo.charge.app.util.backup.tablebackups

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.util.backup.AbTableBackup
import emmo.charge.app.util.database.ObjectBox

class WordTableBackup : AbTableBackup<BillRecordWord>() {

    override fun getAllData(): List<BillRecordWord> {
        return ObjectBox.store.boxFor(BillRecordWord::class.java).all
    }

    override fun getTopList(): List<String> {
        return CRConstant.Backup.WORD_KEYS
    }

    override fun getField(data: BillRecordWord, fieldName: String): String {
        // A word has no uuid key of its own here; its link to a category is exported as the item's
        // uuid. That value is empty when targetId is negative or the target is missing.
        return when (fieldName) {
            "updateDate" -> data.updateDate.toString()
            "text" -> data.text
            "itemUUID" -> if (data.typeItem.targetId < 0) "" else if (data.typeItem.target != null) data.typeItem.target.uuid else ""
            else -> ""
        }
    }

    override fun getFileName(): String {
        return "word"
    }
}
