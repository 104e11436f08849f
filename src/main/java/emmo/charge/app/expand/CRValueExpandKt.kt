/*
 * Formats an amount with comma grouping and a dot as the decimal separator, using US symbols
 * whatever the device locale, and keeps at most two decimals.
 */
package emmo.charge.app.expand

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 金额格式化====
 */
fun Double.crAmount(): String {
    val newMoneyStr: String
    val moneyStr: String = this.toString()
    // 按小数点后的位数选择格式
    val pattern = if (moneyStr.indexOf(".") > 0) {
        // Counts the digits after the dot in toString. For example, 12.5 gives 1 and the pattern
        // ###,##0.#, so 5.0 prints as 5, while 1234.5678 gives 4, uses ###,##0.## and prints
        // 1,234.57.
        if (moneyStr.length - moneyStr.indexOf(".") - 1 == 0) {
            //有小数点，但是不保留小数位
            DecimalFormat("###,##0.", DecimalFormatSymbols.getInstance(Locale.US))
        } else if (moneyStr.length - moneyStr.indexOf(".") - 1 == 1) {
            //有小数点，但是只保留一位小数位
            DecimalFormat("###,##0.#", DecimalFormatSymbols.getInstance(Locale.US))
        } else {
            //有小数点，默认保留两位小数位
            DecimalFormat("###,##0.##", DecimalFormatSymbols.getInstance(Locale.US))
        }
    } else {
        DecimalFormat("###,##0", DecimalFormatSymbols.getInstance(Locale.US))
    }
    var amount = 0.0
    // The string is parsed back to a number; if that fails, 0.0 is formatted instead.
    try {
        amount = moneyStr.toDouble()
    } catch (e: Exception) {
    }
    newMoneyStr = pattern.format(amount)
    return newMoneyStr
}

fun Float.crAmount(): String {
    return this.toDouble().crAmount()
}

@JvmName("crAmountOf")
fun crAmount(amount: Double) = amount.crAmount()
