/*
 * Lists the bills of one charge type, newest first and grouped into sections, under a header
 * holding their count and summed amount. Callers set chargeTypeId, the optional time range and
 * bookId before initData, because getQueryBuilder reads these fields each time it builds a query.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.TypeDetailMultiData
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.util.SectionHelper
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.query.QueryBuilder

class TypeDetailViewModel : BaseChargeViewModel() {
    var chargeTypeId: Long = 0
    var startTimeStamp: Long = 0L
    var endTimeStamp: Long = 0L
    var bookId: Long = 0L
    private val _typeList = MutableLiveData<List<TypeDetailMultiData>>()
    val typeList = _typeList

    /**
     * Returns a fresh builder on each call, so initData can add a book link to a second one
     * without touching the first. The date filter applies only when both timestamps are non-zero.
     */
    private fun getQueryBuilder(): QueryBuilder<BillRecord> {
        val query = (ObjectBox.store.boxFor(BillRecord::class.java)).query()
        query.apply(BillRecord_.isDelete.equal(false))
        if (startTimeStamp != 0L && endTimeStamp != 0L) {
            query.apply(BillRecord_.date.between(startTimeStamp, endTimeStamp))
        }
        if (bookId > 0) {
            query.apply(BillRecord_.bookId.equal(bookId))
        }
        query.orderDesc(BillRecord_.date)
        query.link(BillRecord_.typeItem).apply(
            ChargeTypeItem_.id.equal(chargeTypeId)
        )
        return query
    }

    fun initData() {
        val ownBillList: MutableList<BillRecord> = getQueryBuilder().build().find()
        // With no book chosen, bills whose book has isOwn true are removed by BillRecord equality,
        // so only bills outside own books are listed.
        if (bookId == 0L) {
            val query = getQueryBuilder()
            query.link(BillRecord_.book).apply(BillBooks_.isOwn.equal(true))
            ownBillList.removeAll(query.build().find())
        }

        L.d("chargeTypeId:$chargeTypeId startTimeStamp:$startTimeStamp endTimeStamp:$endTimeStamp")
        L.d("billList-->$ownBillList")
        val sectionData = SectionHelper.handleSection(ownBillList)
        val dataList = ArrayList<TypeDetailMultiData>()
        val typeItem = (ObjectBox.store.boxFor(ChargeTypeItem::class.java)).get(chargeTypeId)
        // Starts with a zero count and total, and the loop adds each bill: bills of 10 and 5.5
        // give num 2 and total 15.5. The header is inserted at index 0 only after the loop.
        val header = TypeDetailMultiData.Header(0.0, 0, typeItem)
        for (section in sectionData) {
            dataList.add(
                TypeDetailMultiData(
                    true,
                    false, null, TypeDetailMultiData.Section(
                        section.time,
                        section.expand,
                        section.income
                    )
                )
            )
            for (bill in section.bills) {
                dataList.add(TypeDetailMultiData(false, false, bill = bill))
                header.num++
                header.total = header.total + bill.amount

            }
        }
        dataList.add(0, TypeDetailMultiData(false, true, header = header))
        _typeList.postValue(dataList)
    }
}
