/*
 * Checks under Robolectric that the application object created from the manifest is the one
 * App.instance holds.
 */
package by.solrivo

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun manifestApplicationIsApp() {
        assertSame(App.instance, RuntimeEnvironment.getApplication())
    }
}
