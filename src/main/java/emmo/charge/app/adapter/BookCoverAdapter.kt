package emmo.charge.app.adapter

import android.view.View

import androidx.lifecycle.LiveData

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemBookCoverBinding
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH
import emmo.charge.base.expand.loadImageWithName

/**
 * The built-in covers (mipmap names) of AddBookActivity; the selected one carries a check mark.
 * AddBookActivity calls notifyDataSetChanged when the selection changes.
 */
class BookCoverAdapter(private val selected: LiveData<String>) : BaseBindingAdapter<String, ItemBookCoverBinding>() {

    override fun onBindViewHolder(holder: BaseBindingVH<ItemBookCoverBinding>, position: Int, item: String?) {
        item ?: return
        holder.binding.apply {
            imvCover.loadImageWithName(item, "mipmap")
            if (item == selected.value) {
                imvSelect.visibility = View.VISIBLE
                imvSelect.setImageResource(R.mipmap.ic_book_cover_check_cartoon)
            } else {
                imvSelect.visibility = View.GONE
            }
        }
    }
}
