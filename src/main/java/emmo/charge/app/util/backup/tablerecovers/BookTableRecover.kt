/*
 * Restores account-book rows from a backup: formatData fills one named field from text, and
 * storeData keeps the newer of the backup row and the local row with the same uuid.
 */
package emmo.charge.app.util.backup.tablerecovers

import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.util.backup.AbTableRecover
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.Box

/**
 * 账本表恢复
 */
class BookTableRecover : AbTableRecover<BillBooks>() {
    private val bookBox: Box<BillBooks> = ObjectBox.store.boxFor(BillBooks::class.java)

    override fun formatData(data: BillBooks, field: String, value: String) {
        // Field names not listed here are dropped silently; isOwn and isDelete become true only
        // for the text "true", ignoring case.
        when (field) {
            "bgImageName" -> data.bgImageName = value
            "isDelete" -> data.isDelete = value.toBoolean()
            "updateDate" -> data.updateDate = value.toLong()
            "sortIndex" -> data.sortIndex = value.toInt()
            "name" -> data.name = value
            "uuid" -> data.uuid = value
            "cover" -> data.cover = value
            "isOwn" -> data.isOwn = value.toBoolean()
            "colorString" -> data.colorString = value
        }
    }

    override fun storeData(data: BillBooks) {
        L.d("data:$data")
        val dbData = bookBox.query(BillBooks_.uuid.equal(data.uuid))
            .build().findFirst()
        L.d("dbData:$dbData")
        if (dbData == null)
            bookBox.put(data)
        else if (data.updateDate > dbData.updateDate) {
            // Copying the local id makes put update that existing row; only a strictly newer
            // updateDate gets here, so an equal one leaves the local book unchanged.
            data.id = dbData.id
            bookBox.put(data)
        }
    }

    override fun getFileName(): String {
        return "book"
    }
}
