// Stand-in for an obfuscated Compose value class holding a packed Long.
package C1

class j_2(val a: Long)
