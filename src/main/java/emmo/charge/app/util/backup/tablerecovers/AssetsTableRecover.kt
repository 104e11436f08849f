/*
 * Restores asset rows from a backup: formatData sets one named field from its text form, and
 * storeData merges the built entity into the local store by uuid.
 */
package emmo.charge.app.util.backup.tablerecovers

import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeAssets_
import emmo.charge.app.util.backup.AbTableRecover
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.Box

/**
 * 账户表恢复
 */
class AssetsTableRecover : AbTableRecover<ChargeAssets>() {
    private val assetsBox: Box<ChargeAssets> = ObjectBox.store.boxFor(ChargeAssets::class.java)

    override fun formatData(data: ChargeAssets, field: String, value: String) {
        // Unrecognized field names are ignored; numeric fields throw on non-numeric text, and
        // toBoolean is true only for "true" in any letter case.
        when (field) {
            "subType" -> data.subType = value.toInt()
            "amount" -> data.amount = value.toDouble()
            "iconName" -> data.iconName = value
            "isDelete" -> data.isDelete = value.toBoolean()
            "updateDate" -> data.updateDate = value.toLong()
            "sortIndex" -> data.sortIndex = value.toInt()
            "name" -> data.name = value
            "note" -> data.note = value
            "type" -> data.type = value.toInt()
            "uuid" -> data.uuid = value
            "isEnterTotal" -> data.isEnterTotal = value.toBoolean()
            "createDate" -> data.createDate = value.toLong()
        }
    }

    override fun storeData(data: ChargeAssets) {
        L.d("data:$data")
        val dbData = assetsBox.query(ChargeAssets_.uuid.equal(data.uuid))
            .build().findFirst()
        L.d("dbData:$dbData")
        if (dbData == null)
            assetsBox.put(data)
        else if (data.updateDate > dbData.updateDate) {
            // Taking the local id makes put overwrite that row rather than add a duplicate uuid;
            // backup updateDate 200 against local 150 overwrites, while 150 against 150 keeps the
            // local row.
            data.id = dbData.id
            assetsBox.put(data)
        }
    }

    override fun getFileName(): String {
        return "assets"
    }
}
