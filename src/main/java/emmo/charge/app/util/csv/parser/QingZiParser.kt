/*
 * Parses a layout with the date and time in columns 0 and 1, category in 2, note in 3, kind in 4,
 * amount in 5 and book name in 8. It is the only layout here that can place rows in a named book.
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
 * 记账
 */
class QingZiParser: AbCsvParser() {

    override fun templateName(): String {
        return loadStringRes(R.string.template_qingzi)
    }

    override fun parseTimestamp(splitList: List<String>): Long {
        val timeFormat = SimpleDateFormat("yyyy-MM-dd,HH:mm", Locale.getDefault())
        // Date and time are joined with a comma to fit the pattern, so "2023-05-01" and "08:30"
        // give "2023-05-01,08:30".
        return timeFormat.parse(splitList[0] + "," + splitList[1]).time
    }

    override fun parseType(splitList: List<String>): ChargeTypeItem? {

        return getType(
            if (splitList[4] == loadStringRes(R.string.expend)) 0 else 1,
            splitList[2]
        )
    }

    override fun parseAmount(splitList: List<String>): Double {
        return splitList[5].replace("+", "").replace("-", "").toDouble()
    }

    override fun parseNote(splitList: List<String>): String {
        return splitList[3]
    }

    override fun parseBook(splitList: List<String>, defaultBook: BillBooks): BillBooks {
        val bookName = splitList[8]
        // The name 默认账本 maps to the caller's default book. Any other name is looked up or created
        // through getBook, so an import can add books.
        return if (bookName == "默认账本") defaultBook else getBook(bookName)
    }
}
