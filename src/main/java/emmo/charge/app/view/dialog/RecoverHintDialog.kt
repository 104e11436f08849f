/*
 * Tells the user that automatic backup failed and asks them to recover first, reusing the generic
 * title-and-content dialog layout. Confirming opens the backup screen and then closes; cancelling
 * only closes.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import emmo.charge.app.R
import emmo.charge.app.activity.BackupActivity
import emmo.charge.app.databinding.DialogContentBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.BaseBindingDialog
import emmo.charge.base.expand.startActivity

class RecoverHintDialog(context: Context) :
    BaseBindingDialog<DialogContentBinding>(context, R.style.DialogTheme) {

    override fun initView() {
        binding.apply {
            tvTitle.text = loadStringRes(R.string.auto_backup_failure)
            tvContent.text = loadStringRes(R.string.recover_first)
        }
        binding.imvCancel.crClick { dismiss() }
        binding.imvOk.crClick {
            // The backup screen is started before dismiss, using the dialog's context.
            context.startActivity(BackupActivity::class.java)
            dismiss()
        }
    }
}
