/*
 * Keeps the selected bill book as a process-wide singleton. On first use it restores the book from
 * the id saved in MMKV, falling back to an in-memory default with id 0. Each assignment saves the
 * new id.
 */
package emmo.charge.app.constant

import com.tencent.mmkv.MMKV
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.util.database.ObjectBox

object CRConfig {

    private var defaultBook = BillBooks(0, "ic_book_default")
    private var mCurrentBook: BillBooks

    var currentBook: BillBooks
        get() = mCurrentBook
        set(value) {
            mCurrentBook = value
            MMKV.defaultMMKV().putLong("current_book", value.id)
        }

    val isDefaultBook: Boolean
        get() = currentBook.id == 0L

    init {
        val bookId = MMKV.defaultMMKV().getLong("current_book", 0)
        val book = if (bookId > 0) ObjectBox.store.boxFor(BillBooks::class.java).get(bookId) else null
        // A missing or deleted book falls back to the default.
        mCurrentBook = if (book == null || book.isDelete) defaultBook else book
    }

    fun resetCurrentBook() {
        currentBook = defaultBook
    }
}
