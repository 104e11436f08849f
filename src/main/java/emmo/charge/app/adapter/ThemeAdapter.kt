/*
 * Shows theme choices as a list of section title rows and theme option rows. onItemViewType maps
 * isSection to SECTION_TYPE and everything else to ITEM_TYPE, and BaseMultiItemAdapter sends each
 * position to the listener registered for that type. The selected option is tracked by position in
 * selectPosition, which callers set and resetSelectedPosition clears. onBind enlarges the selected
 * row and shrinks any other row still enlarged, so affected positions must be rebound after
 * selectPosition changes for the highlight to move.
 */
package emmo.charge.app.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import emmo.charge.app.databinding.ItemThemeBinding
import emmo.charge.app.databinding.ItemThemeSectionBinding
import emmo.charge.app.entity.ThemeMultiData

class ThemeAdapter : BaseMultiItemAdapter<ThemeMultiData>() {

    companion object {
        const val ITEM_TYPE = 0
        const val SECTION_TYPE = 1
    }

    /**
     * -1 means no row is selected, since no adapter position is negative. Positions count section
     * rows too, so this indexes the full mixed list.
     */
    var selectPosition = -1

    init {
        addItemType(ITEM_TYPE, object : OnMultiItemAdapterListener<ThemeMultiData, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: ThemeMultiData?) {
                holder.viewBinding.apply {
                    item?.let {
                        it.option?.let { option ->
                            themeBgView.needListen(false)
                            themeBgView.setBgSource(option)
                            // When bgImgRes is 0 the row shows the option's name; otherwise it
                            // hides the name and shows two swatches filled from
                            // option.lighten(0.2f) and bgColor.
                            val isNorm = option.bgImgRes == 0
                            if (isNorm) {
                                tvName.visibility = View.VISIBLE
                                llPoint.visibility = View.GONE
                                tvName.setText(option.nameRes)
                            } else {
                                tvName.visibility = View.GONE
                                llPoint.visibility = View.VISIBLE
                                slPoint1.setLayoutBackground(option.lighten(0.2f))
                                slPoint2.setLayoutBackground(option.bgColor)
                            }

                            // The selected row animates to 1.08 scale on both axes with two
                            // separate ObjectAnimators started together at their default duration.
                            if (selectPosition == position) {
                                imvChoose.visibility = View.VISIBLE
                                ObjectAnimator.ofFloat(llRoot, "scaleX", 1.08f).start()
                                ObjectAnimator.ofFloat(llRoot, "scaleY", 1.08f).start()
                            } else {
                                // Recycled holders keep their last scale, so only rows still above
                                // 1 are animated back to 1.0; rows already at normal size start no
                                // animators.
                                if (llRoot.scaleX > 1) {
                                    ObjectAnimator.ofFloat(llRoot, "scaleX", 1.0f).start()
                                    ObjectAnimator.ofFloat(llRoot, "scaleY", 1.0f).start()
                                }
                                // INVISIBLE rather than GONE keeps the check icon's space, so the
                                // row layout does not shift between the selected and unselected
                                // states.
                                imvChoose.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val binding = ItemThemeBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(binding)
            }

        }).addItemType(SECTION_TYPE, object : OnMultiItemAdapterListener<ThemeMultiData, SectionVH> {
            override fun onBind(holder: SectionVH, position: Int, item: ThemeMultiData?) {
                holder.viewBinding.apply {
                    item?.let {
                        it.section?.let { section ->
                            tvName.setText(section.name)
                        }
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SectionVH {
                val binding = ItemThemeSectionBinding.inflate(LayoutInflater.from(context), parent, false)
                return SectionVH(binding)
            }

        }).onItemViewType(object : OnItemViewTypeListener<ThemeMultiData> {
            override fun onItemViewType(position: Int, list: List<ThemeMultiData>): Int {
                // Any value other than true falls through to ITEM_TYPE.
                return when (list[position].isSection) {
                    true -> SECTION_TYPE
                    else -> ITEM_TYPE
                }
            }

        })
    }

    /**
     * Clears the selection; enlarged rows keep their look until they are rebound.
     */
    fun resetSelectedPosition() {
        selectPosition = -1
    }

    class ItemVH(val viewBinding: ItemThemeBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    )

    class SectionVH(val viewBinding: ItemThemeSectionBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    )
}
