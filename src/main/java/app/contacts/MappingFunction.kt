/*
 * Maps one untyped value to a result through one of many unrelated conversions, chosen by the
 * integer kind given at construction. Each branch first casts the input to the type it expects, so
 * an input of the wrong type throws ClassCastException. Some branches only run side effects and
 * return Unit. Others ignore the input after the cast and return a constant. Kind 27 and any
 * unlisted kind throw the value of s_2.d(input).
 */
package app.contacts

import C0.o_2
import C0.r_2
import C0.t_2

import E.w_2

import H9.G_2
import H9.H_2
import H9.Q_2
import H9.p_2

import Z0.B_2

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.SlotView

import java.io.File

import o0.Z_2
import o0.i0_2

import v1.y_2

import x.s_2

internal class MappingFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        // Reads the Context from the composition local and asks the package manager on every call.
        // If the device reports the leanback feature the result is w_2.b, otherwise E.t_2.c.
        18 -> {
            if ((((input as o0.r_2).i(AndroidCompositionLocals_androidKt.b)) as Context).
                packageManager
                .hasSystemFeature("android.software.leanback"))
w_2.b else
                E.t_2.c
        }
        26 -> {
            // The Runnable runs later on the main thread, not inside this call, and the result of
            // post is discarded.
            Handler(Looper.getMainLooper()).post(input as Runnable)
            Unit
        }
        0 -> {
            input as Cursor
            // A cursor without an _id column makes getColumnIndexOrThrow throw
            // IllegalArgumentException. Kinds 0 and 2 read the row the same way.
            db.f_2.H(input, input.getColumnIndexOrThrow("_id"))
        }
        4 -> (input as Db.f_2).length()
        2 -> {
            input as Cursor
            db.f_2.H(input, input.getColumnIndexOrThrow("_id"))
        }
        13 -> (input as ExpoComposeView) !is SlotView
        14 -> (input as Float) / 2f
        23 -> (input as H_2).b()
        7 -> B0.h_2(input as Map<*, *>)
        // The cast still rejects input that is not an Int, even though the result is always NaN.
        16 -> { input as Int
            Float.NaN
        }
        19 -> {
            input as K0.b_2
            Unit
        }
        3 -> (input as Db.f_2).isFile()
        25 -> (input as G_2).Z().activityState == p_2.INACTIVE
        12 -> Db.d_2(Uri.fromFile(input as File))
        1 -> {
            input as String
            "?"
        }
        5 -> (input as Ac.f_2).toString()
        22 -> {
            input as Float
            Unit
        }
        11 -> {
            input as C9.g_2
            Y4.m_2.g(input.h) && !input.M
        }

        // A null input, or one whose a is not 2, gives true. Only a equal to 2 gives false.
        21 -> !((input as B_2?)?.a == 2)
        20 -> {
            input as B_2?
            true
        }
        6 -> {
            val saver = y_2.d
            input as Z_2
            // Throws IllegalArgumentException unless the value is also a t_2.
            require(input is t_2)
            // A null value skips the saver and restores to null. Otherwise saver.p converts the
            // value before i0_2 pairs it with input.a().
            val restored = if (input.value != null) saver.p.invoke(input.value!!) else null
            i0_2(restored, input.a())
        }
        24 -> input as Q_2
        17 -> true
        10 -> {
            input as o_2
            Unit
        }
        9 -> {
            // passes the value to every registered observer while holding the lock
            synchronized(r_2.c) {
                val observers = r_2.i as List<*>
                for (i in 0 until observers.size) {
                    (observers[i] as (Any?) -> Any?).invoke(input)
                }
            }
            Unit
        }
        15 -> {
            input as B_2?
            true
        }
        // Kind 27 shares the else branch's behaviour, so for these kinds the function never
        // returns normally.
        27 -> throw s_2.d(input)
        8 -> input
        else -> throw s_2.d(input)
    }
}
