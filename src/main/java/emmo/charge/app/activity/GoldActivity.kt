/*
 * Shows the user's gold holdings: a header with the live market price and totals, and a list of
 * held gold items with detail, edit and delete actions. initView wires the clicks, sets up the
 * list and registers observers on the view model's market price and gold list. onResume then asks
 * the view model to reload the items, the price and the sort order, which makes those observers
 * fire. Each observer recomputes the header from the view model's current list and price. The
 * current price is passed to other screens as "gold_price" in a Bundle.
 */
package emmo.charge.app.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.R
import emmo.charge.app.adapter.GoldMainAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityGoldBinding
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.util.AnimatedCounter
import emmo.charge.app.util.GoldUtils
import emmo.charge.app.viewmodel.GoldViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.keep2AfterDotWithZero
import emmo.charge.base.expand.spaceDivider
import emmo.charge.base.expand.startActivity

class GoldActivity : BaseChargeActivity<ActivityGoldBinding, GoldViewModel>() {


    /**
     * Assigned in initHeader, which initView calls before initObserver, so it is set before the
     * price observer can use it.
     */
    private lateinit var animatedCounter: AnimatedCounter
    /**
     * Holds the count-up animation started for the first price shown. It stays null until then.
     */
    private var priceAnimator: ValueAnimator? = null

    private val goldMainAdapter = GoldMainAdapter()

    override fun initView() {
        binding.clRoot.fitStatusBar()
        binding.clRoot.fitNavigationBar()


        binding.imvBack.crClick { finish() }
        binding.imvCan.crClick {
            Bundle().apply {
                putDouble("gold_price", viewModel.getSafeMarketPrice())
                startActivity(GoldCanActivity::class.java, this)
            }

        }

        binding.imvSetting.crClick {
            startActivity(GoldSettingActivity::class.java)
        }
        binding.tvAddGold.crClick {
            startActivity(AddGoldActivity::class.java)
        }
        binding.imvAdd.crClick {
            startActivity(AddGoldActivity::class.java)
        }

        binding.imvOrder.crClick {
            // The sort dialog hands back the chosen type and pre, which go straight to
            // sortGoldList.
            binding.dvOrder.setOnConfirmListener { type, pre ->
                viewModel.sortGoldList(type, pre)
            }
            binding.dvOrder.show()
        }
        binding.slHeader.crClick {
            startActivity(GoldTrendActivity::class.java)
        }

        initHeader()
        initRv()
        initObserver()
    }

    private fun initHeader() {
        animatedCounter = AnimatedCounter(binding.tvGoldCurrrentPrice)

    }

    private fun initRv() {
        binding.rvGold.layoutManager = LinearLayoutManager(this)
        binding.rvGold.adapter = goldMainAdapter

        binding.rvGold.spaceDivider(8)
        goldMainAdapter.crItemChildClick(R.id.sl_root) { item, _, _ ->
            Bundle().apply {
                putParcelable("gold_data", item)
                putDouble("gold_price", viewModel.getSafeMarketPrice())
                startActivity(GoldDetailActivity::class.java, this)
            }

        }
        goldMainAdapter.crItemChildClick(R.id.imv_edit) { item, _, _ ->
            Bundle().apply {
                putParcelable("edit_gold_data", item)
                startActivity(AddGoldActivity::class.java, this)
            }
        }
        goldMainAdapter.crItemChildClick(R.id.imv_delete) { item, _, _ ->
            binding.dvCheck.binding.imvOk.crClick {
                viewModel.deleteGoldEntity(item)
                binding.dvCheck.dismiss()
            }
            binding.dvCheck.binding.imvCancel.crClick {
                binding.dvCheck.dismiss()
            }
            binding.dvCheck.show()
        }
    }

    private fun initObserver() {
        viewModel.marketGoldPrice.observe(this) {
            goldMainAdapter.setGoldPriceInfo(it)
            // An empty price text means no price has been shown yet, so the counter animates up to
            // it, with 800 passed as the duration.
            if (TextUtils.isEmpty(binding.tvGoldCurrrentPrice.text)) {
                priceAnimator = animatedCounter.animateToValue(it, 800)
            } else {
                // A later price that arrives while the first animation still runs is written only
                // when that animation ends, so the count-up does not overwrite it.
                if (priceAnimator != null && priceAnimator!!.isRunning) {
                    // Show the exact price once the running count-up animation ends
                    priceAnimator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.tvGoldCurrrentPrice.text = it.keep2AfterDotWithZero()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                } else {
                    binding.tvGoldCurrrentPrice.text = it.keep2AfterDotWithZero()
                }
            }
            upDateHeader()
            goldMainAdapter.submitList(viewModel.getSafeGoldList())
        }
        viewModel.goldList.observe(this) {
            // An empty list shows the empty-state layout and hides the list. Any items reverse
            // this.
            if (it.size == 0) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.rvGold.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.rvGold.visibility = View.VISIBLE
            }
            upDateHeader()
            goldMainAdapter.submitList(it)
        }
    }

    /**
     * Sums weight and purchase price over all items; estimated value is market price times total
     * weight, and profit is value minus total paid. Example: weights 10 and 5 bought for 4000 and
     * 2100 at market price 450 give weight 15, paid 6100, value 6750 and profit 650. An empty list
     * gives zeros throughout.
     */
    private fun upDateHeader() {
        var totalWeight = 0.0
        var buyPrice = 0.0
        viewModel.getSafeGoldList().forEach {
            totalWeight += it.weight
            buyPrice += it.price
        }
        val estimatedPrice = viewModel.getSafeMarketPrice() * totalWeight
        val estimatedProfit = estimatedPrice - buyPrice

        binding.tvTotalWeight.text = totalWeight.crAmount()
        binding.tvBuyPrice.text = buyPrice.crAmount()
        binding.tvEstimatedPrice.text = estimatedPrice.crAmount()
        binding.tvEstimatedProfit.text = estimatedProfit.crAmount()
        // Zero or positive profit is shown in the red color and a loss in the green one.
        if (estimatedProfit >= 0) {
            binding.tvEstimatedProfit.setTextColor(loadColorRes(R.color.color_gold_red))
        } else {
            binding.tvEstimatedProfit.setTextColor(loadColorRes(R.color.color_gold_green))
        }
    }

    /**
     * Nothing loads here; loading runs in onResume, so the list and price reload each time the
     * screen comes back, for example after adding or editing an item.
     */
    override fun initData() {
    }

    private fun initObserverData() {
        viewModel.initGoldData()
        viewModel.initGoldPrice()
        // Reapplies the sort order kept in GoldUtils, so the list keeps the last chosen order
        // after a reload.
        viewModel.sortGoldList(GoldUtils.orderType, GoldUtils.orderPre)
    }

    override fun onResume() {
        super.onResume()
        initObserverData()
    }

}
