/*
 * Takes the list of charge type items and highlights the expense or income tab from the type of
 * the first item. It then hands the whole list to the activity's item type adapter.
 */
package emmo.charge.app.activity

import emmo.charge.app.R
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.entity.db.ChargeTypeItem

class ChargeTypeListHandler(
    private val binding: ActivityAddBillBinding,
    private val activity: AddBillActivity
) : (List<ChargeTypeItem>) -> Unit {

    override fun invoke(itemList: List<ChargeTypeItem>) {
        // An empty list returns here, so neither the tab backgrounds nor the adapter change.
        if (itemList.isEmpty()) return
        val first = itemList.first()
        // Type 0 highlights tvExpand; any other type highlights tvIncome, and the other tab's
        // background is cleared.
        if (first.type == 0) {
            binding.tvExpand.setBackgroundResource(R.mipmap.ic_bill_type_choose)
            binding.tvIncome.background = null
        } else {
            binding.tvIncome.setBackgroundResource(R.mipmap.ic_bill_type_choose)
            binding.tvExpand.background = null
        }
        activity.itemTypeAdapter.submitList(itemList)
    }
}
