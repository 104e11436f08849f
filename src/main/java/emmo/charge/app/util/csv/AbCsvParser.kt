/*
 * Base class for the CSV row parsers: each subclass reads one split row into a timestamp,
 * category, amount, note and book, and this class supplies the shared lookups. The category and
 * book lookups return a stored ObjectBox entity or create and store a new one, so parsing a row
 * can write to the database.
 */
package emmo.charge.app.util.csv

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.util.database.ObjectBox
import java.text.SimpleDateFormat
import java.util.Date

abstract class AbCsvParser {

    /**
     * Both boxes are taken from the shared ObjectBox store when a parser is built, so the store
     * must be ready before CSVHelper is first used.
     */
    private val typeBox = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
    private val bookBox = ObjectBox.store.boxFor(BillBooks::class.java)


    abstract fun parseTimestamp(splitList: List<String>): Long
    abstract fun parseType(splitList: List<String>): ChargeTypeItem?
    abstract fun parseAmount(splitList: List<String>): Double
    abstract fun parseNote(splitList: List<String>): String
    abstract fun parseBook(splitList: List<String>, defaultBook: BillBooks): BillBooks
    abstract fun templateName(): String


    /**
     * Returns the first stored category whose title and type both match. Otherwise it stores a new
     * category, and put gives it its id.
     */
    protected fun getType(type: Int, title: String): ChargeTypeItem {
        val query = typeBox.query(
            ChargeTypeItem_.title.equal(title).and(ChargeTypeItem_.type.equal(type))
        ).build().find()
        return if (query.size > 0) {
            query[0]
        } else {
            // 0 = 支出, other = 收入
            val icon = if (type == 0) "icon_138" else "icon_103"
            val newType = ChargeTypeItem(0, icon, 0, 0, title, type)
            typeBox.put(newType)
            newType
        }
    }

    //时间戳
    protected fun parseDate(dateString: String, supportFormats: List<SimpleDateFormat>): Date? {
        // Formats are tried in list order and the first that parses wins, so the order of the list
        // decides the result. The method returns null only when every format throws.
        for (format in supportFormats) {
            try {
                return format.parse(dateString)
            } catch (ignored: Exception) {
            }
        }
        return null
    }


    /**
     * Matches the exact name. A new book takes the first cover and colour constants, and put gives
     * it the id above 0 that handleLine checks.
     */
    protected fun getBook(bookName: String): BillBooks {
        val query = bookBox.query(BillBooks_.name.equal(bookName)).build().find()
        return if (query.size > 0) {
            query[0]
        } else {
            val book = BillBooks(
                0, CRConstant.bookCovers[0],
                CRConstant.bookColors[0], "", false, false, bookName
            )
            bookBox.put(book)
            book
        }
    }

}
