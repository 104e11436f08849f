/*
 * Shows a dialog that can be closed two ways: the check image and the close image both just
 * dismiss it, with no other action or result passed back.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogWidgetBinding
import emmo.charge.app.expand.crClick

class WidgetDialog : BeautyDialogView<DialogWidgetBinding> {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun initView() {
        binding.apply {
            imvCheck.crClick {
                dismiss()
            }
            imvClose.crClick {
                dismiss()
            }
        }
    }
}
