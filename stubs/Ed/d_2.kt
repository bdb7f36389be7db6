// Stand-in for an obfuscated library static, read for its class init.
package Ed

object d_2 { val a = Any() }
