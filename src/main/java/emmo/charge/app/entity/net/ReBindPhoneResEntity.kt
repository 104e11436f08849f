/*
 * Every field has a default, so an instance can be built with no arguments.
 */
package emmo.charge.app.entity.net

import emmo.charge.app.entity.User

data class ReBindPhoneResEntity(
    val isNew: Int = 0,
    val user: User = User(),
    val userId: String = "",
    val token: String = "",

    )
