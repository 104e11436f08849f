/*
 * Holds a restore response whose userIsVip value is a string, empty when not supplied.
 */
package emmo.charge.app.entity.net

data class VipRestoreResEntity(val userIsVip: String = "")
