// Stand-in for an obfuscated vendor class with fields h and M.
package C9

class g_2(val h: Any?, val M: Boolean)
