/*
 * Database entity for a charge type, whose equality and hash depend on the id alone.
 */
package emmo.charge.app.entity.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.UUID

@Entity
data class ChargeTypeItem(
		@Id var id: Long = 0,
		var imageName: String = "",
		var index: Int = 0,
		var state: Int = 0,
		var title: String = "",
		var type: Int = 0,
		var uuid: String = UUID.randomUUID().toString(),
		var isDelete: Boolean = false,
		var updateDate: Long = System.currentTimeMillis()
) {

    /**
     * Two items are equal when their ids match, whatever their other fields; a non-item falls back
     * to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ChargeTypeItem) {
            return other.id == id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int = id.hashCode()
}
