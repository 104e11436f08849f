/*
 * Shows a book's detail list in one RecyclerView adapter with three row kinds: a summary header,
 * dated section rows and single bill rows. Each BookDetailMultiData entry carries flags that pick
 * the row kind, plus nullable header, section and bill payloads that the matching binder reads. A
 * binder whose payload is null leaves the recycled row as it was. The header reads the
 * book_title_type value from the default MMKV store on every bind, so a changed value shows once
 * rows are rebound.
 */
package emmo.charge.app.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.tencent.mmkv.MMKV

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemAssetsDetailBinding
import emmo.charge.app.databinding.ItemAssetsDetailSectionBinding
import emmo.charge.app.databinding.ItemBookDetailHeaderBinding
import emmo.charge.app.entity.BookDetailMultiData
import emmo.charge.app.expand.bind
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadBookCover
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.SpanUtils

class BookDetailsAdapter : BaseMultiItemAdapter<BookDetailMultiData>() {

    /**
     * View-type ids returned by the type listener below; each must match the id its binder is
     * registered under with addItemType.
     */
    companion object {
        const val ITEM_TYPE = 0
        const val SECTION_TYPE = 1
        const val HEADER_TYPE = 2
    }

    init {
        // Bill rows reuse the assets-detail item layout, with swiping turned off on both sides.
        addItemType(ITEM_TYPE, object : OnMultiItemAdapterListener<BookDetailMultiData, ItemVH> {
            override fun onBind(holder: ItemVH, position: Int, item: BookDetailMultiData?) {
                holder.viewBinding.apply {
                    // The swipe flags are cleared before the null check, so even a holder bound
                    // with a null item ends up not swipeable.
                    swipeLayout.canRightSwipe = false
                    swipeLayout.canLeftSwipe = false
                    item ?:return
                    // A row without a bill keeps the content its holder showed before; otherwise
                    // the shared bind extension fills the row, given this adapter and the
                    // position.
                    item.bill?.let { bind(it, this@BookDetailsAdapter, position) }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val itemView = ItemAssetsDetailBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return ItemVH(itemView)
            }

        }).addItemType(SECTION_TYPE, object : OnMultiItemAdapterListener<BookDetailMultiData, SectionVH> {
            override fun onBind(holder: SectionVH, position: Int, item: BookDetailMultiData?) {
                holder.viewBinding.apply {
                    item ?: return
                    val data = item.section
                    // Fills the date, expense and income totals for one group; a null section
                    // leaves the recycled row's text unchanged.
                    data?.let {
                        tvDate.text = it.time
                        tvCharge.text = it.expand.crAmount()
                        tvIncome.text = it.income.crAmount()
                    }
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SectionVH {
                val itemView = ItemAssetsDetailSectionBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return SectionVH(itemView)
            }
        }).addItemType(HEADER_TYPE, object : OnMultiItemAdapterListener<BookDetailMultiData, HeaderVH> {
            override fun onBind(holder: HeaderVH, position: Int, item: BookDetailMultiData?) {
                item ?: return
                val header = item.header
                header ?: return
                holder.viewBinding.apply {
                    // With no book, the name and cover views are not touched, but the four totals
                    // below are still written.
                    val book = header.book
                    if (book != null) {
                        // A stored value of 0, which is also the default when unset, hides the
                        // name; any other value shows it.
                        if (MMKV.defaultMMKV().getInt("book_title_type", 0) == 0) {
                            tvName.visibility = GONE
                        } else {
                            tvName.visibility = VISIBLE
                        }
                        tvName.text = book.name
                        // An empty or null colorString falls back to black; any other value must
                        // be a string Color.parseColor accepts, or it throws.
                        val color = if (TextUtils.isEmpty(book.colorString)) Color.BLACK else Color.parseColor(book.colorString)
                        // Own books get a tag in the expense color followed by the name in the
                        // book color, built as one span that replaces the plain text set just
                        // above.
                        if (book.isOwn) {
                            SpanUtils.with(tvName)
                                .append(R.string.own_tag.loadStringRes())
                                .setForegroundColor(R.color.expend_color.loadColorRes())
                                .append(book.name)
                                .setForegroundColor(color)
                                .create()
                        } else {
                            tvName.text = book.name
                            tvName.setTextColor(color)
                        }
                        loadBookCover(imvBook, book)
                    }
                    tvExpend.text = header.totalExpend.crAmount()
                    tvIncome.text = header.totalIncome.crAmount()
                    tvBillNum.text = header.totalNum.toString()
                    tvBalance.text = header.totalBalance.crAmount()
                }

            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HeaderVH {
                val itemView = ItemBookDetailHeaderBinding.inflate(LayoutInflater.from(context),
                    parent, false)
                return HeaderVH(itemView)
            }
        }).onItemViewType(object : OnItemViewTypeListener<BookDetailMultiData> {
            // The header flag is tested before the section flag, so an entry with both set becomes
            // a header; an entry with neither becomes a bill row.
            override fun onItemViewType(position: Int, list: List<BookDetailMultiData>): Int {
                list.apply {
                    if (list[position].isHeader) {
                        return HEADER_TYPE
                    }

                    if (list[position].isSection) {
                        return SECTION_TYPE
                    }

                    return ITEM_TYPE
                }
            }
        })

    }

    /**
     * The holders only keep the binding so the binders can reach its views.
     */
    class ItemVH(val viewBinding : ItemAssetsDetailBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class SectionVH(val viewBinding : ItemAssetsDetailSectionBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class HeaderVH(val viewBinding : ItemBookDetailHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
