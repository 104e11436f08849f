/*
 * Builds the settings screen, sending each row to another screen, a dialog or an outside intent,
 * and keeps the user header, VIP badge, password switch, daily reminder and bill totals in step
 * with SettingViewModel's live data. initView runs the init helpers once to attach click handlers
 * and observers. onResume calls viewModel.init() and redraws the header on every return. An
 * EventBus registration made in initData and dropped in onDestroy lets UpdateUserInfoEvent redraw
 * the VIP badge and header. Activity results are forwarded to the Tencent SDK.
 */
package emmo.charge.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivitySettingBinding
import emmo.charge.app.entity.LoginEvent
import emmo.charge.app.entity.event.UpdateUserInfoEvent
import emmo.charge.app.expand.circleAnim
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crLongClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.setCheck
import emmo.charge.app.util.CRCurrency
import emmo.charge.app.util.CRDateHelper
import emmo.charge.app.util.IntentUtils
import emmo.charge.app.util.ReminderHelper
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.EditDialog
import emmo.charge.app.view.dialog.PickTimeDialog
import emmo.charge.app.viewmodel.SettingViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.registerEvent
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.unRegisterEvent
import emmo.charge.base.image.loadImage
import emmo.charge.base.utils.L
import java.net.URLDecoder
import org.greenrobot.eventbus.Subscribe

class SettingActivity : BaseChargeActivity<ActivitySettingBinding, SettingViewModel>() {
    override fun initData() {
        registerEvent(this)
    }

    /**
     * Runs each time the user comes back from a child screen such as ProfileActivity or
     * PasswordActivity, so the header shows edits made there.
     */
    override fun onResume() {
        super.onResume()
        viewModel.init()
        binding.updateUsername()
    }

    override fun initView() {
        binding.run {
            llRoot.fitStatusBar()
            imvBack.crClick {
                finish()
            }

            initPro()
            initUser()
            initBill()
            initPassword()
            initDailyReminder()

            rlGold.crClick {
                startActivity(GoldActivity::class.java)
            }

            // Backup needs a logged-in user; otherwise the login dialog opens instead.
            rlBackup.crClick {
                if (UserHelper.isLogin()) startActivity(BackupActivity::class.java)
                else dvLogin.show()
            }

            rlPreference.crClick { startActivity(PreferenceSettingActivity::class.java) }

            rlTheme.crClick { startActivity(ThemeActivity::class.java) }
            rlWidget.crClick {  dvWidget.show() }
            // CSV export is only for VIP users; everyone else is sent to the VIP page.
            rlExportCsv.crClick {
                if (UserHelper.isVip())startActivity(ExportActivity::class.java)
                else startActivity(VipActivity::class.java)
            }
            rlImport.crClick { startActivity(ImportActivity::class.java) }
            rlCurrency.crClick { startActivity(CurrencyActivity::class.java) }


            rlAdvice.crClick {
                // Opens the feedback page in whatever app handles ACTION_VIEW for the link.
                val uri = Uri.parse("https://social.example/user/profile/app-feedback")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            rlAppComment.crClick {
                IntentUtils.jumpMarketDetail(this@SettingActivity)
            }

            rlWechatPlatform.crClick {
                dvWechat.show()
            }

            rlHelp.crClick {
                startActivity(HelpActivity::class.java)
            }

            rlPrivacy.crClick {
                IntentUtils.jumpWeb(this@SettingActivity, loadStringRes(R.string.account_privacy), loadStringRes(R.string.privacy_url))
            }

            rlShareFriend.crClick {
                // Shares a plain-text download link through the system chooser, titled with the
                // share_charge string.
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, "http://www.app-download.example/share")
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, loadStringRes(R.string.share_charge)))
            }

            tvJumpQqGroup.crClick {
                IntentUtils.joinQQGroup(mContext, "YOUR_QQ_GROUP_KEY")
            }

            initVersion()
        }
    }

    /**
     * Gives the VIP area three states: hidden when isVipOnline() is false; shown with the coloured
     * icon when isVip(true) holds; otherwise shown with the grey view. It runs again on
     * UpdateUserInfoEvent, so the badge follows membership changes.
     */
    private fun ActivitySettingBinding.initPro()  {
        if (UserHelper.isVipOnline()) {
            flVip.visibility = View.VISIBLE
            if (UserHelper.isVip(true)) {
                imvVip.visibility = View.VISIBLE
                avVipGrey.visibility = View.GONE
            } else {
                imvVip.visibility = View.GONE
                avVipGrey.visibility = View.VISIBLE
            }
        } else {
            flVip.visibility = View.GONE
        }
        flVip.crClick { startActivity(VipActivity::class.java) }
    }

    /**
     * Sets up the user row. The login dialog's phone option closes that dialog before opening the
     * phone-login dialog, so the two never show together.
     */
    private fun ActivitySettingBinding.initUser() {
        llUser.crClick {
            if (UserHelper.isLogin()) {
                startActivity(ProfileActivity::class.java)
            }
            else {
                dvLogin.show()
            }
        }
        updateUsername()
        dvLogin.setOnPhoneLogin{
            dvLogin.dismiss()
            dvPhoneLogin.show()
        }
    }



    /**
     * Picks the display name in order: the URL-decoded nickname, then the mobile number, then
     * "No." plus the user id (userId 42 gives "No.42"). It also fills the record-day line and the
     * avatar or logo. Handlers are set again on each call, so the avatar toggle starts from the
     * stored preference.
     */
    private fun ActivitySettingBinding.updateUsername() {
        if (UserHelper.isLogin()) {
            var defaultUserName = ""
            if(UserHelper.getUser().nickname.isNotEmpty()){
                // URLDecoder.decode throws on a malformed escape such as a trailing "%"; the catch
                // then falls back to the raw nickname.
                defaultUserName = try {
                    val decode: String = URLDecoder.decode(UserHelper.getUser().nickname)
                    decode
                }catch (e:Exception){
                    e.printStackTrace()
                    UserHelper.getUser().nickname
                }
            } else if(UserHelper.getUser().mobile.isNotEmpty()){
                defaultUserName = UserHelper.getUser().mobile
            }else {
                defaultUserName = "No." + UserHelper.getUser().userId
            }

            moreTvUsername.text = defaultUserName
            val totalRecordDay = CRDateHelper.getTotalRecordDay()
            moreTvMotto.text = String.format(loadStringRes(R.string.record_day_num), totalRecordDay)

            // The stored choice between the user's avatar and the app logo defaults to true,
            // meaning the avatar shows. The var is captured by the long-press lambda below and
            // flipped there, so successive long presses alternate.
            var localUseAvatar = MMKV.defaultMMKV().getBoolean("setting_user_avatar", true)
            if (!TextUtils.isEmpty(UserHelper.getUser().avatarUrl)) {
                moreImgAvatar.loadImage(UserHelper.getUser().avatarUrl) { circleCrop() }

                if (localUseAvatar) {
                    moreImgAvatar.visibility = View.VISIBLE
                    moreImgLogo.visibility = View.INVISIBLE
                } else {
                    moreImgAvatar.visibility = View.INVISIBLE
                    moreImgLogo.visibility = View.VISIBLE
                }

                // A long press hides whichever image is showing, animates the other one in, then
                // saves the new choice to MMKV so later visits keep it.
                flAvatar.crLongClick {
                    if (!UserHelper.isLogin()) {
                        return@crLongClick
                    }

                    if (localUseAvatar) {
                        moreImgAvatar.visibility = View.INVISIBLE
                        moreImgLogo.visibility = View.VISIBLE
                        moreImgLogo.circleAnim()
                    } else {
                        moreImgAvatar.visibility = View.VISIBLE
                        moreImgLogo.visibility = View.INVISIBLE
                        moreImgAvatar.circleAnim()
                    }

                    localUseAvatar = !localUseAvatar

                    MMKV.defaultMMKV().putBoolean("setting_user_avatar", localUseAvatar)
                }
            } else {
                // Without an avatar URL, only the logo can be shown and no long-press toggle is
                // set.
                moreImgAvatar.visibility = View.INVISIBLE
                moreImgLogo.visibility = View.VISIBLE
            }

            // Checks login again when tapped rather than relying on the state at setup time.
            flAvatar.crClick {
                if (UserHelper.isLogin()) startActivity(ProfileActivity::class.java)
                else dvLogin.show()
            }
        } else {
            moreTvUsername.setText(R.string.login_small_charge)
            moreTvMotto.setText(R.string.default_motto)
            moreImgAvatar.visibility = View.INVISIBLE
            moreImgLogo.visibility = View.VISIBLE

            // Logged-out state gets a long-press action that does nothing.
            flAvatar.crLongClick {  }
        }
    }


    private fun ActivitySettingBinding.initVersion() {
        tvVersion.text = "1.4.2"

    }

    /**
     * The switch shows as checked only when a password exists, and the reset button appears only
     * then.
     */
    private fun ActivitySettingBinding.initPassword() {
        viewModel.password.observe(this@SettingActivity) {
            imvSetPassword.setCheck(it.isNotEmpty())
            if (it.isEmpty()) imvResetPassword.visibility = View.GONE
            else imvResetPassword.visibility = View.VISIBLE
        }

        // With no password, turning the switch on needs VIP (non-VIP users go to the VIP page).
        // With a password, the tap opens PasswordActivity with purpose "close"; the reset button
        // below passes "reset".
        imvSetPassword.crClick {
            if (viewModel.password.value.isNullOrEmpty()) {
                if (UserHelper.isVip()) {
                    startActivity(PasswordActivity::class.java)
                } else {
                    startActivity(VipActivity::class.java)
                }
            } else startActivity(PasswordActivity::class.java, Bundle().apply { putString("purpose", "close") })
        }

        imvResetPassword.crClick {
            startActivity(PasswordActivity::class.java, Bundle().apply { putString("purpose", "reset") })
        }
    }

    /**
     * The message and time rows show only while the reminder is open. The time text is refreshed
     * on every emission, even while hidden, so it is already current when shown.
     */
    private fun ActivitySettingBinding.initDailyReminder() {
        viewModel.reminder.observe(this@SettingActivity) {
            imvOpenReminder.setCheck(it.isOpen)
            if (it.isOpen) {
                imvReminderMessage.visibility = View.VISIBLE
                tvReminderTime.visibility = View.VISIBLE
            }
            else {
                imvReminderMessage.visibility = View.GONE
                tvReminderTime.visibility = View.GONE
            }

            tvReminderTime.text = CRDateHelper.get12Format(it.hour, it.min)
        }

        // The hint dialog shows only once: the flag is cleared before showing it. The reminder
        // state is toggled on every tap, first time included.
        imvOpenReminder.crClick {
            if (ReminderHelper.isShowReminderHint()) {
                ReminderHelper.setShowReminderHint(false)
                dvReminderHint.show()
            }

            viewModel.changeReminderState()
        }

        // Does nothing while the reminder value is null. Otherwise the picker starts at the
        // current hour and minute, and the picked seconds are dropped, because only hour and
        // minute are saved.
        tvReminderTime.crClick {
            viewModel.reminder.value?.let {
                dvTime.setDefault(it.hour, it.min)
                dvTime.mOnTimeSelectedListener = object : PickTimeDialog.OnTimeSelectedListener {
                    override fun onTimeSelect(hour: Int, min: Int, second: Int) {
                        viewModel.setReminderTime(hour = hour, min = min)
                    }
                }
                dvTime.show()
            }
        }

        // Opens the edit dialog with the current message and a default-message hint; confirming
        // passes the text to the view model.
        imvReminderMessage.crClick {
            viewModel.reminder.value?.let {
                dvEditReminderMessage.run {
                    setTitle(loadStringRes(R.string.reminder_title))
                    setEditContent(it.message)
                    setModeString()
                    setEditHint(loadStringRes(R.string.default_reminder_message))
                    mOnCheckListener = object : EditDialog.OnCheckListener {
                        override fun onCheck(editContent: String) {
                            viewModel.setReminderMessage(editContent)
                        }
                    }
                    show()
                }
            }
        }

    }

    /**
     * Each amount is the currency symbol joined to crAmount's formatting of the total. The bill
     * count is shown as a bare integer.
     */
    private fun ActivitySettingBinding.initBill() {
        viewModel.settingBill.observe(this@SettingActivity) {
            tvExpend.text = CRCurrency.symbol + crAmount(it.totalExpend)
            tvIncome.text = CRCurrency.symbol + crAmount(it.totalIncome)
            tvBalance.text = CRCurrency.symbol + crAmount(it.totalBalance)
            tvBillNum.text = it.totalNum.toString()
        }
    }

    /**
     * Hands every result to the Tencent SDK with a null listener, so its login flow can finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent(this)
    }


    /**
     * Login events are only logged here; the header refreshes through onResume or
     * UpdateUserInfoEvent.
     */
    @Subscribe
    public fun onEvent(event: LoginEvent) {
        L.d("LoginEvent:$event")
    }


    /**
     * Reapplies the VIP badge and header after user details change, even while the screen stays in
     * front.
     */
    @Subscribe
    public fun onEvent(event: UpdateUserInfoEvent) {
        binding.initPro()
        binding.updateUsername()
    }
}
