/*
 * Wraps the Tencent QQ SDK for login and logout. initTencent must run first, since every other
 * call reads the lateinit instance. login starts the SDK login only when no valid session exists
 * and routes the result through one shared CustomUiListener. On success, that listener fetches the
 * user's nickname and avatar URL from the QQ graph API before calling the caller's
 * QQLoginListener.
 */
package emmo.charge.app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.utils.L
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object QQPlatformHelper {

    /**
     * One listener object is reused, so each login call replaces the activity and callback stored
     * by the previous one.
     */
    private val uiListener: CustomUiListener = CustomUiListener()

    fun initTencent() {
        mTencent = Tencent.createInstance(
            loadStringRes(R.string.qq_appkey),
            CRApplication.instance,
            CRApplication.instance.packageName + ".FileProvider"
        )
    }

    private lateinit var mTencent: Tencent
    fun getTencent(): Tencent {
        return mTencent
    }

    fun login(activity: AppCompatActivity, listener: QQLoginListener) {
        val tencent = getTencent()
        // With a valid session nothing happens and the passed listener is never called.
        if (tencent.isSessionValid.not()) {
            uiListener.apply {
                this.qqLoginListener = listener
                this.activity = activity
            }
            tencent.login(activity, "all", uiListener)
        }
    }


    fun logout(activity: AppCompatActivity) {
        getTencent().logout(activity)
    }

    class CustomUiListener : IUiListener {

        var activity: AppCompatActivity? = null

        var qqLoginListener: QQLoginListener? = null


        override fun onComplete(p0: Any?) {
            L.d("登录成功")
            val jsonObject = p0 as JSONObject
            val openId = jsonObject.getString("openid")
            val accessToken = jsonObject.getString("access_token")
            // The info request runs on the IO dispatcher inside the activity's lifecycle scope, so
            // it is cancelled if that activity is destroyed.
            activity?.lifecycleScope?.launch {
                val url = ("https://graph.qq.com/user/get_user_info" +
                        "?access_token=" + accessToken +
                        "&oauth_consumer_key=" + loadStringRes(R.string.qq_appkey) +
                        "&openid=" + openId)
                var nickName = ""
                var figureUrl = ""
                val info = try {
                    withContext(Dispatchers.IO) {
                        getTencent().request(url, null, "GET")
                    } as JSONObject?
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops; any other failure leaves
                    // nickname and avatar as empty strings, and onSuccess is still called with the
                    // openId.
                    if (e is CancellationException) throw e
                    L.d("info error:${e.message}")
                    null
                }
                if (info != null) {
                    L.d("info:" + info)
                    nickName = info.optString("nickname")
                    figureUrl = info.optString("figureurl_qq_2")
                }
                qqLoginListener?.onSuccess(openId, nickName, figureUrl)
            }
        }

        override fun onError(p0: UiError?) {
            L.d("登录失败：${p0?.errorMessage}")
            qqLoginListener?.onFail("${p0?.errorMessage}")
        }

        override fun onCancel() {
            L.d("登录失败：cancel")
            qqLoginListener?.onCancel()
        }

        override fun onWarning(p0: Int) {
        }


    }

    interface QQLoginListener {
        fun onSuccess(openId: String, nickname: String, avatar: String)

        fun onCancel()

        fun onFail(message: String)
    }
}
