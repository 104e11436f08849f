/*
 * Receives the WeChat SDK callback after a login request, turns its result into a WxLoginEvent and
 * closes itself. initData hands the launching intent to the shared WxPlatformHelper.api, which
 * calls back into onResp with this activity as the handler.
 */
package emmo.charge.app.wxapi

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.databinding.ActivityWxEntryBinding
import emmo.charge.app.entity.WxLoginEvent
import emmo.charge.app.util.WxPlatformHelper
import emmo.charge.base.expand.postEvent
import emmo.charge.base.utils.L

class WXEntryActivity : BaseChargeActivity<ActivityWxEntryBinding, BaseChargeViewModel>(), IWXAPIEventHandler {
    override fun initView() {

    }

    override fun initData() {
        WxPlatformHelper.api.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A successful response is read as a SendAuth.Resp, and its code is passed on
                // together with the SDK's ERR_OK value.
                val code = (baseResp as SendAuth.Resp).code
                L.d("wx code:$code")
                postEvent(this, WxLoginEvent(BaseResp.ErrCode.ERR_OK, code))
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                postEvent(this, WxLoginEvent(2, ""))
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                postEvent(this, WxLoginEvent(1, ""))
            }
        }
        // Any other error code posts no event, but the activity still finishes.
        finish()
    }
}
