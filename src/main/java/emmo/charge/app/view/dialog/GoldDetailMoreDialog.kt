/*
 * Bubble-style dialog over the gold-detail-more layout; init touches no views, so the layout shows
 * exactly as inflated.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import emmo.charge.app.base.BaseChargeBubbleDialog
import emmo.charge.app.databinding.BubbleGoldDetailMoreBinding

class GoldDetailMoreDialog(context: Context) :
    BaseChargeBubbleDialog<BubbleGoldDetailMoreBinding>(
        context
    ) {
    override fun init() {
        binding.run {
        }
    }
}
