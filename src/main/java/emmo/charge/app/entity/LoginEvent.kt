/*
 * Wraps a User as an event object; equality compares that user.
 */
package emmo.charge.app.entity

data class LoginEvent(
    val user:User
)
