// Stand-in for an obfuscated vendor class with an Int field a.
package Z0

class B_2(val a: Int)
