/*
 * Restores bill word entries from a backup, linking each to its category item by uuid. Unlike the
 * other tables, storeData deduplicates by text and never overwrites, so updateDate plays no part
 * in the merge.
 */
package emmo.charge.app.util.backup.tablerecovers

import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.entity.db.BillRecordWord_
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.util.backup.AbTableRecover
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.Box

/**
 * 账单词条表恢复
 */
class WordTableRecover : AbTableRecover<BillRecordWord>() {
    private val wordBox: Box<BillRecordWord> = ObjectBox.store.boxFor(BillRecordWord::class.java)
    private val itemBox: Box<ChargeTypeItem> = ObjectBox.store.boxFor(ChargeTypeItem::class.java)

    override fun formatData(data: BillRecordWord, field: String, value: String) {
        // Field names other than these three are ignored, so any other column in the backup is not
        // restored.
        when (field) {
            "updateDate" -> data.updateDate = value.toLong()
            "text" -> data.text = value
            "itemUUID" -> {
                // The lookup runs against the local item table, so an item missing there leaves
                // the word without typeItem.
                val item = itemBox.query(ChargeTypeItem_.uuid.equal(value))
                    .build().findFirst()
                if (item != null)
                    data.typeItem.target = item
            }
        }
    }

    override fun storeData(data: BillRecordWord) {
        L.d("data:$data")
        // 同文本的词条已存在时不再写入
        val dbData = wordBox.query(BillRecordWord_.text.equal(data.text))
            .build().findFirst()
        L.d("dbData:$dbData")
        if (dbData == null)
            wordBox.put(data)
    }

    override fun getFileName(): String {
        return "word"
    }
}
