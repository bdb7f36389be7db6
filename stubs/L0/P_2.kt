// Stand-in for an obfuscated vendor (Compose) class with a setter h(Int); records the values.
package L0

class P_2 {
    val values = ArrayList<Int>()

    fun h(value: Int) {
        values += value
    }
}
