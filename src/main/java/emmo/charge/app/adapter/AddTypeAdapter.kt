/*
 * Shows charge types as a mixed list of section headers and icon rows, and picks each row's layout
 * from its isSection flag. An icon row gets the selected circle background only when its adapter
 * position equals selectPosition. So the highlight is a plain index that every bind reads, not a
 * flag stored on the data.
 */
package emmo.charge.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemAddTypeBinding
import emmo.charge.app.databinding.ItemAddTypeSectionBinding
import emmo.charge.app.entity.AddTypeMultiData
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.util.database.ObjectBox

import io.objectbox.Box

// 选择类型的适配器
class AddTypeAdapter : BaseMultiItemAdapter<AddTypeMultiData>() {
    companion object {
        const val ITEM_TYPE = 0
        const val SECTION_TYPE = 1
    }

    /**
     * Adapter position of the highlighted icon row, starting at 1. After it changes, the old and
     * the new positions must both be rebound for the highlight to move.
     */
    var selectPosition = 1

    val box: Box<ChargeTypeItem> = ObjectBox.store.boxFor(ChargeTypeItem::class.java)

    init {
        addItemType(
            ITEM_TYPE,
            object : OnMultiItemAdapterListener<AddTypeMultiData, ItemVH> {
                // Inflates without attaching to the parent, because RecyclerView attaches the view
                // itself.
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    val itemView = ItemAddTypeBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemVH(itemView)
                }

                override fun onBind(holder: ItemVH, position: Int, item: AddTypeMultiData?) {
                    val binding = holder.viewBinding
                    item?.apply {
                        this.icon?.apply {
                            binding.iconView.load(this.imageName)
                            // The position passed to this bind is compared with selectPosition, so
                            // only the row bound at that exact index gets the selected background.
                            if (position == selectPosition) {
                                binding.flIcon.setBackgroundResource(R.drawable.circle_bg_white_selected)
                            } else {
                                binding.flIcon.setBackgroundResource(R.drawable.circle_bg_white)
                            }
                        }
                    }
                }
            }
        ).addItemType(
            SECTION_TYPE,
            object : OnMultiItemAdapterListener<AddTypeMultiData, SectionVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SectionVH {
                    val itemView = ItemAddTypeSectionBinding.inflate(LayoutInflater.from(context), parent, false)
                    return SectionVH(itemView)
                }

                override fun onBind(holder: SectionVH, position: Int, item: AddTypeMultiData?) {
                    val binding = holder.viewBinding
                    item?.apply {
                        binding.tvSection.setText(this.sectionStr)
                    }
                }

            }
        ).onItemViewType { position, list ->
            if (list[position].isSection) SECTION_TYPE else ITEM_TYPE
        }
    }

    /**
     * The holders only keep the inflated binding so that onBind can reach its views.
     */
    class ItemVH(val viewBinding: ItemAddTypeBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class SectionVH(val viewBinding: ItemAddTypeSectionBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
