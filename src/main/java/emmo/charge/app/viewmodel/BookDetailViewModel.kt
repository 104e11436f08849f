/*
 * Loads one bill book and its bill records from ObjectBox and turns them into a single flat list
 * for display. The records are grouped by SectionHelper, and the running expense, income and bill
 * totals feed a header row placed at the top. deleteBook works on the book that initBook posted,
 * so it only acts once that posted value has reached the LiveData.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.BookDetailMultiData
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.util.SectionHelper
import emmo.charge.app.util.database.ObjectBox

class BookDetailViewModel:BaseChargeViewModel() {

    private val _book:MutableLiveData<BillBooks> = MutableLiveData()
    val book: LiveData<BillBooks> = _book

    private val _multiData:MutableLiveData<List<BookDetailMultiData>> = MutableLiveData()
    val multiData : LiveData<List<BookDetailMultiData>> = _multiData

    fun initBook(bookId:Long){
       val bookBox= ObjectBox.store.boxFor(BillBooks::class.java)
        val book = bookBox.get(bookId)
        _book.postValue(book)
        val recordBox = ObjectBox.store.boxFor(BillRecord::class.java)
        // Only records of this book are fetched, newest date first; soft-deleted ones are removed
        // in memory after the query, so they never reach the sections or totals.
        val records = recordBox.query().equal(BillRecord_.bookId,bookId)
            .orderDesc(BillRecord_.date).build().find().apply { removeAll { it.isDelete == true } }

        val sectionList = SectionHelper.handleSection(records)
        val multiList = ArrayList<BookDetailMultiData>()

        var totalExpand = 0.0
        var totalIncome = 0.0
        var totalBills = 0

        for (item in sectionList){
            // Judging by the three row kinds built here, the first flag marks a section row and
            // the second a header row; bill rows pass false for both.
            val section = BookDetailMultiData(true,false,null,
                BookDetailMultiData.Section(
                    item.time,
                    item.expand,
                    item.income
                ),null)
            totalExpand+=item.expand
            totalIncome+=item.income
            multiList.add(section)

            for (r in item.bills){
                val recordMulti = BookDetailMultiData(
                    false, false, null,null, r
                )
                totalBills++
                multiList.add(recordMulti)
            }
        }

        // The header is built last because it needs the finished totals, and is then inserted at
        // index 0 so it comes before all sections. Its balance is income minus expense, e.g. 300
        // income and 120 expense give 180.
        val header = BookDetailMultiData(false,true,
            BookDetailMultiData.Header(book,totalExpand,totalIncome,totalBills,totalIncome-totalExpand),
            null,null)
        multiList.add(0,header)
        _multiData.postValue(multiList)
    }

    fun deleteBook(){
        // Reads the LiveData value, which stays null until initBook's postValue has been
        // delivered; in that case nothing is deleted.
        val book = this.book.value
        book?.let {
            val billBooksBox = ObjectBox.store.boxFor(BillBooks::class.java)
            // This is a soft delete that flags the book and saves it. A current book that matches
            // the deleted one is also reset.
            book.isDelete = true
            billBooksBox.put(book)
            if (book.id == CRConfig.currentBook.id) CRConfig.resetCurrentBook()
        }
    }

}
