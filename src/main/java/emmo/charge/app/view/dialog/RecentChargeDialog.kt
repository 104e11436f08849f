/*
 * Lists up to 20 of the newest non-deleted bills of type 0 or 1 in a two-column grid, and opens
 * the bill editor when a bill is tapped or long-pressed. initView sets up the layout, the adapter
 * and its click handlers once. Each call to show reloads the list from ObjectBox, so it is fresh
 * on every display. RecentAdapter binds each bill's name, note, icon and signed, colored amount.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import emmo.charge.app.R
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogRecentChargeBinding
import emmo.charge.app.databinding.ItemRecentBillBinding
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.crItemLongClick
import emmo.charge.app.expand.typeEN
import emmo.charge.app.expand.crAmount
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH
import emmo.charge.base.expand.gridSpaceDivider
import emmo.charge.base.expand.startActivity
import emmo.charge.base.utils.DeviceUtils
import emmo.charge.base.utils.L

class RecentChargeDialog(context: Context, attributeSet: AttributeSet) : BeautyDialogView<DialogRecentChargeBinding>(context, attributeSet) {

    private lateinit var recentAdapter: RecentAdapter

    override fun initView() {
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).let {
            // 30 + 60 + 15 = 105 dp, using system display metrics; at density 2.0 that is 210 px,
            // and the navigation bar height is then added to it.
            val bottomBarHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30f,
                Resources.getSystem().displayMetrics
            ) + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                Resources.getSystem().displayMetrics
            ) + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                Resources.getSystem().displayMetrics
            )
            it.bottomMargin = bottomBarHeight.toInt() + DeviceUtils.getNavigationBarHeight(context)
            binding.root.layoutParams = it
        }

        binding.rvRecent.apply {
            layoutManager = GridLayoutManager(this@RecentChargeDialog.context, 2)
            gridSpaceDivider(7, 7)
            recentAdapter = RecentAdapter()
            adapter = recentAdapter
            // Both handlers pass the bill id with is_reuse false, then close the dialog.
            recentAdapter.crItemClick { item, _, _ ->
                val bundle = Bundle()
                bundle.putLong("bill_id", item.id)
                bundle.putBoolean("is_reuse", false)
                this@RecentChargeDialog.context.startActivity(AddBillActivity::class.java,bundle)
                dismiss()
            }

            recentAdapter.crItemLongClick { item, _, _ ->
                val bundle = Bundle()
                bundle.putLong("bill_id", item.id)
                bundle.putBoolean("is_reuse", false)
                // The long press differs only by also passing is_reuse_amount false.
                bundle.putBoolean("is_reuse_amount", false)
                this@RecentChargeDialog.context.startActivity(AddBillActivity::class.java,bundle)
                dismiss()
                // Returning true marks the long press as consumed.
                true
            }
        }

        binding.imvClose.crClick {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Data loads after super.show() on every display; it relies on recentAdapter having been
        // assigned in initView first.
        initData()
    }

    private fun initData() {
        // the 20 newest bills of type 0 or 1
        val recentRecord  = ObjectBox.store.boxFor(BillRecord::class.java).query(BillRecord_.type.oneOf(intArrayOf(0, 1)).and(BillRecord_.isDelete.equal(false))).orderDesc(BillRecord_.date).build().find(0,20)
        L.d("最近账单数量" + recentRecord.size)
        // With no results, the grid is hidden and the empty text is shown.
        if (recentRecord.size == 0){
            binding.rvRecent.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rvRecent.visibility = View.VISIBLE
            binding.rvRecent.layoutParams.apply {
                // Two columns make 8 bills four rows; beyond that the grid is capped at 236 dp and
                // scrolls, otherwise it wraps its content.
                if (recentRecord.size > 8){
                    height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        236f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.rvRecent.layoutParams = this
            }
            recentAdapter.submitList(recentRecord)
        }
    }

    class RecentAdapter : BaseBindingAdapter<BillRecord, ItemRecentBillBinding>() {
        override fun onBindViewHolder(
            holder: BaseBindingVH<ItemRecentBillBinding>,
            position: Int,
            item: BillRecord?
        ) {
            // A null item leaves the holder unbound.
            item?.let {
                holder.binding.apply {
                    // The name and icon are set only when the related type item is loaded.
                    if (item.typeItem.target != null) {
                        tvName.text = item.typeItem.target.title.typeEN()
                    }
                    tvNote.text = item.note
                    // Only types 0 and 1 reach here, since the query filters the rest; type 0 gets
                    // a pink circle and black amount, type 1 a blue circle and blue amount.
                    when (item.type) {
                        0 -> {
                            flIcon.setBackgroundResource(R.drawable.circle_bg_pink)
                            tvAmount.setTextColor(Color.BLACK)
                        }
                        1 -> {
                            flIcon.setBackgroundResource(R.drawable.circle_bg_blue)
                            tvAmount.setTextColor(Color.parseColor("#3F8DF7"))
                        }
                    }
                    imvIcon.apply {
                        tvIcon.textSize = 20f
                        if (item.typeItem.target != null) {
                            load(item.typeItem.target.imageName)
                        }
                    }
                    when (item.type) {
                        0 -> {
                            // Type 0 amounts are prefixed with "-" and type 1 with "+", e.g. type
                            // 0 with amount 12.5 shows as "-" plus the crAmount text for 12.5.
                            tvAmount.text = "-" + item.amount.crAmount()
                        }
                        1 -> {
                            tvAmount.text = "+" + item.amount.crAmount()
                        }
                    }
                }
            }
        }
    }

}
