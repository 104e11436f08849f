/*
 * Carries the user id, phone number and verification code together as immutable strings.
 */
package emmo.charge.app.entity.net

data class ReBindPhoneReqEntity(
    val userId: String,
    val phoneNumber: String,
    val verificationCode: String
)
