/*
 * A key and value text pair, with a color for the value that defaults to black.
 */
package emmo.charge.app.entity

import android.graphics.Color

data class GoldCanValueEntity(
    val key:String,
    val value:String,
    val valueColor:Int = Color.BLACK,
)
