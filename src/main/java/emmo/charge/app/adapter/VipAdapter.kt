/*
 * Shows a numbered list of strings, where each row gets its 1-based position and the text.
 */
package emmo.charge.app.adapter

import emmo.charge.app.databinding.ItemVipBinding
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class VipAdapter : BaseBindingAdapter<String, ItemVipBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemVipBinding>,
        position: Int,
        item: String?
    ) {
        val binding = holder.binding
        binding.run {
            // The number and text are set only for a non-null item.
            item?.let {
                tvNum.text = "${position+1}"
                tvContent.text = it
            }
        }
    }
}
