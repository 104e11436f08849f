/*
 * Binds account books into a chooser list, showing each name either in a top name view or in a
 * centered one, depending on the book_title_type value in the default MMKV store. In both layouts
 * own books get a tag span in the expense color before the name, and the book color falls back to
 * black when colorString is empty. The cover is loaded for every bound book, whichever name view
 * is used.
 */
package emmo.charge.app.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE

import com.tencent.mmkv.MMKV

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemBookChooseBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.expand.loadBookCover
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.SpanUtils
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class ChooseBookAdapter : BaseBindingAdapter<BillBooks, ItemBookChooseBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemBookChooseBinding>,
        position: Int,
        item: BillBooks?
    ) {
        item ?: return
        holder.binding.apply {
            // Read on every bind, so rows pick up a changed setting once they are rebound.
            val titleType = MMKV.defaultMMKV().getInt("book_title_type", 0)
            val color = if (TextUtils.isEmpty(item.colorString)) Color.BLACK else Color.parseColor(item.colorString)
            if (titleType == 0) {
                tvName.visibility = VISIBLE
                tvNameCenter.visibility = GONE
                // Only the top name view is resized by name length; the centered view keeps its
                // layout size.
                tvName.textSize = getTextSize(item.name)
                if (item.isOwn) {
                    SpanUtils.with(tvName)
                        .append(R.string.own_tag.loadStringRes())
                        .setForegroundColor(R.color.expend_color.loadColorRes())
                        .append(item.name)
                        .setForegroundColor(color)
                        .create()
                } else {
                    tvName.text = item.name
                    tvName.setTextColor(color)
                }
                
            } else {
                // A book with id 0 shows no name at all in this layout, since the top view is
                // hidden as well.
                if (item.id == 0L) {
                    tvNameCenter.visibility = GONE
                } else {
                    tvNameCenter.visibility = VISIBLE
                }
                tvName.visibility = GONE

                if (item.isOwn) {
                    SpanUtils.with(tvNameCenter)
                        .append(R.string.own_tag.loadStringRes())
                        .setForegroundColor(R.color.expend_color.loadColorRes())
                        .append(item.name)
                        .setForegroundColor(color)
                        .create()
                } else {
                    tvNameCenter.text = item.name
                    tvNameCenter.setTextColor(color)
                }
            }
            
            loadBookCover(imvBook, item)
        }
    }

    /**
     * Text size in sp by character count: over 15 gives 11, 11 to 15 gives 12, and up to 10 gives
     * 13, so a 12-character name gets 12.
     */
    private fun getTextSize(str: String):Float {
        val length = str.length
        return if  (length > 15) 11f else if (length > 10) 12f else 13f
    }
}
