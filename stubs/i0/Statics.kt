// Stand-ins for obfuscated Compose (i0) statics and default objects; the bare fields are read for their class init.
package i0

object C0_2 {
    val a = Any()

    fun f(vararg values: Long) = values
}

object E3_2 { val a = Any() }

object K1_2 { val a = Any() }

object K4_2 { val a = Any() }

object T1_2 {
    val b = Any()
    val c = Any()
}

object b2_2 { val a = Any() }

object d2_2 { val a = Any() }

object d5_2 { val a = Any() }

object e2_2 { val a = Any() }

object f2_2 { val a = Any() }

object f4_2 { val a = Any() }

object g2_2 { val a = Any() }

object g3_2 { val a = Any() }

object j_2 { val a = Any() }

object y4_2 { val a = Any() }

class K8_2

class n6_2

class j3_2(val a: Float, val b: Float, val c: Float)

class d4_2(val a: LongArray, val b: K8_2, val c: n6_2, val d: Any)
