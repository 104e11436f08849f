/*
 * Shows the user's assets as a cash list and a debt list, with totals for all assets, cash and
 * debt, each bound from WalletViewModel LiveData to a text view through crAmount. Both lists use
 * an AssetsAdapter and a long-press drag helper that reorders rows vertically; finishing a drag
 * only raises a flag. initAssets runs in initData and again on every onResume, so the lists reload
 * when the user returns from the add or detail screens. In onPause, if the flag is set, the
 * adapters' current item order is written back once through updateAssetsIndex and the flag is
 * cleared.
 */
package emmo.charge.app.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener
import emmo.charge.app.adapter.AssetsAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityWalletBinding
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.viewmodel.WalletViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity

class AssetsActivity : BaseChargeActivity<ActivityWalletBinding, WalletViewModel>() {

    /**
     * Set when a drag ends in either list and cleared once the order is saved in onPause; while
     * false, pausing skips the write.
     */
    private var mIsEditSort = false

    override fun initData() {
        viewModel.initAssets()
    }

    override fun initView() {
        binding.run {
            fitStatusBar(rlRoot)
            imvBack.crClick { finish() }
            imvCreateWallet.crClick { startActivity(AddAssetsActivity::class.java) }
            tvCreateWallet.crClick { startActivity(AddAssetsActivity::class.java) }

            // When there is no data, the create-wallet text acts as an empty-state prompt; once
            // data exists it is hidden.
            viewModel.hasData.observe(this@AssetsActivity) {
                if (it) {
                    tvCreateWallet.visibility = View.GONE
                } else {
                    tvCreateWallet.visibility = View.VISIBLE
                }
            }
            viewModel.allAssets.observe(this@AssetsActivity) {
                tvAllAssets.text = it.crAmount()
            }
            viewModel.allCashAssetsNum.observe(this@AssetsActivity) {
                tvCashAssets.text = it.crAmount()
            }
            viewModel.allDebtAssetsNum.observe(this@AssetsActivity) {
                tvDebtAssets.text = it.crAmount()
            }

            initCash()
            initDebt()
        }
    }

    /**
     * Both are lateinit, assigned in initCash and initDebt and read in onPause, so initView must
     * have run before the first pause.
     */
    private lateinit var cashAdapter: AssetsAdapter
    private lateinit var debtAdapter: AssetsAdapter

    private fun initCash() {
        binding.run {
            viewModel.cashAssetsNum.observe(this@AssetsActivity) {
                tvCashNum.text = it.crAmount()
            }
            viewModel.cashAssetsList.observe(this@AssetsActivity) {
                // An empty list hides the whole cash section header; the submitted list becomes
                // the adapter's items, which onPause later saves as the new order.
                if (it.isEmpty()) {
                    rlCashTop.visibility = View.GONE
                } else {
                    rlCashTop.visibility = View.VISIBLE
                }
                cashAdapter.submitList(it)
            }
            rvCash.layoutManager = LinearLayoutManager(mContext)
            cashAdapter = AssetsAdapter()
            cashAdapter.crItemClick { item, _, _ ->
                val mBundle = Bundle()
                // The detail screen gets only the asset's id, under the key "asset_id".
                mBundle.putLong("asset_id", item.id)
                startActivity(AssetsDetailActivity::class.java, mBundle)
            }
            // Long-press drag up and down to reorder; swiping is disabled
            QuickDragAndSwipe().apply {
                // Only up and down moves are allowed, matching the vertical LinearLayoutManager
                // set above.
                setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                setItemViewSwipeEnabled(false)
                setLongPressDragEnabled(true)
            }.attachToRecyclerView(rvCash)
                .setDataCallback(cashAdapter)
                .setItemDragListener(
                    object : OnItemDragListener {
                        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                        }

                        override fun onItemDragMoving(
                            source: RecyclerView.ViewHolder,
                            from: Int,
                            target: RecyclerView.ViewHolder,
                            to: Int
                        ) {

                        }

                        // Passing the adapter as the data callback lets the helper move rows
                        // inside its item list while dragging. A drag counts as an edit as soon as
                        // it ends, even if the row is dropped back where it started, so onPause
                        // may save an unchanged order.
                        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                            mIsEditSort = true
                        }
                    }
                )
            rvCash.adapter = cashAdapter
        }
    }

    /**
     * Mirrors initCash for the debt list, with its own adapter, header and drag helper; its drag
     * listener sets the same shared flag.
     */
    private fun initDebt() {
        binding.run {
            viewModel.debtAssetsNum.observe(this@AssetsActivity) {
                tvDebtNum.text = it.crAmount()
            }
            viewModel.debtAssetsList.observe(this@AssetsActivity) {
                if (it.isEmpty()) {
                    rlDebtTop.visibility = View.GONE
                } else {
                    rlDebtTop.visibility = View.VISIBLE
                }
                debtAdapter.submitList(it)
            }
            rvDebt.layoutManager = LinearLayoutManager(mContext)
            debtAdapter = AssetsAdapter()
            debtAdapter.crItemClick { item, _, _ ->
                val mBundle = Bundle()
                mBundle.putLong("asset_id", item.id)
                startActivity(AssetsDetailActivity::class.java, mBundle)
            }
            // Long-press drag up and down to reorder; swiping is disabled
            QuickDragAndSwipe().apply {
                setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                setItemViewSwipeEnabled(false)
                setLongPressDragEnabled(true)
            }.attachToRecyclerView(rvDebt)
                .setDataCallback(debtAdapter)
                .setItemDragListener(
                    object : OnItemDragListener {
                        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                        }

                        override fun onItemDragMoving(
                            source: RecyclerView.ViewHolder,
                            from: Int,
                            target: RecyclerView.ViewHolder,
                            to: Int
                        ) {

                        }

                        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                            mIsEditSort = true
                        }
                    }
                )
            rvDebt.adapter = debtAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the totals and lists each time the screen comes back to the front, so assets
        // added or changed on other screens show up.
        viewModel.initAssets()
    }

    override fun onPause() {
        super.onPause()
        // Persist the order changed by dragging
        if (mIsEditSort) {
            // Both lists are saved together even if only one was dragged, because the flag does
            // not record which list changed.
            viewModel.updateAssetsIndex(cashAdapter.items, debtAdapter.items)
            // Reset so that a later pause with no new drag does not rewrite the order.
            mIsEditSort = false
        }
    }
}
