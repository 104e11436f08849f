/*
 * Binds key-value entries into rows, showing each key beside its value and colouring the value
 * text with the entry's own valueColor.
 */
package emmo.charge.app.adapter

import emmo.charge.app.databinding.ItemCanDataBinding
import emmo.charge.app.entity.GoldCanValueEntity
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class GoldCanAdapter : BaseBindingAdapter<GoldCanValueEntity, ItemCanDataBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemCanDataBinding>,
        position: Int,
        itemData: GoldCanValueEntity?
    ) {
        holder.binding.run {
            itemData?.run {
                tvKey.text = key
                tvValue.text = value
                // The colour is set on every bind, so a recycled row never keeps the previous
                // entry's colour.
                tvValue.setTextColor(valueColor)
            }
        }
    }
}
