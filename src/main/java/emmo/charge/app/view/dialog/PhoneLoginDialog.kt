/*
 * Signs a user in, or rebinds the signed-in user's phone number, using a phone number and an SMS
 * code entered in a dialog view. Text watchers on the two inputs show or hide their clear icons
 * and enable the send-code and submit buttons. A successful SMS request starts a 60-second
 * TimeCount, and the shared isSendingCode flag stops the phone watcher from re-enabling sending
 * while it runs. Each network reply is turned into ApiResponse Ok, BizError or OtherError, and
 * only then acted on. Requests run in the host activity's lifecycleScope, with its loading
 * indicator shown around them.
 */
package emmo.charge.app.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogPhoneLoginBinding
import emmo.charge.app.entity.LoginEvent
import emmo.charge.app.entity.net.EmptyResEntity
import emmo.charge.app.entity.net.LoginResEntity
import emmo.charge.app.entity.net.PhoneLoginReqEntity
import emmo.charge.app.entity.net.ReBindPhoneReqEntity
import emmo.charge.app.entity.net.ReBindPhoneResEntity
import emmo.charge.app.entity.net.SendSmsReqEntity
import emmo.charge.app.expand.crClick
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.UserHelper
import emmo.charge.base.expand.hideKeyboard
import emmo.charge.base.expand.toast
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

class PhoneLoginDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogPhoneLoginBinding>(context, attributeSet) {
    /**
     * Assigned in initView; every request, toast and loading call goes through this activity.
     */
    private lateinit var mActivity: BaseChargeActivity<*, *>
    /**
     * False means login, true means rebind; only setBindMode sets it, and requestLoginPhone reads
     * it on each submit.
     */
    private var isBindPhone = false
    /**
     * Called with the new number only after a successful rebind; login mode never calls it.
     */
    var onBindSuccess: ((String) -> Unit)? = null

    override fun initView() {
        // The cast throws ClassCastException if the dialog's context is not a BaseChargeActivity.
        mActivity = context as BaseChargeActivity<*, *>
        binding.imvClose.crClick {
            dismiss()
        }
        initPhone()
        initCode()
        binding.tvLogin.crClick {
            requestLoginPhone()
        }
    }

    private fun initPhone() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Send-code is enabled only when no countdown is running, and login only when the
                // code field is also filled; the code watcher mirrors this check, so either field
                // can be typed first.
                if (p0?.isNotEmpty() == true) {
                    binding.imvCleanPhone.visibility = View.VISIBLE
                    if (!isSendingCode) {
                        binding.tvSendCode.isEnabled = true
                    }
                    if (binding.etCode.text.isNotEmpty()) {
                        binding.tvLogin.isEnabled = true
                    }
                } else {
                    binding.imvCleanPhone.visibility = View.INVISIBLE
                    binding.tvSendCode.isEnabled = false
                    binding.tvLogin.isEnabled = false
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        // The clear icon shows only while the field has focus and text; losing focus hides it even
        // if text remains.
        binding.etPhone.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.etPhone.text.isNotEmpty()) {
                    binding.imvCleanPhone.visibility = View.VISIBLE
                }
            } else {
                binding.imvCleanPhone.visibility = View.INVISIBLE
            }
        }
        binding.imvCleanPhone.crClick {
            // Setting empty text fires afterTextChanged, which disables both buttons.
            binding.etPhone.setText("")
        }
    }

    private fun initCode() {
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Login needs both fields non-empty, so the phone text is checked again here.
                if (p0?.isNotEmpty() == true) {
                    if (binding.etPhone.text.isNotEmpty()) {
                        binding.tvLogin.isEnabled = true
                    }
                    binding.imvCleanCode.visibility = View.VISIBLE
                } else {
                    binding.tvLogin.isEnabled = false
                    binding.imvCleanCode.visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        // Same focus rule as the phone field's clear icon.
        binding.etCode.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.etCode.text.isNotEmpty()) {
                    binding.imvCleanCode.visibility = View.VISIBLE
                }
            } else {
                binding.imvCleanCode.visibility = View.INVISIBLE
            }
        }
        binding.imvCleanCode.crClick {
            binding.etCode.setText("")
        }
        // The phone text is read at click time and sent as typed, without any format check here.
        binding.tvSendCode.crClick {
            requestCode(binding.etPhone.text.toString())
        }
    }


    /**
     * Call before the user submits; nothing resets the dialog back to login mode or to the
     * original texts.
     */
    fun setBindMode() {
        isBindPhone = true
        binding.tvTitle.setText(R.string.bind_phone)
        binding.tvSubTitle.visibility = View.GONE
        binding.tvLogin.setText(R.string.bind)
    }

    /**
     * True from startCount until TimeCount.onFinish runs, whether the timer ends or stopCount
     * calls it.
     */
    private var isSendingCode = false
    /**
     * Kept so stopCount can cancel the running timer; null when no countdown is active.
     */
    private var mTimeCount: TimeCount? = null
    /**
     * Result code 0 becomes Ok, using a reflectively created empty entity if data is null; any
     * other code becomes BizError; an HttpException becomes OtherError with its HTTP status; any
     * other exception becomes OtherError with code 0. Only Ok starts the countdown, so after a
     * failure the button stays usable for a retry.
     */
    fun requestCode(phone: String) {
        mActivity.lifecycleScope.launch {
            mActivity.showLoading()
            val result = try {
                val api = NetKits.create(CRService::class.java)
                val result = api.sendSMS(SendSmsReqEntity(phone))
                if (result.code == 0) {
                    ApiResponse.Ok(
                        result.data ?: EmptyResEntity::class.java.newInstance(),
                        result.msg
                    )
                } else {
                    ApiResponse.BizError(result.code, result.msg)
                }
            } catch (httpEx: HttpException) {
                ApiResponse.OtherError(httpEx.code(), httpEx)
            } catch (e: Exception) {
                ApiResponse.OtherError(0, e)
            }
            when (result) {
                is ApiResponse.Ok -> {
                    startCount()
                }
                is ApiResponse.BizError -> {
                    result.msg?.let {
                        context.toast(it)
                    }
                }
                is ApiResponse.OtherError -> {
                    context.toast(R.string.code_send_fail)
                }
            }
            // Every failure is caught inside the try, so this line runs after each branch.
            mActivity.dismissLoading()
        }
    }

    private fun requestLoginPhone() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        // If either field is empty, the click does nothing and shows no message.
        if (phone.isNotEmpty() && code.isNotEmpty()) {
            mActivity.lifecycleScope.launch {
                // Hides the keyboard before the loading indicator appears.
                mActivity.hideKeyboard()
                mActivity.showLoading()
                // The same Ok, BizError, OtherError wrapping as in requestCode is used for both
                // requests; only the endpoint, the entity and the success handling differ.
                if (!isBindPhone) {
                    val result = try {
                        val api = NetKits.create(CRService::class.java)
                        val result = api.phoneLogin(PhoneLoginReqEntity(phone, code))
                        if (result.code == 0) {
                            ApiResponse.Ok(
                                result.data ?: LoginResEntity::class.java.newInstance(),
                                result.msg
                            )
                        } else {
                            ApiResponse.BizError(result.code, result.msg)
                        }
                    } catch (httpEx: HttpException) {
                        ApiResponse.OtherError(httpEx.code(), httpEx)
                    } catch (e: Exception) {
                        ApiResponse.OtherError(0, e)
                    }
                    when (result) {
                        is ApiResponse.Ok -> {
                            // Stores the token and user, then posts LoginEvent so EventBus
                            // subscribers can react to the new user.
                            val loginResult = result.data
                            UserHelper.login(
                                loginResult.token,
                                loginResult.user
                            )
                            EventBus.getDefault()
                                .post(LoginEvent(loginResult.user))
                            mActivity.toast(R.string.login_success)
                            // Resets the send button and isSendingCode before the dialog closes.
                            stopCount()
                            dismiss()
                        }
                        is ApiResponse.BizError -> {
                            result.msg?.let {
                                context.toast(it)
                            }
                        }
                        is ApiResponse.OtherError -> {
                            mActivity.toast(R.string.login_fail)
                        }
                    }
                } else {
                    // Sends the stored user's userId along with the new phone and code; the
                    // response data is not read afterwards.
                    val result = try {
                        val api = NetKits.create(CRService::class.java)
                        val result = api.reBindPhone(
                            ReBindPhoneReqEntity(
                                UserHelper.getUser().userId, phone, code
                            )
                        )
                        if (result.code == 0) {
                            ApiResponse.Ok(
                                result.data ?: ReBindPhoneResEntity::class.java.newInstance(),
                                result.msg
                            )
                        } else {
                            ApiResponse.BizError(result.code, result.msg)
                        }
                    } catch (httpEx: HttpException) {
                        ApiResponse.OtherError(httpEx.code(), httpEx)
                    } catch (e: Exception) {
                        ApiResponse.OtherError(0, e)
                    }
                    when (result) {
                        is ApiResponse.Ok -> {
                            // Updates the cached user's mobile field locally and saves it, rather
                            // than taking a user from the response.
                            val loginResult = UserHelper.getUser()
                            loginResult.mobile = phone
                            UserHelper.putUser(loginResult)
                            onBindSuccess?.invoke(phone)
                            mActivity.toast(R.string.bind_success)
                            stopCount()
                            dismiss()
                        }
                        is ApiResponse.BizError -> {
                            result.msg?.let {
                                context.toast(it)
                            }
                        }
                        is ApiResponse.OtherError -> {
                            mActivity.toast(R.string.bind_failure)
                        }
                    }
                }
                // Runs after either branch, since both branches catch all their exceptions.
                mActivity.dismissLoading()
            }
        }
    }


    private fun startCount() {
        // 60000 ms total with a tick every 1000 ms, so the button text counts down roughly one
        // second at a time.
        val timeCount = TimeCount(60000, 1000)
        mTimeCount = timeCount
        isSendingCode = true
        timeCount.start()
    }

    private fun stopCount() {
        // Cancelling a CountDownTimer does not call onFinish, so it is called here by hand to
        // restore the button; with no timer, all three steps do nothing.
        mTimeCount?.cancel()
        mTimeCount?.onFinish()
        mTimeCount = null
    }

    /**
     * An inner class, so it can reach binding and isSendingCode on the dialog.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Shows the remaining time in whole seconds.
         */
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Kept disabled on every tick; isSendingCode stops the phone watcher from enabling it
            // while the countdown runs.
            binding.tvSendCode.isEnabled = false
            // Integer division truncates: for example, 42700 ms remaining gives 42, which is shown
            // as "42s" in the resend_after text.
            binding.tvSendCode.text = String.format(
                context.getString(R.string.resend_after), "${millisUntilFinished / 1000}s"
            )
        }

        /**
         * Runs at the natural end of the countdown and also from stopCount, and clears the flag
         * that held sending disabled.
         */
        override fun onFinish() {
            isSendingCode = false
            binding.tvSendCode.isEnabled = true
            binding.tvSendCode.setText(R.string.send_captcha)
        }
    }
}
