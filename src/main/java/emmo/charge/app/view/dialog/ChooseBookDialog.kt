/*
 * Slide-down overlay that lists the user's account books horizontally and passes the tapped book
 * to OnBookSelectListener before closing. initBooks reads the books straight from the ObjectBox
 * store and puts an extra all-books entry in front. The adapter does not watch the store, so
 * updateBook must be called to show changes such as a book added in AddBookActivity. show and
 * dismiss start slide animations on llChooseBook around the base class's own show and dismiss.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.R
import emmo.charge.app.activity.AddBookActivity
import emmo.charge.app.adapter.ChooseBookAdapter
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogChooseBookBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.spaceDivider
import emmo.charge.base.expand.startActivity

class ChooseBookDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogChooseBookBinding>(context, attributeSet) {
    var mOnBookSelectListener: OnBookSelectListener? = null
    private lateinit var chooseBookAdapter: ChooseBookAdapter

    override fun initView() {
        binding.apply {
            llChooseBook.fitStatusBar()

            // Off because show and dismiss start their own slide animations.
            showDefaultAnim = false

            rvBook.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            chooseBookAdapter = ChooseBookAdapter()
            rvBook.spaceDivider(5)
            rvBook.adapter = chooseBookAdapter
            chooseBookAdapter.submitList(initBooks())
            imvAddBook.crClick {
                context.startActivity(AddBookActivity::class.java)
            }

            // The listener gets the tapped entry as it is, including the all-books entry at
            // position 0.
            chooseBookAdapter.crItemClick { item, view, position ->
                mOnBookSelectListener?.onBookSelect(item)
                dismiss()
            }
        }
    }

    fun initBooks(): MutableList<BillBooks> {
        val booksBox = ObjectBox.store.boxFor(BillBooks::class.java)
        // Only books not flagged deleted, in ascending sortIndex order: sortIndex values 3 and 1
        // give [1, 3], and after the insert below the list reads [all books, 1, 3].
        val bookList = booksBox.query(BillBooks_.isDelete.equal(false))
            .order(BillBooks_.sortIndex).build().find()
        // Leading entry that stands for all books
        bookList.add(
            0,
            BillBooks(0, "ic_book_default", name = loadStringRes(R.string.total_book))
        )
        return bookList
    }

    override fun show() {
        // Set to INVISIBLE and the slide-in started before super.show is called.
        visibility = INVISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top_book)
        binding.llChooseBook.startAnimation(animation)
        super.show()
    }

    override fun dismiss() {
        // super.dismiss is called right after the slide-out starts, without waiting for the
        // animation to finish.
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top_book)
        binding.llChooseBook.startAnimation(animation)
        super.dismiss()
    }

    fun updateBook() {
        // Re-reads the store and replaces the whole list, with a fresh all-books entry at the
        // front.
        chooseBookAdapter.submitList(initBooks())
    }

    interface OnBookSelectListener {
        fun onBookSelect(book: BillBooks)
    }
}
