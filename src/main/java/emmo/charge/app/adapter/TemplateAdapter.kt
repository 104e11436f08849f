/*
 * Lists template names as rows and shows the check icon only on the row at selectPosition.
 */
package emmo.charge.app.adapter

import android.view.View
import emmo.charge.app.databinding.ItemTemplateBinding
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class TemplateAdapter : BaseBindingAdapter<String, ItemTemplateBinding>() {
    /**
     * Index of the checked row, starting at the first row; changing it only affects rows that are
     * rebound afterwards.
     */
    var selectPosition = 0

    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemTemplateBinding>,
        position: Int,
        item: String?
    ) {
        holder.binding.apply {
            item?.let { name ->
                tvName.text = name

                if (selectPosition == position) {
                    imvCheck.visibility = View.VISIBLE
                } else {
                    imvCheck.visibility = View.GONE
                }
            }
        }
    }
}
