/*
 * A bubble dialog bound to BubbleBookMenuBinding whose init adds no handlers or state of its own.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import emmo.charge.app.base.BaseChargeBubbleDialog
import emmo.charge.app.databinding.BubbleBookMenuBinding

/**
 * 账本菜单dialog
 */
class BookMenuDialog(context: Context) : BaseChargeBubbleDialog<BubbleBookMenuBinding>(context) {

    override fun init() {
    }
}
