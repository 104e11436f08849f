package emmo.charge.app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.alibaba.fastjson.JSON
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.activity.BillDetailActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.PhotoViewActivity
import emmo.charge.app.activity.VipActivity
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.app.view.easyphotos.ui.EasyPhotosActivity
import emmo.charge.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoTest {

    /** The device's media store: the images in the Pictures folder, newest first. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val cursor = MatrixCursor(projection)
            images.forEachIndexed { i, file ->
                cursor.addRow(projection!!.map {
                    when (it) {
                        MediaStore.Images.Media._ID -> i + 1L
                        MediaStore.Images.Media.MIME_TYPE -> "image/png"
                        else -> file.path
                    }
                })
            }
            return cursor
        }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private var server: StubServer? = null

    @Before
    fun fresh() {
        TestApp.fresh()
        images.clear()
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        listOf(Color.RED, Color.BLUE, Color.GREEN).forEachIndexed { i, color ->
            val file = File(pictures, "IMG_$i.png")
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
            images.add(file)
        }
        Robolectric.buildContentProvider(Media::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        TestApp.agreePrivacy()
    }

    @After
    fun stop() {
        server?.stop()
    }

    private fun openAdd(): AddBillActivity {
        val main = TestApp.launch<MainActivity>().get()
        main.binding.imvAdd.performClick()
        return TestApp.next(main).get() as AddBillActivity
    }

    /** Runs the main looper until [done], while the app's background work (album, upload, download) goes on. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!done()) {
            assertTrue("timed out", System.nanoTime() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun openAlbum(from: AddBillActivity): EasyPhotosActivity {
        val album = TestApp.next(from).get() as EasyPhotosActivity
        waitFor { album.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_photos).adapter!!.itemCount == images.size }
        return album
    }

    private fun EasyPhotosActivity.tick(vararg positions: Int) = positions.forEach {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_photos).findViewHolderForAdapterPosition(it)!!
            .itemView.performClick()
        TestApp.idle()
    }

    @Test
    fun twoPhotosFromTheAlbumAreUploadedKeptOnTheBillAndPagedInTheViewer() {
        server = StubServer.start(8686)
        TestApp.setPaid()
        val add = openAdd()
        add.binding.imvAlbum.performClick()
        val album = openAlbum(add)
        album.tick(0, 2)
        album.findViewById<View>(R.id.tv_done).performClick()
        waitFor { add.viewModel.photoList.value?.size == 2 }
        assertTrue(album.isFinishing)
        assertEquals("2", add.binding.tvCount.text.toString())
        assertEquals(View.VISIBLE, add.dvPhoto!!.visibility)
        assertEquals(3, add.dvPhoto!!.adapter.itemCount)

        TestApp.keys(add, "9")
        add.binding.slOk.performClick()
        TestApp.idle()
        val bill = ObjectBox.store.boxFor(BillRecord::class.java).all.single()
        val urls = JSON.parseArray(bill.medias).toJavaList(String::class.java)
        assertEquals(2, urls.size)
        assertTrue(urls.all { it.startsWith("http://127.0.0.1:8686/cos/") })

        val detail = TestApp.launch<BillDetailActivity>(
            android.content.Intent(RuntimeEnvironment.getApplication(), BillDetailActivity::class.java).putExtra("bill_id", bill.id)
        ).get()
        assertEquals(View.VISIBLE, detail.binding.imvPhoto2.visibility)
        assertEquals(View.INVISIBLE, detail.binding.imvPhoto3.visibility)
        detail.binding.imvPhoto2.performClick()
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val viewer = TestApp.next(detail).get() as PhotoViewActivity
        val pager = viewer.binding.viewPager
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        pager.currentItem = 0
        TestApp.idle()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun theAlbumTakesNoMoreThanTheBillHasRoomFor() {
        val old = TestApp.bill(5.0, TestApp.type("餐饮"))
        old.medias = JSON.toJSONString(listOf("http://127.0.0.1:8686/cos/a", "http://127.0.0.1:8686/cos/b", "http://127.0.0.1:8686/cos/c"))
        ObjectBox.store.boxFor(BillRecord::class.java).put(old)
        TestApp.setPaid()
        val add = TestApp.launch<AddBillActivity>(
            android.content.Intent(RuntimeEnvironment.getApplication(), AddBillActivity::class.java).putExtra("bill_id", old.id)
        ).get()
        assertEquals("3", add.binding.tvCount.text.toString())
        add.binding.imvAlbum.performClick()
        TestApp.idle()
        val photos = add.dvPhoto!!.binding.rvPhoto
        assertEquals(4, photos.adapter!!.itemCount)
        photos.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val album = openAlbum(add)
        album.tick(0, 1)
        assertEquals(album.getString(R.string.selector_reach_max_hint_easy_photos, 1), ShadowToast.getTextOfLatestToast())
        assertEquals(album.getString(R.string.selector_action_done_easy_photos, 1, 1),
            album.findViewById<android.widget.TextView>(R.id.tv_done).text.toString())
    }

    @Test
    fun backInTheAlbumAddsNothing() {
        TestApp.setPaid()
        val add = openAdd()
        add.binding.imvAlbum.performClick()
        val album = openAlbum(add)
        album.tick(1)
        album.onBackPressedDispatcher.onBackPressed()
        TestApp.idle()
        assertTrue(album.isFinishing)
        assertTrue(add.viewModel.photoList.value.isNullOrEmpty())
        assertNull(add.dvPhoto)
    }

    @Test
    fun anUnpaidUserMeetsTheVipGateInsteadOfTheAlbum() {
        val add = openAdd()
        add.binding.imvAlbum.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
    }

    companion object {
        val images = ArrayList<File>()
    }
}
