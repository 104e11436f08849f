/*
 * Parses a layout with time in column 0, kind in 1, category in 2, amount in 4 and note in 7.
 * Every row goes into the default book.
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
 * 最简记账
 */
class MiniParser: AbCsvParser(){


    override fun templateName(): String {
        return loadStringRes(R.string.template_mini)
    }

    override fun parseTimestamp(splitList: List<String>): Long {
        // A new formatter is built for each row. A time without the HH:mm part throws, and the row
        // is skipped.
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return timeFormat.parse(splitList[0]).time
    }

    override fun parseType(splitList: List<String>): ChargeTypeItem? {
        // "转账" rows are stored as type 0, like "支出". Any other kind returns null, and importCsv
        // drops that row.
        return when(splitList[1]){
            "支出"-> getType(0, splitList[2])
            "收入"-> getType(1, splitList[2])
            "转账"-> getType(0, splitList[2])
            else -> null
        }
    }

    override fun parseAmount(splitList: List<String>): Double {
        // Only the signs are removed, so the stored amount is never negative.
        return splitList[4].replace("+", "").replace("-","").toDouble()
    }

    override fun parseNote(splitList: List<String>): String {
        return splitList[7]
    }

    override fun parseBook(splitList: List<String>, defaultBook: BillBooks): BillBooks {
        return defaultBook
    }
}
