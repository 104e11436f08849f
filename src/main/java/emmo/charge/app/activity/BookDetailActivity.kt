/*
 * Shows one account book and its entries. It reads the book id from the launching intent and asks
 * the view model to load it, then fills the title and a multi-type list from the view model's
 * observed data. Toolbar taps open search or a popup menu (export, edit, report, chart, delete),
 * and each of these passes the loaded book's id on as "book_id". Delete first shows a confirmation
 * view from the layout. The book is loaded again on every resume.
 */
package emmo.charge.app.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.R
import emmo.charge.app.adapter.BookDetailsAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityBookDetailBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.view.dialog.BookMenuDialog
import emmo.charge.app.viewmodel.BookDetailViewModel
import emmo.charge.app.util.UserHelper
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity

class BookDetailActivity : BaseChargeActivity<ActivityBookDetailBinding, BookDetailViewModel>() {

    override fun initData() {
        // If the extra is missing, 0L is passed to initBook.
        val bookId = intent.getLongExtra("book_id", 0L)
        viewModel.initBook(bookId)
    }

    override fun initView() {
        binding.apply {
            llRoot.fitStatusBar()
            imvBack.crClick {
                finish()
            }
            imvSearch.crClick {
                val bundle = Bundle().apply {
                    // If the book has not loaded yet, the bundle has no "book_id" and search opens
                    // without it.
                    viewModel.book.value?.let {
                        putLong("book_id", it.id)
                    }
                }
                startActivity(this@BookDetailActivity, SearchActivity::class.java, bundle)
            }
            imvMore.crClick {
                val dialog = BookMenuDialog(mContext)
                dialog.binding.apply {
                    llExport.crClick {
                        // For non-VIP users the menu stays open and the VIP screen opens instead
                        // of export.
                        if (UserHelper.isVip()) {
                            val bundle = Bundle().apply {
                                // The book id is read when the row is tapped, so the book must
                                // already be loaded by then.
                                putLong("book_id", viewModel.book.value!!.id)
                            }
                            startActivity(this@BookDetailActivity, ExportActivity::class.java, bundle)
                            dialog.dismiss()
                        } else {
                            startActivity(this@BookDetailActivity, VipActivity::class.java)
                        }
                    }
                    llEdit.crClick {
                        val bundle = Bundle().apply {
                            putLong("book_id", viewModel.book.value!!.id)
                        }
                        startActivity(this@BookDetailActivity, AddBookActivity::class.java, bundle)
                        dialog.dismiss()
                    }
                    llReport.crClick {
                        val bundle = Bundle().apply {
                            putLong("book_id", viewModel.book.value!!.id)
                        }
                        startActivity(this@BookDetailActivity, BillReportActivity::class.java, bundle)
                        dialog.dismiss()
                    }
                    llChart.crClick {
                        val bundle = Bundle().apply {
                            putLong("book_id", viewModel.book.value!!.id)
                        }
                        startActivity(this@BookDetailActivity, ChartActivity::class.java, bundle)
                        dialog.dismiss()
                    }
                    llDelete.crClick {
                        // The confirmation view's texts and button handlers are set on every
                        // delete tap, just before it is shown.
                        binding.dvDelete.binding.also {
                            it.tvTitle.text = loadStringRes(R.string.sure_delete_book)
                            it.tvContent.text = loadStringRes(R.string.delete_book_des)
                            it.imvCancel.crClick {
                                binding.dvDelete.dismiss()
                            }
                            it.imvOk.crClick {
                                // finish follows the call at once, so this screen does not wait
                                // for or observe the delete result.
                                viewModel.deleteBook()
                                binding.dvDelete.dismiss()
                                finish()
                            }
                        }
                        // The popup is closed before the confirmation view appears, so the two are
                        // never shown together.
                        dialog.dismiss()
                        binding.dvDelete.show()
                    }
                }
                dialog.show(imvMore)
            }
            viewModel.book.observe(this@BookDetailActivity) {
                tvTitle.text = it.name
            }
            initRv()
        }
    }

    /**
     * Assigned only in initRv, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BookDetailsAdapter

    private fun initRv() {
        binding.apply {
            adapter = BookDetailsAdapter()
            rvDetail.layoutManager = LinearLayoutManager(mContext)
            rvDetail.adapter = adapter
            // Only bill rows that carry a bill open BillDetailActivity. Other row types ignore the
            // tap.
            adapter.crItemChildClick(R.id.sl_root) { item, _, i ->
                if (adapter.getItemViewType(i) == BookDetailsAdapter.ITEM_TYPE && item.bill != null) {
                    val bundle = Bundle().apply {
                        putLong("bill_id", item.bill!!.id)
                    }
                    startActivity(this@BookDetailActivity, BillDetailActivity::class.java, bundle)
                }
            }
            // Each emission hands the whole row list to submitList, which replaces what the
            // adapter shows.
            viewModel.multiData.observe(this@BookDetailActivity) {
                adapter.submitList(it)
            }
            imvAddBill.crClick {
                // Taps are ignored until the book has loaded, because the id comes from the
                // current book value.
                viewModel.book.value?.let {
                    val bundle = Bundle().apply {
                        putLong("book_id", it.id)
                    }
                    startActivity(this@BookDetailActivity, AddBillActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Reloading with the same intent id on each resume lets changes made in the edit, add-bill and
     * detail screens appear on return.
     */
    override fun onResume() {
        super.onResume()
        val bookId = intent.getLongExtra("book_id", 0L)
        viewModel.initBook(bookId)
    }
}
