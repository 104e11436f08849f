package emmo.charge.app

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import emmo.charge.app.activity.AddGoldActivity
import emmo.charge.app.activity.GoldActivity
import emmo.charge.app.activity.GoldCanActivity
import emmo.charge.app.activity.GoldDetailActivity
import emmo.charge.app.activity.GoldSettingActivity
import emmo.charge.app.activity.GoldTrendActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.expand.crAmount
import emmo.charge.app.util.GoldPriceManager
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.view.dialog.GoldDetailMoreDialog
import emmo.charge.app.view.dialog.GoldPriceTypeDialog
import emmo.charge.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GoldTest {

    /** The stub's newest daily closes (stubs/server/gold-prices.csv). */
    private val au9999 = 453.49
    /**
     * This close is expected once the settings switch the price product to gold TD.
     */
    private val auTD = 461.57

    /**
     * Null unless a test started the stub. The cache test sets it back to null after stopping the
     * stub itself.
     */
    private var server: StubServer? = null

    @Before
    fun fresh() = TestApp.fresh()

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Other test runs on this machine may hold the port for a while. */
    private fun startServer(): StubServer {
        // Keeps retrying the bind every 500 ms while the port is taken. Once 120 s have passed, it
        // rethrows the last BindException.
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return StubServer.start(8686)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    private val goldBox get() = ObjectBox.store.boxFor(GoldEntity::class.java)

    /**
     * Returns the controller rather than the activity, so tests can pause and resume the gold
     * page.
     */
    private fun openGold(): ActivityController<GoldActivity> {
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvGold.performClick()
        @Suppress("UNCHECKED_CAST")
        return TestApp.next(main) as ActivityController<GoldActivity>
    }

    /**
     * Fills the three fields and confirms. The caller reads isFinishing on the returned page: it
     * is true only when the holding was saved.
     */
    private fun addGold(gold: GoldActivity, weight: String, price: String, channel: String): AddGoldActivity {
        gold.binding.imvAdd.performClick()
        val add = TestApp.next(gold).get() as AddGoldActivity
        add.binding.etWeight.setText(weight)
        add.binding.etPrice.setText(price)
        add.binding.etChannel.setText(channel)
        add.binding.imvCheck.performClick()
        TestApp.idle()
        return add
    }

    /**
     * Stores a holding bought daysAgo whole days before now; the Long factor keeps the millisecond
     * product from overflowing Int.
     */
    private fun holding(weight: Double, price: Double, daysAgo: Int) = GoldEntity(
        weight = weight, price = price, channel = "Bank", buyDate = System.currentTimeMillis() - daysAgo * 86_400_000L
    ).also { goldBox.put(it) }

    /** Lets [n] ticks of 16 ms pass on the test's clock (the can steps its world on each). */
    private fun ticks(n: Int) = repeat(n) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun twoHoldings_areWorthTheStubsPrice_withTheirGain() {
        server = startServer()
        val gold = openGold()
        assertTrue(addGold(gold.get(), "10", "4500", "Bank").isFinishing)
        assertTrue(addGold(gold.get(), "5", "2400", "Shop").isFinishing)
        gold.pause().resume()
        // The stub answers asynchronously, so the test waits until the page holds the stub's price
        // before reading the totals.
        TestApp.await { gold.get().viewModel.getSafeMarketPrice() == au9999 }
        TestApp.idle()
        val b = gold.get().binding
        assertEquals(2, b.rvGold.adapter!!.itemCount)
        // Weight is 10 + 5 = 15 g and cost is 4500 + 2400 = 6900. The value is 15 × 453.49 =
        // 6802.35, so the gain is 6802.35 − 6900 = −97.65.
        assertEquals(15.0.crAmount(), b.tvTotalWeight.text.toString())
        assertEquals(6900.0.crAmount(), b.tvBuyPrice.text.toString())
        assertEquals((15 * au9999).crAmount(), b.tvEstimatedPrice.text.toString())
        assertEquals((15 * au9999 - 6900).crAmount(), b.tvEstimatedProfit.text.toString())
    }

    @Test
    fun aHoldingWithAnEmptyWeightIsNotSaved() {
        val gold = openGold()
        // An empty weight is refused from the start. Typing 10 and clearing it again must also
        // leave the form open with nothing stored.
        val add = addGold(gold.get(), "", "4500", "Bank")
        assertFalse(add.isFinishing)
        add.binding.etWeight.setText("10")
        add.binding.etWeight.setText("")
        add.binding.imvCheck.performClick()
        TestApp.idle()
        assertFalse(add.isFinishing)
        assertEquals(0, goldBox.count())
    }

    @Test
    fun aClearedPriceOrChannelIsAskedForAgain() {
        val gold = openGold()
        // "." is not accepted as a weight. Each later confirm clears one other field, first the
        // price and then the channel, and none of them saves.
        val add = addGold(gold.get(), ".", "4500", "Bank")
        add.binding.etWeight.setText("10")
        add.binding.etPrice.setText("")
        add.binding.imvCheck.performClick()
        add.binding.etPrice.setText("4500")
        add.binding.etChannel.setText("")
        add.binding.imvCheck.performClick()
        TestApp.idle()
        assertFalse(add.isFinishing)
        assertEquals(0, goldBox.count())
    }

    @Test
    fun theDetailShowsOneHolding_andDeletesIt() {
        // The holdings are bought 2 days and 1 day ago. Row 0 shows an average of 2400 / 5 = 480
        // per gram, so the newer holding comes first.
        holding(10.0, 4500.0, 2)
        holding(5.0, 2400.0, 1)
        val gold = openGold()
        gold.get().binding.rvGold.row(0).findViewById<View>(R.id.sl_root).performClick()
        val detail = TestApp.next(gold.get()).get() as GoldDetailActivity
        assertEquals(detail.getString(R.string.price_per_gram, 480.0.crAmount()), detail.binding.tvAverage.text.toString())
        detail.binding.imvMore.performClick()
        (ShadowDialog.getLatestDialog() as GoldDetailMoreDialog).binding.llDelete.performClick()
        // Deleting needs the dialog's item and then the confirm view's OK.
        detail.binding.dvCheck.binding.imvOk.performClick()
        assertTrue(detail.isFinishing)
        gold.pause().resume()
        TestApp.idle()
        assertEquals(listOf(10.0), gold.get().viewModel.getSafeGoldList().map { it.weight })
        // The deleted holding drops out of the list but stays in the store with isDelete set.
        assertEquals(1, goldBox.all.count { it.isDelete })
    }

    @Test
    fun thePriceIsCachedForAMinute_thenFallsBackToTheLastPrice_orTheDefault() {
        // With no feed reachable, the last price falls back to a built-in close and the request
        // returns an empty list.
        assertEquals("769.70", GoldPriceManager.getLastGoldPrice().close)
        assertEquals(emptyList<Any>(), runBlocking { GoldPriceManager.requestGoldPriceList(30) })

        server = startServer()
        // The stub returns 30 days with the newest close first.
        val fetched = runBlocking { GoldPriceManager.requestGoldPriceList(30) }
        assertEquals(30, fetched.size)
        assertEquals(au9999.toString(), fetched[0].close)
        server!!.stop()
        server = null

        // The stub is down, yet the same days come back because the result is cached. Moving its
        // stored time 61 s into the past makes the next request go to the network again, which
        // fails and returns empty.
        assertEquals(fetched.map { it.day }, runBlocking { GoldPriceManager.requestGoldPriceList(30) }.map { it.day })
        MMKV.defaultMMKV().putLong("gold_price_Au9999_30", System.currentTimeMillis() - 61_000)
        assertEquals(emptyList<Any>(), runBlocking { GoldPriceManager.requestGoldPriceList(30) })
        // The last fetched close is remembered, so the gold page shows it with no server running.
        assertEquals(au9999.toString(), GoldPriceManager.getLastGoldPrice().close)

        val gold = openGold()
        assertEquals(au9999, gold.get().viewModel.getSafeMarketPrice(), 0.0)
    }

    @Test
    fun theChosenOrderSortsTheListAndIsKept() {
        holding(10.0, 4500.0, 3)
        holding(5.0, 2400.0, 1)
        holding(20.0, 8000.0, 2)
        val gold = openGold()
        val weights = { gold.get().viewModel.getSafeGoldList().map { it.weight } }
        // By default the list is ordered by buy date, newest first: 5 g (1 day), 20 g (2 days), 10
        // g (3 days).
        assertEquals(listOf(5.0, 20.0, 10.0), weights())

        val b = gold.get().binding
        b.imvOrder.performClick()
        TestApp.idle()
        // Picks the first preference (weight) and the second direction (ascending), which gives 5,
        // 10, 20.
        b.dvOrder.binding.rvPreference.row(0).performClick() // weight
        b.dvOrder.binding.rvType.row(1).performClick() // ascending
        b.dvOrder.binding.imvOk.performClick()
        assertEquals(listOf(5.0, 10.0, 20.0), weights())
        // The choice is stored in MMKV, so the order is still applied after the page resumes.
        assertEquals("weight", MMKV.defaultMMKV().getString("select_gold_order_pre", ""))

        gold.pause().resume()
        TestApp.idle()
        assertEquals(listOf(5.0, 10.0, 20.0), weights())
    }

    @Test
    fun theTrendDrawsOnePointPerDayOfTheChosenRange() {
        server = startServer()
        val gold = openGold()
        gold.get().binding.slHeader.performClick()
        val trend = TestApp.next(gold.get()).get() as GoldTrendActivity
        // Null until the chart has data, so the await below can poll this safely.
        val points = { trend.binding.lineChart.data?.getDataSetByIndex(0)?.entries?.map { it.y } }
        TestApp.await { points()?.size == 30 }
        // Points run oldest to newest: the last one is the stub's newest close, and the first
        // differs from it.
        assertEquals(au9999.toFloat(), points()!!.last(), 0.001f)
        assertTrue(points()!!.first() != points()!!.last())

        val tabs = trend.binding.tabRange.getChildAt(0) as ViewGroup
        tabs.getChildAt(1).performClick()
        TestApp.await { points()?.size == 60 } // the stub holds 60 days
    }

    @Test
    fun theCanDropsOneCoinPerHolding_andTiltingMovesThem() {
        holding(10.0, 4500.0, 2)
        holding(5.0, 2400.0, 1)
        // The accelerometer is added to the shadow SensorManager before the can opens, so the
        // sensor is available when the can starts.
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val gold = openGold()
        gold.get().binding.imvCan.performClick()
        val can = TestApp.next(gold.get()).get() as GoldCanActivity
        val box = can.binding.goldCanView.binding.jBox
        // At 120 ticks of 16 ms, about 1.9 s pass on the looper. That is enough for both coins to
        // fall below the top third of the box.
        ticks(120)
        // Coins are the children tagged true under wd_view_circle_tag; there is one per stored
        // holding.
        val coins = (0 until box.childCount).map { box.getChildAt(it) }.filter { it.getTag(R.id.wd_view_circle_tag) == true }
        assertEquals(2, coins.size)
        assertTrue(coins.all { it.y > box.height / 3f }) // fallen to the bottom
        val xs = coins.map { it.x }
        // A reading of 9.8 on x alone, after which every coin must end up left of where it lay.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(9.8f, 0f, 0f)).build()
        )
        ticks(120)
        assertTrue(coins.indices.all { coins[it].x < xs[it] })
    }

    @Test
    fun theSettingsHideTheMainPageButton_andSwitchTheProduct() {
        server = startServer()
        TestApp.agreePrivacy()
        val main = TestApp.launch<MainActivity>()
        assertEquals(View.VISIBLE, main.get().binding.imvGold.visibility)
        main.get().binding.imvGold.performClick()
        val gold = TestApp.next(main.get())
        gold.get().findViewById<View>(R.id.imv_setting).performClick()
        val settings = TestApp.next(gold.get()).get() as GoldSettingActivity
        // Clicks the show-on-main switch, then chooses gold TD in the price type dialog; the
        // settings label must change at once.
        settings.binding.imvCheckShowMain.performClick()
        settings.binding.rlGoldPriceType.performClick()
        (ShadowDialog.getLatestDialog() as GoldPriceTypeDialog).binding.tvGoldTd.performClick()
        assertEquals(settings.getString(R.string.gold_td), settings.binding.tvPriceType.text.toString())

        gold.pause().resume()
        // After resuming, the gold page must load the gold TD close. Resuming the main page then
        // shows the gold button as hidden.
        TestApp.await { (gold.get() as GoldActivity).viewModel.getSafeMarketPrice() == auTD }
        main.pause().resume()
        assertEquals(View.GONE, main.get().binding.imvGold.visibility)
    }
}
