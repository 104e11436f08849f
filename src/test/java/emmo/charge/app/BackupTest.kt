/*
 * Checks cloud backup, restore and cleaning against the test server through the backup screen,
 * with each test logged in as its own phone number. seed puts related rows into every table,
 * snapshot renders those tables by their names and linked targets, and wipeLocal empties them as
 * on a new phone. State is shared through the MMKV keys last_backup_time and backup_md5 and
 * through the server's stored md5. The work runs in the background, so each step is followed by
 * polling with TestApp.await.
 */
package emmo.charge.app

import com.tencent.mmkv.MMKV
import emmo.charge.app.activity.BackupActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.SettingActivity
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.entity.net.UserReqEntity
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.UserHelper
import emmo.charge.app.util.database.ObjectBox
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val server = TestApp.server
    private val store get() = ObjectBox.store

    @Before
    fun fresh() {
        TestApp.fresh()
        TestApp.agreePrivacy()
    }

    /**
     * Returns null until a toast has been shown. It is converted to a String so it can be compared
     * with resource text.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    /**
     * Fetches the logged-in user's cloud record through the app's own service interface.
     * runBlocking waits for the suspend call, and the !! fails the test if the server returns no
     * data.
     */
    private fun cloud() = runBlocking {
        NetKits.create(CRService::class.java).getUser(UserReqEntity(UserHelper.getUser().userId)).data!!.user
    }

    private fun seed() {
        // The first bill links the Home book and the Card asset, and the second links only the
        // Trip book. The budget and word rows link a type, so restore must rebuild every kind of
        // relation.
        val home = BillBooks(name = "Home").also { store.boxFor(BillBooks::class.java).put(it) }
        val trip = BillBooks(name = "Trip").also { store.boxFor(BillBooks::class.java).put(it) }
        val card = ChargeAssets(name = "Card", amount = 500.0).also { store.boxFor(ChargeAssets::class.java).put(it) }
        TestApp.bill(1234.5, TestApp.type("餐饮"), date = 1_700_000_000_000, note = "dinner", book = home, asset = card)
        TestApp.bill(30.0, TestApp.type("交通"), date = 1_700_000_100_000, book = trip)
        store.boxFor(BudgetRecord::class.java).put(BudgetRecord(amount = 800.0, type = 99).apply { typeItem.target = TestApp.type("餐饮") })
        store.boxFor(BillRecordWord::class.java).put(BillRecordWord(text = "coffee").apply { typeItem.target = TestApp.type("餐饮") })
        store.boxFor(GoldEntity::class.java).put(GoldEntity(weight = 10.0, price = 500.0, channel = "Bank"))
    }

    /** What the user sees of each table, without ids. */
    private fun snapshot(): List<List<String>> = listOf(
        store.boxFor(BillRecord::class.java).all.map {
            "${it.amount} ${it.note} ${it.date} ${it.typeItem.target?.title} ${it.book.target?.name} ${it.asset.target?.name}"
        },
        store.boxFor(BillBooks::class.java).all.map { it.name },
        store.boxFor(ChargeTypeItem::class.java).all.map { "${it.title} ${it.type}" },
        store.boxFor(ChargeAssets::class.java).all.map { "${it.name} ${it.amount}" },
        store.boxFor(BudgetRecord::class.java).all.map { "${it.type} ${it.subType} ${it.amount} ${it.typeItem.target?.title}" },
        store.boxFor(BillRecordWord::class.java).all.map { "${it.text} ${it.typeItem.target?.title}" },
        store.boxFor(GoldEntity::class.java).all.map { "${it.weight} ${it.price} ${it.channel}" }
    ).map { it.sorted() }

    private fun wipeLocal() {
        // Empties every table, then runs initDefaultData on the empty store, so the restore starts
        // from the state of a new phone.
        listOf(BillRecord::class.java, BillBooks::class.java, ChargeTypeItem::class.java, ChargeAssets::class.java,
            BudgetRecord::class.java, BillRecordWord::class.java, GoldEntity::class.java).forEach { store.boxFor(it).removeAll() }
        ObjectBox.initDefaultData(RuntimeEnvironment.getApplication(), true)
    }

    private fun backupScreen(): BackupActivity {
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvSetting.performClick()
        val setting = TestApp.next(main).get() as SettingActivity
        // Waiting until the automatic backup has finished keeps it from running at the same time
        // as the manual actions that follow.
        TestApp.await { MMKV.defaultMMKV().getLong("last_backup_time", 0) != 0L } // the day's auto backup
        setting.binding.rlBackup.performClick()
        return TestApp.next(setting).get() as BackupActivity
    }

    @Test
    fun backUp_onANewPhoneRestore_theSameDataComesBack() {
        TestApp.login("13700000001")
        seed()
        val before = snapshot()
        val backup = backupScreen()
        backup.binding.slBackup.performClick()
        TestApp.await { toast() == text(R.string.backup_success) }
        val cloud = cloud()
        // The uploaded backup must sit under the local test server's storage path.
        assertTrue(cloud.backupsUrl.startsWith("http://127.0.0.1:8686/cos/"))
        // After a backup, the locally remembered md5 and the cloud md5 must match.
        assertEquals(MMKV.defaultMMKV().getString("backup_md5", ""), cloud.backupsMd5)

        wipeLocal()
        // Clearing the local md5 makes the cloud copy count as different, so recovering downloads
        // it.
        MMKV.defaultMMKV().putString("backup_md5", "")
        backup.binding.slRecover.performClick()
        TestApp.await { toast() == text(R.string.recover_success) }
        assertEquals(before, snapshot())

        // After the restore the md5 values match again, so a second recover must report that the
        // local data is already current.
        backup.binding.slRecover.performClick()
        TestApp.await { toast() == text(R.string.recover_is_new) }
    }

    @Test
    fun autoBackupRunsOnceADay_andACloudCopyFromElsewhereAsksToRestoreFirst() {
        TestApp.login("13700000002")
        seed()
        TestApp.launch<MainActivity>()
        TestApp.await { MMKV.defaultMMKV().getLong("last_backup_time", 0) != 0L }
        val md5 = cloud().backupsMd5
        assertEquals(MMKV.defaultMMKV().getString("backup_md5", ""), md5)
        // A new bill and a second launch on the same day must not upload again. The sleep gives
        // any upload time to happen, because await cannot wait for something that should not
        // happen.
        TestApp.bill(5.0, TestApp.type("餐饮"))
        TestApp.launch<MainActivity>()
        Thread.sleep(500)
        TestApp.idle()
        assertEquals(md5, cloud().backupsMd5)

        // Another phone has backed up since: a manual backup must not overwrite it.
        MMKV.defaultMMKV().putString("backup_md5", "another")
        // With the local md5 differing from the cloud's, a manual backup must show the
        // recover-first dialog and leave the cloud copy unchanged.
        val backup = backupScreen()
        backup.binding.slBackup.performClick()
        TestApp.await { backup.binding.dvContent.visibility == android.view.View.VISIBLE }
        assertEquals(text(R.string.recover_first), backup.binding.dvContent.binding.tvContent.text.toString())
        assertEquals(md5, cloud().backupsMd5)
    }

    @Test
    fun cleaningEmptiesTheCloudCopy_andTheLocalDataWhenAsked() {
        TestApp.login("13700000003")
        seed()
        val backup = backupScreen()
        val md5 = cloud().backupsMd5
        backup.binding.tvClean.performClick()
        // Ticking the checkbox asks for local data to be cleaned as well as the cloud copy.
        backup.binding.dvClean.binding.checkbox.isChecked = true
        backup.binding.dvClean.binding.imvOk.performClick()
        TestApp.await { toast() == text(R.string.clean_backup_success) }
        // Cleaning must change the cloud md5. Locally, all bills and the seeded Home book must be
        // gone, while 15 type-0 type items are expected to remain.
        assertNotEquals(md5, cloud().backupsMd5)
        assertEquals(0, store.boxFor(BillRecord::class.java).count())
        assertEquals(0, store.boxFor(BillBooks::class.java).query().build().find().count { it.name == "Home" })
        assertEquals(15, store.boxFor(ChargeTypeItem::class.java).all.count { it.type == 0 })

        // Recovering after a clean restores the emptied cloud copy, so no bills come back.
        MMKV.defaultMMKV().putString("backup_md5", "")
        backup.binding.slRecover.performClick()
        TestApp.await { toast() == text(R.string.recover_success) }
        assertEquals(0, store.boxFor(BillRecord::class.java).count())
    }
}
