/*
 * Robolectric tests of the app's starts and of the main page's month list, each begun from the
 * state TestApp.fresh resets. The first test accepts the privacy dialog on SplashActivity, follows
 * the activity the splash started into MainActivity, then starts the splash again to see it skip
 * the dialog and start MainActivity directly. Declining must finish the splash without starting
 * anything or storing agreement, and bills put straight into ObjectBox must appear under their day
 * with the month's totals.
 */
package emmo.charge.app

import android.view.View
import com.tencent.mmkv.MMKV
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.SplashActivity
import emmo.charge.app.adapter.MainBillAdapter
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.util.database.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun fresh() = TestApp.fresh()

    @Test
    fun firstStartAsksForPrivacyThenOpensThisMonth_laterStartsGoStraightToMain() {
        val splash = TestApp.launch<SplashActivity>()
        val privacy = splash.get().dvPrivacy!!
        assertEquals(View.VISIBLE, privacy.visibility)
        privacy.binding.tvAccept.performClick()
        assertTrue(MMKV.defaultMMKV().getBoolean("is_agree_privacy", false))
        assertTrue(splash.get().isFinishing)

        val mainController = TestApp.next(splash.get())
        val main = mainController.get() as MainActivity
        val now = Calendar.getInstance()
        // The pager index counts months since January 1970, with Calendar.MONTH running from 0: in
        // March 2024 the page is (2024 - 1970) * 12 + 2 = 650.
        assertEquals((now[Calendar.YEAR] - 1970) * 12 + now[Calendar.MONTH], main.binding.vpMain.currentItem)
        val types = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
        // Accepting on the first start must have left 15 charge types of type 0 and 6 of type 1 in
        // the store.
        assertEquals(15, types.query().equal(ChargeTypeItem_.type, 0).build().count())
        assertEquals(6, types.query().equal(ChargeTypeItem_.type, 1).build().count())
        splash.destroy()
        mainController.destroy()

        val again = TestApp.launch<SplashActivity>()
        assertNull(again.get().dvPrivacy)
        assertEquals(MainActivity::class.java.name, shadowOf(again.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningThePrivacyDialogClosesTheApp() {
        val splash = TestApp.launch<SplashActivity>()
        splash.get().dvPrivacy!!.binding.tvDecline.performClick()
        assertTrue(splash.get().isFinishing)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        assertFalse(MMKV.defaultMMKV().getBoolean("is_agree_privacy", false))
    }

    @Test
    fun aBillShowsOnItsDayWithTheMonthsTotals() {
        // Stores agreement first, so MainActivity launched directly behaves as on a returning
        // user's start.
        TestApp.agreePrivacy()
        TestApp.bill(12.5, TestApp.type("餐饮"))
        TestApp.bill(30.0, TestApp.type("交通"))
        TestApp.bill(100.0, TestApp.type("工资", 1))
        val main = TestApp.launch<MainActivity>().get()
        val rows = (TestApp.monthList(main.binding.vpMain).adapter as MainBillAdapter).items
        val header = rows[0].header!!
        // 42.5 is 12.5 + 30.0 from the two type-0 bills, while the type-1 bill gives the 100.0 of
        // income.
        assertEquals(42.5, header.expend, 0.001)
        assertEquals(100.0, header.income, 0.001)
        assertTrue(rows[1].isSection)
        // All three bills keep the default date of now, so they fall on one day, and its section
        // right after the header carries the same 42.5.
        assertEquals(42.5, rows[1].section!!.expand, 0.001)
        assertEquals(3, rows.count { it.bill != null })
    }
}
