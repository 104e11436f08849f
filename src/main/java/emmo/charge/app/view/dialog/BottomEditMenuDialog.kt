/*
 * A bubble dialog bound to BubbleBottomEditBinding whose init sets up no handlers or state of its
 * own.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import emmo.charge.app.base.BaseChargeBubbleDialog
import emmo.charge.app.databinding.BubbleBottomEditBinding

/**
 * 底部编辑菜单dialog
 */
class BottomEditMenuDialog(context: Context) : BaseChargeBubbleDialog<BubbleBottomEditBinding>(context) {

    override fun init() {

    }

}
