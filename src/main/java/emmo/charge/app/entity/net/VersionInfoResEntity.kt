/*
 * Wraps a nested entity whose defaults are vipProhibitedState 1 and vipOnlineState 0.
 */
package emmo.charge.app.entity.net

data class VersionInfoResEntity(
    val appVersion: AppVersionEntity = AppVersionEntity()
) {
    data class AppVersionEntity(
        val vipProhibitedState: Int = 1,
        val vipOnlineState: Int = 0
    )
}
