// Stand-in for an obfuscated library static, read for its class init.
package E

object d0_2 { val a = Any() }
