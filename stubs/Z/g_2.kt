// Stand-in for an obfuscated library static, read for its class init.
package Z

object g_2 { val a = Any() }
