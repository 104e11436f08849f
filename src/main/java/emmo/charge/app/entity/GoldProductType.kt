/*
 * Two gold product types, each carrying its code text in value.
 */
package emmo.charge.app.entity

enum class GoldProductType(val value: String) {
    AU9999("Au9999"),
    AU_TD("AuT+D")
}
