/*
 * Reads and soft-deletes account books stored in ObjectBox. getBooksFromDB publishes only books
 * not flagged as deleted, ordered by sortIndex. deleteBook only sets the flag and resets the
 * current book; it does not publish a new list, so callers reload through getBooksFromDB to see
 * the change.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.util.database.ObjectBox

class MyBookViewModel:BaseChargeViewModel() {

    private val _books = MutableLiveData<List<BillBooks>>()
    val books: LiveData<List<BillBooks>> = _books

    /**
     * 获取所有账本
     */
    fun getBooksFromDB(){
        // Rows with isDelete true are filtered out here, so soft-deleted books never reach the
        // list.
        val booksQuery = ObjectBox.store.boxFor(BillBooks::class.java)
            .query(BillBooks_.isDelete.equal(false)).order(BillBooks_.sortIndex).build()
        _books.postValue(booksQuery.find())
    }

    /**
     * 删除账本
     */
    fun deleteBook(book: BillBooks) {
        //修改删除标志
        val billBooksBox = ObjectBox.store.boxFor(BillBooks::class.java)
        // The row stays in the box; put on the existing entity saves the flag.
        book.isDelete = true
        billBooksBox.put(book)
        //重置当前账本
        CRConfig.resetCurrentBook()
    }

}
