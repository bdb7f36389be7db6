// Stand-in for an obfuscated library static, read for its class init.
package wf

object K_2 { val a = Any() }
