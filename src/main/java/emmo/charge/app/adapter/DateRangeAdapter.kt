/*
 * Binds plain strings into rows that each show one label on a background taken from the current
 * theme.
 */
package emmo.charge.app.adapter

import emmo.charge.app.databinding.ItemDateRangeBinding
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class DateRangeAdapter : BaseBindingAdapter<String, ItemDateRangeBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemDateRangeBinding>,
        position: Int,
        item: String?
    ) {
        holder.binding.run {
            item?.run {
                slRange.isClickable = true
                // The background is the theme colour darkened slightly. It is read again on every
                // bind, so rows that are bound again follow a theme change.
                slRange.setLayoutBackground(CRTheme.theme.darken(0.01f))
                slRange.isClickable = false
                tvRange.text = this
            }
        }
    }
}
