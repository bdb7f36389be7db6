/*
 * Wraps one of many small zero-argument tasks in a single callable, chosen by an integer kind and
 * applied to one captured target object. invoke switches on the kind, casts the target to the type
 * that branch expects and returns that branch's result, or Unit for branches that only act. A kind
 * paired with a target of the wrong type fails with ClassCastException at the cast. Most branches
 * keep no state of their own, but kind 28 builds a React host once and keeps it in a static field
 * for later calls, and kind 6 coordinates through the observer's lock and notifying flag.
 */
package app.host

import activity.BackHandlingActivity
import addons.AddonPackage
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.download.DownloadEntry
import appcontext.AppRuntime
import bridge.BridgePackage
import com.bumptech.glide.d_2
import com.crewpick.client.MainApplication
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.modules.appearance.AppearanceModule
import com.facebook.react.runtime.ReactHostImpl
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.worklets.WorkletsPackage
import errors.Errors
import expo.modules.kotlin.views.ExpoComposeView
import extensions.CorePackage
import focus.NodeResolver
import focus.TrackedNode
import geometry.Area
import geometry.PackedPoint
import gestures.ScrollPosition
import handles.Handle
import hosthandlers.HandlerProvider
import hosting.AppHostDelegate
import hosting.HostHandlerListener
import hosting.HostPackage
import material.IndicationNode
import moduleapi.AppModule
import moduleapi.ModuleException
import modifiers.NodeElement
import modules.ModuleHost
import modules.ModulePackage
import nodes.NodeLookup
import observation.ScopeMap
import observation.StateObserver
import packaging.PackageSpec
import platform.ComposeHost
import plugins.PluginPackage
import popup.DismissState
import popup.PopupController
import saveable.SaveOwner
import saveable.SavedValueHolder
import screens.ScreenView
import scrolling.ScrollAdapter
import scrolling.ScrollController
import services.ServiceClient
import services.ServiceModule
import tasking.ScopeHandle
import tasks.TaskManager
import text.TextBuffer
import toggle.ToggleNode
import units.DensityInfo
import units.PackedSize
import units.SizeSource
import values.ValueRef
import visual.ClosableResource
import visual.Defaults
import wrappers.ModuleHostWrapper
import java.lang.ref.WeakReference
import java.util.Arrays

/**
 * Each instance is fixed to one kind and one target at construction, so every call runs the same
 * branch on the same object.
 */
class DispatchingSupplier(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val node = target as PositionTracker
                // The packed position is read fresh on every call, so the result follows the
                // latest position state.
                val placement = node.positionState.value.packed
                // 9205357640488583168L packs two NaN coordinates
                if (placement == 9205357640488583168L || PackedPoint.isNotFinite(placement)) return null
                // Only a finite, set position reaches the converter; otherwise the supplier yields
                // null rather than a converted value.
                return node.converter.convert(placement)
            }
            1 -> return (target as DownloadEntry).source.current()
            2 -> return (target as TextBuffer).length()
            3 -> return target as ScopeHandle
            4 -> {
                val node = target as SavedValueHolder
                val saver = node.saver
                // A holder whose value is still null makes this branch throw instead of saving a
                // missing value.
                val value = node.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(node, value)
            }
            5 -> {
                val owner = target as SaveOwner
                val callback = owner.callback
                // Without a callback there is nothing to save, so null is returned.
                if (callback == null) return null
                val extras = Bundle()
                callback.writeTo(extras)
                // An empty bundle is also reported as null, so callers get either a bundle with
                // content or nothing.
                return if (extras.isEmpty()) null else extras
            }
            6 -> {
                val observer = target as StateObserver
                // The body reruns as long as drainChanges returns true, so changes that arrive
                // during notification get another pass.
                do {
                    synchronized(observer.lock) {
                        // The notifying flag stops a nested or concurrent pass from entering while
                        // one is running; such a pass skips to the drain check.
                        if (!observer.notifying) {
                            observer.notifying = true
                            try {
                                val maps = observer.scopeMaps
                                val content = maps.content
                                val size = maps.size
                                for (i in 0 until size) {
                                    val scopeMap = content[i] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // The metadata array holds one more word than the groups
                                    // scanned here, so lastGroup is its size minus two and a
                                    // one-word array means no groups.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // groups whose eight slots are all empty or deleted are skipped
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // For any group before the last, the difference is
                                                // negative, its inverse is non-negative and the
                                                // shift gives 0, so count is 8. For the last group,
                                                // the difference is 0, its inverse is -1, the shift
                                                // gives 1, and count is 7.
                                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until count) {
                                                    // Only a slot whose low metadata byte is below 128
                                                    // has its element passed to onChanged; the word then
                                                    // shifts by one byte to the next slot.
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // A count of 7 happens only on the last group, so
                                                // the scan ends there.
                                                if (count != 8) break
                                            }
                                            if (group == lastGroup) break
                                            group++
                                        }
                                    }
                                    // Each map's invalidated set is emptied after its callbacks
                                    // run, so the same elements are not reported again on the next
                                    // pass.
                                    invalidated.clear()
                                }
                            } finally {
                                // The flag is reset in finally, so an exception from onChanged
                                // does not block later passes.
                                observer.notifying = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                return Unit
            }
            7 -> return (target as DensityInfo).toPixels(125)
            8 -> return ModuleHostWrapper(target as ModuleHost)
            9 -> return ExpoComposeView.d(target as ExpoComposeView)
            10 -> return ExpoComposeView.b(target as ComposeHost)
            11 -> {
                val appContext: AppRuntime = (target as AppModule).appContext
                var service: Any? = null
                try {
                    // Any exception from the registry lookup is caught, and service stays null.
                    service = appContext.registry.instances.get(TaskManager::class.java)
                } catch (e: Exception) {
                    // a failed lookup is reported as a missing service below
                }
                // A missing or failed service lookup ends in ModuleException instead of a null
                // result.
                return service as TaskManager? ?: throw ModuleException(7)
            }
            12 -> return AppearanceModule.b(target as AppearanceModule)
            13 -> return (target as Array<*>).iterator()
            14 -> return (target as Iterable<*>).iterator()
            15 -> return target as Area
            16 -> {
                val toggle = target as ToggleNode
                // The callback gets the opposite of the current checked value; the node's own
                // state is not changed here.
                toggle.onToggle.invoke(!toggle.checked)
                return Unit
            }
            17 -> {
                val node = target as IndicationNode
                // The render config is created on first use from the node's owner, stored on the
                // node and reused on later calls.
                return node.drawConfig ?: NodeLookup.ownerOf(node).newRenderConfig().also { node.drawConfig = it }
            }
            18 -> {
                val popup = target as PopupController
                // A popup that is already dismissing or dismissed is left alone, so a repeated
                // request does not call onDismissRequest twice.
                if (popup.state != DismissState.DISMISSING && popup.state != DismissState.DISMISSED) {
                    popup.onDismissRequest.invoke()
                    // The dismiss callback runs first, then the popup is hidden and updated.
                    popup.visible = false
                    popup.update()
                }
                return Unit
            }
            19 -> return target as ValueRef
            20 -> return (target as ScrollController).current()
            21 -> return ScrollAdapter(target as ScrollPosition, 0f)
            22 -> return PackedSize((target as SizeSource).packedSize())
            23 -> {
                val screenView = target as ScreenView
                // If the context is not a ReactContext, it has no current activity, or that
                // activity is not a BackHandlingActivity, the safe casts give null and no back
                // handling happens.
                val activity = (screenView.hostView.context as? ReactContext)?.currentActivity as? BackHandlingActivity
                activity?.backDispatcher()?.handleBack()
                return Unit
            }
            24 -> return (target as Handle).resolve()
            25 -> {
                (target as ClosableResource).close()
                return Unit
            }
            26 -> {
                val actionIntent = (target as RemoteAction).actionIntent
                // From API 34 on, the intent is sent with options that allow a background activity
                // start, and a cancelled intent is only logged. Older versions use a plain send
                // with no catch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        actionIntent.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                    }
                } else {
                    actionIntent.send()
                }
                return Unit
            }
            27 -> {
                val node: NodeElement = target as TrackedNode
                // A detached node is not resolved and yields the shared fallback value.
                return if (node.attached) NodeResolver.resolve(node) else Defaults.fallback
            }
            28 -> {
                val application = target as MainApplication
                val applicationContext = application.applicationContext
                // The order of this list is the order in which the packages are handed to the host
                // delegate.
                val packages = Arrays.asList<PackageSpec>(
                    CorePackage(),
                    PluginPackage(),
                    ModulePackage(2),
                    AddonPackage(),
                    HostPackage(),
                    BridgePackage(),
                    ReanimatedPackage(),
                    ModulePackage(1),
                    ModulePackage(0),
                    WorkletsPackage(),
                )
                val packageList = ArrayList(packages)
                // The host is built only when the static field is still null; every later call
                // skips to the return and gets the same instance.
                if (com.bumptech.glide.e_2.g == null) {
                    val handlers = ArrayList<Any?>()
                    // Each provider adds the host handlers it creates for the application context
                    // to one shared list.
                    for (provider in d_2.s() as Iterable<HandlerProvider>) {
                        val hostHandlers = provider.createReactNativeHostHandlers(applicationContext)
                        handlers.addAll(hostHandlers)
                    }
                    val delegate = AppHostDelegate(
                        WeakReference(applicationContext),
                        packageList,
                        ".expo/.virtual-metro-entry",
                        "index.android.bundle",
                        handlers,
                    )
                    val factory = ComponentFactory()
                    DefaultComponentsRegistry.register(factory)
                    // any collected host handler is rejected here
                    val handlersBefore = handlers.iterator()
                    if (handlersBefore.hasNext()) throw Errors.unexpectedElement(handlersBefore)
                    // The list is checked again after the host is built, since construction takes
                    // the delegate that holds the same list.
                    val host = ReactHostImpl(applicationContext, delegate, factory)
                    val handlersAfter = handlers.iterator()
                    if (handlersAfter.hasNext()) throw Errors.unexpectedElement(handlersAfter)
                    // The listener gets the same handler list that was given to the delegate.
                    host.r.add(HostHandlerListener(handlers))
                    com.bumptech.glide.e_2.g = host
                }
                return com.bumptech.glide.e_2.g as ReactHost
            }
            else -> {
                // Any kind outside 0 to 28 falls through to this branch and is treated as a
                // service module.
                val module = target as ServiceModule
                return ServiceClient(module.appContext)
            }
        }
    }
}
