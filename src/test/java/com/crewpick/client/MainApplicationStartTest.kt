/*
 * Starts MainApplication under Robolectric and prints what comes up; name order runs the host
 * test, then the cancelSession test, then the host-handler test. The host test expects reactHost
 * to be built once, with ten packages and one module class. The cancelSession call is posted to
 * the main looper and settles only after that looper idles. A host handler provider added to the
 * shared list makes reactHost throw. Before each test, e_2.g is reset to null.
 */
package com.crewpick.client

import android.os.Looper
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.facebook.react.bridge.Promise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.Queues
import expo.profileautofill.CheckoGoProfileAutofillModule
import hosthandlers.HandlerProvider
import hosting.AppHostDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's start, as the README's start command runs it: prints what came up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MainApplicationStartTest {
    /**
     * Read from Robolectric on each use and cast to the application class set in Config.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun reset() {
        e_2.g = null
    }

    @Test
    fun appStartBuildsTheHostOnceAndListsTheModules() {
        val host = app.reactHost as ReactHostImpl
        // A second read gives the same host, so the host is built once and then reused.
        assertSame(host, app.reactHost)
        assertSame(app, host.context)
        val delegate = host.delegate as AppHostDelegate
        println("React host: ${host.javaClass.name}, ${host.r.size} listener")
        println("  entry ${delegate.jsMainModulePath}, bundle ${delegate.bundleAssetName}")
        println("  packages ${delegate.packages.map { it.javaClass.simpleName }}")
        assertEquals(10, delegate.packages.size)
        val modules = app.modulesProvider!!.getModulesList()
        println("Expo modules: ${modules.map { it.name }}")
        // The list holds module classes, not instances, and exactly one of them.
        assertEquals(listOf(CheckoGoProfileAutofillModule::class.java), modules)
    }

    @Test
    fun cancelSessionResolvesOnTheMainLooper() {
        // The module is built through its no-argument constructor by reflection, and its
        // definition is read directly.
        val definition = app.modulesProvider!!.getModulesList()[0].getConstructor().newInstance().definition()
        val function = definition.functions.getValue("cancelSession")
        println("${definition.name}: functions ${definition.functions.keys}, cancelSession on ${function.queue}")
        assertEquals("CheckoGoProfileAutofill", definition.name)
        assertEquals(Queues.MAIN, function.queue)
        val settled = ArrayList<Any?>()
        definition.call("cancelSession", object : Promise {
            override fun resolve(value: Any?) {
                settled.addAll(listOf(value, Looper.myLooper()))
            }
        })
        // Nothing settles during the call, because the function runs on the MAIN queue; idling the
        // main looper then runs it.
        assertEquals(0, settled.size)
        shadowOf(Looper.getMainLooper()).idle()
        println("cancelSession resolved: ${settled[0]}")
        // The promise settles with null, and it does so on the main looper.
        assertEquals(listOf(null, Looper.getMainLooper()), settled)
    }

    @Test
    fun collectedHostHandlerIsRejected() {
        // The provider list is shared static state, so it is cleared in finally to keep the added
        // provider out of later host builds.
        d_2.hostHandlerProviders += object : HandlerProvider {
            override fun createReactNativeHostHandlers(context: android.content.Context) = listOf<Any?>("handler")
        }
        try {
            // A provider that returns a plain string as its handler makes reactHost throw
            // IllegalStateException.
            assertThrows(IllegalStateException::class.java) { app.reactHost }
            assertNull(e_2.g)
        } finally {
            d_2.hostHandlerProviders.clear()
        }
    }
}
