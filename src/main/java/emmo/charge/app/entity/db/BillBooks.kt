/*
 * Stores an account book as an ObjectBox entity; defaults give each new instance the current time
 * as updateDate and a fresh random uuid.
 */
package emmo.charge.app.entity.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.UUID

@Entity
data class BillBooks(
    @Id var id: Long = 0,
    var bgImageName: String = "",
    var colorString: String = "",
    var cover: String = "",
    var isDelete: Boolean = false,
    var isOwn: Boolean = false,
    var name: String = "",
    var sortIndex: Int = 0,
    var updateDate: Long = System.currentTimeMillis(),
    var uuid: String = UUID.randomUUID().toString()
)
