// Stand-ins for obfuscated library statics, read for their class init.
package D0

object f_2 { val a = Any() }

object h_2 { val a = Any() }
