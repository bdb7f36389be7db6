// Stand-in for an obfuscated library static, read for its class init.
package S

object A_2 { val a = Any() }
