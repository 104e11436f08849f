/*
 * Shows the main bill list as three row kinds, chosen for each position from flags on
 * MainBillMultiData: a monthly header, a date section with totals, and a single bill row. Both
 * bill rows and the header read the shared MainBillEditState, so they must be rebound when edit
 * mode changes to update selection marks, swiping and header dimming. On each bind the header also
 * reads two MMKV display switches and the monthly budget record from ObjectBox. The view holders
 * only carry their bindings, and all drawing happens in the onBind callbacks registered in init.
 */
package emmo.charge.app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.tencent.mmkv.MMKV
import emmo.charge.app.R
import emmo.charge.app.databinding.ItemAssetsDetailBinding
import emmo.charge.app.databinding.ItemAssetsDetailSectionBinding
import emmo.charge.app.databinding.ItemMainBillHeaderBinding
import emmo.charge.app.entity.MainBillMultiData
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.entity.db.BudgetRecord_
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.expand.bind
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRCurrency
import emmo.charge.app.util.CRDateHelper
import emmo.charge.app.util.MainBillEditState
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.base.expand.keep2AfterDot

class MainBillAdapter : BaseMultiItemAdapter<MainBillMultiData>() {

    /**
     * View type ids returned by onItemViewType, each one matched to the listener registered for it
     * in init.
     */
    companion object {
        const val ITEM_TYPE = 0
        const val SECTION_TYPE = 1
        const val HEADER_TYPE = 2
    }

    init {
        addItemType(ITEM_TYPE, object : OnMultiItemAdapterListener<MainBillMultiData, ItemVH> {

            override fun onBind(holder: ItemVH, position: Int, item: MainBillMultiData?) {
                val viewBinding = holder.viewBinding
                item?.bill?.let { itemData ->
                    viewBinding.bind(itemData, this@MainBillAdapter, position)

                    // A bill with no linked asset hides the asset label instead of showing an
                    // empty one.
                    if (itemData.asset.target == null) {
                        viewBinding.tvAssets.visibility = View.GONE
                    } else {
                        viewBinding.tvAssets.visibility = View.VISIBLE
                        viewBinding.tvAssets.text = (itemData.asset.target as ChargeAssets).name
                    }

                    // In edit mode, left swipe is turned off and a select mark appears. Selected
                    // bills get a fixed grey background and the others get the theme tint.
                    if (MainBillEditState.isInEditState()) {
                        viewBinding.swipeLayout.setCanLeftSwipe(false)
                        viewBinding.imvSelect.visibility = View.VISIBLE
                        if (MainBillEditState.isBillSelect(itemData)) {
                            viewBinding.imvSelect.setImageResource(R.mipmap.ic_book_cover_check_cartoon)
                            viewBinding.slRoot.bgColor = Color.parseColor("#F2F1F6")
                            viewBinding.slRoot.setBg()
                        } else {
                            viewBinding.imvSelect.setImageResource(R.mipmap.ic_check_unselected)
                            viewBinding.slRoot.bgColor = CRTheme.theme.lighten()
                            viewBinding.slRoot.setBg()
                        }
                    } else {
                        // Rows are recycled, so every branch sets the background, the swipe flag
                        // and the mark visibility. Otherwise a row could keep edit-mode state
                        // after leaving edit mode.
                        viewBinding.slRoot.bgColor = CRTheme.theme.lighten()
                        viewBinding.slRoot.setBg()

                        viewBinding.swipeLayout.setCanLeftSwipe(true)
                        viewBinding.imvSelect.visibility = View.GONE
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val inflate = LayoutInflater.from(context)
                val viewBinding = ItemAssetsDetailBinding.inflate(inflate, parent, false)
                return ItemVH(viewBinding)
            }
        }).addItemType(
            SECTION_TYPE,
            object : OnMultiItemAdapterListener<MainBillMultiData, SectionVH> {

                override fun onBind(holder: SectionVH, position: Int, item: MainBillMultiData?) {
                    val viewBinding = holder.viewBinding
                    // Section rows show the date text together with that group's expense and
                    // income totals.
                    item?.section?.let {
                        viewBinding.tvDate.text = it.time
                        viewBinding.tvCharge.text = it.expand.crAmount()
                        viewBinding.tvIncome.text = it.income.crAmount()
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SectionVH {
                    val inflate = LayoutInflater.from(context)
                    val viewBinding = ItemAssetsDetailSectionBinding.inflate(inflate, parent, false)
                    return SectionVH(viewBinding)
                }
            }
        ).addItemType(
            HEADER_TYPE, object : OnMultiItemAdapterListener<MainBillMultiData, HeaderVH> {

                override fun onBind(holder: HeaderVH, position: Int, item: MainBillMultiData?) {
                    item?.header?.let { itemData ->
                        val viewBinding = holder.viewBinding

                        // In edit mode the header is dimmed to 0.4 and disabled throughout its
                        // view tree, so its controls cannot be used while bills are being
                        // selected.
                        if (MainBillEditState.isInEditState()) {
                            viewBinding.root.alpha = 0.4f
                            viewBinding.root.setCanTouch(false)
                        } else {
                            viewBinding.root.alpha = 1f
                            viewBinding.root.setCanTouch(true)
                        }

                        val year = itemData.yearMonth.year
                        val month = itemData.yearMonth.month

                        // Both switches default to true, so the remain and budget lines show until
                        // they are turned off.
                        val openRemain = MMKV.defaultMMKV().getBoolean("open_top_remain", true)
                        val openBudget = MMKV.defaultMMKV().getBoolean("open_top_budget", true)

                        if (openRemain) {
                            viewBinding.tvRemain.visibility = View.VISIBLE
                        } else {
                            viewBinding.tvRemain.visibility = View.GONE
                        }

                        if (openBudget) {
                            viewBinding.tvRemainBudget.visibility = View.VISIBLE
                        } else {
                            viewBinding.tvRemainBudget.visibility = View.GONE
                        }

                        // The monthly budget is the first BudgetRecord with type 0 and subType 1.
                        // If no such record exists, the !! throws and the bind fails.
                        val budgetRecordBox =
                            ObjectBox.store.boxFor(BudgetRecord::class.java)
                                .query(
                                    BudgetRecord_.type.equal(0)
                                        .and(BudgetRecord_.subType.equal(1))
                                )
                                .build().findFirst()!!

                        // The remain line is the month's income minus its expense, and it may be
                        // negative.
                        val remain = itemData.income - itemData.expend



                        viewBinding.tvRemain.text =
                            loadStringRes(R.string.remain_1) + ":" + CRCurrency.symbol + remain.crAmount()

                        // Example: with a budget of 2000 and an expense of 500, expendRemain is
                        // 1500. The ratio is 0.25, so 0.75 is left and the text reads about 75%.
                        val expendRemain = budgetRecordBox.amount - itemData.expend
                        var budgetStr: String = ""
                        if (expendRemain > 0) {
                            // Share of the monthly budget still left, as a whole percent
                            val remainStr = itemData.expend / budgetRecordBox.amount
                            val remainPercent = 1.0 - remainStr
                            val percentStr = remainPercent.keep2AfterDot()

                            budgetStr =
                                "${loadStringRes(R.string.budget)}" + "${loadStringRes(R.string.remain)}${(percentStr.toFloat() * 100).toInt()}%>"
                            viewBinding.tvRemainBudget.setTextColor(Color.BLACK)
                        } else {
                            budgetStr =
                                "${loadStringRes(R.string.overspend)}:" + "${CRCurrency.symbol}${(-expendRemain).crAmount()}>"
                            viewBinding.tvRemainBudget.setTextColor(
                                Color.parseColor(
                                    "#FD211F"
                                )
                            )
                        }

                        viewBinding.tvRemainBudget.text = budgetStr

                        viewBinding.tvYearMonth.text = CRDateHelper.getMainYearMonth(
                            year,
                            month
                        )
                        viewBinding.tvExpend.text = itemData.expend.crAmount()
                        viewBinding.tvIncome.text = itemData.income.crAmount()
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                    val inflate = LayoutInflater.from(context)
                    val viewBinding = ItemMainBillHeaderBinding.inflate(inflate, parent, false)
                    return HeaderVH(viewBinding)
                }
            })
            .onItemViewType(object : OnItemViewTypeListener<MainBillMultiData> {
                // The header flag is checked before the section flag, so a row with both set draws
                // as a header. Rows with neither flag are bills.
                override fun onItemViewType(position: Int, list: List<MainBillMultiData>): Int {
                    return when {
                        list[position].isHeader -> {
                            HEADER_TYPE
                        }

                        list[position].isSection -> {
                            SECTION_TYPE
                        }

                        else -> {
                            ITEM_TYPE
                        }
                    }
                }
            })
    }

    /**
     * The holders only keep their inflated bindings for the onBind callbacks.
     */
    class ItemVH(val viewBinding: ItemAssetsDetailBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class SectionVH(val viewBinding: ItemAssetsDetailSectionBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class HeaderVH(val viewBinding: ItemMainBillHeaderBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}

/**
 * A false value disables the view and all its descendants, so their click listeners do not fire.
 */
private fun View.setCanTouch(canTouch: Boolean) {
    isEnabled = canTouch
    // Disabling a ViewGroup does not disable its children, so the call recurses through every
    // nested child.
    if (this is ViewGroup) children.forEach { it.setCanTouch(canTouch) }
}
