/*
 * Binds charge types into dialog rows, showing each type's title passed through typeEN next to the
 * icon loaded from imageName.
 */
package emmo.charge.app.adapter

import emmo.charge.app.databinding.ItemDialogTypeBinding
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.typeEN
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class DialogTypeAdapter : BaseBindingAdapter<ChargeTypeItem, ItemDialogTypeBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemDialogTypeBinding>,
        position: Int,
        itemData: ChargeTypeItem?
    ) {
        holder.binding.run {
            itemData?.run {
                tvTitle.text = title.typeEN()
                imvIcon.load(imageName)
                // The text size of the icon's inner text view is set to 25 on every bind, so this
                // dialog always shows that size.
                imvIcon.tvIcon.setTextSize(25f)
            }
        }
    }
}
