/*
 * Shows the membership page: it loads the permanent membership item, lists membership benefits and
 * starts paying for the item or restoring a membership. initData registers for events and asks
 * VipViewModel to refresh the user and load goods. initView wires the views to LiveData observers
 * (permanentGoods, user, vipRightList), so the UI changes whenever the view model posts new
 * values. Buying goes through the PayDialog dvPay, plus the confirmation dialog dvConfirmPay for
 * WeChat payments. A LoginEvent refreshes the user, and the observer then redraws the member
 * state.
 */
package emmo.charge.app.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.tauth.Tencent
import emmo.charge.app.R
import emmo.charge.app.adapter.VipAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityVipBinding
import emmo.charge.app.entity.LoginEvent
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.IntentUtils
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.dialog.PayDialog
import emmo.charge.app.viewmodel.VipViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.registerEvent
import emmo.charge.base.expand.toast
import emmo.charge.base.expand.unRegisterEvent
import emmo.charge.base.utils.L
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

/**
 * @Description:会员页面
 */
class VipActivity : BaseChargeActivity<ActivityVipBinding, VipViewModel>() {

    /**
     * Filled only by the vipRightList observer set up in initVipRight.
     */
    private val mVipRightAdapter = VipAdapter()

    /**
     * The event registration here is undone in onDestroy; without it onEvent never receives
     * LoginEvent.
     */
    override fun initData() {
        registerEvent()
        viewModel.updateUserInfo()
        viewModel.requestGoodsList()
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.imvBack.crClick { finish() }
        initVip()
        initVipRight()
        // One confetti burst: up to 100 particles over 100 ms, fired in all directions from a
        // point at half the width and 30% of the height.
        binding.kftView.start(
            Party(
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                spread = 360,
                colors = listOf(
                    0xfce18a,
                    0xff726d,
                    0xf4306d,
                    0xb48def
                ),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                position = Position.Relative(0.5, 0.3)
            )

        )
    }

    private fun initVip() {
        viewModel.permanentGoods.observe(this) {
            binding.tvPermanent.text = it.goodsName + " ￥" + it.price
        }
        binding.slPermanentVip.crClick {
            // Uses the current value only, so a tap before the goods have loaded does nothing.
            viewModel.permanentGoods.value?.let {
                if (UserHelper.isLogin()) {
                    binding.dvPay.show()
                    binding.dvPay.setGoodsId(it.goodsId)
                    // A new listener is set on each tap and replaces the one from the previous
                    // tap.
                    binding.dvPay.setPayListener(object : PayDialog.OnPayListener {
                        override fun onSuccess() {
                            binding.dvPay.dismiss()
                            binding.dvConfirmPay.dismiss()
                            viewModel.requestUserInfo()
                            toast(R.string.pay_success)
                        }

                        override fun onError(msg: String) {
                            binding.dvConfirmPay.dismiss()
                            toast(msg)
                        }

                        override fun onCancel() {
                            binding.dvConfirmPay.dismiss()
                            toast(R.string.pay_cancel)
                        }

                        // Both the confirm and the cancel action call confirmWxPayResult, and back
                        // and outside taps are disabled, so the dialog can only close after the
                        // payment result is checked.
                        override fun onStartWxPay() {
                            binding.dvConfirmPay.setTitle(loadStringRes(R.string.verify_pay_title))
                            binding.dvConfirmPay.setContent(loadStringRes(R.string.verify_pay_content))
                            binding.dvConfirmPay.mOnCheck = {
                                binding.dvPay.confirmWxPayResult()
                            }
                            binding.dvConfirmPay.canBack = false
                            binding.dvConfirmPay.dimDismiss = false
                            binding.dvConfirmPay.mOnCancel = {
                                binding.dvPay.confirmWxPayResult()
                            }
                            binding.dvConfirmPay.show()
                        }
                    })
                } else {
                    // When not logged in, show the login dialog; choosing phone login swaps it for
                    // the phone login dialog.
                    binding.dvLogin.show()
                    binding.dvLogin.setOnPhoneLogin {
                        binding.dvLogin.dismiss()
                        binding.dvPhoneLogin.show()
                    }
                }
            }
        }
        // Each branch sets the same five properties, so the page can switch fully in both
        // directions when the user changes, e.g. after a payment or restore.
        viewModel.user.observe(this) {
            if (UserHelper.isVip(true)) {
                binding.slPermanentVip.visibility = View.GONE
                binding.tvVipTitle.setTextColor(loadColorRes(R.color.vip))
                binding.tvVipTitle.setText(R.string.you_are_pro)
                binding.tvVipDes.setText(R.string.pro_des)
                binding.tvRestore.visibility = View.GONE
            } else {
                binding.slPermanentVip.visibility = View.VISIBLE
                binding.tvVipTitle.setTextColor(loadColorRes(R.color.black))
                binding.tvVipTitle.setText(R.string.to_be_pro)
                binding.tvVipDes.setText(R.string.pro_hint)
                binding.tvRestore.visibility = View.VISIBLE
            }
        }
        binding.tvProProtocol.crClick {
            IntentUtils.jumpWeb(
                this, loadStringRes(
                    R.string.pro_protocol
                ), loadStringRes(R.string.pro_protocol_url)
            )
        }
        binding.tvRestore.crClick {
            // Restoring needs a logged-in user; otherwise only the login dialog is shown.
            if(UserHelper.isLogin()){
                viewModel.restoreVip()
            }else{
                binding.dvLogin.show()
            }
        }
    }

    private fun initVipRight() {
        binding.rvVip.layoutManager = LinearLayoutManager(mContext)
        binding.rvVip.adapter = mVipRightAdapter
        viewModel.vipRightList.observe(this) {
            mVipRightAdapter.submitList(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the activity result on to the Tencent SDK, with no listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent()
    }

    /**
     * EventBus subscriber; updateUserInfo leads to the user observer in initVip redrawing the
     * member state.
     */
    @Subscribe
    fun onEvent(event: LoginEvent) {
        L.d("LoginEvent:$event")
        viewModel.updateUserInfo()
    }
}
