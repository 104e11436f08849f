/*
 * Builds chart data for a bill-keeping screen from ObjectBox BillRecord rows: a per-day or
 * per-month trend, a per-category breakdown, and totals with a list ordered by amount. The fields
 * chargeType, yearMonthType, mYear, mMonth and bookId are shared state that each loader reads at
 * the moment it runs. The navigation methods only change mYear/mMonth and post yearMonth, so a
 * caller updates state and then calls initData, or a single loader, to republish results. Every
 * loader works out the same span (a calendar month via CRDateHelper, or a calendar year) and
 * queries non-deleted records of one type. When bookId is 0, each loader drops records whose book
 * is marked isOwn. Results are published with postValue, which may be called from any thread.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.ChargeTypeCalEntity
import emmo.charge.app.entity.ChartTopInfoEntity
import emmo.charge.app.entity.DayBillEntity
import emmo.charge.app.entity.YearMonthEntity
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.util.CRDateHelper
import emmo.charge.app.util.DateUtils
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L

import java.util.Calendar

class ChartViewModel : BaseChargeViewModel() {
    // 0 支出 1收入
    var chargeType = 0

    //0 查询月的数据1 查询 年的数据
    var yearMonthType = 0
    /**
     * Month is zero-based as in Calendar.MONTH, and preMonth/nextMonth keep it within 0..11.
     */
    var mYear = Calendar.getInstance().get(Calendar.YEAR)
    var mMonth = Calendar.getInstance().get(Calendar.MONTH)
    /**
     * 0 means no book filter: queries cover every book but skip records whose book isOwn, while a
     * positive id restricts queries to that one book.
     */
    var bookId = 0L
    var showAllTypeData = false
    var showAllDetail = false

    private val _dayList = MutableLiveData<List<DayBillEntity>>()
    val dayList: LiveData<List<DayBillEntity>>
            get() = _dayList
    private val _typeList = MutableLiveData<List<ChargeTypeCalEntity>>()
    val typeList:LiveData<List<ChargeTypeCalEntity>>
    get() = _typeList
    private val _topInfo = MutableLiveData<ChartTopInfoEntity>()
    val topInfo:LiveData<ChartTopInfoEntity>
    get() = _topInfo
    private val _amountRankList = MutableLiveData<List<BillRecord>>()
    val amountRankList:LiveData<List<BillRecord>>
    get() = _amountRankList
    private val _yearMonth = MutableLiveData<YearMonthEntity>()
    val yearMonth: LiveData<YearMonthEntity>
        get() = _yearMonth

    /**
     * Publishes the starting year and month at construction, so observers get a value before any
     * navigation.
     */
    init {
        _yearMonth.postValue(YearMonthEntity(mYear, mMonth))
    }

    /**
     * Refreshes all three result streams from the current state; the navigation methods never call
     * this themselves.
     */
    fun initData() {
        initDayBill()
        initTypeBill()
        initDetailRank()
    }

    fun setYearMonth(year: Int, month: Int) {
        mYear = year
        mMonth = month
        _yearMonth.postValue(YearMonthEntity(mYear, mMonth))
    }

    /**
     * Steps back one month with a year wrap, e.g. year Y month 0 becomes year Y-1 month 11.
     */
    fun preMonth() {
        if (mMonth == 0) {
            mMonth = 11
            mYear--
        } else {
            mMonth--
        }
        _yearMonth.postValue(YearMonthEntity(mYear, mMonth))
    }

    /**
     * Only the year changes; mMonth is kept, so month mode lands on the same month of the new
     * year.
     */
    fun setYear(year: Int) {
        mYear = year
        _yearMonth.postValue(YearMonthEntity(mYear, mMonth))
    }

    fun preYear() {
        mYear--
        _yearMonth.postValue(YearMonthEntity(mYear, mMonth))
    }

    fun nextYear() {
        mYear++
        _yearMonth.postValue(YearMonthEntity(mYear, mMonth))
    }

    fun nextMonth() {
        if (mMonth == 11) {
            mMonth = 0
            mYear++
        } else {
            mMonth++
        }
        _yearMonth.postValue(YearMonthEntity(mYear, mMonth))
    }

    //天数统计 总体趋势统计
    private fun initDayBill() {
        var startTime = 0L
        var endTime = 0L
        val calendar = Calendar.getInstance()
        // The six-argument Calendar.set below leaves milliseconds untouched, so they are zeroed
        // first to make the year bounds fall exactly on midnight.
        calendar.set(Calendar.MILLISECOND, 0)
        if (yearMonthType == 0) {
            val calRange = CRDateHelper.calMonthRange(mYear, mMonth)
            startTime = calRange.first.toLong()
            endTime = calRange.second.toLong()
        } else {
            // The year span runs from January 1 00:00 of mYear to January 1 00:00 of the following
            // year.
            calendar.set(mYear, 0, 1, 0, 0, 0)
            startTime = calendar.timeInMillis
            calendar.set(mYear + 1, 0, 1, 0, 0, 0)
            endTime = calendar.timeInMillis
        }
        L.d("startTime:$startTime endTime:$endTime")
        // In month mode there is one bucket per calendar day of the span, e.g. 31 for a 31-day
        // span, also across a daylight-saving change. In year mode there are 12, one per month.
        val totalDay = if (yearMonthType == 0) DateUtils.daysBetween(startTime, endTime).toInt() else 12
        L.d("totalDay:$totalDay")
        val billRecordBox = ObjectBox.store.boxFor(BillRecord::class.java)
        val queryBuilder = billRecordBox.query(
            BillRecord_.type.equal(chargeType)
                .and(BillRecord_.date.between(startTime, endTime))
                .and(BillRecord_.isDelete.equal(false))
        )
        // A positive bookId adds a book condition to the query; for 0 the isOwn records are
        // skipped later, inside the loop.
        if (bookId > 0) {
            queryBuilder.apply(BillRecord_.bookId.equal(bookId))
        }
        val billList = queryBuilder.order(BillRecord_.date).build().find()
        L.d("billList$billList")
        // mutableMapOf keeps insertion order, so the buckets created below in chronological order
        // come out of values in that order; keys are "y,m,d" in month mode and "y,m" in year mode.
        val resultList = mutableMapOf<String, DayBillEntity>()
        calendar.timeInMillis = startTime
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        for (d in 0 until totalDay) {
            if (yearMonthType == 0) {
                // day + d may run past the month's length; the lenient Calendar rolls it over, and
                // the normalized fields are read back for the key, e.g. day 31 of a 30-day month
                // reads back as day 1 of the next month.
                calendar.set(year, month, day + d, 0, 0, 0)
                val year2 = calendar.get(Calendar.YEAR)
                val month2 = calendar.get(Calendar.MONTH)
                val day2 = calendar.get(Calendar.DAY_OF_MONTH)
                val dayBillEntity = DayBillEntity(year2, month2, day2)
                resultList["$year2,$month2,$day2"] = dayBillEntity
            } else {
                // In year mode d is the zero-based month, and it is used both in the key and in
                // the entity.
                val dayBillEntity = DayBillEntity(mYear, d, d + 1)
                resultList["$mYear,$d"] = dayBillEntity
            }

        }
        for (item in billList) {
            if (bookId == 0L && item.book.target != null && item.book.target.isOwn) {
                continue
            }
            // A record's own date picks its bucket; a record with no matching key is not counted,
            // e.g. in year mode one dated exactly at the next January 1 midnight, which the
            // inclusive between bound still returns.
            calendar.timeInMillis = item.date
            val year2 = calendar.get(Calendar.YEAR)
            val month2 = calendar.get(Calendar.MONTH)
            val day2 = calendar.get(Calendar.DAY_OF_MONTH)
            if (yearMonthType == 0) {
                val dayBillEntity = resultList["$year2,$month2,$day2"]
                dayBillEntity?.let {
                    it.dayAmount += item.amount
                    it.bills.add(item)
                }
            } else {
                val dayBillEntity = resultList["$year2,$month2"]
                dayBillEntity?.let {
                    it.dayAmount += item.amount
                    it.bills.add(item)
                }
            }

        }
        val dataList = resultList.values.toList()
        _dayList.postValue(dataList)
    }
//类别
    fun initTypeBill() {
        var startTime = 0L
        var endTime = 0L
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        if (yearMonthType == 0) {
            val calRange = CRDateHelper.calMonthRange(mYear, mMonth)
            startTime = calRange.first.toLong()
            endTime = calRange.second.toLong()
        } else {
            calendar.set(mYear, 0, 1, 0, 0, 0)
            startTime = calendar.timeInMillis
            calendar.set(mYear + 1, 0, 1, 0, 0, 0)
            endTime = calendar.timeInMillis
        }
        L.d("startTime:$startTime endTime:$endTime")
        val billRecordBox = ObjectBox.store.boxFor(BillRecord::class.java)
        val queryBuilder = billRecordBox.query(
            BillRecord_.type.equal(chargeType)
                .and(BillRecord_.date.between(startTime, endTime))
                .and(BillRecord_.isDelete.equal(false))
        )
        if (bookId > 0) {
            queryBuilder.apply(BillRecord_.bookId.equal(bookId))
        }
        // The descending amount order is lost once records are grouped into the HashMap below.
        val records = queryBuilder.orderDesc(BillRecord_.amount).build().find()
        val chartTypeList = HashMap<Long, ChargeTypeCalEntity>()
        var totalAmount = 0.0
        for (item in records) {
            if (bookId == 0L && item.book.target != null && item.book.target.isOwn) {
                continue
            }
            // A record whose type target id is negative ends the whole method at once, so nothing
            // is posted for that load.
            val type = if (item.typeItem.targetId < 0L) {
                return
            } else {
                item.typeItem.target
            }
            val typeId = type.id
            totalAmount += item.amount
            // Records are merged per type id, e.g. two records of one type with amounts 10 and 30
            // end as a single entry with num 2 and amount 40.
            if (chartTypeList.containsKey(typeId)) {
                chartTypeList[typeId]!!.amount += item.amount
                chartTypeList[typeId]!!.num += 1
            } else {
                chartTypeList[typeId] = ChargeTypeCalEntity(type, 1, item.amount)
            }
        }
        val chartDataList = chartTypeList.values.toMutableList()
        chartDataList.forEach {
            // percent is each type's share of the summed amount, e.g. 40 out of 100 gives 0.4.
            it.percent = (it.amount / totalAmount).toFloat()
        }
        if (chartDataList.size > 1) {
            // HashMap values come out in no defined order, so entries are re-sorted by amount,
            // largest first.
            chartDataList.sortBy { -it.amount }
        }
        L.d("typeList:$chartDataList")
        _typeList.postValue(chartDataList)
    }
//总览
    fun initDetailRank(){
        // Both types are loaded whatever chargeType is, so the top info always carries expense and
        // income counts and totals; chargeType only picks which list becomes the ranking, which is
        // already ordered by amount descending.
        val expenseList = queryBills(0)
        val incomeList:List<BillRecord> = queryBills(1)
        var expense = 0.00
        expenseList.forEach {
            expense += it.amount
        }
        var income = 0.00
        incomeList.forEach {
            income += it.amount
        }
        _topInfo.postValue(ChartTopInfoEntity(expenseList.size,expense,incomeList.size,income))
        if(chargeType == 0){
            _amountRankList.postValue(expenseList)
        }
        else{
            _amountRankList.postValue(incomeList)
        }
    }

    /**
     * The parameter shadows the chargeType field, so the caller chooses the type while the span
     * and bookId still come from the fields.
     */
    private fun queryBills(chargeType:Int):List<BillRecord>{
        lateinit var billList : List<BillRecord>
        var startTime = 0L
        var endTime = 0L
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        if (yearMonthType == 0) {
            val calRange = CRDateHelper.calMonthRange(mYear, mMonth)
            startTime = calRange.first.toLong()
            endTime = calRange.second.toLong()
        } else {
            calendar.set(mYear, 0, 1, 0, 0, 0)
            startTime = calendar.timeInMillis
            calendar.set(mYear + 1, 0, 1, 0, 0, 0)
            endTime = calendar.timeInMillis
        }
        val billRecordBox = ObjectBox.store.boxFor(BillRecord::class.java)
        val queryBuilder = billRecordBox.query(
            BillRecord_.type.equal(chargeType)
                .and(BillRecord_.date.between(startTime, endTime))
                .and(BillRecord_.isDelete.equal(false))
        )
        if (bookId > 0) {
            queryBuilder.apply(BillRecord_.bookId.equal(bookId))
        }
        val records = queryBuilder.orderDesc(BillRecord_.amount).build().find()
        // This applies the same isOwn rule as the other loaders, as a filter rather than as a skip
        // inside a loop.
        billList = if(bookId == 0L){
            records.filterNot {
                it.book.target != null && it.book.target.isOwn
            }.toMutableList()
        } else{
            records
        }
        return billList
    }
}
