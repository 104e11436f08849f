/*
 * Shows the user's account books in a three-column grid fed by MyBookViewModel, with buttons to go
 * back or open AddBookActivity. The books LiveData observer pushes each loaded list into
 * BookAdapter and toggles the empty-state text, and the list is reloaded on every onResume so
 * changes made on other screens appear. Long-pressing an item starts a drag; at drag start a
 * BookEditDialog pops over the item offering edit or delete, and it is dismissed as soon as the
 * item moves. Tapping an item opens BookDetailActivity and records the book in
 * CRConfig.currentBook.
 */
package emmo.charge.app.activity

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener
import emmo.charge.app.R
import emmo.charge.app.adapter.BookAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.databinding.ActivityMyBookBinding
import emmo.charge.app.databinding.DialogDeleteBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRUtil
import emmo.charge.app.view.dialog.BookEditDialog
import emmo.charge.app.viewmodel.MyBookViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.spaceDivider
import emmo.charge.base.expand.startActivity

class MyBookActivity : BaseChargeActivity<ActivityMyBookBinding, MyBookViewModel>() {

    var bookEditDialog: BookEditDialog? = null
    lateinit var bookAdapter: BookAdapter

    override fun initData() {
        // onResume also calls this, so the list is reloaded each time the screen comes back into
        // view.
        viewModel.getBooksFromDB()
    }

    override fun initView() {

        binding.llRoot.fitStatusBar()
        binding.imvBack.crClick {
            this.finish()
        }
        binding.imvAddBook.crClick {
            startActivity(AddBookActivity::class.java)
        }

        binding.rvBook.apply {
            layoutManager = GridLayoutManager(mContext, 3)
            bookAdapter = BookAdapter()
            adapter = bookAdapter
            spaceDivider(10)

            // Both branches submit the list; only the visibility of tvEmpty differs, so an empty
            // list still clears any old items.
            viewModel.books.observe(this@MyBookActivity) {
                binding.apply {
                    if (it.isEmpty()) {
                        tvEmpty.isVisible = true
                        bookAdapter.submitList(it)
                    } else {
                        tvEmpty.isGone = true
                        bookAdapter.submitList(it)
                    }
                }
            }

            // Drag is allowed in all four directions and swipe is off; setDataCallback lets the
            // helper reorder items inside bookAdapter's list while dragging.
            QuickDragAndSwipe()
                .setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
                .setItemViewSwipeEnabled(false)
                .setLongPressDragEnabled(true)
                .attachToRecyclerView(this)
                .setDataCallback(bookAdapter)
                .setItemDragListener(object : OnItemDragListener {
                    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                        CRUtil.vibratorAndSound(mContext)
                        // The position comes from the drag helper, so the item is assumed to
                        // exist; `!!` throws if it does not.
                        val books = bookAdapter.getItem(pos)!!
                        // A book with id 0 still gets the vibration but no edit dialog, so it can
                        // be dragged but not edited or deleted from here.
                        if (books.id == 0L) {
                            return
                        }
                        // A new dialog is made on each drag start and kept in the field so
                        // onItemDragMoving can dismiss it.
                        bookEditDialog = BookEditDialog(mContext)
                        bookEditDialog?.run {
                            // With no view holder the dialog is neither shown nor given listeners.
                            val itemView = viewHolder?.itemView ?: return@run
                            show(itemView)
                            onEditListener = object : BookEditDialog.OnItemEditListener {
                                override fun onEdit() {
                                    val bundle = Bundle()
                                    // The same "book_id" key is used when opening
                                    // BookDetailActivity, so the next screen can find which book
                                    // to load.
                                    bundle.putLong("book_id", books.id)
                                    startActivity(AddBookActivity::class.java, bundle)
                                    this@run.dismiss()
                                }
                            }
                            onDeleteListener = object : BookEditDialog.OnItemDeleteListener {
                                override fun onDelete() {
                                    // dvDelete is a single view in the layout; its click handlers
                                    // are set again on each delete, so confirm always acts on the
                                    // book chosen last.
                                    this@MyBookActivity.binding.dvDelete.binding.run {
                                        tvTitle.text = loadStringRes(R.string.sure_delete_book)
                                        tvContent.text = loadStringRes(R.string.delete_book_des)
                                        imvCancel.crClick {
                                            this@MyBookActivity.binding.dvDelete.dismiss()
                                        }

                                        imvOk.crClick {
                                            // The item is removed from the adapter at once, and
                                            // the view model then deletes it from the database.
                                            bookAdapter.remove(books)
                                            viewModel.deleteBook(books)
                                            this@MyBookActivity.binding.dvDelete.dismiss()
                                        }
                                    }
                                    this@MyBookActivity.binding.dvDelete.show()
                                    this@run.dismiss()
                                }
                            }
                        }
                    }

                    override fun onItemDragMoving(
                        source: RecyclerView.ViewHolder,
                        from: Int,
                        target: RecyclerView.ViewHolder,
                        to: Int
                    ) {
                        // Once the dragged item starts moving, the popup closes, so the menu only
                        // stays open after a long press with no movement.
                        bookEditDialog?.run {
                            dismiss()
                        }
                    }

                    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    }
                })

            bookAdapter.crItemClick { item, view, position ->
                val bundle = Bundle()
                bundle.putLong("book_id", item.id)
                startActivity(BookDetailActivity::class.java, bundle)
                CRConfig.currentBook = item
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getBooksFromDB()
    }

    // Keeps the first item fixed and lets the others move up only
    class CustomDragAndSwipe : QuickDragAndSwipe() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Position 0 gets no drag or swipe flags, so the first item stays fixed.
            if (viewHolder.layoutPosition == 0) {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            return ItemTouchHelper.Callback.makeMovementFlags(1, 0)
        }
    }
}
