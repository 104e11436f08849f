package emmo.charge.app.view.dialog

import android.content.Context
import emmo.charge.app.R
import emmo.charge.app.databinding.LoadingDialogBinding
import emmo.charge.base.BaseBindingDialog

/**
 * A spinner shown while work runs; the caller dismisses it when the work ends.
 */
class LoadingDialog(context: Context) :
    BaseBindingDialog<LoadingDialogBinding>(context, R.style.base_dialog) {

    override fun initView() {
        // Only the caller closes it, not a back press or a tap outside.
        setCancelable(false)
    }
}
