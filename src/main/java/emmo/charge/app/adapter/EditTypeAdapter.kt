/*
 * Lists charge types under section headers for editing, with drag reordering that writes the new
 * order to the ObjectBox store. Each element is either a header or a type row, chosen by
 * isSection, and the init block registers both layouts and the resolver. When isEditing is true,
 * rows show a delete icon and, for enabled types, a sort handle. During a drag, dataMove swaps the
 * two types' stored index values and then moves the rows in the list. The switch icon and the
 * circle colour show each type's state and type fields.
 */
package emmo.charge.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemEditTypeBinding
import emmo.charge.app.databinding.ItemEditTypeSectionBinding
import emmo.charge.app.entity.EditTypeMultiData
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.database.ObjectBox

class EditTypeAdapter : BaseMultiItemAdapter<EditTypeMultiData>(), DragAndSwipeDataCallback {
    class ItemVH(val viewBinding: ItemEditTypeBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class HeaderVH(val viewBinding: ItemEditTypeSectionBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * This flag is read only while binding, so rows must be bound again after it changes to show
     * or hide the icons.
     */
    var isEditing = false

    /**
     * The box for ChargeTypeItem is opened once per adapter from the shared store, and every
     * reorder is saved through it.
     */
    val box = ObjectBox.store.boxFor(ChargeTypeItem::class.java)

    /**
     * A move onto a disabled type or onto a header is ignored, so a dragged type can't pass a
     * header into another section. The database swap runs before the list move so that both
     * positions still point at the items being swapped.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        val typeData = getItem(toPosition)
        // Disabled types (state 1) cannot be a drop target
        if (typeData?.typeItem?.state == 1) {
            return
        }
        if (getItemViewType(toPosition) == EditTypeAdapter.SECTION_TYPE) {
            return
        }
        moveDBIndex(fromPosition, toPosition)
        move(fromPosition, toPosition)
    }

    override fun dataRemoveAt(position: Int) {
    }

    // Swaps the stored sort index of the two types and persists both
    private fun moveDBIndex(fromPosition: Int, toPosition: Int) {
        // Both positions must hold type rows with a non-null typeItem. dataMove has already turned
        // away header targets before calling this.
        val item = getItem(fromPosition)!!
        val fromPositionItem = item.typeItem!!
        val downItem = getItem(toPosition)!!
        val downPositionItem = downItem.typeItem!!
        // For example, stored indexes 3 and 7 become 7 and 3, so the saved order matches the
        // swapped list. Each item is then written with put, which updates its existing record.
        val temp = fromPositionItem.index
        fromPositionItem.index = downPositionItem.index
        downPositionItem.index = temp
        box.put(fromPositionItem)
        box.put(downPositionItem)
    }

    companion object {
        const val ITEM_TYPE = 0
        const val SECTION_TYPE = 1
    }

    init {
        addItemType(
            ITEM_TYPE,
            object : OnMultiItemAdapterListener<EditTypeMultiData, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    val viewBinding =
                        ItemEditTypeBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemVH(viewBinding)
                }

                override fun onBind(holder: ItemVH, position: Int, item: EditTypeMultiData?) {
                    holder.viewBinding.run {
                        item?.typeItem?.run {
                            tvTitle.text = title.typeEN()
                            imvIcon.load(imageName)
                            // In edit mode every type shows the delete icon, but only state-0
                            // types show the sort handle, which matches dataMove refusing disabled
                            // targets.
                            if (isEditing) {
                                imvDelete.visibility = View.VISIBLE
                                if (state == 0) {
                                    imvSort.visibility = View.VISIBLE
                                } else {
                                    imvSort.visibility = View.GONE
                                }

                            } else {
                                imvDelete.visibility = View.GONE
                                imvSort.visibility = View.GONE
                            }
                            // A type of 0 gets the pink circle, and any other value gets the blue
                            // one.
                            if (type == 0) {
                                imvIcon.setBackgroundResource(R.drawable.circle_bg_pink)
                            } else {
                                imvIcon.setBackgroundResource(R.drawable.circle_bg_blue)
                            }
                            if (state == 0) {
                                imvSwitch.setImageResource(R.mipmap.ic_button_on)
                            } else {
                                imvSwitch.setImageResource(R.mipmap.ic_button_off)
                            }
                        }
                    }
                }
            }
        ).addItemType(
            SECTION_TYPE,
            object : OnMultiItemAdapterListener<EditTypeMultiData, HeaderVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                    val viewBinding =
                        ItemEditTypeSectionBinding.inflate(LayoutInflater.from(context), parent, false)
                    return HeaderVH(viewBinding)
                }

                override fun onBind(holder: HeaderVH, position: Int, item: EditTypeMultiData?) {
                    holder.viewBinding.run {
                        item?.run {
                            // A header row shows only sectionStr, and a null item leaves the
                            // previous text in place.
                            tvSection.text = sectionStr
                        }
                    }
                }
            }
        )
            .onItemViewType { position, list ->
                if ((list[position] as EditTypeMultiData).isSection) SECTION_TYPE else ITEM_TYPE
            }
    }
}
