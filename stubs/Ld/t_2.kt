// Stand-in for an obfuscated library static.
package Ld

object t_2 { val a = Any() }
