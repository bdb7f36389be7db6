// Stand-in for an obfuscated vendor (Compose) class with d(key, flag); records the calls.
package n1

class C_2 {
    val calls = ArrayList<Pair<Any?, Boolean>>()

    fun d(key: Any?, flag: Boolean) {
        calls += key to flag
    }
}
