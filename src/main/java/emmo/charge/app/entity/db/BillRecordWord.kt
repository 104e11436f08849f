package emmo.charge.app.entity.db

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
    var typeItem: ToOne<ChargeTypeItem> = ToOne(this, BillRecordWord_.typeItem)
}
