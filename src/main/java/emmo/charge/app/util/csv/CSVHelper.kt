/*
 * Sends one CSV row to the parser registered under the chosen template name and copies that
 * parser's results into a new BillRecord. The parsers are built once and keyed by their
 * templateName text.
 */
package emmo.charge.app.util.csv

import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.util.csv.parser.EmmoParser
import emmo.charge.app.util.csv.parser.MiniParser
import emmo.charge.app.util.csv.parser.QianJiParser
import emmo.charge.app.util.csv.parser.QingZiParser
import emmo.charge.app.util.csv.parser.QuanziParser
import emmo.charge.app.util.csv.parser.SuiShouJiParser
import emmo.charge.app.util.csv.parser.XiaoQingParser

/**
 * 不同app账单解析类，用于得到账单数据集合
 *
 */
object CSVHelper {

    /**
     * Keys are string resources read when this object starts. If two parsers shared a name, only
     * the later one would remain.
     */
    private val parseMap = HashMap<String, AbCsvParser>()
    init {
        EmmoParser().let { parseMap[it.templateName()] = it }
        QingZiParser().let { parseMap[it.templateName()] = it }
        QianJiParser().let { parseMap[it.templateName()] = it }
        SuiShouJiParser().let { parseMap[it.templateName()] = it }
        MiniParser().let { parseMap[it.templateName()] = it }
        QuanziParser().let { parseMap[it.templateName()] = it }
        XiaoQingParser().let { parseMap[it.templateName()] = it }
    }

    /**
     * An unknown template returns an empty BillRecord with no category, and importCsv drops it. An
     * exception from any parser step goes to the caller. Categories or books stored by earlier
     * steps stay in the database.
     */
    fun handleLine(splitList: List<String>, template: String, defaultBook: BillBooks): BillRecord {
        val bill = BillRecord()
        if(parseMap.containsKey(template)){
            val parser: AbCsvParser = parseMap[template]!!
            val timestamp = parser.parseTimestamp(splitList)
            bill.date = timestamp
            bill.updateDate = timestamp
            bill.createDate = timestamp
            // A null category leaves type and typeItem unset, so the record is later dropped.
            parser.parseType(splitList)?.run {
                bill.type = type
                bill.typeItem.target = this
            }
            bill.note = parser.parseNote(splitList)
            bill.amount = parser.parseAmount(splitList)
            parser.parseBook(splitList, defaultBook).let {
                // Only a stored book, one with an id above 0, is linked. An unsaved default book
                // leaves the relation empty.
                if(it.id > 0){
                    bill.book.target = it
                }
            }
        }
        return bill
    }
}
