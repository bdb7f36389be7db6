/*
 * Calls LazyProvider for chosen kind numbers under Robolectric and checks what each kind returns:
 * an ordered map of gesture view-manager specs, results of reflection probes, a running worker
 * Handler, a splitting Pattern, a fixed name, one shared instance, and an IllegalStateException
 * for some kinds. Each call builds a new LazyProvider, so kinds are checked independently of one
 * another.
 */
package app.providers

import android.os.Handler
import com.facebook.react.bridge.ModuleSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.regex.Pattern

@RunWith(RobolectricTestRunner::class)
class LazyProviderTest {
    private fun provide(kind: Int) = LazyProvider(kind).invoke()

    @Test
    fun gestureHandlerViewManagers() {
        // The keys are compared as a list, so the map must keep this insertion order, and each
        // spec's provider is expected to carry its position in that order.
        val specs = provide(3) as Map<*, *>
        val names = listOf("RNGestureHandlerRootView", "RNGestureHandlerButton", "RNGestureHandlerDetector")
        assertEquals(names, specs.keys.toList())
        names.forEachIndexed { i, name -> assertEquals(i, ((specs[name] as ModuleSpec).provider as B9.b_2).i) }
    }

    @Test
    fun reflectionProbes() {
        assertNull(provide(5))
        assertEquals(104857600, provide(13))
        assertNotNull(provide(16))
    }

    @Test
    fun workerThreadPatternNameAndDefaults() {
        val handler = provide(17) as Handler
        // The looper thread must already be alive under that name, and quitting the looper
        // afterwards stops the thread so it does not outlive the test.
        assertTrue(handler.looper.thread.isAlive && handler.looper.thread.name == "FrescoAnimationWorker")
        handler.looper.quit()
        // Hyphen, slash and space all act as separators, which is why four pieces come back.
        assertEquals(listOf("a", "b", "c", "d"), (provide(27) as Pattern).split("a-b/c d").toList())
        assertEquals("TransformRequestInterceptor", provide(99))
        assertSame(Md.y_2.n, LazyProvider(a5.d_2(), a5.c_2()).invoke())
        // Each of these kinds is expected to throw instead of returning a value.
        for (kind in listOf(0, 14, 15, 23)) assertThrows(IllegalStateException::class.java) { provide(kind) }
    }
}
