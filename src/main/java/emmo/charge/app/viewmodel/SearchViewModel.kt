/*
 * Runs a keyword search over bill records and publishes the hits as a flat list for a sectioned
 * view: one header, then one row per bill. search runs two ObjectBox queries. The first matches
 * the note or amount, and the second matches the linked type item's title. It merges their
 * results, and keeps the keyword and merged bills so export can write them out afterwards.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.SearchMultiData
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.util.ExportHelper
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.isDouble

class SearchViewModel : BaseChargeViewModel() {
    private var mBillList: List<BillRecord> = ArrayList()
    private var mKeyword: String = ""
    private val _multiList = MutableLiveData<List<SearchMultiData>>()
    val multiList: LiveData<List<SearchMultiData>> = _multiList
    var bookId: Long = 0
    fun search(keyword: String) {
        mKeyword = keyword
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        // A numeric keyword also matches amounts within 0.001, so "12.5" finds 12.5; the amount
        // match is one more way to match and takes the same type, delete and book filters.
        val match = if (keyword.isDouble()) {
            BillRecord_.note.contains(keyword).or(BillRecord_.amount.equal(keyword.toDouble(), 0.001))
        } else {
            BillRecord_.note.contains(keyword)
        }
        // A bookId of zero or below searches every book. Note and amount hits are also limited to
        // type 0 or 1, while the type title query below has no type filter.
        val bookQuery = if (bookId > 0) {
            billBox.query(
                match
                    .and(BillRecord_.type.between(0, 1))
                    .and(BillRecord_.isDelete.equal(false)).and(BillRecord_.bookId.equal(bookId))
            )
        } else {
            billBox.query(
                match
                    .and(BillRecord_.type.between(0, 1))
                    .and(BillRecord_.isDelete.equal(false))
            )
        }
        val beanListFromNote = bookQuery.build().find()
        val beanQuery = if (bookId > 0) {
            billBox.query(
                BillRecord_.isDelete.equal(false).and(BillRecord_.bookId.equal(bookId))
            )
        } else {
            billBox.query(
                BillRecord_.isDelete.equal(false)
            )
        }
        beanQuery.link(BillRecord_.typeItem)
            .apply(ChargeTypeItem_.title.contains(keyword))
        val beanListFromTypeItem = beanQuery.build().find()
        // Bills matching both queries appear twice after addAll. distinct keeps the first copy by
        // BillRecord equality, so note matches come before type title matches.
        beanListFromNote.addAll(beanListFromTypeItem)
        val newBeanList = beanListFromNote.distinct()
        val lastList: MutableList<SearchMultiData> = ArrayList()
        val header = SearchMultiData(true, SearchMultiData.Header(newBeanList))
        // An empty result posts an empty list with no header row.
        if (newBeanList.size > 0) {
            lastList.add(header)
        }
        for (bill in newBeanList) {
            lastList.add(SearchMultiData(false, bill = bill))
        }
        mBillList = newBeanList
        _multiList.postValue(lastList)
    }


    fun export(): String {
        // The value is set only once a search result has been delivered. Before that, export
        // returns "0" without calling ExportHelper.
        return if (_multiList.value != null) {
            ExportHelper.exportBillList(mKeyword, mBillList, true)
        } else "0"
    }


}
