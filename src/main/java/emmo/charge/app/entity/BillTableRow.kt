/*
 * Groups four cells into one row; the first and last are required, while the middle two may be
 * null.
 */
package emmo.charge.app.entity

class BillTableRow(val item1 : BillTableItem, val item2 : BillTableItem?, val item3 : BillTableItem?, val item4 : BillTableItem)
