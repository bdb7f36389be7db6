/*
 * Takes a ScreenStackFragment through creation, a back press, view creation and teardown under
 * Robolectric, with a real OnBackPressedDispatcher and an EventDispatcher that collects events
 * into a list. created wires the fragment to its Screen, context and dispatcher owner and calls
 * onCreate; the tests then call the lifecycle methods in the order a fragment manager would. The
 * second test checks that calls made out of that order, or with the wrong view, throw.
 */
package screens

import activity.OnBackPressedDispatcher
import activity.OnBackPressedDispatcherOwner
import android.content.res.Configuration
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.EventDispatcher
import configuration.ConfigurationObserverImpl
import emitters.EventEmitter
import events.ScreenDismissedEvent
import fragment.ViewLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import views.ScreenFragmentView

@RunWith(RobolectricTestRunner::class)
class ScreenStackFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Any>()
    private val dispatcher = OnBackPressedDispatcher()

    /** Attaches a fragment for a new screen and creates it, as the stack's fragment manager does. */
    private fun created(context: ReactContext, mode: ActivityMode): ScreenStackFragment {
        // The 42 given to the EventEmitter shows up as the second value of each dismissed event
        // the tests expect.
        val screen = Screen(app, EventEmitter(context, EventDispatcher { events += it }, 42), mode)
        return ScreenStackFragment(screen, false).apply {
            screen.fragment = this
            this.context = app
            onBackPressedDispatcherOwner = OnBackPressedDispatcherOwner { dispatcher }
            onCreate(null)
        }
    }

    @Test
    fun runsThroughItsLifecycle() {
        val f = created(ThemedReactContext(app, 11), ActivityMode.ATTACHED)
        val screen = f.stackScreen
        val emitter = screen.`getEventEmitter$react_native_screens_release`()
        with(f.animationInfo) {
            assertTrue(allowEnterTransitionOverlap && allowReturnTransitionOverlap)
            val edges = listOf(enterTransition, returnTransition, exitTransition, reenterTransition)
            // Enter and exit transitions slide from the right, the return and reenter transitions
            // from the left.
            assertEquals(listOf(Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT), edges.map { (it as Slide).slideEdge })
        }
        // A back press is handled while the fragment is alive, and it marks the fragment dismissed
        // and the screen closing.
        assertTrue(dispatcher.handleBack())
        assertTrue(f.wasDismissed && screen.isClosing)

        val owner = ViewLifecycleOwner()
        // The view lifecycle owner must be set before onViewCreated, which the second test shows
        // throws without one.
        f.viewLifecycleOwner = owner
        val view = f.onCreateView(LayoutInflater.from(app), null) as ScreenFragmentView
        f.view = view
        assertSame(screen, view.screen)
        assertSame(view.container, screen.parent)
        f.onViewCreated(view)
        assertSame(owner.lifecycle, emitter.lifecycle)

        val heard = mutableListOf<Configuration>()
        val observer = ConfigurationObserverImpl { heard += it }
        view.configurationObserver = observer
        view.pendingStackView = View(app)
        owner.lifecycle.end()
        assertNull(emitter.lifecycle)
        // Tearing down the view must detach the screen from its container and drop the observer,
        // the pending stack view and the screen's fragment link, so the later configuration change
        // reaches nobody.
        f.onDestroyView()
        assertTrue(f.called)
        assertNull(screen.parent)
        assertNull(view.configurationObserver)
        assertNull(view.pendingStackView)
        assertNull(screen.fragment)
        observer.onConfigurationChanged(Configuration())
        assertTrue(heard.isEmpty())

        f.onDestroy()
        assertTrue(screen.isNativelyDismissed)
        assertEquals(listOf(ScreenDismissedEvent(11, 42, true)), events)
        // wasDismissed is reset so that a back press still reaching the fragment after onDestroy
        // would show up as true again.
        f.wasDismissed = false
        assertFalse(dispatcher.handleBack())
        assertFalse(f.wasDismissed)
    }

    @Test
    fun refusesNoViewLifecycleAForeignViewAndASecondDestroy() {
        val f = created(ReactContext(app), ActivityMode.DETACHED)
        assertThrows(IllegalStateException::class.java) { f.onViewCreated(View(app)) }
        f.view = View(app)
        assertThrows(IllegalStateException::class.java) { f.onDestroyView() }
        f.onDestroy()
        assertFalse(f.stackScreen.isNativelyDismissed)
        // A plain ReactContext gives -1 as the event's first value, where the ThemedReactContext
        // built with 11 gave 11.
        assertEquals(listOf(ScreenDismissedEvent(-1, 42, false)), events)
        assertThrows(IllegalStateException::class.java) { f.onDestroy() }
    }
}
