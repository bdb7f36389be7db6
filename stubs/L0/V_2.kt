// Stand-in for an obfuscated Compose class wrapping the result of D_2.c.
package L0

class V_2(val a: Any)
