/*
 * Restores bill records from a backup, setting scalar fields from text and linking each bill to
 * its asset, transfer asset, category item and book through their uuids. storeData then inserts
 * the bill, or overwrites the local bill with the same uuid when the backup copy is newer.
 */
package emmo.charge.app.util.backup.tablerecovers

import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeAssets_
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.util.backup.AbTableRecover
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.Box

/**
 * 账单表恢复
 */
class BillTableRecover : AbTableRecover<BillRecord>() {
    private val billBox: Box<BillRecord> = ObjectBox.store.boxFor(BillRecord::class.java)
    private val assetsBox: Box<ChargeAssets> = ObjectBox.store.boxFor(ChargeAssets::class.java)
    private val bookBox: Box<BillBooks> = ObjectBox.store.boxFor(BillBooks::class.java)
    private val itemBox: Box<ChargeTypeItem> = ObjectBox.store.boxFor(ChargeTypeItem::class.java)

    override fun formatData(data: BillRecord, field: String, value: String) {
        when (field) {
            "amount" -> data.amount = value.toDouble()
            "medias" -> data.medias = value
            "iconName" -> data.iconName = value
            "isDelete" -> data.isDelete = value.toBoolean()
            "updateDate" -> data.updateDate = value.toLong()
            "date" -> data.date = value.toLong()
            "name" -> data.name = value
            "note" -> data.note = value
            "type" -> {
                // An empty type value is skipped, so the entity keeps its default type instead of
                // failing in toInt.
                if (value.isNotEmpty())
                    data.type = value.toInt()
            }
            "uuid" -> data.uuid = value
            //通过关系列表赋值
            "toAssetUUID" -> {
                // Relations resolve against rows already in the local store, so assets, items and
                // books need to be restored before bills; an unknown uuid leaves the relation
                // unset rather than failing.
                val assets = assetsBox.query(ChargeAssets_.uuid.equal(value))
                    .build().findFirst()
                if (assets != null)
                    data.toAsset.target = assets
            }
            "itemUUID" -> {
                val item = itemBox.query(ChargeTypeItem_.uuid.equal(value))
                    .build().findFirst()
                if (item != null)
                    data.typeItem.target = item
            }
            "assetUUID" -> {
                val assets = assetsBox.query(ChargeAssets_.uuid.equal(value))
                    .build().findFirst()
                if (assets != null)
                    data.asset.target = assets
            }
            "createDate" -> data.createDate = value.toLong()
            "bookUUID" -> {
                // Same lookup for the book; a bill whose book uuid matches nothing stays without a
                // book.
                val book = bookBox.query(BillBooks_.uuid.equal(value))
                    .build().findFirst()
                if (book != null)
                    data.book.target = book
            }
        }
    }

    override fun storeData(data: BillRecord) {
        L.d("data:$data")
        // Matching is by uuid only, so a backup bill with a uuid not present locally is always
        // added, even if a bill with the same content exists.
        val dbData = billBox.query(BillRecord_.uuid.equal(data.uuid))
            .build().findFirst()
        L.d("dbData:$dbData")
        if (dbData == null)
            billBox.put(data)
        else if (data.updateDate > dbData.updateDate) {
            // The local id is reused so put replaces that row; a backup updated at 300 replaces a
            // local one at 250, and an equal timestamp is skipped.
            data.id = dbData.id
            billBox.put(data)
        }
    }

    override fun getFileName(): String {
        return "bill"
    }
}
