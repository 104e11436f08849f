package emmo.charge.app.adapter

import android.graphics.Color

import androidx.lifecycle.LiveData

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemAddBillBinding
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.typeEN
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

/**
 * The type grid of AddBillActivity. The last entry (id -1) is the "edit" tile. The selected item of
 * its side (expense or income) is drawn enlarged on the side's colour, as AddBillActivity does on a
 * tap; every other item is reset, because holders are reused.
 */
class BillItemTypeAdapter(
    private val expendSelectItem: LiveData<ChargeTypeItem?>,
    private val incomeSelectItem: LiveData<ChargeTypeItem?>
) : BaseBindingAdapter<ChargeTypeItem, ItemAddBillBinding>() {

    override fun onBindViewHolder(holder: BaseBindingVH<ItemAddBillBinding>, position: Int, item: ChargeTypeItem?) {
        item ?: return
        holder.binding.apply {
            tvTitle.text = item.title.typeEN()
            imvIcon.load(item.imageName)
            val selectItem = if (item.type == 0) expendSelectItem.value else incomeSelectItem.value
            if (item.id != -1L && item == selectItem) {
                imvIcon.scaleX = 1.2f
                imvIcon.scaleY = 1.2f
                flBg.setBackgroundResource(
                    if (item.type == 0) R.drawable.add_bill_item_expend_select else R.drawable.add_bill_item_income_select
                )
                circleView.setCircleColor(Color.TRANSPARENT)
            } else {
                imvIcon.scaleX = 1f
                imvIcon.scaleY = 1f
                flBg.setBackgroundResource(R.drawable.add_bill_item_bg_unselect)
                circleView.setCircleColor(CRTheme.theme.lighten())
            }
        }
    }
}
