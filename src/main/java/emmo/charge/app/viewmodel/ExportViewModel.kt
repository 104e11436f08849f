/*
 * Collects non-deleted bill records inside the chosen date range, narrows them by charge type and
 * book, orders them by date, and passes them to ExportHelper with a CSV file name. setBook and
 * setDateRange use postValue, but export reads .value directly. A selection posted just before
 * export may therefore not be seen yet.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.DateRangeEntity
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.ExportHelper
import emmo.charge.app.util.database.ObjectBox

class ExportViewModel : BaseChargeViewModel() {

    // 用户选择的日期范围 custom 为true 就是用户自定义，false 就是定死的几个日期段
    private val _dateRange = MutableLiveData(DateRangeEntity(false, CRConstant.DATE_RANGE[0]))
    val dateRange: LiveData<DateRangeEntity> get() = _dateRange

    // 记录选择的账本
    private val _book = MutableLiveData<BillBooks>()
    val book: LiveData<BillBooks> get() = _book


    // -1: all
    var chargeType: Int = -1

    fun init() {

    }

    fun setBook(billBooks: BillBooks) {
        _book.postValue(billBooks)
    }

    fun setDateRange(dateRange: DateRangeEntity) {
        _dateRange.postValue(dateRange)
    }

    /**
     * 导出
     */
    fun export(): String {
        val startTime: Long
        val endTime: Long
        val date = _dateRange.value
        if (date != null) {
            if (date.isCustom) {
                startTime = date.startTime
                endTime = date.endTime
            } else {
                val r = date.getRange()
                startTime = r.first
                endTime = r.second
            }
        } else {
            // With no range set, both bounds are 0, so only records whose date is exactly 0 can
            // match.
            startTime = 0L
            endTime = 0L
        }
        val queryBuilder = ObjectBox.store.boxFor(BillRecord::class.java)
            .query(BillRecord_.isDelete.equal(false).and(BillRecord_.date.between(startTime, endTime)))

        // A chargeType of 0 or 1 selects that one type. The default -1, or any negative value,
        // keeps types 0 through 1 inclusive.
        if (chargeType >= 0) {
            queryBuilder.apply(BillRecord_.type.equal(chargeType))
        } else {
            queryBuilder.apply(BillRecord_.type.between(0, 1))
        }
        _book.value?.let {
            // A book whose id is 0 or lower adds no book filter, so records from every book are
            // exported.
            if (it.id > 0)
                queryBuilder.apply(BillRecord_.bookId.equal(it.id))
        }
        val recordList = queryBuilder.order(BillRecord_.date).build().find()
        // Returns the string "0" when no record matches. Otherwise it returns whatever
        // ExportHelper.exportBillList gives back.
        if (recordList.isEmpty()) return "0"
        return ExportHelper.exportBillList(loadStringRes(R.string.csv_file_name), recordList)
    }
}
