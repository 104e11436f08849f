/*
 * Checks under Robolectric that the app_name string id resolves to the expected display text and
 * also back to its own entry name.
 */
package emmo.charge.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appResourcesLoadAtTheNumbersOfRJava() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Emmo Charge", app.getString(R.string.app_name))
        assertEquals("app_name", app.resources.getResourceEntryName(R.string.app_name))
    }
}
