/*
 * Login panel offering phone, QQ and WeChat sign-in on top of a host BaseChargeActivity. The phone
 * option only forwards the tap to the caller's listener. Both social options first show the
 * activity's loading indicator. QQ returns profile data directly into requestThird, while the
 * WeChat result arrives later as a WxLoginEvent over EventBus, which only reaches this view while
 * it is attached to a window. requestThird turns the server reply into an ApiResponse and ends in
 * success, which stores the user, posts LoginEvent and closes the panel, or in failure, which
 * hides loading and keeps the panel open.
 */
package emmo.charge.app.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogLoginBinding
import emmo.charge.app.entity.BaseEntity
import emmo.charge.app.entity.LoginEvent
import emmo.charge.app.entity.WxLoginEvent
import emmo.charge.app.entity.net.LoginResEntity
import emmo.charge.app.entity.net.ThirdLoginReqEntity
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.QQPlatformHelper
import emmo.charge.app.util.UserHelper
import emmo.charge.app.util.WxPlatformHelper
import emmo.charge.base.expand.toast
import emmo.charge.base.utils.L
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException
import java.lang.reflect.InvocationTargetException

@SuppressLint("ViewConstructor")
class LoginDialog @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
constructor(private val context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogLoginBinding>(context, attributeSet) {
    /**
     * Assigned in the init block by casting context, so building this view with any Context that
     * is not a BaseChargeActivity throws ClassCastException.
     */
    private val mActivity: BaseChargeActivity<*, *>

    override fun initView() {
        with(binding) {
            initPhone()
            initQQ()
            initWx()
        }
    }

    private fun initPhone() {
        with(binding)
        {
            imvClose.crClick {
                dismiss()
            }
            llPhone.crClick {
                mOnPhoneLoginListener?.invoke()
            }
        }
    }

    /**
     * Stays null until setOnPhoneLogin is called, and until then tapping the phone row does
     * nothing.
     */
    private var mOnPhoneLoginListener: (() -> Unit)? = null

    private fun initQQ() {
        binding.llQq.crClick {
            // Every QQ outcome (success through requestThird, fail, cancel) ends by hiding the
            // loading shown here.
            start()
            QQPlatformHelper.login(context as AppCompatActivity, object : QQPlatformHelper.QQLoginListener {
                override fun onSuccess(openId: String, nickname: String, avatar: String) {
                    // QQ already supplies openId, nickname and avatar, so no callback code is sent
                    // and the last argument is null.
                    requestThird(ThirdLoginReqEntity("small_charge_qq", openId, nickname, avatar, null))
                }

                override fun onFail(message: String) {
                    failure(message)
                }

                override fun onCancel() {
                    cancel()
                }
            })
        }

    }

    private fun initWx() {
        binding.llWechat.crClick {
            start()
            // Without WeChat installed, failure hides the loading just shown; otherwise the
            // outcome returns through onEvent.
            if (WxPlatformHelper.api.isWXAppInstalled) {
                WxPlatformHelper.login()
            } else {
                failure(loadStringRes(R.string.not_install_wx))
            }
        }
    }

    /**
     * Runs on the host activity's lifecycleScope, so the request is cancelled if that activity is
     * destroyed. Code 0 counts as success, and any other code becomes BizError with the server
     * message.
     */
    internal fun requestThird(request: ThirdLoginReqEntity) {
        (context as BaseChargeActivity<*, *>).lifecycleScope.launch {
            //网络请求需要在协程中调用
            val result: ApiResponse<LoginResEntity> = try {
                val entity: BaseEntity<LoginResEntity> =
                    NetKits.create(CRService::class.java).thirdAuthLogin(request)
                if (entity.code == 0) {
                    // Null data is replaced by a LoginResEntity created reflectively through its
                    // no-argument constructor, so success always gets a non-null entity.
                    ApiResponse.Ok(entity.data ?: LoginResEntity::class.java.newInstance(), entity.msg)
                } else {
                    ApiResponse.BizError(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                // An HttpException keeps its HTTP status code, and any other exception, such as a
                // network failure, is reported with code 0.
                if (e is HttpException) {
                    ApiResponse.OtherError(e.code(), e)
                } else {
                    ApiResponse.OtherError(0, e)
                }
            }
            when (result) {
                is ApiResponse.Ok -> {
                    success(result.data as LoginResEntity)
                }

                is ApiResponse.BizError -> {
                    failure("" + result.msg)
                }

                is ApiResponse.OtherError -> {
                    failure("" + result.throwable.message)
                }
            }
        }
    }

    fun setOnPhoneLogin(onPhoneLogin: () -> Unit) {
        mOnPhoneLoginListener = onPhoneLogin
    }

    private fun start() {
        mActivity.showLoading()
    }

    /**
     * Order matters: token and user are saved before LoginEvent is posted, so subscribers can
     * already read the logged-in state.
     */
    private fun success(loginResEntity: LoginResEntity) {
        L.d("登录成功：$loginResEntity")
        toast(mActivity, R.string.login_success)
        UserHelper.login(loginResEntity.token, loginResEntity.user)
        EventBus.getDefault().post(LoginEvent(loginResEntity.user))
        mActivity.dismissLoading()
        dismiss()
    }

    /**
     * Shared end point for QQ failure, missing WeChat, server errors and WeChat auth failure; the
     * dialog stays open so the user can retry.
     */
    internal fun failure(message: String?) {
        mActivity.dismissLoading()
        toast(mActivity, message)
    }

    internal fun cancel() {
        mActivity.dismissLoading()
        toast(mActivity, loadStringRes(R.string.auth_cancel))
    }

    init {
        mActivity = context as BaseChargeActivity<*, *>
    }

    /**
     * Registration is tied to attachment, so WeChat results posted while the view is detached are
     * not delivered here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A state of 0 sends the WeChat authorization code as ThirdCallBack with empty profile fields.
     * Any state other than 0, 1 or 2 is ignored, which leaves the loading indicator showing.
     */
    @Subscribe
    fun onEvent(event: WxLoginEvent) {
        L.d("event:$event")
        // 0: authorized, 1: failed, 2: cancelled
        when (event.state) {
            0 -> {
                requestThird(ThirdLoginReqEntity("small_charge_wechat_open", "", "", "", ThirdLoginReqEntity.ThirdCallBack(event.code)))
            }
            1 -> failure(loadStringRes(R.string.auth_fail))
            2 -> cancel()
        }
    }
}
