/*
 * A payment dialog that lets the user buy the goods set by setGoodsId through either the Wx or the
 * Ali path, and reports the outcome to an OnPayListener. Both click handlers run in the host
 * activity's lifecycleScope. Each one shows a loading indicator, asks CRService for order info
 * keyed by the user id and goods id, and passes that info to the matching helper. The Ali result
 * comes back through AliPayHelper's callback. The Wx result arrives later as a WxPayEvent on the
 * default EventBus, and success then triggers a server check of the stored trade number.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogPayBinding
import emmo.charge.app.entity.event.UpdateUserInfoEvent
import emmo.charge.app.entity.event.WxPayEvent
import emmo.charge.app.entity.net.PayReqEntity
import emmo.charge.app.entity.net.PayStateReqEntity
import emmo.charge.app.entity.net.PayStateResEntity
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.AliPayHelper
import emmo.charge.app.util.UserHelper
import emmo.charge.app.util.WxPlatformHelper
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.toast
import emmo.charge.base.utils.L
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException

class PayDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogPayBinding>(context, attributeSet) {

    private lateinit var mActivity: BaseChargeActivity<*, *>

    override fun initView() {
        // The hosting context must be a BaseChargeActivity; any other context makes this cast
        // throw, and every later call relies on its lifecycleScope and loading methods.
        mActivity = context as BaseChargeActivity<*, *>

        binding.run {
            imvBack.crClick {
                dismiss()
            }
            //支付宝支付
            slAlipay.fitNavigationBar()
            //微信支付
            slWxPay.crClick {
                // This check runs before any coroutine starts, so when the app is not installed no
                // request is sent and no loading indicator appears.
                if (!WxPlatformHelper.api.isWXAppInstalled) {
                    //判断是否安装微信，有些用户可能没安装，这种情况下支付也无法正常启动
                    mActivity.toast(R.string.not_install_wx)
                    return@crClick
                }
                mActivity.lifecycleScope.launch {
                    //获取统一下单信息
                    mActivity.showLoading()
                    try {
                        val service = NetKits.create(CRService::class.java)
                        // The request carries whatever mGoodsId holds at click time, so setGoodsId
                        // has to be called before the user taps a payment option.
                        val wxEntity = service.wxPay(PayReqEntity(UserHelper.getUser().userId, mGoodsId))
                        if (wxEntity.code == 0) {
                            mActivity.dismissLoading()
                            mPayListener?.onStartWxPay()
                            L.d("获取微信支付信息成功：" + wxEntity.orderInfo)
                            // The trade number is saved before the payment starts so that
                            // confirmWxPayResult, run later from the WxPayEvent, queries the state
                            // of this exact order; a second tap overwrites it.
                            mOutTradeNo = wxEntity.outTradeNo
                            //调起微信支付
                            WxPlatformHelper.pay(wxEntity.orderInfo)
                        } else {
                            mActivity.dismissLoading()
                            mPayListener?.onError(loadStringRes(R.string.get_pay_info_fail))
                        }
                    } catch (e: Exception) {
                        // Each branch hides the loading indicator itself, so a network failure and
                        // a nonzero code both end with the indicator hidden and the same generic
                        // failure message.
                        mActivity.dismissLoading()
                        mPayListener?.onError(loadStringRes(R.string.get_pay_info_fail))
                    }
                }
            }
            slAlipay.crClick {
                mActivity.lifecycleScope.launch {
                    //获取统一下单信息，服务端完成这部分任务
                    mActivity.showLoading()
                    try {
                        val service = NetKits.create(CRService::class.java)
                        val aliEntity = service.aliPay(PayReqEntity(UserHelper.getUser().userId, mGoodsId))
                        if (aliEntity.code == 0) {
                            mActivity.dismissLoading()
                            // Unlike the Wx path, the outcome here goes straight to the listener;
                            // no server check and no UpdateUserInfoEvent follow an Ali success.
                            AliPayHelper.pay(mActivity, aliEntity.orderInfo, object :
                                AliPayHelper.AliPayListener {
                                override fun onSuccess() {
                                    mPayListener?.onSuccess()
                                }

                                override fun onError(msg: String) {
                                    mPayListener?.onError(msg)
                                }

                                override fun onCancel() {
                                    mPayListener?.onCancel()
                                }
                            })
                        } else {
                            mActivity.dismissLoading()
                            mPayListener?.onError(loadStringRes(R.string.get_pay_info_fail))
                        }
                    } catch (e: Exception) {
                        mActivity.dismissLoading()
                        mPayListener?.onError(loadStringRes(R.string.get_pay_info_fail))
                    }

                }
            }
        }
    }

    /**
     * 商品id
     */
    private var mGoodsId = ""

    fun setGoodsId(goodsId: String) {
        this.mGoodsId = goodsId
    }


    /**
     * Maps the Wx result code: 0 starts server verification, -1 reports a pay error and -2 reports
     * a cancel; any other code is ignored and nothing is reported.
     */
    @Subscribe
    fun onEvent(event: WxPayEvent) {
        when (event.code) {
            0 -> {
                confirmWxPayResult()
            }
            -1 -> {
                mPayListener?.onError(loadStringRes(R.string.pay_error))
            }
            -2 -> {
                mPayListener?.onCancel()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attachment, so a WxPayEvent posted while the dialog is detached
        // is not delivered to onEvent.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    private var mPayListener: OnPayListener? = null

    fun setPayListener(listener: OnPayListener) {
        this.mPayListener = listener
    }

    /**
     * onStartWxPay fires only on the Wx path, right after the order info arrives and before the
     * pay call; the other three callbacks serve both paths.
     */
    interface OnPayListener {
        //开启微信支付时就会回调
        fun onStartWxPay()

        //支付成功回调
        fun onSuccess()

        //支付失败回调
        fun onError(msg: String)

        //取消支付回调
        fun onCancel()
    }


    /**
     * 向服务端查询微信支付结果，确认开通后通知更新用户信息
     */
    fun confirmWxPayResult() {
        mActivity.lifecycleScope.launch {
            mActivity.showLoading()
            val apiResponse = try {
                val service = NetKits.create(CRService::class.java)
                val userId = UserHelper.getUser().userId
                val stateReqEntity = PayStateReqEntity(userId, mOutTradeNo)
                val data = service.wxVerifyPayState(stateReqEntity)
                if (data.code == 0) {
                    // A code of 0 with null data still yields Ok, using a PayStateResEntity built
                    // by reflection, which needs a public no-argument constructor; its isVip field
                    // then decides the outcome.
                    ApiResponse.Ok(data.data ?: PayStateResEntity::class.java.newInstance(), data.msg)
                } else {
                    ApiResponse.BizError(data.code, data.msg)
                }
            } catch (e: Exception) {
                //其他异常
                if (e is HttpException) {
                    // HTTP failures keep their status code, so a 500 response gives
                    // OtherError(500, e); any other exception is recorded with code 0.
                    ApiResponse.OtherError(
                        e.code(), e
                    )
                } else {
                    ApiResponse.OtherError(
                        0, e
                    )
                }
            }
            when (apiResponse) {
                is ApiResponse.Ok -> {
                    //充值成功
                    if (apiResponse.data.isVip == 1) {
                        // Only isVip == 1 counts as paid; other subscribers on the default
                        // EventBus are told to refresh user info before the listener hears of
                        // success.
                        EventBus.getDefault().post(UpdateUserInfoEvent())
                        mPayListener?.onSuccess()
                    } else {
                        //充值失败
                        mPayListener?.onError(loadStringRes(R.string.verify_pay_fail))
                    }
                }
                is ApiResponse.BizError -> {
                    // Because of string concatenation, a null msg reaches the listener as the text
                    // "null".
                    mPayListener?.onError("" + apiResponse.msg)
                }
                is ApiResponse.OtherError -> {
                    mPayListener?.onError("" + apiResponse.throwable.message)
                }
            }
            // This runs after whichever branch of the when is taken, since exceptions from the
            // request were already turned into an ApiResponse above.
            mActivity.dismissLoading()
        }
    }

    /**
     * 微信统一下单返回的商户订单号
     */
    private var mOutTradeNo = ""


}
