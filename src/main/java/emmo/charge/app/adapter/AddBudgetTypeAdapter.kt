/*
 * Binds each budget-type row with its translated title and icon. Every row is drawn at normal
 * scale on the unselected background, with a circle in a lightened theme color.
 */
package emmo.charge.app.adapter

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemAddBillBinding
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.typeEN
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

// 创建预算的类型适配器
class AddBudgetTypeAdapter : BaseBindingAdapter<ChargeTypeItem, ItemAddBillBinding>() {
    override fun onBindViewHolder(holder: BaseBindingVH<ItemAddBillBinding>, position: Int, item: ChargeTypeItem?) {
        val binding = holder.binding
        item?.apply {
            binding.tvTitle.setText(typeEN(this.title))
            binding.imvIcon.load(this.imageName)
            // Scale and background are set on every bind, so a reused holder never keeps the look
            // of an earlier row.
            binding.imvIcon.scaleX = 1f
            binding.imvIcon.scaleY = 1f
            binding.flBg.setBackgroundResource(R.drawable.add_bill_item_bg_unselect)
            binding.circleView.setCircleColor(CRTheme.theme.lighten())
        }
    }
}
