package emmo.charge.app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import emmo.charge.app.R
import emmo.charge.app.activity.WebViewActivity
import emmo.charge.base.expand.toast

object IntentUtils {
    /**
     * Opens this app's page in a market app; a toast tells when no market app is installed.
     */
    fun jumpMarketDetail(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        if (!start(context, intent)) toast(context, R.string.not_install_market)
    }

    /**
     * Shows the url in WebViewActivity under the given title.
     */
    fun jumpWeb(context: Context, title: String, url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        start(context, intent)
    }

    /**
     * Opens QQ's join page of the group with the given key. Returns false, after a toast, when QQ
     * is not installed.
     */
    fun joinQQGroup(context: Context, key: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
        ))
        if (!start(context, intent)) {
            toast(context, R.string.not_support_qq)
            return false
        }
        return true
    }

    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
