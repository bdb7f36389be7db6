/*
 * A function object whose kind, fixed at construction, selects what invoke returns. Results
 * include maps, view manager specs, reflective method lookups, a Handler on a freshly started
 * thread, a compiled regex, a size read from a system property, or a thrown IllegalStateException.
 * Kinds not matched, including negatives and anything above 28, fall to the else branch and yield
 * a name string.
 */
package app.providers

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.StaticLayout
import com.facebook.react.bridge.ModuleSpec
import java.util.regex.Pattern

class LazyProvider(private val kind: Int) : () -> Any? {

  /**
   * Both arguments are ignored, and the instance always uses kind 28.
   */
  constructor(first: a5.d_2, second: a5.c_2) : this(28)

  override fun invoke(): Any? =
    when (kind) {
      0 -> throw IllegalStateException("Star projection doesn't have type")
      1 -> B0.h_2(LinkedHashMap())
      2 -> {
        B0.l.a
        null
      }
      3 -> {
        val rootViewSpec = ModuleSpec.viewManagerSpec(B9.b_2(0))
        val buttonSpec = ModuleSpec.viewManagerSpec(B9.b_2(1))
        val detectorSpec = ModuleSpec.viewManagerSpec(B9.b_2(2))
        // Maps three gesture handler view names to specs built from B9.b_2 with indexes 0, 1 and
        // 2.
        mapOf(
          "RNGestureHandlerRootView" to rootViewSpec,
          "RNGestureHandlerButton" to buttonSpec,
          "RNGestureHandlerDetector" to detectorSpec
        )
      }
      4 -> null
      5 ->
        try {
          // The lookup yields null if the class or method is absent, so callers must accept null.
          Class.forName("com.facebook.react.uimanager.HasChildPressedStateDelay")
            .getMethod("setHasChildPressedStateDelay", Boolean::class.javaObjectType)
        } catch (e: ReflectiveOperationException) {
          null
        }
      6 -> {
        D0.f_2.a
        null
      }
      7 -> {
        D0.h_2.a
        null
      }
      8 -> {
        // Accesses E.d0_2.a and discards the value; kind 9 does the same but returns true.
        E.d0_2.a
        Unit
      }
      9 -> {
        E.d0_2.a
        true
      }
      10 -> {
        Ed.d_2.a
        null
      }
      11 -> {
        Ed.d_2.a
        true
      }
      12 -> F5.b_2()
      13 ->
        // Platform max texture allocation size, at least 100 MiB; -1 when unavailable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          try {
            val getInt = Class.forName("android.os.SystemProperties")
              .getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            getInt.isAccessible = true
            // The second argument is the default, so an unset property gives 104857600.
            val value = getInt.invoke(null, "ro.hwui.max_texture_allocation_size", 104857600) as Int
            // Clamps upward, so 67108864 becomes 104857600, while 209715200 is kept.
            if (value >= 104857600) value else 104857600
          } catch (e: Throwable) {
            -1
          }
        } else {
          -1
        }
      // Kinds 14 and 15 throw on every invoke.
      14 -> throw IllegalStateException("KType is not available for introspected properties, should not be accessed")
      15 -> throw IllegalStateException("KType is not available for introspected properties, should not be accessed")
      16 ->
        try {
          StaticLayout.Builder::class.java.getMethod("setUseBoundsForWidth", Boolean::class.javaPrimitiveType)
        } catch (e: ReflectiveOperationException) {
          null
        }
      17 -> {
        // Each invoke starts another thread; start must come first, since looper is null on an
        // unstarted thread.
        val thread = HandlerThread("FrescoAnimationWorker")
        thread.start()
        Handler(thread.looper)
      }
      18 -> R4.d_2()
      19 -> L0.V_2(L0.D_2.c(1308617531))
      20 -> {
        S.A_2.a
        null
      }
      21 -> C1.j_2(0L)
      22 -> C1.j_2(0L)
      23 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
      24 -> Yc.e_2()
      25 -> Yc.d_2()
      26 -> {
        Z.g_2.a
        null
      }
      // Matches a single hyphen, slash or space.
      27 -> Pattern.compile("[-/ ]")
      28 -> Md.y_2.n
      // Shorter name on API 25 and below
      else -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) "TransformReqInterceptor" else "TransformRequestInterceptor"
    }
}
