/*
 * Receives WeChat payment results and rebroadcasts them on the default EventBus as a WxPayEvent
 * carrying the raw SDK error code. The first intent and any later one delivered through
 * onNewIntent both go through WxPlatformHelper.api.handleIntent, which reports back through
 * onResp.
 */
package emmo.charge.app.wxapi

import android.content.Intent

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.databinding.ActivityWxEntryBinding
import emmo.charge.app.entity.event.WxPayEvent
import emmo.charge.app.util.WxPlatformHelper

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : BaseChargeActivity<ActivityWxEntryBinding, BaseChargeViewModel>(), IWXAPIEventHandler {
    override fun initView() {

    }

    override fun initData() {
        WxPlatformHelper.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent() in step with the result being handled now.
        setIntent(intent)
        WxPlatformHelper.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxPayEvent(resp.errCode))
            finish()
        }
    }
}
