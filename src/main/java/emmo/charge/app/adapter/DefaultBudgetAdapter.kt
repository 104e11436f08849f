/*
 * Shows each budget record as a card with its period name, the amount remaining or overspent, the
 * amount spent, the budget and a circular progress bar. Every amount is prefixed with the current
 * currency symbol and formatted by crAmount.
 */
package emmo.charge.app.adapter

import android.graphics.Color

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemBudgetDefaultBinding
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRCurrency
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH
import emmo.charge.base.utils.L

class DefaultBudgetAdapter : BaseBindingAdapter<BudgetRecord, ItemBudgetDefaultBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemBudgetDefaultBinding>,
        position: Int,
        item: BudgetRecord?
    ) {
        item?.run {
            holder.binding.run {
                // A subType of 0 gets the yearly label, and any other value falls through to the
                // monthly label.
                if (subType == 0) {
                    tvName.setText(R.string.year_budget)
                } else {
                    tvName.setText(R.string.month_budget)
                }
                L.d("amount-->$amount")
                // When spending exactly equals the budget, it counts as remaining and shows a
                // remain of zero in black. A budget of 500 with spending of 620 instead shows an
                // overspend of 120 in a fixed warning colour.
                if (amount >= expendAmount) {
                    val remain = amount - expendAmount
                    tvRemain.text =
                        R.string.remain.loadStringRes() + "：" + CRCurrency.symbol + remain.crAmount()
                    tvRemain.setTextColor(Color.BLACK)
                } else {
                    val overspend = expendAmount - amount
                    tvRemain.text =
                        R.string.overspend.loadStringRes() + "：" + CRCurrency.symbol + overspend.crAmount()
                    tvRemain.setTextColor(Color.parseColor("#F36257"))
                }

                tvExpendNum.text =
                    R.string.expend.loadStringRes() + "：" + CRCurrency.symbol + expendAmount.crAmount()
                tvBudgetNum.text =
                    R.string.budget.loadStringRes() + "：" + CRCurrency.symbol + amount.crAmount()
                // The bar shows the share of the budget not yet spent. A budget of 0 skips the
                // ratio to avoid dividing by it, and the bar is set to empty.
                if (amount > 0) {
                    // For example, spending 150 of a 600 budget gives 1 − 0.25 = 0.75, so three
                    // quarters of the bar stays filled.
                    circleProgress.setProgressWithAnim((1 - (expendAmount / amount).toFloat()))
                } else {
                    circleProgress.setProgressWithAnim(0f)
                }
            }
        }
    }
}
