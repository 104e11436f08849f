/*
 * Parses a layout whose fields may carry double quotes, removed from each field used: time in
 * column 1, category in 2, kind in 4, amount in 5 and note in 9. Every row goes into the default
 * book.
 */
package emmo.charge.app.util.csv.parser

import emmo.charge.app.R
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.csv.AbCsvParser
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 钱迹
 */
class QianJiParser: AbCsvParser() {


    override fun templateName(): String {
        return loadStringRes(R.string.template_qianji)
    }

    override fun parseTimestamp(splitList: List<String>): Long {
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Quotes are removed before parsing, so "\"2023-05-01 08:30\"" is read as 2023-05-01
        // 08:30.
        return timeFormat.parse(splitList[1].replace("\"","")).time
    }

    override fun parseType(splitList: List<String>): ChargeTypeItem? {
        // After unquoting, a kind equal to the expend string gives type 0 and anything else gives
        // 1.
        return getType(
            if (splitList[4].replace("\"","") == loadStringRes(R.string.expend)) 0 else 1,
            splitList[2].replace("\"","")
        )
    }

    override fun parseAmount(splitList: List<String>): Double {
        // Quotes are removed before signs, so "\"-12.5\"" becomes 12.5.
        return splitList[5].replace("\"","")
            .replace("+", "")
            .replace("-", "")
            .toDouble()
    }

    override fun parseNote(splitList: List<String>): String {
        return splitList[9].replace("\"","")
    }

    override fun parseBook(splitList: List<String>, defaultBook: BillBooks): BillBooks {
        return defaultBook
    }
}
