/*
 * Bundles a phone number and a verification code as read-only strings.
 */
package emmo.charge.app.entity.net

data class PhoneLoginReqEntity(
    val phoneNumber: String,
    val verificationCode: String
)
