/*
 * Holds the add/edit form state for one book (colour, cover, ownership flag and name) and writes
 * it back as a BillBooks row. The screen calls setEditBook first when editing, which loads the
 * stored book into the LiveData fields; setters then change them as the user picks. saveBook reads
 * those values, keeps the edited book's id and sortIndex or gives a new book the next sort index,
 * and stores it. If the saved book is the one held in CRConfig.currentBook, that reference is
 * replaced as well.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.util.database.ObjectBox

class AddBookViewModel : BaseChargeViewModel() {
    /**
     * Starts at the first preset colour, so the value read in saveBook is never null.
     */
    private val _colorString: MutableLiveData<String> = MutableLiveData(CRConstant.bookColors[0])

    val mColorString: LiveData<String> = _colorString

    private val _coverString: MutableLiveData<String> = MutableLiveData(CRConstant.bookCovers[0])

    val mCoverString: LiveData<String> = _coverString

    private val _isOwn: MutableLiveData<Boolean> = MutableLiveData(false)

    val mIsOwn: LiveData<Boolean> = _isOwn

    var mEditBook: BillBooks? = null

    var mBookName: String = ""

    fun setColor(color: String) {
        _colorString.postValue(color)
    }

    fun setCover(imageName: String) {
        _coverString.postValue(imageName)
    }

    fun setIsOwn(isOwn: Boolean) {
        _isOwn.postValue(isOwn)
    }

    /**
     * Ids of zero or below leave the form in new-book mode; if no row matches the id, mEditBook
     * stays null and the defaults remain.
     */
    fun setEditBook(id: Long) {
        if (id > 0) {
            mEditBook = ObjectBox.store.boxFor(BillBooks::class.java)[id]
            mEditBook?.let { book ->
                _colorString.postValue(book.colorString)
                // An empty cover means the book uses a built-in image, so bgImageName is shown
                // instead.
                if (book.cover.isEmpty()) {
                    _coverString.postValue(book.bgImageName)
                } else {
                    _coverString.postValue(book.cover)
                }
                _isOwn.postValue(book.isOwn)
            }
        }
    }

    fun saveBook() {
        val box = ObjectBox.store.boxFor(BillBooks::class.java)
        // A new book is placed after the one with the highest sort index
        val realSortIndex: Int = mEditBook?.sortIndex ?: box.query().order(BillBooks_.sortIndex).build().find().let { lastList ->
            if (lastList.isNotEmpty()) {
                lastList[lastList.size - 1].sortIndex + 1
            } else {
                0
            }
        }
        // The three LiveData fields start with defaults, so these reads are non-null.
        val coverString = mCoverString.value!!
        val colorString = mColorString.value!!
        val isOwn = mIsOwn.value!!
        val bookName = mBookName
        val newBook: BillBooks = BillBooks(
            sortIndex = realSortIndex,
            colorString = colorString,
            name = bookName,
            isOwn = isOwn,
        )
        // Reusing the edited book's id makes put overwrite that row instead of inserting a new
        // one.
        mEditBook?.let {
            newBook.id = it.id
        }
        // Remote covers are stored as a URL, built-in ones by image name
        if (coverString.contains("http")) {
            newBook.cover = coverString
        } else {
            newBook.bgImageName = coverString
        }
        box.put(newBook)
        // Compared after put, so a new book has its assigned id here.
        if (newBook.id == CRConfig.currentBook.id) {
            CRConfig.currentBook = newBook
        }
    }


    fun isBookNumOverLimit(): Boolean {
        // True once two or more books are not marked deleted.
        return ObjectBox.store.boxFor(BillBooks::class.java).query().equal(BillBooks_.isDelete, false).build().count() >= 2
    }

}
