/*
 * Maps one row of this CSV export to bill fields by fixed column positions, filling the
 * AbCsvParser hooks: column 0 picks expense or income, 2 holds the amount, 6 the category name, 8
 * the time, 9 the note and 14 the book name.
 */
package emmo.charge.app.util.csv.parser

import emmo.charge.app.R
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.csv.AbCsvParser
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class XiaoQingParser : AbCsvParser() {
    override fun templateName() = loadStringRes(R.string.template_xiaoqing)

    @Throws(ParseException::class)
    override fun parseTimestamp(splitList: List<String>): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return sdf.parse(splitList[8])!!.time
    }

    override fun parseType(splitList: List<String>): ChargeTypeItem {
        // Only an exact match with the localized expense string gives type 0, so any other value
        // in column 0 is read as income (1).
        val type = if (splitList[0] != loadStringRes(R.string.expend)) 1 else 0
        return getType(type, splitList[6])
    }

    override fun parseAmount(splitList: List<String>): Double {
        // Both signs are stripped, so "-12.5" and "+12.5" both give 12.5 and the direction comes
        // from parseType alone.
        return splitList[2].replace("+", "").replace("-", "").toDouble()
    }

    override fun parseNote(splitList: List<String>): String {
        return splitList[9]
    }

    override fun parseBook(splitList: List<String>, defaultBook: BillBooks): BillBooks {
        val text = splitList[14]
        // The export's default-book name is mapped to the caller's default book instead of being
        // looked up by name.
        if (text == "默认账本") {
            return defaultBook
        }
        return getBook(text)
    }
}
