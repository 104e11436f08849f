/*
 * Parses the app's own export layout: date, kind, amount, category and note are in columns 0 to 4,
 * and every row goes into the default book.
 */
package emmo.charge.app.util.csv.parser

import emmo.charge.app.R
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.csv.AbCsvParser
import java.text.SimpleDateFormat
import java.util.Locale

class EmmoParser: AbCsvParser() {

    override fun templateName(): String {
        return loadStringRes(R.string.template_file)
    }

    /**
     * SimpleDateFormat accepts a leading match, so "2023-05-01 08:30:45" is read by the first
     * pattern with its seconds. "2023-05-01 08:30" fails the first two patterns and matches the
     * third.
     */
    private val formats = listOf(
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
        SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()),
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()),
        SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()),
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()),
        SimpleDateFormat("yyyy-MM-dd aaHH:mm:ss", Locale.getDefault())
    )

    override fun parseTimestamp(splitList: List<String>): Long {
        return parseDate(splitList[0], formats)?.time ?: throw Exception("parseTimestamp fail")
    }

    /**
     * A kind equal to the expend string gives type 0. Any other text, including a blank one, gives
     * 1.
     */
    override fun parseType(splitList: List<String>): ChargeTypeItem? {
        return getType(
            if (splitList[1] == loadStringRes(R.string.expend)) 0 else 1,
            splitList[3]
        )
    }

    override fun parseAmount(splitList: List<String>): Double {
        // Signs and commas are removed, so "-1,234.50" becomes 1234.5. The direction of the entry
        // comes only from the type.
        return splitList[2].replace("+", "")
            .replace("-", "")
            .replace(",", "")
            .toDouble()
    }

    override fun parseNote(splitList: List<String>): String {
        return splitList[4]
    }

    override fun parseBook(splitList: List<String>, defaultBook: BillBooks): BillBooks {
        return defaultBook
    }


}
