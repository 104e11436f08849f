/*
 * Shows a hint with two actions. Cancel only closes the dialog. OK opens the system's app details
 * settings screen for this app, then closes the dialog.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogReminderHintBinding
import emmo.charge.app.expand.crClick

class ReminderHintDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogReminderHintBinding>(context, attributeSet) {

    override fun initView() {
        binding.apply {
            tvCancel.crClick {
                dismiss()
            }
            tvOk.crClick {
                // The "package:" URI is built from the running app's own package name, so the
                // settings screen opens on this app's entry.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse(
                            "package:${context.packageName}"
                        )
                    )
                )
                dismiss()
            }
        }
    }
}
