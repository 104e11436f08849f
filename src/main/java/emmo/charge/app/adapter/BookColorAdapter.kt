package emmo.charge.app.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.lifecycle.LiveData

import emmo.charge.app.databinding.ItemBookColorBinding
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

/**
 * The colour dots of AddBookActivity; the selected colour gets a dark ring. AddBookActivity calls
 * notifyDataSetChanged when the selection changes.
 */
class BookColorAdapter(private val selected: LiveData<String>) : BaseBindingAdapter<String, ItemBookColorBinding>() {

    override fun onBindViewHolder(holder: BaseBindingVH<ItemBookColorBinding>, position: Int, item: String?) {
        item ?: return
        holder.binding.imvColor.apply {
            setImageDrawable(ColorDrawable(Color.parseColor(item)))
            borderColor = Color.DKGRAY
            borderWidth = if (item == selected.value) (3 * resources.displayMetrics.density).toInt() else 0
        }
    }
}
