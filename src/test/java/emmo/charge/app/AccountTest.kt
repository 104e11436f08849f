/*
 * Robolectric tests that drive the account features through real screens, starting from the
 * settings page reached from the main page. They cover phone login, profile edits and logout,
 * avatar upload, the sign-in and payment paths that must fail, and the VIP flags stored in MMKV.
 * The tests share the TestApp server, which records each SMS code it sends by phone number. The
 * tests read those codes back to type them in, and they check the results through UserHelper, MMKV
 * keys, toasts and view state.
 */
package emmo.charge.app

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.ProfileActivity
import emmo.charge.app.activity.SettingActivity
import emmo.charge.app.activity.VipActivity
import emmo.charge.app.entity.User
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.crop.Crop
import emmo.charge.app.view.crop.CropImageActivity
import emmo.charge.app.view.easyphotos.ui.EasyPhotosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Test server shared through TestApp; the login tests read the code it sent for a phone number
     * instead of guessing it.
     */
    private val server = TestApp.server

    /**
     * Every test starts from TestApp.fresh with the privacy agreement already given, so the main
     * screen can be used straight away.
     */
    @Before
    fun fresh() {
        TestApp.fresh()
        TestApp.agreePrivacy()
    }

    /**
     * Reaches SettingActivity the way a user would: it launches the main page, taps the settings
     * icon and takes the next activity started from it.
     */
    private fun settings(): SettingActivity {
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvSetting.performClick()
        return TestApp.next(main).get() as SettingActivity
    }

    /**
     * Null until a toast has been shown, so comparing it with a string fails without throwing.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun phoneLoginWithTheSentCode_theHeaderShowsTheUser() {
        val setting = settings()
        setting.binding.llUser.performClick()
        // While logged out, tapping the user row shows the login sheet; once logged in, the same
        // tap opens ProfileActivity, as the profile tests below rely on.
        assertEquals(View.VISIBLE, setting.binding.dvLogin.visibility)
        setting.binding.dvLogin.binding.llPhone.performClick()
        val dialog = setting.binding.dvPhoneLogin.binding
        dialog.etPhone.setText("13800000001")
        dialog.tvSendCode.performClick()
        // The code can only be read after the server has recorded it, so the test waits on that
        // before filling the code field.
        TestApp.await { server.smsCode("13800000001") != null }
        dialog.etCode.setText(server.smsCode("13800000001"))
        dialog.tvLogin.performClick()
        TestApp.await { UserHelper.isLogin() }
        TestApp.idle()
        assertEquals("13800000001", UserHelper.getUser().mobile)
        // The header shows a generated user name rather than the phone number, and the phone
        // dialog is closed after success.
        assertEquals("User0001", setting.binding.moreTvUsername.text.toString())
        assertEquals(View.GONE, setting.binding.dvPhoneLogin.visibility)
    }

    @Test
    fun aWrongCodeOrAnEmptyPhoneDoesNotLogIn() {
        val dialog = settings().binding.dvPhoneLogin.binding
        // With the phone field still empty, sending a code is disabled.
        assertFalse(dialog.tvSendCode.isEnabled)
        dialog.etPhone.setText("13800000002")
        dialog.tvSendCode.performClick()
        TestApp.await { server.smsCode("13800000002") != null }
        // Picks a code certain to differ from the sent one: "000000", or "111111" if the server
        // happened to send "000000".
        dialog.etCode.setText("000000".takeIf { it != server.smsCode("13800000002") } ?: "111111")
        dialog.tvLogin.performClick()
        TestApp.await { toast() == "wrong verification code" }
        // Clearing the phone disables login, so the click after it must not log anyone in.
        dialog.etPhone.setText("")
        assertFalse(dialog.tvLogin.isEnabled)
        dialog.tvLogin.performClick()
        TestApp.idle()
        assertFalse(UserHelper.isLogin())
    }

    @Test
    fun profile_changeTheNicknameAndBindAnotherPhone_thenLogOut() {
        // The returned user's id is compared later to show that binding a new phone keeps the same
        // account.
        val user = TestApp.login("13800000003")
        val setting = settings()
        setting.binding.llUser.performClick()
        val profile = TestApp.next(setting).get() as ProfileActivity
        profile.binding.rlNickname.performClick()
        profile.binding.dvEdit.binding.etInput.setText("Saver")
        profile.binding.dvEdit.binding.imvCheck.performClick()
        // The nickname change is checked both in the stored user and in the profile row.
        TestApp.await { UserHelper.getUser().nickname == "Saver" }
        assertEquals("Saver", profile.binding.tvNickname.text.toString())

        profile.binding.rlPhone.performClick()
        val bind = profile.binding.dvPhoneLogin.binding
        bind.etPhone.setText("13900000009")
        bind.tvSendCode.performClick()
        TestApp.await { server.smsCode("13900000009") != null }
        bind.etCode.setText(server.smsCode("13900000009"))
        bind.tvLogin.performClick()
        // Binding a phone from the profile reuses the phone dialog, but here it changes the mobile
        // of the current user instead of logging in again.
        TestApp.await { UserHelper.getUser().mobile == "13900000009" }
        assertEquals("13900000009", profile.binding.tvPhone.text.toString())
        assertEquals(user.userId, UserHelper.getUser().userId)

        // Logout needs the confirm dialog; afterwards the profile closes and the stored user id is
        // empty.
        profile.binding.slLogout.performClick()
        profile.binding.dvLogout.binding.imvOk.performClick()
        TestApp.await { !UserHelper.isLogin() }
        assertTrue(profile.isFinishing)
        assertEquals("", UserHelper.getUser().userId)
        // The default "x" would come back if the key were removed, so reading an empty string
        // shows the token was overwritten with empty.
        assertEquals("", MMKV.defaultMMKV().getString("login_user_token", "x"))
    }

    @Test
    fun profile_aNewAvatarIsCroppedUploadedAndSaved() {
        TestApp.login("13800000004")
        val setting = settings()
        setting.binding.llUser.performClick()
        val profile = TestApp.next(setting).get() as ProfileActivity
        profile.binding.rlAvatar.performClick()
        // Tapping the avatar first opens the photo picker.
        assertEquals(EasyPhotosActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        // The album hands back the picked photo, and its callback opens the crop screen on it.
        val photo = File(profile.cacheDir, "photo.png")
        // An 80×60 image is not square, so the square crop has to trim it.
        photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Crop.of(Uri.fromFile(photo), Uri.fromFile(File(profile.getExternalFilesDir("temp"), "cropped"))).asSquare().start(profile)
        // The pending request is kept so that the crop screen's result can be delivered back for
        // it below.
        val request = shadowOf(profile).peekNextStartedActivityForResult().intent
        val crop = TestApp.next(profile).get() as CropImageActivity
        crop.findViewById<View>(R.id.btn_done).performClick()
        TestApp.await { crop.isFinishing }
        // Handing the crop result to the profile screen starts the upload; the avatar URL being
        // set is the sign that it finished.
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        TestApp.await { UserHelper.getUser().avatarUrl.isNotEmpty() }
        val url = UserHelper.getUser().avatarUrl
        assertTrue(url, url.startsWith("http://127.0.0.1:8686/cos/"))
        // Reading bytes back from the URL shows the test server really stored the uploaded image.
        assertTrue(URL(url).readBytes().isNotEmpty())
    }

    @Test
    fun weChatAndQqSignInTellTheAppIsMissing() {
        val login = settings().binding.dvLogin.binding
        login.llWechat.performClick()
        TestApp.idle()
        assertEquals("WeChat is not installed", toast())
        login.llQq.performClick()
        TestApp.idle()
        assertEquals("QQ is not installed", toast())
        assertFalse(UserHelper.isLogin())
    }

    /**
     * A logged-in user without VIP sees the VIP entry. The price text loads asynchronously, so the
     * test waits for it before choosing the permanent plan.
     */
    @Test
    fun bothPaymentsEndUnpaid_gatedFeaturesStayGated_restoreFindsNothing() {
        TestApp.login("13800000005")
        val setting = settings()
        assertEquals(View.VISIBLE, setting.binding.flVip.visibility)
        setting.binding.flVip.performClick()
        val vip = TestApp.next(setting).get() as VipActivity
        TestApp.await { vip.binding.tvPermanent.text.isNotEmpty() }
        vip.binding.slPermanentVip.performClick()
        assertEquals(View.VISIBLE, vip.binding.dvPay.visibility)
        vip.binding.dvPay.binding.slWxPay.performClick()
        TestApp.idle()
        // The first payment option reports its app missing; the second starts but ends with the
        // payment error toast.
        assertEquals(setting.getString(R.string.not_install_wx), toast())
        vip.binding.dvPay.binding.slAlipay.performClick()
        TestApp.await { toast() == setting.getString(R.string.pay_error) }
        assertFalse(UserHelper.isVip())

        // Restoring finds no purchase, so the user stays non-VIP and the plan stays offered.
        vip.binding.tvRestore.performClick()
        TestApp.await { toast() == setting.getString(R.string.restore_fail) }
        assertFalse(UserHelper.isVip())
        assertEquals(View.VISIBLE, vip.binding.slPermanentVip.visibility)

        // A gated setting such as CSV export sends a non-VIP user to VipActivity instead of
        // exporting.
        setting.binding.rlExportCsv.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHourlySyncKeepsVipEnforced_andTheStoredUserKeepsItsVipFlag() {
        MMKV.defaultMMKV().putInt("is_vip_prohibited", 0)
        MMKV.defaultMMKV().putInt("vip_online_state", 0)
        val setting = settings()
        TestApp.await { MMKV.defaultMMKV().getInt("vip_online_state", 0) == 1 }
        assertEquals(1, MMKV.defaultMMKV().getInt("is_vip_prohibited", 0))
        assertFalse(UserHelper.isVip())
        TestApp.idle()
        assertEquals(View.VISIBLE, setting.binding.flVip.visibility)

        // Within the hour a resume does not ask again.
        MMKV.defaultMMKV().putInt("vip_online_state", 5)
        TestApp.launch<VipActivity>()
        Thread.sleep(300)
        TestApp.idle()
        assertEquals(5, MMKV.defaultMMKV().getInt("vip_online_state", 0))

        // After TestApp.setPaid, storing the user again writes isVip 1 into the JSON kept under
        // the login data key.
        TestApp.setPaid()
        UserHelper.putUser(UserHelper.getUser())
        val stored = MMKV.defaultMMKV().getString("login_user_data", "")
        assertEquals(1, JSON.parseObject(stored, User::class.java).isVip)
    }
}
