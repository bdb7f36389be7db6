// Stand-in for obfuscated vendor (Compose) savers: a restores a text from a String, p a range from a Long.
package q1

object E_2 {
    @JvmField val a = Saver { g_2(it as String) }
    @JvmField val p = Saver { N_2(it as Long) }
}
