/*
 * Stores a bill record as an ObjectBox entity with to-one links to assets, a type item and a book.
 * Identity rests on id alone, and updateAmount saves amount and date changes straight to the
 * shared store.
 */
package emmo.charge.app.entity.db

import emmo.charge.app.R
import emmo.charge.app.expand.getAppContext
import emmo.charge.app.expand.crAmount
import emmo.charge.app.util.database.ObjectBox
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor
import io.objectbox.relation.ToOne
import java.util.UUID

@Entity
data class BillRecord(
    @Id var id: Long = 0,
    var amount: Double = 0.0,//金额
    var name: String = "",
    var iconName: String = "",
    var createDate: Long = System.currentTimeMillis(),
    var updateDate: Long = System.currentTimeMillis(),
    var date: Long = System.currentTimeMillis()/*记录日期*/,
    var isDelete: Boolean = false,
    var medias: String = "",
    var note: String = "",
    var type: Int = 0,
    var uuid: String = UUID.randomUUID().toString()
) {
    @JvmField var toAsset: ToOne<ChargeAssets> = ToOne(this, BillRecord_.toAsset)
    @JvmField var asset: ToOne<ChargeAssets> = ToOne(this, BillRecord_.asset)//此条记录属于哪个账户
    @JvmField var typeItem: ToOne<ChargeTypeItem> = ToOne(this, BillRecord_.typeItem)
    @JvmField var book: ToOne<BillBooks> = ToOne(this, BillRecord_.book)

    // Set by the cursor; ObjectBox's byte-code step would add it.
    @JvmField @kotlin.jvm.Transient var __boxStore: BoxStore? = null

    /**
     * Equality ignores every field but id, in step with hashCode; two copies with id 5 but
     * different amounts are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BillRecord) other.id == this.id else super.equals(other)
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * The date argument sets both date and updateDate; put inserts the record when id is 0 and
     * otherwise overwrites the stored row with this id.
     */
    fun updateAmount(amount: Double, date: Long) {
        val box = ObjectBox.store.boxFor<BillRecord>()
        //类型100的记录在备注中写入设置的金额
        if (this.type == 100) {
            // Replaces any earlier note with the localized set_amount text followed by the amount
            // as formatted by crAmount.
            this.note = "${getAppContext().getString(R.string.set_amount)}${amount.crAmount()}"
        }
        this.amount = amount
        this.date = date
        this.updateDate = date
        box.put(this)
    }
}
