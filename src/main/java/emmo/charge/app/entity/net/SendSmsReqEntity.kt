/*
 * Immutable holder of one phone number string, with data-class equality and copy.
 */
package emmo.charge.app.entity.net

data class SendSmsReqEntity(
    val phoneNumber: String
)
