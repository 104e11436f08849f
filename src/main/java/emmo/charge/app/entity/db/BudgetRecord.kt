/*
 * Defines the ObjectBox entity for a budget entry, with an amount, type and subtype codes, a sort
 * order, a soft-delete flag, timestamps and a UUID made for each new instance, plus a ToOne link
 * to a ChargeTypeItem.
 */
package emmo.charge.app.entity.db

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne
import java.util.UUID

@Entity
data class BudgetRecord(
    @Id
    var id: Long = 0,
    var amount: Double = 0.0,
    var createDate: Long = System.currentTimeMillis(),
    var updateDate: Long = System.currentTimeMillis(),
    var isDelete: Boolean = false,
    var sortIndex: Int = 0,
    var subType: Int = 0,
    var type: Int = 0,
    var uuid: String = UUID.randomUUID().toString()
) {
    /**
     * This field is not persisted, so it stays 0.0 after loading until other code sets it.
     */
    @Transient
    var expendAmount: Double = 0.0

    @JvmField var typeItem: ToOne<ChargeTypeItem> = ToOne(this, BudgetRecord_.typeItem)

    // Set by the cursor; ObjectBox's byte-code step would add it.
    @JvmField @kotlin.jvm.Transient var __boxStore: BoxStore? = null

}
