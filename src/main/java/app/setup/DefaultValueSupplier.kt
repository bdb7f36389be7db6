/*
 * Returns one of many unrelated default values, chosen by the constructor's variant number, each
 * time invoke is called. Most branches either build a value, return a shared object, or read an
 * object's field, discard it, and return a constant. Variant 1 throws instead of returning, and
 * any number outside 0 to 28 falls to the final branch.
 */
package app.setup

import ae.a_2

import Ld.t_2

import android.util.Log

import com.facebook.react.bridge.UiThreadUtil

import expo.modules.kotlin.ModulesProvider
import expo.modules.notifications.notifications.channels.AndroidXNotificationsChannelsProvider

import i0.C0_2
import i0.E3_2
import i0.K1_2
import i0.K4_2
import i0.K8_2
import i0.T1_2
import i0.b2_2
import i0.d2_2
import i0.d4_2
import i0.d5_2
import i0.e2_2
import i0.f2_2
import i0.f4_2
import i0.g2_2
import i0.g3_2
import i0.j3_2
import i0.n6_2
import i0.y4_2

import java.util.UUID

import v1.y_2

import wf.K_2

/**
 * Supplies a default value, selected by [variant].
 */
class DefaultValueSupplier(val variant: Int) : a_2<Any?> {
    override fun invoke(): Any? {
        when(variant) {
            0 -> {
                // Instantiates the generated expo modules provider by reflection
                try {
                    // Any exception from the constructor lookup, the instantiation or the cast is
                    // logged, and the branch then returns null, so callers must handle a missing
                    // provider.
                    return na.c_2::class.java.getConstructor().newInstance() as ModulesProvider
                } catch (e: Exception) {
                    Log.e("ExpoModulesHelper", "Couldn't get expo modules list.", e)
                }
                return null
            }
            1 -> {
                // Requesting variant 1 always fails and never produces a value.
                throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            }
            2 -> {
                return UiThreadUtil.a()
            }
            3 -> {
                // Variants 3 and 7 read a field, discard it, and return null, the same result as a
                // failed lookup in variant 0.
                e.c_2.a
                return null
            }
            4 -> {
                return AndroidXNotificationsChannelsProvider.a()
            }
            // The largest possible sum is 2147418111 + 65536 = 2147483647, which is Int.MAX_VALUE,
            // so the addition cannot overflow.
            5 -> {
                // random value in [65536, 2147483648)
                return fe.d_2.n.a().nextInt(2147418112) + 65536
            }
            6 -> {
                K_2.a
                return Df.d_2.p
            }
            7 -> {
                g0.K_2.a
                return null
            }
            8 -> {
                return g0.k.a
            }
            9 -> {
                i0.j_2.a
                return d2_2.a
            }
            10 -> {
                C0_2.a
                return true
            }
            11 -> {
                return o0.f_2.u(y_2(7, 0L, null))
            }
            12 -> {
                K1_2.a
                return 0f
            }
            13 -> {
                return o0.f_2.u(false)
            }
            14 -> {
                b2_2.a
                return t_2.a
            }
            15 -> {
                b2_2.a
                return 0f
            }
            16 -> {
                return o0.f_2.u(false)
            }
            17 -> {
                return o0.f_2.u(false)
            }
            18 -> {
                g3_2.a
                return e2_2.a
            }
            19 -> {
                g3_2.a
                return f2_2.a
            }
            20 -> {
                g3_2.a
                return T1_2.b
            }
            21 -> {
                g3_2.a
                return T1_2.c
            }
            22 -> {
                // -Float.MAX_VALUE is the most negative finite float.
                return j3_2(-Float.MAX_VALUE, 0f, 0f)
            }
            23 -> {
                E3_2.a
                return true
            }
            24 -> {
                return C1.f_2(48)
            }
            25 -> {
                f4_2.a
                return false
            }
            26 -> {
                // Each call constructs new K8_2 and n6_2 instances, while y4_2.a is passed in
                // unchanged.
                return d4_2(C0_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, -1, 65535), K8_2(), n6_2(), y4_2.a)
            }
            27 -> {
                // Unlike the constant-returning variants, this one yields a different random UUID
                // on every call.
                return UUID.randomUUID()
            }
            28 -> {
                K4_2.a
                return g2_2.a
            }
            else -> {
                // Negative variants and any number above 28 end here, so an unknown variant yields
                // false rather than throwing.
                d5_2.a
                return false
            }
        }
    }
}
