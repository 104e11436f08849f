/*
 * Parses a layout with time in column 0, kind in 1, amount in 2, category in 3 and note in 4.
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
 * 圈子记账
 */
class QuanziParser: AbCsvParser() {

    override fun templateName(): String {
        return loadStringRes(R.string.template_qunzi)
    }

    override fun parseTimestamp(splitList: List<String>): Long {
        // Seconds are required, so "2023-05-01 08:30" throws and the row is skipped.
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return timeFormat.parse(splitList[0]).time
    }

    override fun parseType(splitList: List<String>): ChargeTypeItem? {
        // A kind equal to the expend string gives type 0. Any other value gives 1.
        return getType(
            if (splitList[1] == loadStringRes(R.string.expend)) 0 else 1,
            splitList[3]
        )
    }

    override fun parseAmount(splitList: List<String>): Double {
        // Signs are removed, so "-8.00" is stored as 8.0 and the direction comes from the type.
        return splitList[2].replace("+", "").replace("-", "").toDouble()
    }

    override fun parseNote(splitList: List<String>): String {
        return splitList[4]
    }

    override fun parseBook(splitList: List<String>, defaultBook: BillBooks): BillBooks {
        return defaultBook
    }
}
