/*
 * Builds the rows of a bill report table for one day, month or year and publishes them through
 * LiveData for a view to render. The caller sets reportType and may call initBook to limit the
 * report to one book, then calls setRowDataByDay with a date inside the wanted period. That method
 * gets the undeleted expense and income records of the period from getRangeBills. It sums them
 * overall, per type item and, for a year, per month, then assembles book, count, breakdown and
 * total rows with the small row builders below. Colours and dp column widths are resolved once
 * when the model is created and shared by all builders.
 */
package emmo.charge.app.viewmodel

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.BillTableItem
import emmo.charge.app.entity.BillTableRow
import emmo.charge.app.entity.ReportMonthEntity
import emmo.charge.app.entity.ReportTypeEntity
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toMonthString
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.CRCurrency
import emmo.charge.app.util.CRDateHelper
import emmo.charge.app.util.database.ObjectBox

import java.util.Calendar

import kotlin.math.abs

class BillReportModel : BaseChargeViewModel() {

    /**
     * Book the report is limited to; while null, records of every book are read, except those of
     * books marked as own.
     */
    private var initBook: BillBooks? = null

    private val _rowDataList = MutableLiveData<List<BillTableRow>>()
    val rowDataList: LiveData<List<BillTableRow>> = _rowDataList

    private val _selectedCalendar = MutableLiveData<Calendar>()
    val selectedCalendar: LiveData<Calendar> = _selectedCalendar

    var daySelectCalendar: Calendar = Calendar.getInstance()
    var monthSelectCalendar: Calendar = Calendar.getInstance()
    var yearSelectCalendar: Calendar = Calendar.getInstance()

    /**
     * Read by setRowDataByDay and by the row builders to choose the date range, column widths and
     * labels, so it must be set before a report is built.
     */
    var reportType = ReportType.DAY

    private val defaultColor = Color.BLACK
    private val incomeColor = loadColorRes(R.color.income_color)
    private val expendColor = loadColorRes(R.color.expend_color)

    /**
     * Converted from dp to pixels once with the system display metrics: 70 dp for the first column
     * of year reports, 90 dp otherwise, and 55 dp for the count column of type rows.
     */
    private val yearFirstColumnWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 70f, Resources.getSystem().displayMetrics
    ).toInt()

    private val defaultFirstColumnWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 90f, Resources.getSystem().displayMetrics
    ).toInt()

    private val defaultCenterColumnWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 55f, Resources.getSystem().displayMetrics
    ).toInt()

    fun initBook(bookId: Long) {
        // ObjectBox returns null for an unknown id, which leaves the model reading all books.
        this.initBook = ObjectBox.store.boxFor(BillBooks::class.java).get(bookId)
    }

    fun setRowDataByDay(calendar: Calendar) {
        // Posted rather than set, so observers receive the date on a later main-thread pass, after
        // rowDataList has already been replaced below.
        _selectedCalendar.postValue(calendar)

        // The range is taken from calendar here, before the year loop below reuses the same
        // object.
        val bills = getRangeBills(calendar)


        // Counts only the records that the loop below adds to the sums.
        var billCount = 0
        // Expenses are summed as a negative number so that income plus expend is the balance:
        // income 100 with expenses 30 and 20 gives expendAmount -50 and currentAmount 50.
        var incomeAmount = 0.0
        var expendAmount = 0.0
        val reportTypeList = mutableListOf<ReportTypeEntity>()
        val reportMonthList = mutableListOf<ReportMonthEntity>()
        bills.forEach {
            // Without a fixed book, records of books marked as own are left out of the sums
            if (it.book.target != null && it.book.target.isOwn && initBook == null) {
                return@forEach
            }
            billCount += 1
            // The query admits only types 0 and 1, so type 0 is handled as an expense and every
            // other record as income.
            if (it.type == 0) {
                expendAmount -= it.amount
            } else {
                incomeAmount += it.amount
            }
            // Groups records by the id of their linked type item with a linear search; the title
            // of a group comes from the first record of that type.
            var reportEntity = reportTypeList.firstOrNull { entity ->
                entity.type == it.typeItem.target.id
            }
            if (reportEntity == null) {
                reportEntity = ReportTypeEntity(
                    it.typeItem.target.id,
                    it.typeItem.target.title,
                    0,
                    0.0
                )
                reportTypeList.add(reportEntity)
            }
            reportEntity.num += 1

            if (it.type == 0) {
                // The per-type total uses the same signs, so a type holding both kinds of record
                // shows its net amount.
                reportEntity.total -= it.amount
            } else {
                reportEntity.total += it.amount
            }

            if (reportType == ReportType.YEAR) {
                // Reuses the caller's calendar to split each record's date into year and month.
                calendar.timeInMillis = it.date
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                var monthEntity = reportMonthList.firstOrNull { entity ->
                    entity.year == year && entity.month == month
                }
                if (monthEntity == null) {
                    monthEntity = ReportMonthEntity(year, month)
                    reportMonthList.add(monthEntity)
                }
                monthEntity.num += 1
                if (it.type == 0) {
                    // Unlike the overall sums, month sums keep expenses positive; the month
                    // balance is later taken as income minus expend.
                    monthEntity.expendAmount += it.amount
                } else {
                    monthEntity.incomeAmount += it.amount
                }
            }

        }
        val currentAmount = incomeAmount + expendAmount


        val rowList = mutableListOf<BillTableRow>()

        // Year reports use the same 70 dp width as the four-column month rows, so the total rows
        // below line up with them.
        val firstColumnWidth = if (reportType == ReportType.YEAR) {
            yearFirstColumnWidth
        } else {
            defaultFirstColumnWidth
        }

        if (this.initBook != null) {
            rowList.add(getBookInfo())
        }

        rowList.add(getTotalNum(billCount))

        if (reportType == ReportType.YEAR) {
            // The month header is left out when no record was counted.
            if (reportMonthList.size > 0) {
                rowList.add(getMonthTitle())
            }

            // Records come from the query newest first, so months arrive in descending order;
            // sorting by month alone puts January first, which suffices because a year range
            // covers a single year.
            if (reportMonthList.size > 1) {
                reportMonthList.sortBy {
                    it.month
                }
            }

            reportMonthList.forEach {
                // For example, expenses of 300 and income of 500 in a month give a balance of 200.
                val amount = it.incomeAmount - it.expendAmount
                rowList.add(getMonthItem(it.month, it.expendAmount, it.incomeAmount, amount))
            }

            val everyMonthExpend1 = BillTableItem(
                loadStringRes(R.string.expend_every_month),
                defaultColor,
                yearFirstColumnWidth,
                0f

            )

            // Averages over the months that have records, not over twelve: an expendAmount of -600
            // across 3 such months shows -200. With no months the text is the symbol followed by
            // 0.
            val everyMonthExpend2 = BillTableItem(
                CRCurrency.symbol + if (reportMonthList.size > 0) {
                    (expendAmount / reportMonthList.size).crAmount()
                } else {
                    0
                },
                defaultColor,
                0,
                1f,
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            )
            rowList.add(BillTableRow(everyMonthExpend1, null, null, everyMonthExpend2))

            val everyMonthIncome1 = BillTableItem(
                loadStringRes(R.string.income_every_month),
                defaultColor,
                yearFirstColumnWidth,
                0f
            )

            val everyMonthIncome2 = BillTableItem(
                CRCurrency.symbol + if (reportMonthList.size > 0) {
                    (incomeAmount / reportMonthList.size).crAmount()
                } else {
                    0
                },
                incomeColor,
                0,
                1f,
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            )
            rowList.add(BillTableRow(everyMonthIncome1, null, null, everyMonthIncome2))
        }

        // Day and month reports show a per-type breakdown instead of the month table.
        if (reportType != ReportType.YEAR) {
            // The type header is shown only if any record was counted.
            if (billCount > 0) {
                rowList.add(
                    getTypeTitle()
                )
            }

            // Types with more records come first; equal counts are ordered by the size of their
            // net total regardless of sign, so totals of -80 and 50 with two records each put -80
            // first.
            reportTypeList.sortedWith(compareByDescending<ReportTypeEntity> { it.num }
                .thenByDescending { abs(it.total) })
                .forEach {
                // A positive net gets a leading plus and the income colour; zero and negative nets
                // keep the default colour.
                rowList.add(
                    getThreeItemRow(
                        it.typeName.typeEN(),
                        it.num.toString(),
                        if (it.total > 0) "+${it.total.crAmount()}" else it.total.crAmount(),
                        if (it.total > 0) {
                            loadColorRes(R.color.income_color)
                        } else {
                            defaultColor
                        }
                    )
                )
            }
        }

        // The run chain only fixes the order of the three additions, consumption, revenue, then
        // balance; the Boolean receivers are ignored.
        rowList.add(
            getTwoItemRow(
                loadStringRes(R.string.total_consumption),
                CRCurrency.symbol + expendAmount.crAmount(),
                expendColor,
                firstColumnWidth
            )
        ).run {
            rowList.add(
                getTwoItemRow(
                    loadStringRes(R.string.total_revenue),
                    CRCurrency.symbol + incomeAmount.crAmount(),
                    incomeColor,
                    firstColumnWidth
                )
            )
        }.run {
            // The balance label follows reportType; a zero balance takes the income colour because
            // the test is greater than or equal to zero.
            rowList.add(
                getTwoItemRow(
                    when (reportType) {
                        ReportType.DAY -> loadStringRes(R.string.today_balance)
                        ReportType.MONTH -> loadStringRes(R.string.month_balance)
                        ReportType.YEAR -> loadStringRes(R.string.year_balance)
                    },
                    CRCurrency.symbol + currentAmount.crAmount(),
                    if (currentAmount >= 0) {
                        incomeColor
                    } else {
                        expendColor
                    },
                    firstColumnWidth
                )
            )
        }
        // Set directly, so setRowDataByDay must run on the main thread, as LiveData requires for
        // setValue.
        _rowDataList.value = rowList
    }

    /**
     * Picks the day, month or year containing calendar through CRDateHelper and fetches the
     * matching records, newest first. The !! on both bounds throws NullPointerException if the
     * helper returns a null bound.
     */
    private fun getRangeBills(calendar: Calendar): MutableList<BillRecord> {
        val range = when (reportType) {
            ReportType.DAY -> {
                CRDateHelper.calDayRange(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            }
            ReportType.MONTH -> {
                CRDateHelper.calMonthRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
            }
            ReportType.YEAR -> {
                CRDateHelper.calYearRange(calendar.get(Calendar.YEAR))
            }
        }

        val start = range.first!!
        val end = range.second!!

        val query = ObjectBox.store.boxFor(BillRecord::class.java).query().run {
            `in`(BillRecord_.type, intArrayOf(0, 1))
            between(BillRecord_.date, start, end)
            equal(BillRecord_.isDelete, false)
            // The book filter is added only when a book is set; otherwise records of all books
            // match.
            this@BillReportModel.initBook?.let {
                equal(BillRecord_.bookId, it.id)
            }
            orderDesc(BillRecord_.date)
        }.build()
        // Closing in finally releases the query even when find throws.
        try {
            return query.find()
        } finally {
            query.close()
        }
    }

    /**
     * Header for the year table: a fixed-width month cell followed by three cells that all get 0
     * and 1f, so they are treated alike.
     */
    private fun getMonthTitle(): BillTableRow {
        return BillTableRow(
            BillTableItem(
                loadStringRes(R.string.month_des), defaultColor,
                yearFirstColumnWidth,
                0f,
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            ),
            BillTableItem(loadStringRes(R.string.expend), defaultColor, 0, 1f),
            BillTableItem(loadStringRes(R.string.income), defaultColor, 0, 1f),
            BillTableItem(loadStringRes(R.string.balance_1), defaultColor, 0, 1f)
        )
    }

    /**
     * Expense always gets a leading minus and income a leading plus, whatever their value; only
     * positive income and a positive balance use the income colour, and a zero or negative balance
     * is shown without a plus.
     */
    private fun getMonthItem(
        month: Int,
        expend: Double,
        income: Double,
        balance: Double
    ): BillTableRow {
        return BillTableRow(

            BillTableItem(
                month.toMonthString(),
                defaultColor,
                yearFirstColumnWidth,
                0f,
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            ),
            BillTableItem("-" + expend.crAmount(), defaultColor, 0, 1f),
            BillTableItem(
                "+" + income.crAmount(),
                if (income > 0) {
                    incomeColor
                } else {
                    defaultColor
                },
                0,
                1f
            ),
            BillTableItem(
                if (balance > 0) {
                    "+" + balance.crAmount()
                } else {
                    balance.crAmount()
                },
                if (balance > 0) {
                    incomeColor
                } else {
                    defaultColor
                },
                0,
                1f
            )
        )
    }

    /**
     * The count text is the number followed by a unit string, such as 12 followed by bill_num_1;
     * its first column width follows the same year rule as the totals.
     */
    private fun getTotalNum(totalNum: Int): BillTableRow {
        return BillTableRow(
            BillTableItem(
                loadStringRes(R.string.total_num_record), defaultColor,
                if (reportType == ReportType.YEAR) {
                    yearFirstColumnWidth
                } else {
                    defaultFirstColumnWidth
                },
                0f,
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            ),
            null,
            null,
            BillTableItem(
                totalNum.toString() + loadStringRes(R.string.bill_num_1),
                defaultColor,
                0,
                1f,
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            )
        )
    }

    /**
     * Uses the same first-column choice as setRowDataByDay, so the book row lines up with the
     * total rows.
     */
    private fun getBookInfo(): BillTableRow {
        val firstColumnWidth = if (reportType == ReportType.YEAR) {
            yearFirstColumnWidth
        } else {
            defaultFirstColumnWidth
        }
        return BillTableRow(
            BillTableItem(
                loadStringRes(R.string.book), defaultColor, firstColumnWidth, 0f,
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            ),
            null,
            null,
            BillTableItem(
                if (this.initBook != null) {
                    this.initBook!!.name
                } else {
                    ""
                },
                defaultColor,
                0,
                1f,
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            )
        )
    }

    /**
     * Built with the three-cell layout so the header lines up with the type rows under it.
     */
    private fun getTypeTitle(): BillTableRow {
        return getThreeItemRow(
            loadStringRes(R.string.type_name_record), loadStringRes(R.string.bill_num_record),
            loadStringRes(R.string.subtotal)
        )
    }

    /**
     * Puts the label on the left and the value on the right, with the two middle cells null. The
     * default width recomputes 90 dp on each call, but callers in this file pass firstColumnWidth.
     */
    private fun getTwoItemRow(
        text1: String,
        text3: String,
        text3Color: Int = defaultColor,
        customText1Size: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            90f,
            Resources.getSystem().displayMetrics
        ).toInt()
    ): BillTableRow {
        return BillTableRow(
            BillTableItem(
                text1, defaultColor,
                customText1Size,
                0f,
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            ),
            null,
            null,
            BillTableItem(
                text3,
                text3Color,
                0,
                1f,
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            )
        )
    }

    /**
     * Puts a fixed 55 dp count cell between the 90 dp label and the right-aligned flexible value
     * cell.
     */
    private fun getThreeItemRow(
        text1: String,
        text2: String,
        text3: String,
        text3Color: Int = defaultColor
    ): BillTableRow {
        return BillTableRow(
            BillTableItem(
                text1, defaultColor, defaultFirstColumnWidth, 0f,
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            ),

            BillTableItem(text2, defaultColor, defaultCenterColumnWidth, 0f),
            null,
            BillTableItem(
                text3,
                text3Color,
                0,
                1f,
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            )
        )
    }

    private fun getFourItemRow(
        text1: String,
        text2: String,
        text3: String,
        text4: String,
        text3Color: Int = defaultColor,
        text4Color: Int = defaultColor
    ): BillTableRow {
        return BillTableRow(
            BillTableItem(
                text1, defaultColor,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                0f,
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            ),
            BillTableItem(text2, defaultColor, 0, 1f),
            BillTableItem(text3, text3Color, 0, 1f),
            BillTableItem(text4, text4Color, 0, 1f)
        )
    }

    /**
     * Decides the date span that is queried and which rows setRowDataByDay builds: YEAR gives the
     * month table and monthly averages, while DAY and MONTH give the per-type breakdown.
     */
    enum class ReportType {
        DAY, MONTH, YEAR
    }

}
