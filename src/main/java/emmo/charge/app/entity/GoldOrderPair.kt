/*
 * Pairs a string key with an integer value; equality compares both fields.
 */
package emmo.charge.app.entity

data class GoldOrderPair(val key: String, val value: Int)
