/*
 * Shows a list of currencies mixed with letter headers in a RecyclerView, and picks one of two
 * layouts for each row from the element's isSection flag. The init block registers a view factory
 * and a binder for each view type, plus the type resolver, so the base adapter sends every row to
 * the matching pair. A currency row at selectPosition gets a tinted check icon and every other
 * currency row a black arrow. Each currency row also rounds its background from the types of its
 * neighbouring rows, so a run of currencies between two headers looks like one card. Setting
 * selectPosition does not rebind anything here, so rows already on screen keep their old icon
 * until they are bound again.
 */
package emmo.charge.app.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemCurrencyBinding
import emmo.charge.app.databinding.ItemCurrencyLetterBinding
import emmo.charge.app.entity.CurrencyMultiData
import emmo.charge.app.expand.loadColorRes
import emmo.charge.base.expand.tint

class CurrencyAdapter : BaseMultiItemAdapter<CurrencyMultiData>() {
    class ItemVH(val viewBinding: ItemCurrencyBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class SectionVH(val viewBinding: ItemCurrencyLetterBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holds the adapter position of the chosen currency, not a currency code. The value -1 matches
     * no row because positions start at 0, so no row shows the check mark. If rows are inserted or
     * removed above the chosen one, this value must be updated to match.
     */
    var selectPosition = -1

    companion object {
        /**
         * These view type ids are passed to addItemType and also returned by the resolver below,
         * so the two values must stay distinct.
         */
        const val ITEM_TYPE = 0
        const val SECTION_TYPE = 1
    }

    init {
        addItemType(
            ITEM_TYPE,
            object : OnMultiItemAdapterListener<CurrencyMultiData, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    val viewBinding =
                        ItemCurrencyBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemVH(viewBinding)
                }

                // The right-hand text joins the symbol and the code with a space, so a symbol "$"
                // and a code "USD" give "$ USD". If the item or its currency is null, the text and
                // icon keep whatever the recycled view last showed, but the corners are still
                // worked out again.
                override fun onBind(holder: ItemVH, position: Int, item: CurrencyMultiData?) {
                    holder.viewBinding.run {
                        item?.currency?.run {
                            tvName.text = displayName
                            tvRight.text = symbol + " " + currencyCode
                            if (selectPosition == position) {
                                imvRight.setImageResource(R.mipmap.ic_bar_check_cartoon)
                                imvRight.tint(R.color.income_color.loadColorRes())
                            } else {
                                imvRight.setImageResource(R.mipmap.ic_arrow_right)
                                imvRight.tint(Color.BLACK)
                            }
                        }
                        // Round the top corners right after a section header and the
                        // bottom corners before the next header or at the end of the list
                        var topLeft = 0
                        var topRight = 0
                        var bottomLeft = 0
                        var bottomRight = 0
                        // The row right after a header gets rounded top corners. A radius of 15 dp
                        // becomes 15 × density pixels, for example 45 px at density 3.0, using the
                        // system display metrics.
                        if (getItemViewType(position - 1) == SECTION_TYPE) {
                            topLeft = TypedValue
                                .applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    15f,
                                    Resources.getSystem().displayMetrics
                                )
                                .toInt()
                            topRight = TypedValue
                                .applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    15f,
                                    Resources.getSystem().displayMetrics
                                )
                                .toInt()
                        }
                        // Bottom corners are rounded on the last row of the list or when the next
                        // row is a header. A single currency between two headers matches both
                        // checks and gets all four corners rounded.
                        if (position == itemCount - 1 || getItemViewType(position + 1) == SECTION_TYPE) {
                            bottomLeft = TypedValue
                                .applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    15f,
                                    Resources.getSystem().displayMetrics
                                )
                                .toInt()
                            bottomRight = TypedValue
                                .applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    15f,
                                    Resources.getSystem().displayMetrics
                                )
                                .toInt()
                        }
                        // All four radii are passed on every bind, zeros included, so a recycled
                        // view never keeps corners from its earlier position.
                        slRoot.setSpecialCorner(topLeft, topRight, bottomLeft, bottomRight)
                    }
                }
            }
        )
            .addItemType(
                SECTION_TYPE,
                object : OnMultiItemAdapterListener<CurrencyMultiData, SectionVH> {
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SectionVH {
                        val viewBinding =
                            ItemCurrencyLetterBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                            )
                        return SectionVH(viewBinding)
                    }

                    // A header row shows only its section letter. A null item or section leaves
                    // the old text in place.
                    override fun onBind(holder: SectionVH, position: Int, item: CurrencyMultiData?) {
                        holder.viewBinding.run {
                            item?.section?.run {
                                tvLetter.text = letter
                            }
                        }
                    }
                }
            )
            .onItemViewType(object : OnItemViewTypeListener<CurrencyMultiData> {
                override fun onItemViewType(position: Int, list: List<CurrencyMultiData>): Int {
                    // Every element maps to exactly one of the two types, so header elements must
                    // have isSection set to true and currency elements must have it set to false.
                    return if ((list[position] as CurrencyMultiData).isSection) SECTION_TYPE else ITEM_TYPE
                }
            })
    }
}
