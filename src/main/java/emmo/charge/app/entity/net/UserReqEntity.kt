/*
 * Immutable holder of one user id string, with data-class equality and copy.
 */
package emmo.charge.app.entity.net

data class UserReqEntity(
    val userId: String
)
