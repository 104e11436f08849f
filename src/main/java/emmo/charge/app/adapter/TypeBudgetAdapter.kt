/*
 * Binds one row per BudgetRecord. Each row shows the category name and icon from its typeItem
 * target, the amount left or overspent, the spent and budget amounts, and a circular progress of
 * what remains. Every value is recomputed from amount and expendAmount on each bind.
 */
package emmo.charge.app.adapter

import android.graphics.Color
import emmo.charge.app.R
import emmo.charge.app.databinding.ItemBudgetTypeBinding
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.expand.typeEN
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRCurrency
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class TypeBudgetAdapter : BaseBindingAdapter<BudgetRecord, ItemBudgetTypeBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemBudgetTypeBinding>,
        position: Int,
        item: BudgetRecord?
    ) {
        item?.apply {
            val viewBinding = holder.binding

            // If typeItem has no target, the name and icon are left unset on this bind.
            typeItem.target?.apply {
                viewBinding.tvName.text = typeEN(title)
                viewBinding.imvIcon.load(imageName)
            }

            // A spend equal to the budget counts as 0 remaining, shown in black. Only a spend
            // above the budget switches to the red overspend text: a budget of 500 and a spend of
            // 620 shows an overspend of 120.
            if (amount >= expendAmount) {
                val remain = amount - expendAmount
                viewBinding.tvRemain.text =
                    loadStringRes(R.string.remain) + "：" + CRCurrency.symbol + crAmount(remain)
                viewBinding.tvRemain.setTextColor(Color.BLACK)
            } else {
                val overSpend = expendAmount - amount
                viewBinding.tvRemain.text =
                    loadStringRes(R.string.overspend) + "：" + CRCurrency.symbol + crAmount(
                        overSpend
                    )
                viewBinding.tvRemain.setTextColor(Color.parseColor("#F36257"))
            }
            viewBinding.tvExpendNum.text =
                loadStringRes(R.string.expend) + "：" + CRCurrency.symbol + crAmount(expendAmount)
            viewBinding.tvBudgetNum.text =
                loadStringRes(R.string.budget) + "：" + CRCurrency.symbol + crAmount(amount)

            viewBinding.circleProgress.setColor(Color.parseColor("#CAABD7"))
            // Progress is the unspent fraction: a budget of 500 and a spend of 125 gives 1 - 0.25
            // = 0.75, and a spend of 620 gives -0.24. A budget of zero or less gets 0f, so no
            // division by zero happens.
            if (amount > 0) {
                val progress = 1f - (expendAmount / amount).toFloat()
                viewBinding.circleProgress.setProgressWithAnim(progress)
            } else {
                viewBinding.circleProgress.setProgressWithAnim(0f)
            }
        }
    }
}
