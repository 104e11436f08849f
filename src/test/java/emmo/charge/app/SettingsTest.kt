/*
 * Drives the settings screen and the screens it opens under Robolectric, most flows starting from
 * the main screen the way a user reaches settings. Helpers click a view, take the activity that
 * click started and cast it, and paid state is set before any screen opens. Results are read back
 * from MMKV keys, PasswordHelper, CRTheme and CRCurrency, from the shadow alarm, notification and
 * widget managers, and from toasts. WidgetHost stands in for the widget manager so that updates
 * addressed to a provider reach each widget a test places and reads.
 */
package emmo.charge.app

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RemoteViews
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.activity.CurrencyActivity
import emmo.charge.app.activity.HelpActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.PasswordActivity
import emmo.charge.app.activity.PreferenceSettingActivity
import emmo.charge.app.activity.QADetailActivity
import emmo.charge.app.activity.SettingActivity
import emmo.charge.app.activity.SplashActivity
import emmo.charge.app.activity.ThemeActivity
import emmo.charge.app.activity.VipActivity
import emmo.charge.app.activity.WebViewActivity
import emmo.charge.app.entity.ThemeOption
import emmo.charge.app.util.CRCurrency
import emmo.charge.app.util.PasswordHelper
import emmo.charge.app.view.PasswordView
import emmo.charge.app.view.appwidget.CalendarAppWidget
import emmo.charge.app.view.appwidget.DayAppWidget
import emmo.charge.app.view.appwidget.MonthAppWidget
import emmo.charge.app.view.easyphotos.ui.EasyPhotosActivity
import emmo.charge.app.view.theme.CRTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** The launcher's side of widgets: an update by provider reaches every placed widget of it. */
@Implements(AppWidgetManager::class)
class WidgetHost : ShadowAppWidgetManager() {
    /**
     * Routes the provider-wide overload to the id-based one with every id placed for that
     * provider, so getViewFor also returns views from provider-wide updates.
     */
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
        updateAppWidget(getAppWidgetIds(provider), views)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetHost::class])
class SettingsTest {

    /**
     * Set by settings(), after which tests read the main screen through it. Reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * A getter, so each read returns the current Robolectric application rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = TestApp.fresh()

    /** Main page -> settings, as the user gets there; the main page goes to the back. */
    private fun settings(): ActivityController<SettingActivity> {
        TestApp.agreePrivacy()
        main = TestApp.launch()
        main.get().binding.imvSetting.performClick()
        // Pausing and stopping the main screen puts it in the back as real navigation would,
        // before the started settings screen is taken.
        main.pause().stop()
        @Suppress("UNCHECKED_CAST")
        return TestApp.next(main.get()) as ActivityController<SettingActivity>
    }

    /**
     * Taps the view and returns the activity it started, cast to A. If a different screen starts,
     * the cast fails with a ClassCastException.
     */
    private inline fun <reified A : Activity> open(from: Activity, view: View): A {
        view.performClick()
        return TestApp.next(from).get() as A
    }

    /**
     * Takes and removes the next started intent and returns its target class name, or null when
     * nothing was started.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * Each character selects the key whose id field is named tv_ plus that character, found by
     * reflection. A character with no such field throws NoSuchFieldException.
     */
    private fun type(view: PasswordView, digits: String) =
        digits.forEach { view.findViewById<View>(R.id::class.java.getField("tv_$it").getInt(null)).performClick() }

    @Test
    fun aThemeChoiceRepaintsTheOpenScreensAndIsKept() {
        val settings = settings().get()
        val theme = open<ThemeActivity>(settings, settings.binding.rlTheme)
        // In this assertion, adapter position 2 corresponds to grid theme index 1.
        theme.binding.rvTheme.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val chosen = ThemeOption.getGridThemes()[1]
        assertEquals(chosen, CRTheme.theme)
        // The main screen, still alive in the back, is repainted at once with the lightened theme
        // colour.
        assertEquals(chosen.lighten(), (main.get().binding.rlTopBg.background as ColorDrawable).color)
        // The choice persists as JSON under select_theme_json, and parsing it back has to equal
        // the chosen option.
        val kept = MMKV.defaultMMKV().getString("select_theme_json", "")
        assertEquals(chosen, JSON.parseObject(kept, ThemeOption::class.java))
    }

    @Test
    fun aPaidUserTakesAPhotoWithItsColourAsTheBackground() {
        TestApp.setPaid()
        // Both permissions are granted up front so the album and camera flow runs without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val settings = settings().get()
        val theme = open<ThemeActivity>(settings, settings.binding.rlTheme)
        val album = open<EasyPhotosActivity>(theme, theme.binding.tvCustomBg)
        album.findViewById<View>(R.id.fab_camera).performClick()
        // The capture intent names an output URI. The test writes a 40x40 blue PNG to the file of
        // that name in the temp external files directory, then delivers RESULT_OK the way the
        // camera would.
        val capture = shadowOf(album).nextStartedActivityForResult
        val photo = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(album.getExternalFilesDir("temp"), photo.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(album).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val dialog = theme.binding.dvCustomBg
        val deadline = System.currentTimeMillis() + 5000
        // Idles for up to five seconds until the custom background dialog becomes visible, because
        // the photo is handled after the result arrives.
        while (dialog.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) TestApp.idle()
        // llPoint opens the colour picker. Confirming the picker and then the dialog applies the
        // picked colour together with the photo.
        dialog.binding.llPoint.performClick()
        val picker = theme.binding.dvPickColor
        picker.binding.imvOk.performClick()
        dialog.binding.imvOk.performClick()
        val chosen = CRTheme.theme
        // The theme keeps the picker's colour as its background colour and the path of an existing
        // file, and the path doubles as the failure message.
        assertEquals(picker.binding.colorPickerView.color, chosen.bgColor)
        assertTrue(chosen.customBgPath, File(chosen.customBgPath).isFile)
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.theme_photo_bg).visibility)
    }

    @Test
    fun aCurrencyChoiceShowsItsSymbolOnAmounts() {
        TestApp.bill(12.5, TestApp.type("餐饮"))
        val controller = settings()
        val settings = controller.get()
        val currency = open<CurrencyActivity>(settings, settings.binding.rlCurrency)
        // Finds the EUR entry by currency code, then scrolls and idles so its view holder exists
        // before it is clicked.
        val position = currency.adapter.items.indexOfFirst { it.currency?.currencyCode == "EUR" }
        currency.binding.rvCurrency.scrollToPosition(position)
        TestApp.idle()
        currency.binding.rvCurrency.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(currency.isFinishing)
        assertEquals("EUR", CRCurrency.getCurrencyCode())
        // Pausing and resuming settings lets it refresh its totals, which now put the euro sign
        // before the 12.5 expense.
        controller.pause().resume()
        TestApp.idle()
        assertTrue(settings.binding.tvExpend.text.toString(), settings.binding.tvExpend.text.startsWith("€12.5"))
    }

    @Test
    fun fiveTypeColumnsWidenTheBillTypeGrid() {
        val settings = settings().get()
        // Tab index 1 of the column-count tabs stores column_type 1, and the add-bill grid turns
        // that into 5 spans.
        val preference = open<PreferenceSettingActivity>(settings, settings.binding.rlPreference)
        (preference.binding.tabColumnNum.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals(1, MMKV.defaultMMKV().getInt("column_type", 0))
        val add = open<AddBillActivity>(main.get(), main.get().binding.imvAdd)
        assertEquals(5, (add.binding.rvBillType.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun aPasswordSetHereLocksTheAppOnItsReturnFromTheBackground() {
        TestApp.setPaid()
        val controller = settings()
        val settings = controller.get()
        settings.binding.imvSetPassword.performClick()
        val setController = TestApp.next(settings)
        val set = setController.get() as PasswordActivity
        // The new password is typed twice, once to enter and once to confirm. A match finishes the
        // screen and saves the digits as a list of strings.
        type(set.binding.passwordView, "1234")
        type(set.binding.passwordView, "1234")
        assertTrue(set.isFinishing)
        assertEquals(listOf("1", "2", "3", "4"), PasswordHelper.getPassword())
        setController.pause().stop().destroy()

        // Stopping and then restarting settings acts as a trip to the background and back, which
        // starts the lock screen.
        controller.pause().stop()
        controller.restart().start().resume()
        val lock = TestApp.next(settings).get() as PasswordActivity
        // The lock hides its back button, and only the right digits finish it here.
        assertEquals(View.INVISIBLE, lock.binding.imvBack.visibility)
        type(lock.binding.passwordView, "1234")
        assertTrue(lock.isFinishing)
    }

    @Test
    fun theLockKeepsAWrongPasswordOutAndShowsAtAColdStart_turningItOffOrResettingNeedsTheOldOne() {
        // A password saved before settings() makes the main screen start the lock screen as well,
        // and TestApp.next returns it.
        PasswordHelper.savePassword(listOf("1", "2", "3", "4"))
        val settings = settings().get()
        val lock = TestApp.next(main.get()).get() as PasswordActivity
        type(lock.binding.passwordView, "4321")
        // After a wrong code, a back press does not close the lock.
        lock.onBackPressed()
        assertFalse(lock.isFinishing)

        // Reset takes the old password, then the new one twice.
        val reset = open<PasswordActivity>(settings, settings.binding.imvResetPassword)
        type(reset.binding.passwordView, "1234")
        type(reset.binding.passwordView, "5678")
        type(reset.binding.passwordView, "5678")
        assertEquals(listOf("5", "6", "7", "8"), PasswordHelper.getPassword())

        // With a password set, this switch turns the lock off, but only after the current
        // password. The replaced 1234 no longer opens it.
        val off = open<PasswordActivity>(settings, settings.binding.imvSetPassword)
        type(off.binding.passwordView, "1234")
        assertFalse(off.isFinishing)
        type(off.binding.passwordView, "5678")
        assertTrue(off.isFinishing)
        assertTrue(PasswordHelper.getPassword().isEmpty())
    }

    @Test
    fun anUnpaidUserMeetsTheVipGates() {
        // Each gated action starts the VIP screen and changes nothing, so the theme and the empty
        // password stay as they were.
        val before = CRTheme.theme
        val settings = settings().get()
        settings.binding.imvSetPassword.performClick()
        assertEquals(VipActivity::class.java.name, started(settings))
        val theme = open<ThemeActivity>(settings, settings.binding.rlTheme)
        theme.binding.rvTheme.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(VipActivity::class.java.name, started(theme))
        theme.binding.tvCustomBg.performClick()
        assertEquals(VipActivity::class.java.name, started(theme))
        assertEquals(before, CRTheme.theme)
        val preference = open<PreferenceSettingActivity>(settings, settings.binding.rlPreference)
        preference.binding.rlFirstDay.performClick()
        assertEquals(VipActivity::class.java.name, started(preference))
        assertTrue(PasswordHelper.getPassword().isEmpty())
    }

    @Test
    fun aReminderAt2130FiresItsNotificationAndSetsTheNextOne() {
        val settings = settings().get()
        // Turning reminders on shows a hint dialog first.
        settings.binding.imvOpenReminder.performClick()
        TestApp.idle()
        assertEquals(View.VISIBLE, settings.binding.dvReminderHint.visibility)
        settings.binding.tvReminderTime.performClick()
        // The time wheel's first two children are the hour picker and the minute picker.
        val wheel = settings.binding.dvTime.binding.timeWheel
        (wheel.getChildAt(0) as NumberPicker).value = 21
        (wheel.getChildAt(1) as NumberPicker).value = 30
        settings.binding.dvTime.binding.imvCheck.performClick()
        TestApp.idle()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single() fails unless exactly one alarm is scheduled, and its trigger time has to land
        // on 21:30 local.
        val alarm = alarms.scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(21, at[Calendar.HOUR_OF_DAY])
        assertEquals(30, at[Calendar.MINUTE])
        // Firing the alarm's PendingIntent posts one notification whose android.text extra is the
        // default message.
        alarm.operation!!.send()
        TestApp.idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.default_reminder_message),
            notification.extras.getCharSequence("android.text").toString())
        // After firing, one alarm is still scheduled, not two.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun aReminderTimeAlreadyPassedRingsTomorrow_anEmptyMessageIsRefused() {
        val settings = settings().get()
        settings.binding.imvOpenReminder.performClick()
        TestApp.idle()
        // One minute before now is already past today, so the alarm moves to tomorrow. At 10:00:40
        // the wheel gets 09:59, and tomorrow's 09:59 is just under 24 h away, inside the window of
        // more than 23 h and at most 24 h.
        val now = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        settings.binding.tvReminderTime.performClick()
        val wheel = settings.binding.dvTime.binding.timeWheel
        (wheel.getChildAt(0) as NumberPicker).value = now[Calendar.HOUR_OF_DAY]
        (wheel.getChildAt(1) as NumberPicker).value = now[Calendar.MINUTE]
        settings.binding.dvTime.binding.imvCheck.performClick()
        TestApp.idle()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val wait = alarm.triggerAtTime - System.currentTimeMillis()
        assertTrue("$wait", wait > 23 * 3600_000L && wait <= 24 * 3600_000L)

        settings.binding.imvReminderMessage.performClick()
        val edit = settings.binding.dvEditReminderMessage
        // An empty message is refused: the edit dialog stays open and reminder_message keeps the
        // default text.
        edit.binding.etInput.setText("")
        edit.binding.imvCheck.performClick()
        assertEquals(View.VISIBLE, edit.visibility)
        assertEquals(app.getString(R.string.default_reminder_message),
            MMKV.defaultMMKV().getString("reminder_message", null))
    }

    @Test
    fun theWidgetsShowANewBill_theirPlusOpensTheBillPage() {
        TestApp.agreePrivacy()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Places one day, one month and one calendar widget through the shadow manager, and
        // getViewFor later reads them by these ids.
        val day = widgets.createWidget(DayAppWidget::class.java, R.layout.day_app_widget)
        val month = widgets.createWidget(MonthAppWidget::class.java, R.layout.month_app_widget)
        val calendar = widgets.createWidget(CalendarAppWidget::class.java, R.layout.calendar_app_widget)
        TestApp.bill(12.5, TestApp.type("餐饮"))
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
        fun text(id: Int, view: String) =
            widgets.getViewFor(id).findViewById<TextView>(R.id::class.java.getField(view).getInt(null)).text.toString()
        // The calendar widget has 42 day cells, tv_day_0 to tv_day_41, and the first cell whose
        // text equals today's day number is taken.
        val cell = (0..41).first { text(calendar, "tv_day_$it") == today }
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds, sleeping rather than idling, until the calendar cell shows the
        // signed expense. The day and month widgets show the amount without a sign.
        while (text(calendar, "tv_expend_$cell") != "-12.5" && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("-12.5", text(calendar, "tv_expend_$cell"))
        assertEquals("12.5", text(day, "tv_expend"))
        assertEquals("12.5", text(month, "tv_expend"))

        // A launch from a widget's plus carries app_widget_action add. Splash starts the next
        // screen, and that screen starts the add-bill page.
        val splash = TestApp.launch<SplashActivity>(Intent(app, SplashActivity::class.java)
            .putExtra("app_widget_action", "add")).get()
        assertEquals(AddBillActivity::class.java.name, started(TestApp.next(splash).get()))
    }

    @Test
    fun helpAnswersAQuestion_thePrivacyPageOpens_aMissingMarketQqOrWechatIsTold() {
        val settings = settings().get()
        CRApplication.instance.initAfterAgreePrivacy()
        val help = open<HelpActivity>(settings, settings.binding.rlHelp)
        // The first question opens its detail page, which shows the first entry of
        // help_question_cn.
        help.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val qa = TestApp.next(help).get() as QADetailActivity
        assertEquals(app.resources.getStringArray(R.array.help_question_cn)[0], qa.binding.tvCnQuestion.text)

        val web = open<WebViewActivity>(settings, settings.binding.rlPrivacy)
        assertEquals(app.getString(R.string.privacy_url), shadowOf(web.binding.webView).lastLoadedUrl)

        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // succeeding. The store, group and follow links therefore each fall back to their
        // not-installed toast.
        shadowOf(app).checkActivities(true)
        settings.binding.rlAppComment.performClick()
        TestApp.idle()
        assertEquals(app.getString(R.string.not_install_market), ShadowToast.getTextOfLatestToast())
        settings.binding.tvJumpQqGroup.performClick()
        TestApp.idle()
        assertEquals(app.getString(R.string.not_support_qq), ShadowToast.getTextOfLatestToast())
        settings.binding.rlWechatPlatform.performClick()
        // The follow action sits inside the dialog that this row opens.
        settings.binding.dvWechat.binding.tvFollow.performClick()
        TestApp.idle()
        assertEquals(app.getString(R.string.not_install_wx), ShadowToast.getTextOfLatestToast())
        settings.binding.rlWidget.performClick()
        assertEquals(View.VISIBLE, settings.binding.dvWidget.visibility)
    }
}
