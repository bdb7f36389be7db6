/*
 * Runs one of many small single-argument conversions, chosen by the caseIndex fixed at
 * construction. The conversions format bytes as hex, test or look up slots on Expo compose views,
 * wrap and unwrap float values, and hand work to private nested function classes. Each call that
 * needs a nested class builds a fresh instance, so calls share no state beyond caseIndex.
 */
package app.ui.callbacks

import L0.P_2
import n1.C_2
import q1.E_2
import q1.N_2
import q1.g_2
import v1.y_2
import wf.u_2
import x.i_2
import x.l
import x.m_2
import Qd.f_2

/** Bundles several single-argument lambdas; [caseIndex] selects which one runs. */
class ViewCallback(val caseIndex: Int) : Function1<Any?, Any?> {
  
  /**
   * Each branch casts p1 to the type its case expects. A value of any other type throws
   * ClassCastException, and every caseIndex outside 0..28 falls to the else branch.
   */
  override operator fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        // %02x gives two lowercase hex digits with zero padding, so 10 gives 0a. A negative byte
        // such as -1 gives ff, because the formatter adds 256 to negative byte arguments.
        return "%02x".format(p1 as Byte)
      }
      1 -> {
        return "%02x".format(p1 as Byte)
      }
      2 -> {
        return ViewCallback2().invoke(p1 as List<Any?>)
      }
      3 -> {
        return "%02x".format(p1 as Byte)
      }
      4 -> {
        return "%02x".format(p1 as Byte)
      }
      5 -> {
        // Gives true for any compose view that is not a SlotView, and false for slot views.
        return !((p1 as expo.modules.kotlin.views.ExpoComposeView) is expo.modules.ui.SlotView)
      }
      6 -> {
        // The cast is to Long, so a boxed Int argument throws instead of being widened.
        return ViewCallback6().invoke(p1 as Long)
      }
      7 -> {
        return ViewCallback7().invoke(p1 as Boolean)
      }
      8 -> {
        return ViewCallback8().invoke(p1 as String)
      }
      9 -> {
        // Cases 9, 10, 13, 14 and 20 make the same call and differ only in the name passed with
        // the view.
        return com.facebook.imagepipeline.nativecode.b_2.v(p1 as expo.modules.kotlin.views.ExpoComposeView, "placeholder")
      }
      10 -> {
        return com.facebook.imagepipeline.nativecode.b_2.v(p1 as expo.modules.kotlin.views.ExpoComposeView, "leadingIcon")
      }
      11 -> {
        return !((p1 as expo.modules.kotlin.views.ExpoComposeView) is expo.modules.ui.SlotView)
      }
      12 -> {
        return !((p1 as expo.modules.kotlin.views.ExpoComposeView) is expo.modules.ui.SlotView)
      }
      13 -> {
        return com.facebook.imagepipeline.nativecode.b_2.v(p1 as expo.modules.kotlin.views.ExpoComposeView, "floatingActionButton")
      }
      14 -> {
        return com.facebook.imagepipeline.nativecode.b_2.v(p1 as expo.modules.kotlin.views.ExpoComposeView, "floatingActionButton")
      }
      15 -> {
        return ViewCallback15().invoke(p1 as P_2)
      }
      16 -> {
        return !((p1 as expo.modules.kotlin.views.ExpoComposeView) is expo.modules.ui.SlotView)
      }
      17 -> {
        return !((p1 as expo.modules.kotlin.views.ExpoComposeView) is expo.modules.ui.SlotView)
      }
      18 -> {
        return ViewCallback18().invoke(p1 as n1.C_2)
      }
      19 -> {
        return !((p1 as expo.modules.kotlin.views.ExpoComposeView) is expo.modules.ui.SlotView)
      }
      20 -> {
        return com.facebook.imagepipeline.nativecode.b_2.v(p1 as expo.modules.kotlin.views.ExpoComposeView, "placeholder")
      }
      21 -> {
        return !((p1 as expo.modules.kotlin.views.ExpoComposeView) is expo.modules.ui.SlotView)
      }
      22 -> {
        return ViewCallback22().invoke(p1 as f_2?)
      }
      23 -> {
        return ViewCallback23().invoke(p1 as i_2?)
      }
      24 -> {
        // Case 25 widens its Int first, so 3 becomes 3.0f. Case 26 truncates toward zero, so 2.9f
        // gives 2 and -2.9f gives -2.
        return l((p1 as Float))
      }
      25 -> {
        return l((p1 as Int).toFloat())
      }
      26 -> {
        return (p1 as l).a.toInt()
      }
      27 -> {
        return l((p1 as C1.f_2).n)
      }
      28 -> {
        return C1.f_2(((p1 as l).a))
      }
      else -> {
        // After the cast, p1 is smart-cast to C1.g_2, so the second read of field a needs no cast.
        return m_2(C1.g_2.a((p1 as C1.g_2).a), C1.g_2.b(p1.a))
      }
    }
  }
  
  /** Rebuilds a [y_2] from its two saved entries; a saved false or null restores to null. */
  private class ViewCallback2 : Function1<List<Any?>, y_2> {
    override operator fun invoke(p1: List<Any?>): y_2 {
      // p1[1] is read later, so a list with fewer than two entries throws
      // IndexOutOfBoundsException.
      val savedText = p1[0]
      val text: g_2 = (if (savedText == false || savedText == null) null
                       else E_2.a.p.invoke(savedText) as g_2)!!
      val savedRange = p1[1]
      // The two entries go through different restorers from E_2. The first becomes the g_2 text,
      // and only field a of the restored N_2 is kept.
      val range: N_2 = (if (savedRange == false || savedRange == null) null
                        else E_2.p.p.invoke(savedRange) as N_2)!!
      // The third constructor argument is always null here.
      return y_2(text, range.a, null)
    }
  }
  
  private class ViewCallback6 : Function1<Long, Int> {
    /**
     * The year is read in the default time zone, so 0L gives 1970 in UTC but 1969 west of
     * it.
     */
    override operator fun invoke(p1: Long): Int = java.util.Calendar.getInstance()
                                                  .apply { timeInMillis = p1 }.get(java.util.Calendar.YEAR)
  }
  
  private class ViewCallback7 : Function1<Boolean, Unit> {
    /**
     * Ignores its argument, as cases 8 and 23 do. The cast in invoke still throws on a wrong type.
     */
    override operator fun invoke(p1: Boolean) = Unit
  }
  
  private class ViewCallback8 : Function1<String, Unit> {
    override operator fun invoke(p1: String) = Unit
  }
  
  private class ViewCallback15 : Function1<P_2, Unit> {
    override operator fun invoke(p1: P_2) {
      p1.h(1)
    }
  }
  
  private class ViewCallback18 : Function1<C_2, Unit> {
    override operator fun invoke(p1: C_2) {
      // n1.y_2 is written out in full because the imported y_2 names v1.y_2.
      p1.d(n1.y_2.a, true)
    }
  }
  
  private class ViewCallback22 : Function1<f_2?, u_2?> {
    /**
     * Gives p1 back when it is a u_2. It gives null when p1 is any other type or is null.
     */
    override operator fun invoke(p1: f_2?): u_2? = p1 as? u_2
  }
  
  private class ViewCallback23 : Function1<i_2?, Unit> {
    override operator fun invoke(p1: i_2?) = Unit
  }
}
