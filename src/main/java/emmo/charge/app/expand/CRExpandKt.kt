/*
 * Holds the application context, read from CRApplication.instance when this file's top-level state
 * is first used, and maps item type titles to English.
 */
package emmo.charge.app.expand

import android.content.Context
import emmo.charge.app.CRApplication
import emmo.charge.app.constant.CRConstant
import java.util.Locale

private val appContext: Context = CRApplication.instance.applicationContext

fun getAppContext(): Context {
    return appContext
}

fun String.typeEN():String{
    var stringEN = this
    // A title with no entry in ITEM_TYPE_EN, or any title under a zh locale, is returned
    // unchanged.
    if (Locale.getDefault().language != "zh" && CRConstant.ITEM_TYPE_EN.containsKey(this)){
        stringEN = CRConstant.ITEM_TYPE_EN[this]!!
    }
    return stringEN
}

@JvmName("typeENOf")
fun typeEN(type: String) = type.typeEN()
