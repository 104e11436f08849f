/*
 * Shows a dialog in which close and check both just dismiss it. The copy action puts a fixed mail
 * address on the clipboard as plain text, shows the mail_has_copy toast, and then dismisses.
 */
package emmo.charge.app.view.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.R
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogTemplateMoreBinding
import emmo.charge.app.expand.crClick
import emmo.charge.base.expand.toast

class TemplateMoreDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogTemplateMoreBinding>(context, attributeSet) {
    override fun initView() {
        binding.apply {
            imvClose.crClick {
                dismiss()
            }
            imvCheck.crClick {
                dismiss()
            }
            tvCopy.crClick {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // This replaces whatever the clipboard held before. "Label" is only the clip's
                // description, not the copied text.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "Label",
                        "support@mail.example"
                    )
                )
                toast(context, R.string.mail_has_copy)
                dismiss()
            }
        }
    }
}
