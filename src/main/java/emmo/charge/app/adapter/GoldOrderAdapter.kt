/*
 * Draws the choice chips for gold ordering. The one chip whose key equals the stored selected type
 * gets white text on the selected background, and every other chip gets black text on the
 * unselected background.
 */
package emmo.charge.app.adapter

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemGoldOrderBinding
import emmo.charge.app.entity.GoldOrderPair
import emmo.charge.app.expand.loadColorRes
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class GoldOrderAdapter : BaseBindingAdapter<GoldOrderPair, ItemGoldOrderBinding>() {


    private var mSelectedType = ""

    /**
     * This does not refresh the list, so the caller has to rebind the rows for the new highlight
     * to show.
     */
    fun setSelectedType(type: String) {
        mSelectedType = type
    }

    fun getSelectedType(): String {
        return mSelectedType
    }


    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemGoldOrderBinding>,
        position: Int,
        item: GoldOrderPair?
    ) {
        val binding = holder.binding
        item?.let {
            binding.tvContent.setText(it.value)
            // Both branches set the colour and the background, so a recycled row never keeps the
            // look of a row it showed before.
            if (mSelectedType == it.key) {
                binding.tvContent.setTextColor(loadColorRes(R.color.white))
                binding.flRoot.setBackgroundResource(R.drawable.bg_gold_order_select)
            } else {
                binding.tvContent.setTextColor(loadColorRes(R.color.black))
                binding.flRoot.setBackgroundResource(R.drawable.bg_gold_order_unselect)
            }
        }
    }

}
