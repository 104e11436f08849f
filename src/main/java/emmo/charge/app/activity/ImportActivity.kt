/*
 * Runs a CSV import screen where the user picks a template, a source document and a target book.
 * Each choice goes into ImportViewModel, and the labels update by observing its LiveData values.
 * The picked document comes back through onActivityResult as a Uri passed to setUri. Once
 * sourceString is non-empty, the import button becomes active and calls viewModel.import on the IO
 * dispatcher, then switches back to Main to restore the button and report the count.
 */
package emmo.charge.app.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityImportBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRUtil
import emmo.charge.app.view.dialog.ChooseBookDialog
import emmo.charge.app.view.dialog.TemplateDialog
import emmo.charge.app.viewmodel.ImportViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportActivity : BaseChargeActivity<ActivityImportBinding, ImportViewModel>(){
    override fun initView() {
        binding.run {
            fitStatusBar(llRoot)
            fitNavigationBar(slImport)

            crClick(imvBack){
                finish()
            }

            crClick(tvDownloadTemplate){
                // downloadTemplate runs on the click thread, and the path it returns is wrapped in
                // a File and shared with the text/csv type.
                val path=viewModel.downloadTemplate()
                val file = File(path)
                CRUtil.shareFile(mContext,file,"text/csv")
            }

            initTemplate()
            initSource()
            initBook()
        }
    }

    private fun ActivityImportBinding.initTemplate() {
        viewModel.templateString.observe(this@ImportActivity) {
            tvTemplate.text = it
        }
        crClick(rlSelectTemplate) {
            // The listener is reassigned on every click, replacing the earlier one; the chosen
            // name flows through setTemplateString back into templateString, which the observer
            // above shows.
            dvTemplate.mListener = object: TemplateDialog.OnTemplateSelectedListener{
                override fun onTemplateSelected(name: String) {
                    viewModel.setTemplateString(name)
                }
            }
            dvTemplate.onMoreShow = {
                dvMore.show()
            }
            dvTemplate.show()
        }
    }

    private fun ActivityImportBinding.initSource() {
        crClick(rlChooseFile) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "text/comma-separated-values"
            // Request code 100 must match the check in onActivityResult, or the picked document is
            // ignored.
            startActivityForResult(intent, 100)
        }
        viewModel.sourceString.observe(this@ImportActivity) {
            tvSource.text = it

            if (it.isNotEmpty()) {
                slImport.alpha = 1f
                // The click handler is registered again each time sourceString emits a non-empty
                // value; the alpha of 1f marks the button as usable.
                crClick(slImport) {
                    lifecycleScope.launch{
                        tvImport.setText(R.string.importing)
                        // The button is dimmed and set not clickable while the import runs, then
                        // restored in the Main block below.
                        slImport.alpha = 0.5f
                        slImport.isClickable = false
                        withContext(Dispatchers.IO) {
                            val result = viewModel.import()
                            withContext(Dispatchers.Main) {
                                tvImport.setText(R.string.start_import)
                                slImport.alpha = 1f
                                slImport.isClickable = true
                                // An empty result is reported as a failure. Otherwise every "x" in
                                // the import_success text is replaced by the count, so 12 imported
                                // rows turn "x" into "12".
                                if (result.isEmpty()) {
                                    toast(this@ImportActivity, R.string.import_fail)
                                } else {
                                    toast(
                                        this@ImportActivity,
                                        loadStringRes(R.string.import_success).replace(
                                            "x",
                                            result.size.toString(),
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun ActivityImportBinding.initBook() {
        dvBook.mOnBookSelectListener = object : ChooseBookDialog.OnBookSelectListener{
            override fun onBookSelect(book: BillBooks) {
                viewModel.setSelectBook(book)
            }
        }
        viewModel.selectBook.observe(this@ImportActivity){
            // A book id of 0 or less shows the default book label instead of the book's name.
            if (it.id <= 0) {
                tvBook.setText(loadStringRes(R.string.default_book))
            } else {
                tvBook.text = it.name
            }
        }
        crClick(rlChooseBook) {
            dvBook.show()
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // A cancelled picker can give a null intent or a null Uri, and both return without
            // touching the view model.
            data ?: return
            val uri = data.data
            uri ?: return
            viewModel.setUri(uri)
        }
    }
}
