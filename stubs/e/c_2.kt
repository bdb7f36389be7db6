// Stand-in for an obfuscated library static, read for its class init.
package e

object c_2 { val a = Any() }
