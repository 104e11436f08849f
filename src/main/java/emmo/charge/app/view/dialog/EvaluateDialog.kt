/*
 * Asks the user for an evaluation. OK opens the market detail page through IntentUtils, and Cancel
 * shows a short toast from R.string.better. Both buttons then close the dialog, so neither choice
 * leaves it on screen.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import com.hjq.toast.Toaster
import emmo.charge.app.R
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogEvaluateBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.util.IntentUtils
import java.lang.reflect.InvocationTargetException

class EvaluateDialog @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
constructor(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogEvaluateBinding>(context, attributeSet) {
    override fun initView() {
        binding.run {
            tvOk.crClick {
                IntentUtils.jumpMarketDetail(context)
                dismiss()
            }
            tvCancel.crClick {
                Toaster.show(R.string.better)
                dismiss()
            }
        }
    }
}
