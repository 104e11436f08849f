/*
 * Renders one asset's detail screen as a single list. The list holds a header with the asset's
 * balance, date sections with their expense and income totals, and bill rows. Each row's view type
 * comes from its isHeader and isSection flags. Each type has its own listener, which inflates its
 * layout and binds only the matching part of the data: assets, section or bill. Bill rows are
 * drawn by the shared bind extension, which receives the adapter, the position and the asset uuid.
 */
package emmo.charge.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter

import emmo.charge.app.R
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.databinding.ItemAssetsDetailBinding
import emmo.charge.app.databinding.ItemAssetsDetailHeaderBinding
import emmo.charge.app.databinding.ItemAssetsDetailSectionBinding
import emmo.charge.app.entity.AssetsDetailMultiData
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.bind

// 资产详情的适配器
class AssetsDetailsAdapter : BaseMultiItemAdapter<AssetsDetailMultiData>() {
    companion object {
        private const val ITEM_TYPE = 0
        private const val SECTION_TYPE = 1
        private const val HEADER_TYPE = 2
    }

    /**
     * Each addItemType call returns the adapter, so the three types and the view-type rule are
     * chained in one expression.
     */
    init {
        addItemType(ITEM_TYPE, object : OnMultiItemAdapterListener<AssetsDetailMultiData, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val itemView = ItemAssetsDetailBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(itemView)
            }

            override fun onBind(holder: ItemVH, position: Int, item: AssetsDetailMultiData?) {
                val binding = holder.viewBinding
                item?.apply {
                    this.bill?.apply {
                        // The asset uuid comes from the same item and falls back to an empty
                        // string when that item has no assets.
                        val uuid = item.assets?.uuid ?: ""
                        binding.bind(this, this@AssetsDetailsAdapter, position, uuid)
                    }
                }
            }
        }).addItemType(SECTION_TYPE, object : OnMultiItemAdapterListener<AssetsDetailMultiData, SectionVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SectionVH {
                val itemView = ItemAssetsDetailSectionBinding.inflate(LayoutInflater.from(context), parent, false)
                return SectionVH(itemView)
            }

            override fun onBind(holder: SectionVH, position: Int, item: AssetsDetailMultiData?) {
                val binding = holder.viewBinding
                item?.apply {
                    this.section?.apply {
                        binding.tvDate.text = this.time
                        // expand holds the section's spending and income holds its earnings;
                        // crAmount formats both.
                        binding.tvCharge.text = crAmount(this.expand)
                        binding.tvIncome.text = crAmount(this.income)
                    }
                }
            }
        }).addItemType(HEADER_TYPE, object : OnMultiItemAdapterListener<AssetsDetailMultiData, HeaderVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                val itemView = ItemAssetsDetailHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                return HeaderVH(itemView)
            }

            override fun onBind(holder: HeaderVH, position: Int, item: AssetsDetailMultiData?) {
                item?.apply {
                    this.assets?.apply {
                        val binding = holder.viewBinding
                        binding.tvName.setText(this.name)
                        // iconName must be a key in assetsIconMap, otherwise the !! throws.
                        binding.imvAssets.setImageResource(CRConstant.assetsIconMap[this.iconName]!!)
                        // A total of zero or more reads as current balance. A negative total reads
                        // as current debt with the sign removed, so a total of -250 is shown as
                        // 250 under current debt.
                        if (this.calTotalAmount() >= 0) {
                            binding.tvCurrent.setText(this@AssetsDetailsAdapter.context.getString(R.string.current_balance))
                            binding.tvAllAssets.setText(crAmount(this.calTotalAmount()))
                        } else {
                            binding.tvCurrent.setText(this@AssetsDetailsAdapter.context.getString(R.string.current_debt))
                            binding.tvAllAssets.setText(crAmount(-this.calTotalAmount()))
                        }
                        // The label tells whether this asset counts toward total assets.
                        if (this.isEnterTotal) {
                            binding.tvTotal.setText(R.string.enter_total_assets)
                        } else {
                            binding.tvTotal.setText(R.string.dont_enter_total_assets)
                        }
                        // isEmpty treats a null note and an empty note alike and hides the note
                        // view for both.
                        if (TextUtils.isEmpty(this.note)) {
                            binding.tvNote.visibility = View.GONE
                        } else {
                            binding.tvNote.visibility = View.VISIBLE
                            binding.tvNote.setText(this.note)
                        }
                    }
                }
            }
        }).onItemViewType(object : OnItemViewTypeListener<AssetsDetailMultiData> {
            override fun onItemViewType(position: Int, list: List<AssetsDetailMultiData>): Int {
                // Header is checked before section, so an item with both flags renders as a
                // header. Items with neither flag are bill rows.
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
     * Each holder just keeps its binding for the matching onBind.
     */
    class HeaderVH(val viewBinding: ItemAssetsDetailHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class ItemVH(val viewBinding: ItemAssetsDetailBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class SectionVH(val viewBinding: ItemAssetsDetailSectionBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
