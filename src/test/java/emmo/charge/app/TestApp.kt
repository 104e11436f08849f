package emmo.charge.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mmkv.MMKV
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.util.LifeCycleHelper
import emmo.charge.app.util.MainBillEditState
import emmo.charge.app.util.UserHelper
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.entity.User
import emmo.charge.app.entity.net.PhoneLoginReqEntity
import emmo.charge.app.entity.net.SendSmsReqEntity
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test helpers: start screens the way the app does, put records into the app's own store, and (tests only)
 * make the user paid to reach a job behind the VIP gate.
 */
object TestApp {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The app's singletons outlive a test in the same JVM; each test starts as a fresh start would:
     * no live activities, the default book, nobody logged in, no edit mode.
     */
    fun fresh() {
        LifeCycleHelper.mActivitySize = 0
        LifeCycleHelper.mForegroundCount = 0
        CRConfig.resetCurrentBook()
        UserHelper.logout()
        if (MainBillEditState.isInEditState()) MainBillEditState.exitEditMode()
        MainBillEditState.onEditStateChangeListenerList.clear()
    }

    /** A returning user: the privacy dialog was accepted on an earlier start (so the start set up sign-in). */
    fun agreePrivacy() {
        MMKV.defaultMMKV().putBoolean("is_agree_privacy", true)
        CRApplication.instance.initAfterAgreePrivacy()
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): ActivityController<A> {
        val controller = if (intent == null) Robolectric.buildActivity(A::class.java)
        else Robolectric.buildActivity(A::class.java, intent)
        controller.setup()
        idle()
        return controller
    }

    /** The activity that [from] started last, launched as Android would. */
    fun next(from: Activity): ActivityController<Activity> {
        val intent = shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** Test only: a paid user, so that the jobs behind the VIP gate can be tried. */
    fun setPaid() {
        UserHelper.getUser().isVip = 1
    }

    fun type(title: String, type: Int = 0): ChargeTypeItem =
        ObjectBox.store.boxFor(ChargeTypeItem::class.java).query()
            .equal(ChargeTypeItem_.title, title, io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(ChargeTypeItem_.type, type.toLong()).build().findFirst()!!

    fun bill(
        amount: Double, item: ChargeTypeItem, date: Long = System.currentTimeMillis(), note: String = "",
        book: BillBooks? = null, asset: ChargeAssets? = null
    ): BillRecord {
        val bill = BillRecord(amount = amount, name = item.title, iconName = item.imageName, date = date, note = note,
            type = item.type)
        bill.typeItem.target = item
        book?.let { bill.book.target = it }
        asset?.let { bill.asset.target = it }
        ObjectBox.store.boxFor(BillRecord::class.java).put(bill)
        return bill
    }

    /** Runs the main looper until [done] holds: server replies arrive on other threads (at most 10 s). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * The stub server on R.string.server_url's port, started once per test JVM and left running (users stay between
     * tests: give each test its own phone number). Waits while another test run holds the port.
     */
    val server: StubServer by lazy {
        val end = System.currentTimeMillis() + 900_000
        var started: StubServer? = null
        while (started == null) {
            try {
                started = StubServer.start(8686)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
        started
    }

    /** Signs [phone] in at the stub server with the code it sends, and stores the user as the app's login does. */
    fun login(phone: String): User = runBlocking {
        val api = NetKits.create(CRService::class.java)
        api.sendSMS(SendSmsReqEntity(phone))
        val data = api.phoneLogin(PhoneLoginReqEntity(phone, server.smsCode(phone)!!)).data!!
        UserHelper.login(data.token, data.user)
        data.user
    }

    /** The RecyclerView of the main page's month that is on screen. */
    fun monthList(pager: ViewPager2): RecyclerView {
        val pages = pager.getChildAt(0) as RecyclerView
        val holder = pages.findViewHolderForAdapterPosition(pager.currentItem)!!
        return holder.itemView.findViewById(R.id.rv_month)
    }

    /** Taps AddBill's keypad keys, e.g. "12+3." ('<' deletes). */
    fun keys(add: AddBillActivity, keys: String) = keys.forEach {
        val key = when (it) {
            '+' -> add.binding.slPlus
            '-' -> add.binding.slSub
            '.' -> add.binding.slDot
            '<' -> add.binding.slDel
            else -> add.binding.root.findViewById<View>(R.id::class.java.getField("sl_$it").getInt(null))
        }
        key.performClick()
        idle()
    }
}
