package emmo.charge.app.constant

import com.tencent.mmkv.MMKV
import emmo.charge.app.entity.db.BillBooks

object CRConfig {

    private var defaultBook = BillBooks(0, "ic_book_default")
    private var mCurrentBook: BillBooks

    var currentBook: BillBooks
        get() = mCurrentBook
        set(value) {}

    /**
     * Id 0 is the same id used for defaultBook.
     */
    val isDefaultBook: Boolean
        get() = currentBook.id == 0L

    init {
        MMKV.defaultMMKV().getLong("current_book", 0)
        mCurrentBook = defaultBook
    }

    fun resetCurrentBook() {}
}
