/*
 * Binds bill records into ranked rows, numbering each row from its list position and styling it by
 * whether the record's type is 0.
 */
package emmo.charge.app.adapter

import android.graphics.Color

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemChargeDetailBinding
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.expand.toMonthDay
import emmo.charge.app.expand.typeEN
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH
import emmo.charge.base.expand.toMinHour

class ChargeDetailRankAdapter : BaseBindingAdapter<BillRecord, ItemChargeDetailBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemChargeDetailBinding>,
        position: Int,
        item: BillRecord?
    ) {
        val binding = holder.binding
        item ?: return
        binding.apply {
            // Rank is position + 1, so the first row reads 1; the order is the list's own, since
            // nothing is sorted here.
            tvRank.text = (position + 1).toString()
            imvIcon.load(item.typeItem.target.imageName)
            imvIcon.setBackgroundResource(if (item.type == 0) R.drawable.circle_bg_pink else R.drawable.circle_bg_blue)
            tvName.text = item.typeItem.target.title.typeEN()
            tvTime.text = "${item.date.toMonthDay()} ${item.date.toMinHour()}"
            tvNote.text = item.note
            // Type 0 gets a minus sign and black text, with the pink circle background set above;
            // any other type gets a plus sign and a fixed parsed color.
            tvAmount.text = "${if(item.type==0) "-" else "+"}${item.amount}"
            tvAmount.setTextColor(if(item.type==0) Color.BLACK else Color.parseColor("#006FF6"))
        }
    }
}
