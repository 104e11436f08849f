/*
 * Pairs the appStore and appVersion strings in one immutable value.
 */
package emmo.charge.app.entity.net

data class VersionInfoReqEntity(
    val appStore: String,
    val appVersion: String
)
