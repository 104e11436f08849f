package emmo.charge.app.entity.db

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class BillRecordWord(
    @Id var id: Long = 0,
    var text: String = "",
    var updateDate: Long = System.currentTimeMillis()
) {
    /**
     * Links this text to a single ChargeTypeItem; many texts may share one.
     */
    @JvmField var typeItem: ToOne<ChargeTypeItem> = ToOne(this, BillRecordWord_.typeItem)

    // Set by the cursor; ObjectBox's byte-code step would add it.
    @JvmField @kotlin.jvm.Transient var __boxStore: BoxStore? = null
}
