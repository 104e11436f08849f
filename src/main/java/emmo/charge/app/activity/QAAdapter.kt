/*
 * Binds each question entry into a list row: the Chinese question gets a number starting at one,
 * so position 0 shows as "1.", and the English question goes in the second text view; a null item
 * leaves the row unchanged.
 */
package emmo.charge.app.activity

import emmo.charge.app.databinding.ItemQaBinding
import emmo.charge.app.entity.QA
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class QAAdapter: BaseBindingAdapter<QA, ItemQaBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemQaBinding>,
        position: Int,
        item: QA?
    ) {
        item?.let {
            holder.binding.apply {
                tvCn.text = "${position + 1}.${it.questionCn}"
                tvEn.text = it.questionEn
            }
        }
    }
}
