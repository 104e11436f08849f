/*
 * Shows a two-button prompt: Cancel closes it; Follow checks that WeChat is installed, copies a
 * fixed string to the clipboard, opens the WeChat launcher activity, then closes.
 */
package emmo.charge.app.view.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import emmo.charge.app.R
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogWechatPlatformBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.util.WxPlatformHelper
import emmo.charge.base.expand.toast

class WechatPlatformDialog : BeautyDialogView<DialogWechatPlatformBinding> {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun initView() {
        binding.tvCancel.crClick {
            dismiss()
        }
        binding.tvFollow.crClick {
            // If WeChat is missing, the early return leaves the dialog open and skips the
            // clipboard write.
            if (!WxPlatformHelper.api.isWXAppInstalled) {
                context.toast(R.string.not_install_wx)
                return@crClick
            }

            val cmb =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Overwrites the current primary clip before WeChat is started.
            val mClipData = ClipData.newPlainText("Label", "EMMO")
            cmb.setPrimaryClip(mClipData)

            // Open the WeChat launcher screen
            val intent = Intent()
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Required when the context may not be an Activity, since such contexts can only start
            // activities in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.component = cmp
            context.startActivity(intent)
            dismiss()
        }
    }
}
