/*
 * Wraps one User; the default User() lets it be built without arguments.
 */
package emmo.charge.app.entity.net

import androidx.annotation.Keep
import emmo.charge.app.entity.User

@Keep
data class GetUserResEntity (
    val user: User = User()
)
