/*
 * Tests DispatchingSupplier, which performs one action chosen by an integer kind on a target
 * object. The cases cover position conversion, saved values and state bundles, a state-observer
 * notification pass, module services, node actions, back-press dispatch through the React
 * activity, sending a RemoteAction intent and plain reads or wrappers.
 */
package app.host

import activity.BackHandlingActivity
import activity.OnBackPressedCallback
import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Bundle
import android.view.View
import app.download.DownloadEntry
import appcontext.AppRuntime
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ThemedReactContext
import focus.TrackedNode
import geometry.PackedPoint
import material.IndicationNode
import moduleapi.AppModule
import moduleapi.ModuleException
import observation.ScopeMap
import observation.StateObserver
import popup.PopupController
import saveable.SaveOwner
import saveable.SavedValueHolder
import screens.ScreenView
import services.ServiceClient
import tasks.TaskManager
import text.TextBuffer
import toggle.ToggleNode
import units.DensityInfo
import units.PackedSize
import visual.Defaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DispatchingSupplierTest {
    /**
     * Builds a new supplier for each call and runs it at once.
     */
    private fun dispatch(kind: Int, target: Any?) = DispatchingSupplier(kind, target).invoke()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Packs two floats into one Long, x's raw bits high and y's low; packed(1f, 2f) is
     * 0x3F80000040000000.
     */
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun trackedPositionIsConvertedOnlyWhenFinite() {
        val tracker = PositionTracker { "at $it" }
        // With no position set, kind 0 gives null.
        assertNull(dispatch(0, tracker))
        // A position with an infinite or NaN coordinate also gives null.
        for (bad in listOf(packed(1f, Float.POSITIVE_INFINITY), packed(Float.NaN, 2f))) {
            tracker.positionState.value = PackedPoint(bad)
            assertNull(dispatch(0, tracker))
        }
        tracker.positionState.value = PackedPoint(packed(1f, 2f))
        assertEquals("at ${packed(1f, 2f)}", dispatch(0, tracker))
    }

    @Test
    fun savedValueAndSavedStateBundle() {
        val holder = SavedValueHolder({ _, v -> "saved $v" })
        // Kind 4 requires the holder's value to be set before saving it.
        assertEquals("Value should be initialized", assertThrows(IllegalArgumentException::class.java) { dispatch(4, holder) }.message)
        holder.value = 3
        assertEquals("saved 3", dispatch(4, holder))
        // Kind 5 gives null when no saver is set or when the saver writes nothing, and a Bundle
        // only when it holds data.
        assertNull(dispatch(5, SaveOwner()))
        assertNull(dispatch(5, SaveOwner {}))
        assertEquals(7, (dispatch(5, SaveOwner { it.putInt("k", 7) }) as Bundle).getInt("k"))
    }

    @Test
    fun notificationPassReportsEachChangeOnceUntilChangesDrain() {
        val observer = StateObserver()
        val seen = ArrayList<Any?>()
        lateinit var map: ScopeMap
        // The callback runs kind 6 again during the pass and records a new change, to show the
        // nested call does not restart callbacks.
        map = observer.observe {
            seen += it
            if (it == "a") {
                dispatch(6, observer) // nested: must not run callbacks again
                observer.changed(map, "late")
            }
        }
        // Twenty-two distinct scopes; "a" is then reported a second time.
        val scopes = listOf<Any>("a", "b") + (1..20)
        (scopes + "a").forEach { observer.changed(map, it) }
        dispatch(6, observer)
        // Each scope is seen once despite the duplicate "a", and "late", recorded during the pass,
        // is seen in that same pass.
        assertEquals(scopes + "late", seen)
        // After the pass no invalidated scope remains and no changes are left to drain.
        assertTrue(map.invalidated.elements.all { it == null })
        assertTrue(!observer.notifying && !observer.drainChanges())
    }

    @Test
    fun taskManagerFromTheRegistryOrModuleException() {
        val module = AppModule(AppRuntime())
        // With no TaskManager registered, kind 11 fails with ModuleException code 7.
        assertEquals(7, assertThrows(ModuleException::class.java) { dispatch(11, module) }.code)
        // A TaskManager proxy whose every method returns null is enough, since only identity is
        // checked.
        val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskManager::class.java)) { _, _, _ -> null }
        module.appContext.registry.instances[TaskManager::class.java] = manager
        assertSame(manager, dispatch(11, module))
        // Kind 99 gives a ServiceClient bound to the module's appContext.
        assertSame(module.appContext, (dispatch(99, module) as ServiceClient).appContext)
    }

    @Test
    fun nodeActions() {
        val toggled = ArrayList<Boolean>()
        // Kind 16 flips the toggle from false, so the callback gets true.
        dispatch(16, ToggleNode(false) { toggled += it })
        assertEquals(listOf(true), toggled)
        var made = 0
        val node = IndicationNode { ++made }
        assertEquals(1, dispatch(17, node))
        // Kind 17 creates its value once; a second call returns the same value without creating
        // again.
        assertEquals(1, dispatch(17, node))
        var dismissed = 0
        val popup = PopupController { dismissed++ }
        dispatch(18, popup)
        dispatch(18, popup)
        // Kind 18 dismisses once; a second call on a hidden popup does nothing.
        assertTrue(dismissed == 1 && !popup.visible)
        val tracked = TrackedNode("v")
        // An unattached node gives Defaults.fallback; once attached, its own value.
        assertSame(Defaults.fallback, dispatch(27, tracked))
        tracked.attached = true
        assertEquals("v", dispatch(27, tracked))
    }

    @Test
    fun backPressGoesToTheActivityDispatcher() {
        val context = ReactContext(app)
        // A React view's context is its surface's themed context over the app's React context.
        val screen = ScreenView(View(ThemedReactContext(context, 1)))
        // With no current activity this does nothing and does not throw.
        dispatch(23, screen)
        context.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain Activity has no back dispatcher, so this press also goes nowhere.
        dispatch(23, screen)
        val activity = Robolectric.buildActivity(BackHandlingActivity::class.java).setup().get()
        var presses = 0
        activity.backDispatcher()!!.addCallback(object : OnBackPressedCallback() {
            override fun handleOnBackPressed() {
                presses++
            }
        })
        context.currentActivity = activity
        dispatch(23, screen)
        // Only the press made with the back-handling activity reaches the callback.
        assertEquals(1, presses)
    }

    @Test
    fun remoteActionIntentSentOrCancelledLogged() {
        val intent = PendingIntent.getBroadcast(app, 0, Intent("go"), PendingIntent.FLAG_IMMUTABLE)
        val action = RemoteAction(Icon.createWithData(ByteArray(1), 0, 1), "t", "d", intent)
        dispatch(26, action)
        assertEquals("go", shadowOf(app).broadcastIntents.single().action)
        intent.cancel()
        // Sending a cancelled PendingIntent logs once under the TextClassification tag instead of
        // throwing.
        dispatch(26, action)
        assertEquals(1, ShadowLog.getLogsForTag("TextClassification").size)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun readsAndWrappers() {
        // Under the xhdpi qualifier kind 7 reads 250f from the density source.
        assertEquals(250f, dispatch(7, DensityInfo(app)))
        assertEquals(5, dispatch(1, DownloadEntry { 5 }))
        assertEquals(3, dispatch(2, TextBuffer("abc")))
        // Kind 13 turns the array into an iterator over its elements in order.
        assertEquals(listOf(1, 2), dispatch(13, arrayOf(1, 2)).let { (it as Iterator<*>).asSequence().toList() })
        assertEquals(PackedSize(9L), dispatch(22, units.SizeSource { 9L }))
        assertEquals("r", dispatch(24, handles.Handle { "r" }))
        var closed = false
        dispatch(25, visual.ClosableResource { closed = true })
        assertTrue(closed)
    }
}
