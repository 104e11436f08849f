/*
 * Wraps the WeChat open SDK for sign-in and payment. initWx creates and registers the shared
 * IWXAPI and must run before login or pay, because api is lateinit and reading it earlier throws.
 * Both requests go out through api.sendReq, and their results come back through the SDK's
 * callbacks, not from these methods.
 */
package emmo.charge.app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.entity.WxPayInfoEntity
import emmo.charge.app.expand.loadStringRes

object WxPlatformHelper {

    lateinit var api: IWXAPI
        private set

    fun initWx() {
        val appId = loadStringRes(R.string.wx_appkey)
        api = WXAPIFactory.createWXAPI(CRApplication.instance, appId, true)
        api.registerApp(appId)
        // The overload that takes an export flag exists from API 33. The receiver is exported
        // because the refresh broadcast comes from the WeChat app, and each broadcast registers
        // the app id again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CRApplication.instance.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    api.registerApp(appId)
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED)
        } else {
            CRApplication.instance.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    api.registerApp(appId)
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        }
    }

    fun login() {
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_cc"
        api.sendReq(req)
    }

    /**
     * 调起微信支付
     */
    fun pay(info: WxPayInfoEntity) {
        val payReq = PayReq()
        // appId comes from the same resource used for registration; the other fields are copied
        // unchanged from the server's order so they match its sign.
        payReq.appId = loadStringRes(R.string.wx_appkey)
        payReq.partnerId = info.partnerid
        payReq.prepayId = info.prepayid
        payReq.packageValue = info.mPackage
        payReq.nonceStr = info.noncestr
        payReq.timeStamp = info.timestamp
        payReq.sign = info.sign
        api.sendReq(payReq)
    }
}
