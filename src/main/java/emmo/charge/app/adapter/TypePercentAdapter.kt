/*
 * Binds one ranked row for each ChargeTypeCalEntity, showing its rank, icon, translated name, bill
 * count, signed amount and a progress bar for its share. A typeEntity.type of 0 is drawn as
 * expense, with a pink icon, a minus sign and the expend bar drawable; any other value is drawn as
 * income.
 */
package emmo.charge.app.adapter

import androidx.core.content.ContextCompat
import emmo.charge.app.R
import emmo.charge.app.databinding.ItemTypePercentBinding
import emmo.charge.app.entity.ChargeTypeCalEntity
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.typeEN
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class TypePercentAdapter : BaseBindingAdapter<ChargeTypeCalEntity, ItemTypePercentBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemTypePercentBinding>,
        position: Int,
        item: ChargeTypeCalEntity?
    ) {
        val binding = holder.binding
        // A null item leaves the row's views unchanged.
        item ?: return
        binding.run {
            // The rank comes from list position and is 1-based, so position 0 shows "1".
            tvRank.text = (position+1).toString()
            imvIcon.load(item.typeEntity.imageName)
            imvIcon.setBackgroundResource(if (item.typeEntity.type == 0) R.drawable.circle_bg_pink else R.drawable.circle_bg_blue)
            tvName.text = typeEN(item.typeEntity.title)
            tvNum.text = item.num.toString() + loadStringRes(R.string.bill_num_1)
            tvAmount.text = (if (item.typeEntity.type == 0) "-" else "+") + crAmount(item.amount)
            progressBar.progressDrawable = if (item.typeEntity.type == 0)
                ContextCompat.getDrawable(context, R.drawable.progress_expend)
            else
                ContextCompat.getDrawable(context, R.drawable.progress_income)
            // percent is treated as a fraction, scaled by 100 and truncated: 0.256 gives 25.
            progressBar.progress = (item.percent*100).toInt()
        }
    }

}
