/*
 * Shows a bubble menu with two gold price types, and each choice is reported to the caller as a
 * GoldProductType.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import emmo.charge.app.base.BaseChargeBubbleDialog
import emmo.charge.app.databinding.BubbleGoldPriceTypeBinding
import emmo.charge.app.entity.GoldProductType
import emmo.charge.app.expand.crClick

class GoldPriceTypeDialog(context: Context) : BaseChargeBubbleDialog<BubbleGoldPriceTypeBinding>(context) {

    override fun init() {

    }

    fun setOnClickListener(listener: (GoldProductType) -> Unit) {
        with(binding) {
            tvGold999.crClick {
                // The dialog is dismissed before the listener runs, so the callback always sees it
                // already closed.
                dismiss()
                listener(GoldProductType.AU9999)
            }
            tvGoldTd.crClick {
                dismiss()
                listener(GoldProductType.AU_TD)
            }
        }
    }
}
