/*
 * Shows search results as one list that mixes bill rows and summary header rows. onItemViewType
 * picks HEADER_TYPE or ITEM_TYPE from each SearchMultiData's isHeader flag. BaseMultiItemAdapter
 * then sends the creation and binding of each position to the listener registered for that type in
 * init. Bill rows reuse the ItemAssetsDetailBinding layout and its bind extension, while header
 * rows total the bills held in their header object.
 */
package emmo.charge.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import emmo.charge.app.R
import emmo.charge.app.databinding.ItemAssetsDetailBinding
import emmo.charge.app.databinding.ItemSearchHeaderBinding
import emmo.charge.app.entity.SearchMultiData
import emmo.charge.app.expand.bind
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadStringRes

class SearchAdapter : BaseMultiItemAdapter<SearchMultiData>() {

    /**
     * View type codes returned by onItemViewType; each must match a code registered with
     * addItemType below.
     */
    companion object {
        const val ITEM_TYPE = 0
        const val HEADER_TYPE = 1
    }

    init {
        addItemType(ITEM_TYPE, object : OnMultiItemAdapterListener<SearchMultiData, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: SearchMultiData?) {
                // Swiping is turned off in both directions on every bind, because recycled holders
                // would otherwise keep whatever swipe setting they last had.
                holder.viewBinding.swipeLayout.setCanRightSwipe(false)
                holder.viewBinding.swipeLayout.setCanLeftSwipe(false)
                // A null item or a null bill skips binding entirely, so nothing is written to the
                // holder.
                item?.let {
                    it.bill?.apply {
                        // Hands the row's content to the bind extension on the binding, passing
                        // this adapter and the row position.
                        holder.viewBinding.bind(this, this@SearchAdapter, position, "", true)
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                return ItemVH(ItemAssetsDetailBinding.inflate(LayoutInflater.from(context), parent, false))
            }

        }).addItemType(HEADER_TYPE, object : OnMultiItemAdapterListener<SearchMultiData, HeaderVH> {
            override fun onBind(holder: HeaderVH, position: Int, item: SearchMultiData?) {
                item?.apply {
                    header?.let {
                        val viewBinding = holder.viewBinding
                        // Totals are recomputed on every bind from the header's bills. Bills of
                        // any other type add to neither sum but still count in tvNum. Example:
                        // bills of type 0 for 30.0, type 1 for 100.0 and type 0 for 20.0 give
                        // expend 50.0, income 100.0, total 50.0 and a count of 3.
                        var income = 0.0
                        var expend = 0.0
                        // type 0 is an expense, type 1 is an income
                        for (bill in it.bills) {
                            if (bill.type == 0) {
                                expend += bill.amount
                            } else if (bill.type == 1) {
                                income += bill.amount
                            }
                        }
                        viewBinding.tvExpend.text = loadStringRes(R.string.expend_1) + "：" + crAmount(expend)
                        viewBinding.tvIncome.text = loadStringRes(R.string.income_1) + "：" + crAmount(income)
                        // Total is income minus expend, so it goes negative when spending exceeds
                        // income: an income of 40.0 and a spend of 60.0 passes -20.0 to crAmount.
                        viewBinding.tvTotal.text = loadStringRes(R.string.total) + "：" + crAmount(income - expend)
                        viewBinding.tvNum.text = loadStringRes(R.string.total_num) + "：" + it.bills.size
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                return HeaderVH(
                    ItemSearchHeaderBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

        }).onItemViewType(object : OnItemViewTypeListener<SearchMultiData> {
            override fun onItemViewType(position: Int, list: List<SearchMultiData>): Int {
                // An item flagged isHeader is drawn as a header whatever its header field holds,
                // and a header item with a null header binds nothing.
                return if (list[position].isHeader) HEADER_TYPE else ITEM_TYPE
            }

        })
    }

    /**
     * Holders expose the generated binding so the listeners reach views directly.
     */
    class ItemVH(val viewBinding: ItemAssetsDetailBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    )

    class HeaderVH(val viewBinding: ItemSearchHeaderBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    )
}
