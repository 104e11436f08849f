/*
 * Screen that lets the user pick a date range, a record type and a bill book, then exports the
 * matching records and opens the resulting CSV in ViewCsvActivity. Choices from the dialogs and
 * tabs are pushed into ExportViewModel, whose date-range and book LiveData drive the labels shown
 * on screen. The export runs on the IO dispatcher between showLoading and dismissLoading. A
 * returned path of "0" shows a no-data toast instead of opening the CSV.
 */
package emmo.charge.app.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityExportBinding
import emmo.charge.app.entity.DateRangeEntity
import emmo.charge.app.entity.TextTabData
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toDate
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.view.dialog.ChooseBookDialog
import emmo.charge.app.view.dialog.ChooseDateRangeDialog
import emmo.charge.app.viewmodel.ExportViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportActivity : BaseChargeActivity<ActivityExportBinding, ExportViewModel>() {
    override fun initData() {
        // Only a positive "book_id" extra is looked up in ObjectBox and preselected; a missing
        // extra defaults to 0 and leaves the view model's book as it is.
        intent.getLongExtra("book_id", 0).apply {
            if (this > 0) {
                val books = ObjectBox.store.boxFor(BillBooks::class.java).get(this)
                viewModel.setBook(books)
            }
        }
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.imvBack.crClick {
            finish()
        }
        initTime()
        initType()
        initBook()

        binding.slExport.fitNavigationBar()
        binding.slExport.crClick {
            lifecycleScope.launch {
                showLoading()
                // "0" means nothing was exported
                var path = "0"
                // The export runs inside withContext so its work stays off the main thread;
                // afterwards the coroutine resumes in lifecycleScope, where dismissLoading, the
                // toast and the navigation run.
                withContext(Dispatchers.IO) {
                    path = viewModel.export()
                }
                dismissLoading()
                if ("0" == path) {
                    this@ExportActivity.toast(loadStringRes(R.string.no_data))
                    return@launch
                }
                val bundle = Bundle()
                bundle.putString("csv_path", path)
                this@ExportActivity.startActivity(ViewCsvActivity::class.java, bundle)
            }
        }
    }

    private fun initTime() {
        viewModel.dateRange.observe(this) { range ->
            if (range.isCustom) {
                // Custom ranges show the start and end dates joined by a hyphen, with the end
                // formatted using datePre = true; preset ranges show their name.
                binding.tvDateRange.text =
                    "${range.startTime.toDate()}-${
                        range.endTime.toDate(
                            datePre = true
                        )
                    }"
            } else {
                binding.tvDateRange.text = range.rangeName
            }
        }

        binding.rlTime.crClick {
            binding.dvDateRange.show()
            // The listener is assigned again on every click of rlTime, just after the dialog is
            // shown, and forwards the chosen range to the view model.
            binding.dvDateRange.mOnDateRangeChangedListener = object : ChooseDateRangeDialog.OnDateRangeChangedListener {
                override fun onDateRangeChanged(dateRange: DateRangeEntity) {
                    viewModel.setDateRange(dateRange)
                }
            }
        }
    }

    private fun initType() {
        val list = arrayListOf<CustomTabEntity>()
        list.add(TextTabData(loadStringRes(R.string.all)))
        list.add(TextTabData(loadStringRes(R.string.expend)))
        list.add(TextTabData(loadStringRes(R.string.income)))
        binding.tabType.setTabData(list)
        binding.tabType.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                CRUtil.vibratorAndSound(mContext)
                // Tab positions 0, 1 and 2 (all, expend, income) map to chargeType -1, 0 and 1;
                // for example, selecting income at position 2 sets chargeType to 1.
                viewModel.chargeType = position - 1
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun initBook() {
        binding.rlBook.crClick {
            binding.dvBook.show()
        }
        // Unlike the date dialog, the book listener is set once here, so every book picked in the
        // dialog reaches viewModel.setBook.
        binding.dvBook.mOnBookSelectListener = object : ChooseBookDialog.OnBookSelectListener {
            override fun onBookSelect(book: BillBooks) {
                viewModel.setBook(book)
            }
        }
        viewModel.book.observe(this) { books ->
            if (books.id == 0L) {
                binding.tvBook.text = loadStringRes(R.string.all)
            } else {
                binding.tvBook.text = books.name
            }
        }
    }

}
