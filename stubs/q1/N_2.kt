// Stand-in for an obfuscated vendor (Compose) text range, packed in a.
package q1

data class N_2(val a: Long)
