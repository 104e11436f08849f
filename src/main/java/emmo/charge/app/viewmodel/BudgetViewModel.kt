/*
 * Computes how much of each budget has been spent for a selected year and month. The year and
 * month start at the current date and are moved by setYearMonth, preMonth and nextMonth, each of
 * which reposts a formatted label but does not reload data. initData rebuilds the lists: the
 * yearly default budget, then the monthly default budget, then the per-type budgets. Their spent
 * amounts are summed from non-deleted expense records, and records whose book has isOwn set are
 * left out. The modify and delete methods write straight to the box without reposting, so the
 * lists change only on the next initData call.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.entity.db.BudgetRecord_
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toDate
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.CRDateHelper
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.addZero
import emmo.charge.base.utils.L
import java.util.Calendar
import java.util.Locale

class BudgetViewModel : BaseChargeViewModel() {

    private val _defaultBudget: MutableLiveData<List<BudgetRecord>> = MutableLiveData()
    val defaultBudget: LiveData<List<BudgetRecord>> = _defaultBudget

    private val _typeBudget: MutableLiveData<List<BudgetRecord>> = MutableLiveData()
    val typeBudget: LiveData<List<BudgetRecord>> = _typeBudget

    private val _dateString: MutableLiveData<String> = MutableLiveData()
    val dateString: LiveData<String> = _dateString

    /**
     * The same list instance is cleared and refilled on each initData call and posted again.
     * typeList, by contrast, is replaced by a new query result in initMonthBudget.
     */
    private val defaultList: MutableList<BudgetRecord> = ArrayList()
    private var typeList: MutableList<BudgetRecord> = ArrayList()

    /**
     * mMonth follows Calendar's zero-based months, 0 to 11.
     */
    var mYear: Int
    var mMonth: Int

    init {
        val calendar = Calendar.getInstance()
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        postDateString()
    }

    /**
     * The order matters. The yearly budget is added first and the monthly one second, so
     * defaultList holds them at index 0 and 1.
     */
    fun initData() {
        defaultList.clear()
        typeList.clear()
        initYearBudget(mYear)
        initMonthBudget(mYear, mMonth)
        _defaultBudget.postValue(defaultList)
        _typeBudget.postValue(typeList)
    }

    // Budget type 0 holds the default budgets, told apart by subType
    fun modifyDefaultAmount(type: Int, amount: Double) {
        val box = ObjectBox.store.boxFor(BudgetRecord::class.java)
        // The `!!` throws if no default budget exists with the given subType.
        val record =
            box.query().equal(BudgetRecord_.type, 0)
                .and().equal(BudgetRecord_.subType, type.toLong())
                .build()
                .findFirst()!!
        record.amount = amount
        box.put(record)
    }

    fun modifyAmount(budget: BudgetRecord, amount: Double) {
        val box = ObjectBox.store.boxFor(BudgetRecord::class.java)
        budget.amount = amount
        // Only per-type edits stamp updateDate; modifyDefaultAmount does not.
        budget.updateDate = System.currentTimeMillis()
        box.put(budget)
    }

    fun deleteBudget(budget: BudgetRecord) {
        val box = ObjectBox.store.boxFor(BudgetRecord::class.java)
        box.remove(budget)
    }

    fun setYearMonth(year: Int, month: Int) {
        mYear = year
        mMonth = month
        postDateString()
    }

    fun preMonth() {
        // Wraps at the year boundary, so month 0 of year Y becomes month 11 of year Y-1.
        if (mMonth == 0) {
            mMonth = 11
            mYear--
        } else {
            mMonth--
        }
        postDateString()
    }

    fun nextMonth() {
        // Mirror of preMonth: month 11 of year Y becomes month 0 of year Y+1.
        if (mMonth == 11) {
            mMonth = 0
            mYear++
        } else {
            mMonth++
        }
        postDateString()
    }

    private fun postDateString() {
        var dateStr: String
        // Chinese locales build the label from the year and month string resources; other locales
        // use year/month. The month is shifted to one-based before padding, so mMonth 2 shows as
        // month 3.
        if (Locale.getDefault().language == "zh") {
            dateStr = "${mYear}${loadStringRes(R.string.year)}${addZero(mMonth + 1)}${loadStringRes(
                R.string.month
            )}"
        } else {
            dateStr = "${mYear}/${addZero(mMonth + 1)}"
        }
        _dateString.postValue(dateStr)
    }


    private fun initYearBudget(year: Int) {
        val calendar = Calendar.getInstance()
        // calendar.set with year to second leaves milliseconds untouched. Clearing them here keeps
        // the current time's millis from leaking into both bounds.
        calendar.set(Calendar.MILLISECOND, 0)
        // default budget (type 0) of subType 0 is the yearly one
        val yearBudgetRecord =
            ObjectBox.store.boxFor(BudgetRecord::class.java).query().equal(
                BudgetRecord_.type,
                0
            )
                .and().equal(
                    BudgetRecord_.subType,
                    0
                )
                .build()
                .findFirst()!!


        // The range runs from January 1 of the year to January 1 of the next year, both at
        // midnight.
        calendar.set(year, 0, 1, 0, 0, 0)
        val startDate = calendar.timeInMillis
        calendar.set(year + 1, 0, 1, 0, 0, 0)
        val endDate = calendar.timeInMillis

        // bill type 0 are expenses
        val yearRecords = ObjectBox.store.boxFor(BillRecord::class.java)
            .query()
            .equal(BillRecord_.type, 0)
            .and()
            .between(BillRecord_.date, startDate, endDate)
            .and()
            .equal(BillRecord_.isDelete, false)
            .build()
            .find()

        var yearAmount = 0.0
        yearRecords.forEach {
            // An expense counts when it has no book or its book's isOwn is false.
            if (it.book.target == null || !it.book.target.isOwn) {
                yearAmount += it.amount
            }
        }
        // The spent amount is set only on the in-memory record and is not saved back to the box.
        yearBudgetRecord.expendAmount = yearAmount
        defaultList.add(yearBudgetRecord)

    }

    private fun initMonthBudget(year: Int, month: Int) {
        val budgetBox = ObjectBox.store.boxFor(BudgetRecord::class.java)
        // default budget (type 0) of subType 1 is the monthly one
        val monthBudgetRecord = budgetBox.query()
            .equal(BudgetRecord_.type, 0)
            .and().equal(BudgetRecord_.subType, 1)
            .build().findFirst()!!


        // budgets of type 99 are set per charge type
        typeList = budgetBox.query().equal(BudgetRecord_.type, 99)
            .build().find()

        // calMonthRange supplies the month's start and end as millisecond values, used as the
        // query bounds.
        val range = CRDateHelper.calMonthRange(year, month)
        val startDate = range.first
        val endDate = range.second
        L.d("预算起始日期-->${startDate.toDate()} 预算结束日期-->${endDate.toDate()}")

        val monthRecords = ObjectBox.store.boxFor(BillRecord::class.java)
            .query()
            .equal(BillRecord_.type, 0)
            .and()
            .between(BillRecord_.date, startDate, endDate)
            .and()
            .equal(BillRecord_.isDelete, false).build()
            .find()
        monthRecords.forEach {
            if (it.book.target == null || !it.book.target.isOwn) {
                monthBudgetRecord.expendAmount = monthBudgetRecord.expendAmount + it.amount
                // Each counted expense is also added to every type budget with the same type
                // target. A targetId of 0 means no type is linked, so unlinked budgets never
                // match. For example, an expense of 50 with type id 3 adds 50 to the monthly total
                // and to the budget of type 3.
                typeList.forEach {itBr->
                    if (itBr.typeItem.targetId>0 && itBr.typeItem.targetId == it.typeItem.targetId){
                        itBr.expendAmount+=it.amount
                    }
                }
            }
        }

        L.d("monthAmount->$monthBudgetRecord")
        if (typeList.size > 0) {
            L.d("type amount->${typeList.first().expendAmount} type name-->${typeList.first().typeItem.target?.title?.typeEN()}")
        }
        defaultList.add(monthBudgetRecord)


    }

}
