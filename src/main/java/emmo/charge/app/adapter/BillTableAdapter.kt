package emmo.charge.app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import emmo.charge.app.databinding.ItemBillTableBinding
import emmo.charge.app.entity.BillTableItem
import emmo.charge.app.entity.BillTableRow
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

/**
 * The rows of the bill report table. Each cell takes its item's width (px) and weight; a null
 * item2 or item3 hides that cell together with the divider in front of it.
 */
class BillTableAdapter : BaseBindingAdapter<BillTableRow, ItemBillTableBinding>() {

    override fun onBindViewHolder(holder: BaseBindingVH<ItemBillTableBinding>, position: Int, item: BillTableRow?) {
        item ?: return
        holder.binding.apply {
            setCell(tvTab1, null, item.item1)
            setCell(tvTab2, tvDivider1, item.item2)
            setCell(tvTab3, tvDivider2, item.item3)
            setCell(tvTab4, null, item.item4)
        }
    }

    private fun setCell(tv: TextView, divider: View?, cell: BillTableItem?) {
        if (cell == null) {
            tv.visibility = View.GONE
            divider?.visibility = View.GONE
            return
        }
        tv.visibility = View.VISIBLE
        divider?.visibility = View.VISIBLE
        tv.layoutParams = LinearLayout.LayoutParams(cell.width, ViewGroup.LayoutParams.WRAP_CONTENT, cell.weight)
        tv.text = cell.text
        tv.setTextColor(cell.textColor)
        tv.gravity = cell.gravity
    }
}
