/*
 * Holds a single isVip integer, which defaults to zero when omitted.
 */
package emmo.charge.app.entity.net

data class PayStateResEntity(
    val isVip: Int = 0
)
