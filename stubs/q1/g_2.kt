// Stand-in for an obfuscated vendor (Compose) text value.
package q1

data class g_2(val text: String)
