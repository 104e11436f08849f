/*
 * Sums expense and income amounts over a time range from the ObjectBox store. Each total adds two
 * queries over non-deleted records of one type in the range: records whose linked book has isOwn
 * false, plus records with bookId 0. An ObjectBox link condition only matches records that have a
 * related book, so the second query is what brings in records with no book.
 */
package emmo.charge.app.util.database

import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.util.CRDateHelper

object BillCalHelper {
    /**
     * 计算一天的支出与收入
     */
    fun calDayExpendAndIncome(year: Int, month: Int, day: Int): Pair<Double, Double> {
        // calDayRange supplies the start and end timestamps of the given day, which become the
        // range for both totals.
        val dayRange = CRDateHelper.calDayRange(year, month, day)
        return calRangeAmount(dayRange.first, dayRange.second)
    }

    fun calRangeAmount(startTime: Long, endTime: Long): Pair<Double, Double> {
        val recordBox = ObjectBox.store.boxFor(BillRecord::class.java)
        val expendNotIgnore = recordBox.query(
            BillRecord_.isDelete.equal(false)
                .and(BillRecord_.type.equal(0))
                .and(BillRecord_.date.between(startTime, endTime))
        ).apply {
            // This link filter is added inside apply before build(); a link added after build()
            // would not take part in the query.
            link(BillRecord_.book).apply(BillBooks_.isOwn.equal(false))
        }
        val expendIgnoreBook = recordBox.query(
            BillRecord_.isDelete.equal(false)
                .and(BillRecord_.type.equal(0))
                .and(BillRecord_.date.between(startTime, endTime))
                .and(BillRecord_.bookId.equal(0))
        )
        val expend = expendNotIgnore.build().property(BillRecord_.amount).sumDouble() +
                expendIgnoreBook.build().property(BillRecord_.amount).sumDouble()

        val incomeNotIgnore = recordBox.query(
            BillRecord_.isDelete.equal(false)
                .and(BillRecord_.type.equal(1))
                .and(BillRecord_.date.between(startTime, endTime))
        )
        val incomeIgnoreBook = recordBox.query(
            BillRecord_.isDelete.equal(false)
                .and(BillRecord_.type.equal(1))
                .and(BillRecord_.date.between(startTime, endTime))
                .and(BillRecord_.bookId.equal(0))
        )
        // The income link filter is attached here rather than at creation, but it still comes
        // before build(), which is the order it needs.
        incomeNotIgnore.link(BillRecord_.book).apply(BillBooks_.isOwn.equal(false))
        val income = incomeNotIgnore.build().property(BillRecord_.amount).sumDouble() +
                incomeIgnoreBook.build().property(BillRecord_.amount).sumDouble()
        // The pair holds the expense total first and the income total second.
        return Pair(expend, income)
    }
}
