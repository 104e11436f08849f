/*
 * Describes one table cell's text, color, width, weight and gravity, with gravity defaulting to
 * 0x11 when not given.
 */
package emmo.charge.app.entity

data class BillTableItem(val text : String, val textColor : Int, val width : Int, val weight : Float, val gravity : Int = 0x11)
