/*
 * Takes one PNG screenshot of each screen a user can reach from the main page's top buttons, for
 * visual review rather than assertions. run drives the navigation and show builds, settles, draws
 * and saves each activity, numbering files through the shared count field.
 */
package emmo.charge.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does (CRApplication, then the manifest's launcher activity), accepts the privacy
 * dialog, then opens each screen of the main page's top buttons. For each screen it prints the resumed activity
 * and writes what the user sees to target/screens/NN-Name.png. Run: see README.md.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppRunner {
    /**
     * Created when the test instance is built, so the folder exists before the first screenshot is
     * written.
     */
    private val screens = File("target/screens").apply { mkdirs() }
    /**
     * Raised before each file name is formatted, so the first screenshot is numbered 01.
     */
    private var count = 0

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Throws right away if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = show(launch)
        // The accept button is clicked only when the privacy dialog is actually visible, so a run
        // that never shows it goes straight on.
        splash.findViewById<View>(R.id.tv_accept)?.takeIf { it.isShown }?.performClick()
        // If the splash screen starts nothing, the run ends after one screenshot.
        val main = show(shadowOf(splash).nextStartedActivity ?: return)
        for (button in listOf(R.id.imv_add, R.id.imv_search, R.id.imv_chart, R.id.imv_report, R.id.imv_wallet,
            R.id.imv_gold, R.id.imv_book, R.id.imv_setting)) {
            // A screen that throws is reported and skipped, so one broken button does not stop the
            // screenshots of the remaining buttons.
            try {
                main.findViewById<View>(button).performClick()
                // A button that starts no activity produces no screenshot and no numbered file.
                shadowOf(main).nextStartedActivity?.let { show(it) }
            } catch (e: Throwable) {
                println("${app.resources.getResourceEntryName(button)}: ${e}")
            }
        }
    }

    private fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs posted work before the window is drawn.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured window still gets a
        // 1x1 bitmap instead of throwing.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example, the third saved screen of class X is written as 03-X.png.
        val file = File(screens, "%02d-%s.png".format(++count, type.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Resumed: ${type.simpleName} -> ${file.absolutePath}")
        return activity
    }
}
