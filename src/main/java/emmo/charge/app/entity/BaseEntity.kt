/*
 * Wraps a code, a message and nullable data; out T lets BaseEntity<Sub> be used where
 * BaseEntity<Super> is expected.
 */
package emmo.charge.app.entity

data class BaseEntity<out T>(val code : Int = 0, val msg : String = "", val data : T?)
