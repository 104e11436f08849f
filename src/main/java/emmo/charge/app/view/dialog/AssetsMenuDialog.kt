/*
 * A bubble dialog bound to BubbleAssetsMenuBinding whose init adds no click handling or state of
 * its own.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import emmo.charge.app.base.BaseChargeBubbleDialog
import emmo.charge.app.databinding.BubbleAssetsMenuBinding

/**
 * 账户菜单dialog
 */
class AssetsMenuDialog (context: Context) :
    BaseChargeBubbleDialog<BubbleAssetsMenuBinding>(context) {

    override fun init() {
    }

}
