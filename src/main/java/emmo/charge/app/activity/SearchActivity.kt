/*
 * Searches within the book whose id comes in the intent and updates the results as the user types.
 * When the box is empty or nothing matches, a hint shows in place of the list. Every text change,
 * and every resume, passes the current text to searchKeyword, which asks SearchViewModel to
 * search; the view model's multiList then chooses between the list and the hint. Tapping a bill
 * row opens that bill's detail. Tapping an export row runs viewModel.export on the IO dispatcher
 * and opens the CSV it returns. The screen slides in from the bottom and slides out to the top.
 */
package emmo.charge.app.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.R
import emmo.charge.app.adapter.SearchAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivitySearchBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.viewmodel.SearchViewModel
import emmo.charge.base.expand.asInput
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchActivity : BaseChargeActivity<ActivitySearchBinding, SearchViewModel>() {


    override fun initData() {
        // A missing book_id gives 0L, which is passed to the view model unchanged.
        intent!!.getLongExtra("book_id", 0L).let {
            viewModel.bookId = it
        }
    }

    override fun initView() {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty)

        binding.llRoot.fitStatusBar()

        binding.tvCancel.crClick {
            finish()
        }

        initSearch()
        initRV()

    }

    private fun initSearch() {
        binding.etSearch.postDelayed({
            binding.etSearch.asInput()
        }, 100L)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, so each keystroke starts a new search; clearing the field takes
            // the hint branch instead.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    searchKeyword(s.toString())
                }
            }
        })
    }

    fun searchKeyword(keyword: String) {
        if (keyword.isNotEmpty()) {
            viewModel.search(keyword)
        } else {
            // Empty text skips the view model, so the adapter keeps its last results but the list
            // stays hidden until the next non-empty search.
            binding.tvHint.visibility = View.VISIBLE
            binding.rvSearch.visibility = View.GONE
        }
    }

    lateinit var searchAdapter: SearchAdapter
    private fun initRV() {

        binding.rvSearch.layoutManager = LinearLayoutManager(mContext)
        searchAdapter = SearchAdapter()
        binding.rvSearch.adapter = searchAdapter

        viewModel.multiList.observe(this) {
            // An empty result hides the list without submitting anything, so the adapter still
            // holds the previous matches.
            if (it.isEmpty()) {
                binding.tvHint.visibility = View.VISIBLE
                binding.rvSearch.visibility = View.GONE
            } else {
                binding.rvSearch.visibility = View.VISIBLE
                searchAdapter.submitList(it)
                binding.tvHint.visibility = View.GONE
            }
        }

        crItemChildClick(
            searchAdapter,
            R.id.sl_root,
        ) { billDate, view, position ->
            if (searchAdapter.getItemViewType(position) == SearchAdapter.ITEM_TYPE) {
                billDate.bill?.let {
                    val bundle = Bundle().apply {
                        putLong("bill_id", it.id)
                    }
                    startActivity(aty = this, cls = BillDetailActivity::class.java, bundle = bundle)
                }
            }
        }

        crItemChildClick(searchAdapter, R.id.sl_export) { item, view, position ->
            lifecycleScope.launch {
                // "0" marks no data: it stays unless export returns a path, and a returned "0"
                // also leads to the toast.
                var csvPath = "0"
                showLoading()
                // The export runs off the main thread while the loading view shows; the code after
                // this block resumes in the lifecycleScope context.
                withContext(Dispatchers.IO) {
                    csvPath = viewModel.export()
                }
                dismissLoading()
                if (csvPath == "0") {
                    toast(this@SearchActivity, loadStringRes(R.string.no_data))
                } else {
                    val bundle = Bundle().apply {
                        putString("csv_path", csvPath)
                    }
                    startActivity(
                        this@SearchActivity,
                        ViewCsvActivity::class.java,
                        bundle
                    )
                }

            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so the exit uses slide_out_top to match the slide-in from the
        // bottom.
        overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top)

    }

    override fun onResume() {
        super.onResume()
        // Runs the search again with the text still in the box, so the results reflect changes
        // made on screens opened from here, such as a bill's detail.
        binding.etSearch.text?.let { searchKeyword(it.toString()) }
    }
}
