/*
 * Checks the per-thread default values ThreadLocalDefaults gives for each variant number. It
 * covers what each value holds, that repeated gets on one thread return the same object while
 * another thread gets its own, the strict GMT date format, and the frame-driven coroutine context,
 * which needs a Looper on the calling thread.
 */
package thread.locals

import android.graphics.Paint
import android.os.Looper
import android.text.TextPaint
import android.view.Choreographer
import app.tasks.FrameCallbackLoop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.ParseException
import java.util.Random
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class ThreadLocalDefaultsTest {
    @Test
    fun givesEachVariantsValue() {
        // Variant 0 must be a TextPaint with anti-aliasing on; the mask is tested because other
        // flags may be set too.
        assertTrue((ThreadLocalDefaults(0).get() as TextPaint).flags and Paint.ANTI_ALIAS_FLAG != 0)
        assertEquals(false, ThreadLocalDefaults(1).get())
        assertEquals(0L, ThreadLocalDefaults(3).get())
        assertArrayEquals(DoubleArray(16), ThreadLocalDefaults(4).get() as DoubleArray, 0.0)
        assertTrue(ThreadLocalDefaults(5).get() is Random)
        val bufferDefault = ThreadLocalDefaults(7)
        val buffer = bufferDefault.get() as ByteBuffer
        assertEquals(16384, buffer.capacity())
        assertTrue(buffer.hasArray())
        assertSame(buffer, bufferDefault.get())
    }

    @Test
    fun valuesArePerThread() {
        val local = ThreadLocalDefaults(5)
        val other = AtomicReference<Any>()
        Thread { other.set(local.get()) }.apply { start(); join() }
        assertNotSame(other.get(), local.get())
    }

    @Test
    fun httpDateFormatIsStrictGmt() {
        val format = ThreadLocalDefaults(2).get() as DateFormat
        val date = format.parse("Sun, 06 Nov 1994 08:49:37 GMT")
        // 784111777000 ms since the epoch is that instant in GMT, and formatting it back must give
        // the same text.
        assertEquals(784111777000L, date.time)
        assertEquals("Sun, 06 Nov 1994 08:49:37 GMT", format.format(date))
        try {
            // Day 32 must be rejected rather than rolled into December, so the format is not
            // lenient.
            format.parse("Sun, 32 Nov 1994 08:49:37 GMT")
            throw AssertionError("day 32 parsed")
        } catch (expected: ParseException) {
        }
    }

    @Test
    fun frameSchedulerRunsOnTheLoopersThread() {
        val context = ThreadLocalDefaults(6).get() as CoroutineContext
        val clock = context[FrameCallbackLoop.FrameClock]!!
        val frame = AtomicReference<Pair<Long, Long>>()
        CoroutineScope(context).launch {
            frame.set(clock.withFrameNanos { it to Choreographer.getInstance().frameTimeNanos })
        }
        // FrameCallbackLoop serves both as the dispatcher and, under FrameCallbackLoop.FrameClock,
        // as the frame clock.
        assertTrue(context[CoroutineDispatcher] is FrameCallbackLoop)
        // The launch went to the main Looper through the Handler; nothing ran yet.
        assertEquals(null, frame.get())
        // idle runs the posted launch, which then waits for a frame; idleFor advances the clock 20
        // ms so the Choreographer delivers one, and the frame time handed to withFrameNanos must
        // equal the Choreographer's.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        assertEquals(frame.get().second, frame.get().first)
    }

    @Test
    fun frameSchedulerNeedsALooper() {
        val error = AtomicReference<Throwable>()
        // A plain Thread has no Looper, so building variant 6 there throws IllegalStateException.
        Thread { error.set(runCatching { ThreadLocalDefaults(6).get() }.exceptionOrNull()) }.apply { start(); join() }
        assertTrue(error.get() is IllegalStateException)
    }
}
