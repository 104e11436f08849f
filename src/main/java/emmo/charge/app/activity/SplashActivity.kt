/*
 * Routes app launch through privacy consent. A saved "is_agree_privacy" flag skips straight to
 * jumpMain; otherwise the privacy dialog is inflated from its stub, declining closes the screen,
 * and accepting initializes consent-gated SDKs before jumpMain. jumpMain finishes this screen,
 * starting MainActivity with the incoming extras unless other pages already exist.
 */
package emmo.charge.app.activity

import com.tencent.mmkv.MMKV

import emmo.charge.app.CRApplication
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivitySplashBinding
import emmo.charge.app.util.LifeCycleHelper
import emmo.charge.app.view.dialog.PrivacyDialog
import emmo.charge.app.viewmodel.SplashViewModel
import emmo.charge.base.expand.startActivity
import emmo.charge.base.utils.L

/**
 * 启动页
 */
class SplashActivity : BaseChargeActivity<ActivitySplashBinding, SplashViewModel>() {

    var dvPrivacy: PrivacyDialog? = null

    override fun initView() {

        val binding = this.binding

        val isAgreePrivacy = MMKV.defaultMMKV().getBoolean("is_agree_privacy", false)
        if (isAgreePrivacy) {
            jumpMain()
        } else {
            // A ViewStub loses its parent once inflated, so this guard inflates it at most once
            // per stub.
            if (binding.stubPrivacy.parent != null) { // 未加载过隐私弹框,先加载出来
                dvPrivacy = binding.stubPrivacy.inflate() as PrivacyDialog
            }
            dvPrivacy?.show()
            dvPrivacy?.mOnDeclined = {
                dvPrivacy?.dismiss()
                finish()
            }
            dvPrivacy?.mOnAccepted = {
                //初始化需要同意隐私政策后才可以初始化的SDK
                CRApplication.instance.initAfterAgreePrivacy()
                jumpMain()
            }
        }

    }

    private fun jumpMain() {
        val receivedSplashAction = intent.getStringExtra("app_widget_action")
        val activitySize = LifeCycleHelper.mActivitySize
        L.d("splash:$receivedSplashAction")
        L.d("activitySize:${LifeCycleHelper.mActivitySize}")
        // With no widget action and an activity count of 2, another page already exists, so this
        // screen only finishes and that page is shown.
        if (receivedSplashAction.isNullOrEmpty() && activitySize > 1) {
            //没有widget动作,并且已有其他页面,则直接finish
            finish()
        } else {
            startActivity(MainActivity::class.java, intent.extras)
            finish()
        }
    }

    override fun initData() {
    }
}
