// Stand-in for an obfuscated library static, read for its class init.
package B0

object l { val a = Any() }
