/*
 * Bubble dialog base that colours its bubble with a lightened form of the current CRTheme colour
 * once, at construction.
 */
package emmo.charge.app.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.base.BaseBindingBubbleDialog

abstract class BaseChargeBubbleDialog<VB : ViewBinding>(context: Context) :
    BaseBindingBubbleDialog<VB>(context) {

    init {
        bubbleLayout.bubbleColor = CRTheme.theme.lighten()
    }
}
