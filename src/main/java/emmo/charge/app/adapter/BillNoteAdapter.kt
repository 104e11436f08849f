package emmo.charge.app.adapter

import android.graphics.Color
import android.view.View

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemNoteBinding
import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.loadColorRes
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

/**
 * The saved note words of AddBillActivity. Words of the current type are drawn in the type's
 * colour (expense or income); a long press toggles the delete corner on every word.
 */
class BillNoteAdapter : BaseBindingAdapter<BillRecordWord, ItemNoteBinding>() {

    /** Set before each submitList by AddBillActivity. */
    lateinit var mCurrentType: ChargeTypeItem

    var mIsShowDelete = false
        private set

    fun setShowDelete(isShow: Boolean) {
        mIsShowDelete = isShow
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseBindingVH<ItemNoteBinding>, position: Int, item: BillRecordWord?) {
        item ?: return
        holder.binding.apply {
            tvNote.text = item.text
            val isCurrentType = ::mCurrentType.isInitialized && item.typeItem.targetId == mCurrentType.id
            tvNote.setTextColor(
                if (!isCurrentType) Color.BLACK
                else if (mCurrentType.type == 0) R.color.expend_color.loadColorRes()
                else R.color.income_color.loadColorRes()
            )
            imvDelete.visibility = if (mIsShowDelete) View.VISIBLE else View.GONE
        }
    }
}
