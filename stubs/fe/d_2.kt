// Stand-in for an obfuscated random-source holder: n.a() gives the default Random.
package fe

import kotlin.random.Random

class d_2 {
    fun a(): Random = Random.Default

    companion object {
        @JvmField
        val n = d_2()
    }
}
