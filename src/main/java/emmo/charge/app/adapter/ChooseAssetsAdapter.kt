/*
 * Lists assets to pick one from, showing each asset's balance or debt with an optional note, and
 * marking the row whose id equals chooseAssetsId.
 */
package emmo.charge.app.adapter

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE

import emmo.charge.app.R
import emmo.charge.app.databinding.ItemChooseAssetsBinding
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.expand.assetsRes
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

class ChooseAssetsAdapter : BaseBindingAdapter<ChargeAssets, ItemChooseAssetsBinding>() {

    /**
     * Id of the marked asset, read only while binding, so after changing it the caller must rebind
     * rows for the mark to move. With -1, no row is marked unless an asset has that id.
     */
    var chooseAssetsId: Long = -1

    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemChooseAssetsBinding>,
        position: Int,
        item: ChargeAssets?
    ) {
        item ?: return
        holder.binding.apply {
            tvName.text = item.name
            imvAssets.setImageResource(item.iconName.assetsRes())
            val sb = StringBuilder()
            // A total of exactly zero counts as a balance; only a negative total is labelled as
            // debt.
            if (item.calTotalAmount() >= 0) {
                sb.append("${R.string.balance.loadStringRes()}：")
            } else {
                sb.append("${R.string.debt.loadStringRes()}：")
            }
            sb.append(item.calTotalAmount().crAmount())
            if (!TextUtils.isEmpty(item.note)) {
                sb.append("   ${R.string.note.loadStringRes()}：")
                sb.append(item.note)
            }
            tvNote.text = sb.toString()
            if (chooseAssetsId == item.id) {
                imvChoose.visibility = VISIBLE
            } else {
                imvChoose.visibility = GONE
            }
        }

    }
}
