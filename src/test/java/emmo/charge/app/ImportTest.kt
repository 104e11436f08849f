/*
 * Drives the CSV import screen end to end under Robolectric, from the real navigation path to the
 * rows that land in ObjectBox. importScreen reaches ImportActivity from the main page through
 * settings. pick answers the document request with a FileProvider URI, chooseBook taps a row in
 * the book list, and runImport taps import and returns the toast. These steps only work in that
 * order on one screen, because each one reads views or state that the one before it set up.
 * Results are read straight from the store and filtered by book name.
 */
package emmo.charge.app

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import emmo.charge.app.activity.ImportActivity
import emmo.charge.app.activity.MainActivity
import emmo.charge.app.activity.SettingActivity
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.util.database.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A getter, so each use reads ObjectBox.store at that moment instead of holding a reference
 * captured once when the file loads.
 */
private val store get() = ObjectBox.store

private fun setUp() {
    TestApp.fresh()
    TestApp.agreePrivacy()
}

private fun importScreen(): ImportActivity {
    // Each TestApp.next call casts to the screen this route must reach, so a changed route fails
    // here with a cast error.
    val main = TestApp.launch<MainActivity>().get()
    main.binding.imvSetting.performClick()
    val setting = TestApp.next(main).get() as SettingActivity
    setting.binding.rlImport.performClick()
    return TestApp.next(setting).get() as ImportActivity
}

private fun clickRow(list: RecyclerView, position: Int) {
    list.scrollToPosition(position)
    // Measuring at 1000x3000 px and laying out makes the list bind the scrolled-to row before its
    // holder is looked up. An unbound position, or -1 from a failed name search, makes the !!
    // below throw.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1000, 3000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    TestApp.idle()
}

/** The document picker hands back [file]. */
private fun pick(screen: ImportActivity, file: File) {
    screen.binding.rlChooseFile.performClick()
    val request = shadowOf(screen).nextStartedActivityForResult.intent
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
    // The URI goes through the app's FileProvider authority, the package name plus
    // ".FileProvider". getUriForFile throws if the file lies outside the folders that provider
    // shares.
    val uri = FileProvider.getUriForFile(screen, "${screen.packageName}.FileProvider", file)
    shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    TestApp.idle()
    // The source label showing the file name confirms that the screen resolved the returned URI.
    assertEquals(file.name, screen.binding.tvSource.text.toString())
}

private fun chooseBook(screen: ImportActivity, name: String) {
    screen.binding.rlChooseBook.performClick()
    val list = screen.binding.dvBook.binding.rvBook
    @Suppress("UNCHECKED_CAST")
    clickRow(list, (list.adapter as BaseQuickAdapter<BillBooks, *>).items.indexOfFirst { it.name == name })
    assertEquals(name, screen.binding.tvBook.text.toString())
}

private fun runImport(screen: ImportActivity): String? {
    // Clearing toasts first means the await only ends on a toast from this import. The text
    // returned is whichever toast came last, success or failure.
    ShadowToast.reset()
    screen.binding.slImport.performClick()
    TestApp.await { ShadowToast.getTextOfLatestToast() != null }
    return ShadowToast.getTextOfLatestToast().toString()
}

/**
 * Filters every bill in memory by the name of its target book. Bills with no book target never
 * match.
 */
private fun bills(book: String) = store.boxFor(BillRecord::class.java).all.filter { it.book.target?.name == book }


@RunWith(RobolectricTestRunner::class)
class ImportTest {
    @Before
    fun fresh() = setUp()

    @Test
    fun theDownloadedTemplateImportsIntoTheChosenBook() {
        store.boxFor(BillBooks::class.java).put(BillBooks(name = "Trip"))
        val screen = importScreen()
        // The test expects this tap to leave csv_example.csv in the app's external "csv" folder
        // and to open a share chooser. It then imports that very file, so the shipped template has
        // to parse.
        screen.binding.tvDownloadTemplate.performClick()
        val template = File(screen.getExternalFilesDir("csv"), "csv_example.csv")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)
        assertEquals(screen.getString(R.string.template_file), screen.binding.tvTemplate.text.toString())
        pick(screen, template)
        chooseBook(screen, "Trip")
        // The success string holds a literal x that stands for the count. Here four rows must
        // import.
        assertEquals(screen.getString(R.string.import_success).replace("x", "4"), runImport(screen))
        val imported = bills("Trip")
        assertEquals(listOf(12.0, 30.0, 200.0, 3000.0), imported.map { it.amount }.sorted())
        // Two of the four imported amounts carry type 0, the kind that the other test pairs with
        // the expense direction.
        assertEquals(2, imported.count { it.type == 0 })
        assertEquals("Lunch", imported.first { it.amount == 3000.0 }.note)
    }
}

/**
 * Its own class (test JVM): the parsers and FileProvider's roots are app-wide singletons and keep the store and
 * folders of the first test's app.
 */
@RunWith(RobolectricTestRunner::class)
class OtherAppImportTest {
    @Before
    fun fresh() = setUp()

    @Test
    fun anotherAppsTemplate_badLinesSkipped_typesCreatedOnce_emptyFileFails() {
        store.boxFor(BillBooks::class.java).put(BillBooks(name = "Trip"))
        val screen = importScreen()
        // The other app's template is chosen by the position of its name in the csv_type array,
        // then confirmed with the check button.
        screen.binding.rlSelectTemplate.performClick()
        val names = screen.resources.getStringArray(R.array.csv_type)
        clickRow(screen.binding.dvTemplate.binding.rvTemplate, names.indexOf(screen.getString(R.string.template_qingzi)))
        screen.binding.dvTemplate.binding.imvCheck.performClick()
        TestApp.idle()
        assertEquals(screen.getString(R.string.template_qingzi), screen.binding.tvTemplate.text.toString())

        // The direction column must match the app's own expense label, so the file is built from
        // that resource rather than a fixed word.
        val expense = screen.getString(R.string.expend)
        val csv = File(screen.cacheDir, "qingzi.csv")
        // Of the three data rows, the first carries the same book value as the third. The second
        // names Work. The third has the non-numeric amount "lots", so only two rows can import.
        csv.writeText("""
            date,time,type,note,direction,amount,a,b,book
            2024-05-01,12:30,Snacks,chips,$expense,-6.50,,,默认账本
            2024-05-02,08:00,Snacks,nuts,$expense,-12,,,Work
            2024-05-03,09:00,Snacks,broken,$expense,lots,,,默认账本
        """.trimIndent())
        pick(screen, csv)
        chooseBook(screen, "Trip")
        assertEquals(screen.getString(R.string.import_success).replace("x", "2"), runImport(screen))
        // The row with the first row's book value goes to the chosen book Trip, while the row
        // naming Work ends up in a book called Work.
        assertEquals(listOf("chips"), bills("Trip").map { it.note })
        assertEquals(listOf("nuts"), bills("Work").map { it.note })
        // Snacks appears on both valid rows, yet exactly one expense type with that title may
        // exist after the import.
        assertEquals(1, store.boxFor(ChargeTypeItem::class.java).all.count { it.title == "Snacks" && it.type == 0 })

        val empty = File(screen.cacheDir, "empty.csv").apply { writeText("") }
        pick(screen, empty)
        // A zero-byte file makes the import report failure instead of success with zero rows.
        assertEquals(screen.getString(R.string.import_fail), runImport(screen))
    }
}
