package emmo.charge.app.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE

import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.tencent.mmkv.MMKV

import emmo.charge.app.R
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.databinding.ItemBookBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.expand.loadBookCover
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.SpanUtils
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

/**
 * The book grid of MyBookActivity. The current book carries a check mark. Dragging reorders the
 * books and stores the new order as sortIndex, which MyBookViewModel sorts by.
 */
class BookAdapter : BaseBindingAdapter<BillBooks, ItemBookBinding>(), DragAndSwipeDataCallback {

    override fun onBindViewHolder(holder: BaseBindingVH<ItemBookBinding>, position: Int, item: BillBooks?) {
        item ?: return
        holder.binding.apply {
            // The same title styles as ChooseBookAdapter: 0 shows the top name sized by length,
            // any other value the centred name.
            val titleType = MMKV.defaultMMKV().getInt("book_title_type", 0)
            val color = if (TextUtils.isEmpty(item.colorString)) Color.BLACK else Color.parseColor(item.colorString)
            val tv = if (titleType == 0) tvName else tvNameCenter
            if (titleType == 0) {
                tvName.visibility = VISIBLE
                tvNameCenter.visibility = GONE
                tvName.textSize = getTextSize(item.name)
            } else {
                tvName.visibility = GONE
                tvNameCenter.visibility = VISIBLE
            }
            if (item.isOwn) {
                SpanUtils.with(tv)
                    .append(R.string.own_tag.loadStringRes())
                    .setForegroundColor(R.color.expend_color.loadColorRes())
                    .append(item.name)
                    .setForegroundColor(color)
                    .create()
            } else {
                tv.text = item.name
                tv.setTextColor(color)
            }
            imvBook.loadBookCover(item)
            if (item.id == CRConfig.currentBook.id) {
                imvSelect.visibility = VISIBLE
                imvSelect.setImageResource(R.mipmap.ic_book_cover_check_cartoon)
            } else {
                imvSelect.visibility = GONE
            }
        }
    }

    private fun getTextSize(str: String): Float {
        val length = str.length
        return if (length > 15) 11f else if (length > 10) 12f else 13f
    }

    /**
     * Moves the book, then numbers every book by its new position and writes them back.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        move(fromPosition, toPosition)
        items.forEachIndexed { index, book -> book.sortIndex = index }
        ObjectBox.store.boxFor(BillBooks::class.java).put(items)
    }

    /**
     * Swipe is off in MyBookActivity, so nothing is removed here.
     */
    override fun dataRemoveAt(position: Int) {
    }
}
