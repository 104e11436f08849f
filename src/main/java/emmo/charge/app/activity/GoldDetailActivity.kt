/*
 * Shows one gold purchase record with its cost, price per gram, profit and estimated value,
 * measured against a current price per gram passed in with the intent. initData reads the record
 * and that price from the intent and hands the record to the view model. initView registers an
 * observer on the view model's goldEntity, so every value set there is redrawn through
 * updateGoldInfo. onResume reloads the record by id from the ObjectBox store, so changes saved
 * while this screen was hidden appear on return.
 */
package emmo.charge.app.activity

import android.os.Bundle
import android.text.TextUtils
import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityGoldDetailBinding
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.toDate
import emmo.charge.app.util.GoldUtils
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.view.dialog.GoldDetailMoreDialog
import emmo.charge.app.viewmodel.GoldDetailViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.keep2AfterDotWithZero
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.toast
import emmo.charge.base.image.loadImage

class GoldDetailActivity : BaseChargeActivity<ActivityGoldDetailBinding, GoldDetailViewModel>() {
    /**
     * Comes from the "gold_price" extra and defaults to 0.0, in which case profit equals minus the
     * purchase price.
     */
    var mGoldPrice: Double = 0.0

    override fun initData() {
        val gold = intent.getParcelableExtra<GoldEntity>("gold_data")
        mGoldPrice = intent.getDoubleExtra("gold_price", 0.0)
        // Without the extra no record is set, and onResume also returns early, so nothing is
        // drawn.
        gold?.let { viewModel.setGoldEntity(gold) }
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.llRoot.fitNavigationBar()
        binding.imvBack.crClick { finish() }
        binding.imvMore.crClick {
            val gold = viewModel.getGoldEntity() ?: return@crClick
            val moreDialog = GoldDetailMoreDialog(mContext)
            moreDialog.binding.llEdit.crClick {
                moreDialog.dismiss()
                val bundle = Bundle()
                bundle.putParcelable("edit_gold_data", gold)
                startActivity(AddGoldActivity::class.java, bundle)
            }
            moreDialog.binding.llDelete.crClick {
                moreDialog.dismiss()
                // The OK handler is bound again each time delete is chosen and captures the
                // current record; confirming deletes it and closes the screen.
                binding.dvCheck.binding.imvOk.crClick {
                    gold.delete()
                    toast(R.string.delete_success)
                    binding.dvCheck.dismiss()
                    finish()
                }
                binding.dvCheck.binding.imvCancel.crClick { binding.dvCheck.dismiss() }
                binding.dvCheck.show()
            }
            moreDialog.show(binding.imvMore)
        }
        viewModel.goldEntity.observe(this) {
            updateGoldInfo(it)
        }
    }

    private fun updateGoldInfo(it: GoldEntity) {
        if (TextUtils.isEmpty(it.icon)) {
            binding.imvIcon.setImageResource(GoldUtils.getIconByGoldNum(it.weight))
        } else {
            binding.imvIcon.loadImage(it.icon) {
                this.centerCrop()
                roundCornerDp(5)
            }
        }
        binding.tvWeight.text = CRApplication.instance.getString(R.string.unit_gram_2, it.weight.crAmount())
        binding.tvPrice.text = CRApplication.instance.getString(R.string.unit_yuan, it.price.crAmount())
        binding.tvChannel.text = it.channel
        binding.tvRemark.text = if (TextUtils.isEmpty(it.remark)) "--" else it.remark
        binding.tvDate.text = it.buyDate.toDate()
        // Example: 5200 yuan for 10 g gives 520 per gram. A weight of 0 gives Infinity or NaN,
        // because this is Double division.
        val averagePrice = it.price / it.weight
        binding.tvAverage.text = getString(R.string.price_per_gram, averagePrice.crAmount())
        // Current market value minus purchase price
        val profit = it.weight * mGoldPrice - it.price
        // A profit of zero or more is shown in red and a loss in green.
        if (profit >= 0) {
            binding.tvProfit.setTextColor(R.color.color_gold_red.loadColorRes())
            binding.tvProfitRate.setTextColor(R.color.color_gold_red.loadColorRes())
        } else {
            binding.tvProfit.setTextColor(R.color.color_gold_green.loadColorRes())
            binding.tvProfitRate.setTextColor(R.color.color_gold_green.loadColorRes())
        }
        // Only a strictly positive profit gets a "+"; a negative value already has its minus sign.
        // Example: 10 g at 560 bought for 5200 gives +400.
        binding.tvProfit.text = CRApplication.instance.getString(
            R.string.unit_yuan,
            if (profit > 0) "+" + profit.crAmount() else profit.crAmount()
        )
        // Relative to cost: 400 / 5200 * 100 is about 7.69.
        val rate = profit / it.price * 100
        binding.tvProfitRate.text = rate.crAmount() + "%"
        binding.tvEstimated.text = getString(
            R.string.unit_yuan,
            (it.weight * mGoldPrice).keep2AfterDotWithZero()
        )
    }

    override fun onResume() {
        super.onResume()
        val gold = viewModel.getGoldEntity() ?: return
        // If the record no longer exists, get returns null and the data already shown stays.
        val g = ObjectBox.store.boxFor(GoldEntity::class.java).get(gold.id)
        g?.let { viewModel.setGoldEntity(g) }
    }
}
