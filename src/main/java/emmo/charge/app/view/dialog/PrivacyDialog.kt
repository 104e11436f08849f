/*
 * Shows the privacy policy page in a WebView over a full-screen dialog and reports the user's
 * choice through two optional callbacks. Accepting stores a persistent agreement flag before
 * calling back, and declining stores nothing.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.tencent.mmkv.MMKV
import emmo.charge.app.R
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogPrivacyBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar

class PrivacyDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogPrivacyBinding>(context, attributeSet) {

    var mOnAccepted: (() -> Unit)? = null
    var mOnDeclined: (() -> Unit)? = null

    override fun initView() {
        canBack = false
        // Root padding follows the status bar and the bottom bar follows the navigation bar, so
        // the buttons stay clear of system bars.
        binding.flRoot.fitStatusBar()
        binding.llBottom.fitNavigationBar()
        setContentViewColor(Color.parseColor("#757373"))
        binding.wbPrivacy.apply {
            settings.setBuiltInZoomControls(true)
            settings.displayZoomControls = false
            // Wide viewport with overview mode makes the page fit the view width; pinch zoom stays
            // on while the on-screen zoom buttons are hidden.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            setBackgroundColor(Color.TRANSPARENT)
            loadUrl(loadStringRes(R.string.privacy_url))
        }

        binding.tvAccept.crClick {
            // The flag is saved in the default MMKV store before the callback runs, so it persists
            // even when no callback is set.
            MMKV.defaultMMKV().putBoolean("is_agree_privacy", true)
            // Neither button dismisses the dialog itself; closing is left to the callbacks.
            mOnAccepted?.invoke()
        }
        binding.tvDecline.crClick {
            mOnDeclined?.invoke()
        }
    }
}
