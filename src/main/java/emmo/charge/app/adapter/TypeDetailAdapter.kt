/*
 * Shows one charge type's detail as a list that mixes three row kinds built from
 * TypeDetailMultiData: a header with the type's icon, title, total and count; date sections with
 * their spend and income totals; and individual bill rows. onItemViewType decides each row's kind
 * from the item's flags. addItemType pairs each kind with a listener that inflates its own view
 * binding and wraps it in its own holder class. Every onBind reads only the matching field (bill,
 * section or header) and returns early when that field is null.
 */
package emmo.charge.app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import emmo.charge.app.R
import emmo.charge.app.databinding.ItemAssetsDetailBinding
import emmo.charge.app.databinding.ItemAssetsDetailSectionBinding
import emmo.charge.app.databinding.ItemTypeDetailHeaderBinding
import emmo.charge.app.entity.TypeDetailMultiData
import emmo.charge.app.expand.bind
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.CRCurrency

class TypeDetailAdapter : BaseMultiItemAdapter<TypeDetailMultiData>(){
    companion object{
        /**
         * These ids must match both the addItemType registrations and the values returned by
         * onItemViewType, or rows get bound with the wrong listener.
         */
        const val ITEM_TYPE = 0
        const val SECTION_TYPE = 1
        const val HEADER_TYPE = 2
    }

    init {
        addItemType(ITEM_TYPE,object : OnMultiItemAdapterListener<TypeDetailMultiData, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: TypeDetailMultiData?) {
                val binding = holder.viewBinding
                // With a null bill the row's views are left as they are, so a reused holder keeps
                // the content from its previous binding.
                val bill = item?.bill ?: return
                // Passes the adapter and position along with the bill to the bind extension on the
                // item binding.
                binding.bind(bill, this@TypeDetailAdapter, position)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val ctx = ItemAssetsDetailBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(ctx)
            }
        }).addItemType(SECTION_TYPE,object : OnMultiItemAdapterListener<TypeDetailMultiData, SectionVH>{
            override fun onBind(holder: SectionVH, position: Int, item: TypeDetailMultiData?) {
                val binding = holder.viewBinding
                val section = item?.section ?: return
                binding.run {
                    tvDate.text = section.time
                    // Section totals are formatted by crAmount with no currency symbol, unlike the
                    // header total below.
                    tvCharge.text = crAmount(section.expand)
                    tvIncome.text = crAmount(section.income)
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SectionVH {
                val ctx = ItemAssetsDetailSectionBinding.inflate(LayoutInflater.from(context), parent, false)
                return SectionVH(ctx)
            }
        }).addItemType(HEADER_TYPE,object : OnMultiItemAdapterListener<TypeDetailMultiData, HeaderVH> {
            override fun onBind(holder: HeaderVH, position: Int, item: TypeDetailMultiData?) {
                val header = item?.header ?: return
                val binding = holder.viewBinding
                val type = header.chargeType
                binding.run {
                    imvIcon.load(type.imageName)
                    imvIcon.setBackgroundResource(if (type.type == 0) R.drawable.circle_bg_pink else R.drawable.circle_bg_blue)
                    tvTitle.text = typeEN(type.title)
                    tvTitle.setTextColor(Color.parseColor(if (type.type==0) "#F78679" else "#3B87F5"))
                    // The currency symbol is prepended to the formatted total.
                    tvAmount.text = CRCurrency.symbol + crAmount(header.total)
                    tvNum.text = "${header.num}"
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                val ctx = ItemTypeDetailHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                return HeaderVH(ctx)
            }
        }).onItemViewType(object : OnItemViewTypeListener<TypeDetailMultiData>{
            override fun onItemViewType(position: Int, list: List<TypeDetailMultiData>): Int {
                // isHeader is checked before isSection, so an item flagged as both is drawn as a
                // header; an item flagged as neither becomes a bill row.
                return if ((list[position] as TypeDetailMultiData).isHeader){
                    HEADER_TYPE
                }else if  ((list[position] as TypeDetailMultiData).isSection){
                    SECTION_TYPE
                } else ITEM_TYPE
            }

        })
    }

    class ItemVH(val viewBinding:ItemAssetsDetailBinding):RecyclerView.ViewHolder(viewBinding.root)
    class SectionVH(val viewBinding:ItemAssetsDetailSectionBinding):RecyclerView.ViewHolder(viewBinding.root)
    class HeaderVH(val viewBinding:ItemTypeDetailHeaderBinding):RecyclerView.ViewHolder(viewBinding.root)
}
