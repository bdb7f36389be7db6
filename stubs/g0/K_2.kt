// Stand-in for an obfuscated library static, read for its class init.
package g0

object K_2 { val a = Any() }
